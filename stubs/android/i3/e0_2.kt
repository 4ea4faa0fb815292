package i3

/** R8's name of compose-ui-text's TransformedText (the text field's visual transformation result). */
typealias e0_2 = androidx.compose.ui.text.input.TransformedText
