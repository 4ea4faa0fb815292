package app.selection

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * Bridge: `ThemeLocal.LOCAL` is foundation's LocalTextSelectionColors and `handleColor(colors)` the packed value of
 * its `handleColor` (a mangled getter Java cannot call), as app/ui/screens/SizeConstants.java reads them.
 */
object ThemeLocal {
    @JvmField
    val LOCAL: ProvidableCompositionLocal<TextSelectionColors> = LocalTextSelectionColors

    @JvmStatic
    fun handleColor(colors: TextSelectionColors): Long = colors.handleColor.value.toLong()
}
