package i3

/** ui-text's OffsetMapping under R8's name `q_2` (app/ui/screens/ScreenLambda.kt kind 0). */
typealias q_2 = androidx.compose.ui.text.input.OffsetMapping
