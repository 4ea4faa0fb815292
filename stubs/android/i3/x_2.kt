package i3

/** R8's `i3.x_2`: compose-ui-text's `TextFieldValue`. */
typealias x_2 = androidx.compose.ui.text.input.TextFieldValue
