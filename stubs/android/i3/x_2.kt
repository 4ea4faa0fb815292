package i3

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.TextFieldValue

/** R8's `i3.x_2`: compose-ui-text's `TextFieldValue`; `a` its annotated text, `b` its selection as TextRange's packed Long. */
typealias x_2 = androidx.compose.ui.text.input.TextFieldValue

val TextFieldValue.a: AnnotatedString get() = annotatedString
val TextFieldValue.b: Long get() = (selection.start.toLong() shl 32) or (selection.end.toLong() and 0xffffffffL)

/** `x_2.a(value, text, selection, mask)`: TextFieldValue.copy with defaults (mask bits 1 text, 2 selection, 4 composition). */
fun TextFieldValue.Companion.a(value: TextFieldValue, text: AnnotatedString?, selection: Long, mask: Int): TextFieldValue =
    value.copy(
        annotatedString = if (mask and 1 != 0) value.annotatedString else text!!,
        selection = if (mask and 2 != 0) value.selection else TextRange((selection shr 32).toInt(), selection.toInt()),
        composition = value.composition,
    )

/** R8's `i3.a_2`: CommitTextCommand; R8 put the cursor position first: `a_2(newCursorPosition, text)`. */
typealias a_2 = CommitTextCommand

fun a_2(newCursorPosition: Int, text: String): CommitTextCommand = CommitTextCommand(text, newCursorPosition)
