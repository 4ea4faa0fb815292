package text

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping

/** ui-text's TextFieldValue, OffsetMapping and VisualTransformation under the names androidx/activity/compose/b_2.kt gives them. */
typealias FieldValue = androidx.compose.ui.text.input.TextFieldValue
typealias OffsetMap = OffsetMapping
typealias TextTransform = androidx.compose.ui.text.input.VisualTransformation

/** A TextRange read as R8's packed Long (start in the high 32 bits), shifted right. */
infix fun TextRange.shr(bits: Int): Long = ((start.toLong() shl 32) or (end.toLong() and 0xffffffffL)) shr bits

/** `OffsetMapping.toTransformed(offset)`: originalToTransformed. */
fun OffsetMapping.toTransformed(offset: Int): Int = originalToTransformed(offset)
