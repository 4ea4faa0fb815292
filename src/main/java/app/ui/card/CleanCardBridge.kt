package app.ui.card

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.raltezo.ui.uncheckedCast
import app.ui.components.CleanCard as Card

/**
 * The plain card as the lowered cards call it, `CleanCardKt.CleanCard(modifier, color, borderColor, padding,
 * shape, content, composer, changed, defaults)`: app.ui.components' CleanCard with [padding] dp inside
 * (default 16), its content a `(ColumnScope, Composer, Int)` lambda. Colours and shape keep CleanCard's own.
 */
object CleanCardKt {
    @JvmStatic
    fun CleanCard(
        modifier: Modifier?, color: Long, borderColor: Long, padding: Int, shape: Any?,
        content: Function3<ColumnScope, Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int,
    ) {
        val inner = if (defaults and 8 != 0) 16 else padding
        val card: @Composable () -> Unit = {
            Card {
                androidx.compose.foundation.layout.Column(Modifier.padding(inner.dp)) { content(this, currentComposer, 0) }
            }
        }
        uncheckedCast<(Composer, Int) -> Unit>(card)(composer, 0)
    }
}
