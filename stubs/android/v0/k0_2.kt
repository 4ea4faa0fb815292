@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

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

/**
 * `k0_2(value, offsetMapping, layoutResult, state)`: the internal class's constructor, callable from outside the library.
 * It hands back a public [PreparedSelection] (a file that cannot see the internal class cannot tell its `f`/`g` apart
 * from other packages' extensions of those names).
 */
fun k0_2(
    value: androidx.compose.ui.text.input.TextFieldValue,
    offsetMapping: androidx.compose.ui.text.input.OffsetMapping,
    layoutResult: Any?,
    state: Any,
): PreparedSelection = PreparedSelection(TextFieldPreparedSelection(
    value, offsetMapping, layoutResult as androidx.compose.foundation.text.TextLayoutResultProxy?,
    state as androidx.compose.foundation.text.selection.TextPreparedSelectionState,
))

/** A TextFieldPreparedSelection seen through a public type: `f` its selection (packed), `g` its text. */
class PreparedSelection(@JvmField val selection: Any) {
    val f: Long get() = (selection as TextFieldPreparedSelection).f
    val g: AnnotatedString get() = (selection as TextFieldPreparedSelection).g
}
