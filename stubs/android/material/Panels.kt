package material

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.category.DelegatingComposeLambda
import app.category.restartGroup
import app.raltezo.ui.uncheckedCast

/**
 * Invented holder of material3's clickable Surface as app/category/DelegatingComposeLambda.java (variant 1) redraws it:
 * `render(onClick, modifier, color, contentColor, padding, tonalElevation, content)`, [content] a ColumnScope content
 * lambda [padding] dp in, lowered, with that restart lambda registered.
 */
object Panels {
    @JvmStatic
    fun render(onClick: () -> Any?, modifier: Modifier, color: Long, contentColor: Long, padding: Int, elevation: Float,
               content: Function3<ColumnScope, Composer, Int, Any?>, composer: Composer, changed: Int) =
        restartGroup(composer, 0x5a1d0501, DelegatingComposeLambda(onClick, modifier, color, contentColor, padding, elevation, content, changed)) {
            Surface({ onClick() }, modifier, color = Color(color.toULong()), contentColor = Color(contentColor.toULong()), tonalElevation = elevation.dp) {
                Column(Modifier.padding(padding.dp)) { content(this, currentComposer, 0) }
            }
        }
}
