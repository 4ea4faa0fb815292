@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

package v0

import androidx.compose.foundation.text.selection.TextClassificationResult

/**
 * foundation's TextClassificationResult (a text field's cached classification) under R8's name `j0_2`: `a` its text,
 * `b` its selection packed (start in the high 32 bits), `c` its TextClassification (app/voice/ComposeContent.kt kind 4).
 */
typealias j0_2 = TextClassificationResult

val TextClassificationResult.a: CharSequence get() = this.text
val TextClassificationResult.b: Long get() = (this.selection.start.toLong() shl 32) or (this.selection.end.toLong() and 0xffffffffL)
val TextClassificationResult.c: android.view.textclassifier.TextClassification get() = this.textClassification
