package app.form

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/** The invented name of `TextFieldValue`. */
typealias FormState = TextFieldValue

/**
 * R8's shape of the `TextFieldValue(AnnotatedString, selection, composition)` default constructor: the default mask
 * first (bit 1 selection, bit 2 composition), the packed selection, then the text.
 */
fun FormState(defaults: Int, selection: Long, text: AnnotatedString): TextFieldValue = TextFieldValue(
    text,
    if (defaults and 2 != 0) TextRange.Zero else TextRange((selection shr 32).toInt(), selection.toInt()),
)
