/*
 * Two restartable composables over the Material3 tooltip and popup APIs. Each call hands
 * restartGroup a group key and a restart lambda object built from the same arguments, then casts
 * the ComposableLambda parameters to the typed composable lambdas those APIs take.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui

import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import app.category.restartGroup
import app.raltezo.ui.uncheckedCast
import kotlinx.coroutines.CoroutineScope

/** The popups whose restart lambdas are ComposeLambda kind 0 and DeferredContent branch 0, lowered. */
object Popups {
    /** [anchor] with [tooltip] shown by [state] where [positionProvider] places it. */
    @JvmStatic
    fun popup(positionProvider: PopupPositionProvider, tooltip: ComposableLambda, state: TooltipState, anchor: ComposableLambda, composer: Composer, changed: Int) =
        restartGroup(composer, 0x5a1d0609, ComposeLambda(positionProvider, tooltip, state, anchor, changed)) {
            // The tooltip is invoked with a TooltipScope receiver, so the cast relies on the
            // caller having built it with that receiver.
            TooltipBox(positionProvider, uncheckedCast<@Composable TooltipScope.() -> Unit>(tooltip), state) { uncheckedCast<@Composable () -> Unit>(anchor)() }
        }

    /** [content] in a popup placed by [positionProvider] while [visible]; dismissing it hides it and [state]. */
    @JvmStatic
    fun dropdownPopup(positionProvider: PopupPositionProvider, state: TooltipState, scope: CoroutineScope, focusable: Boolean, visible: MutableState<Any?>,
        content: ComposableLambda, composer: Composer, changed: Int) =
        restartGroup(composer, 0x5a1d060a, DeferredContent(positionProvider, state, scope, focusable, visible, content, changed, 0)) {
            // visible holds Any?, so only a Boolean true shows the popup. Null or any other value
            // keeps it hidden.
            if (visible.value == true) {
                // On a dismiss request, visible is cleared first, so the next recomposition drops
                // the Popup, and then the tooltip state is dismissed.
                Popup(positionProvider, { visible.value = false; state.dismiss() }, PopupProperties(focusable)) { uncheckedCast<@Composable () -> Unit>(content)() }
            }
        }
}
