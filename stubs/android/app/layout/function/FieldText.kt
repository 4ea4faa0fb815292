package app.layout.function

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

/** R8's shape of the `AnnotatedString(text, spanStyles, paragraphStyles)` default constructor (bit 1 spanStyles, bit 2 paragraphStyles). */
object FieldText {
    @JvmStatic
    fun build(text: String, spanStyles: List<AnnotatedString.Range<SpanStyle>>?, defaults: Int): AnnotatedString =
        AnnotatedString(text, if (defaults and 2 != 0) emptyList() else spanStyles ?: emptyList())
}
