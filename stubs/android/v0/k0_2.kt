@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package v0

import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.text.AnnotatedString

/**
 * R8's names for foundation's `TextFieldPreparedSelection` (the key-command view of a text field's text and selection)
 * as the text-field key handlers copied into the app read it: `g` the text (`q` its String), `f` the selection as
 * TextRange's packed Long (start high, end low), `e()`/`d()` the previous/next word offset, `c()`/`b()` the line
 * start/end offset.
 */
typealias k0_2 = TextFieldPreparedSelection

val TextFieldPreparedSelection.g: AnnotatedString get() = annotatedString
val AnnotatedString.q: String get() = text
val TextFieldPreparedSelection.f: Long get() = (this.selection.start.toLong() shl 32) or (this.selection.end.toLong() and 0xffffffffL)
fun TextFieldPreparedSelection.e(): Int? = getPreviousWordOffset()
fun TextFieldPreparedSelection.d(): Int? = getNextWordOffset()
fun TextFieldPreparedSelection.c(): Int? = getLineStartByOffset()
fun TextFieldPreparedSelection.b(): Int? = getLineEndByOffset()
