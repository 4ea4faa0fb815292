package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.raltezo.ui.uncheckedCast
import app.ui.screens.SizeConstants

/**
 * R8's composable lambda group, kind 1 only (the one app/ui/screens/SizeConstants.java builds): the cursor handle
 * popup's content. With a specified minimum touch target ([minTouchTargetSize], a packed DpSize) the handle bar sits
 * top-centre in a box at least that large carrying [modifier]; otherwise the bar itself carries [modifier].
 */
class BrushModifier(private val kind: Int, private val minTouchTargetSize: Long, private val modifier: Modifier) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
            return
        }
        val content: @Composable () -> Unit = {
            // Both halves NaN: DpSize.Unspecified.
            if (minTouchTargetSize != 0x7FC000007FC00000L) {
                val minWidth = Dp(Float.fromBits((minTouchTargetSize shr 32).toInt()))
                val minHeight = Dp(Float.fromBits(minTouchTargetSize.toInt()))
                Box(modifier.requiredSizeIn(minWidth = minWidth, minHeight = minHeight), contentAlignment = Alignment.TopCenter) {
                    SizeConstants.backgroundBar(Modifier, currentComposer, 0, 1)
                }
            } else {
                SizeConstants.backgroundBar(modifier, currentComposer, 0, 0)
            }
        }
        uncheckedCast<(Composer, Int) -> Unit>(content).invoke(composer, 0)
    }
}
