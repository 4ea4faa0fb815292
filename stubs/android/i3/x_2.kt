package i3

/** R8's `i3.x_2`: compose-ui-text's `TextFieldValue`. */
typealias x_2 = androidx.compose.ui.text.input.TextFieldValue

/** `a` its annotatedString, `b` its selection as TextRange's packed Long (start high, end low 32 bits). */
val androidx.compose.ui.text.input.TextFieldValue.a: androidx.compose.ui.text.AnnotatedString get() = annotatedString
val androidx.compose.ui.text.input.TextFieldValue.b: Long
    get() = (selection.start.toLong() shl 32) or (selection.end.toLong() and 0xffffffffL)
