package d3

/**
 * Bridge for R8's `d3.n0_2`: compose-ui-text's `TextStyle`. As a type it is TextStyle; the static
 * `d3.n0_2.a(style, color, fontSize, fontWeight, …, mask)` (TextStyle.copy-p1EtxEg$default) is in package `d3.n0_2`.
 */
typealias n0_2 = androidx.compose.ui.text.TextStyle
