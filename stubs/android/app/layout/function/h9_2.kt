/*
 * Drops the caller's changed flags and invokes the wrapping lambda with 0, whereas material3's
 * compiled TooltipBox reads them.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.layout.function

import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.PopupPositionProvider
import app.raltezo.ui.uncheckedCast

/**
 * Bridge for R8's `h9_2.b`: material3 `TooltipBox(positionProvider, tooltip, state, modifier, focusable, content)`
 * (app/ui/DeferredContent.java's default branch).
 */
object h9_2 {
    @JvmStatic
    fun b(positionProvider: PopupPositionProvider, tooltip: ComposableLambda, state: TooltipState, modifier: Modifier, focusable: Boolean,
        content: ComposableLambda, composer: Composer, changed: Int) {
        val box: @Composable () -> Unit = {
            TooltipBox(positionProvider, uncheckedCast<@Composable TooltipScope.() -> Unit>(tooltip), state, modifier, focusable = focusable,
                content = uncheckedCast<@Composable () -> Unit>(content))
        }
        uncheckedCast<(Composer, Int) -> Unit>(box).invoke(composer, 0)
    }
}
