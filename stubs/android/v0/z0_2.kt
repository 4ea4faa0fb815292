package v0

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * R8's names for foundation's text selection colours: `y0_2` TextSelectionColors (`a` its handle colour as packed
 * Long), `z0_2.a` LocalTextSelectionColors.
 */
typealias y0_2 = TextSelectionColors

val TextSelectionColors.a: Long get() = handleColor.value.toLong()

object z0_2 {
    @JvmField val a: ProvidableCompositionLocal<TextSelectionColors> = LocalTextSelectionColors
}
