/*
 * Wraps verticalScroll with its default fling behavior and reverseScrolling false, both of which
 * the library lets a caller set.
 */
package scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier

/** foundation's ScrollState and `Modifier.verticalScroll(state, enabled)` under invented names. */
typealias ScrollPosition = ScrollState

object Scrolling {
    @JvmStatic
    fun scrollable(modifier: Modifier, state: ScrollState, enabled: Boolean): Modifier = modifier.verticalScroll(state, enabled)
}
