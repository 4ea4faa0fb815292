package app.ui.foundation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.raltezo.ui.uncheckedCast

/** foundation's Image(painter, ...) and Modifier.background(color, shape) under app/category/ContentLambda5.kt's names. */
object Foundation {
    /** [alignment] is the caller's alignment object; anything but a Compose Alignment draws centred. */
    @JvmStatic
    fun image(painter: Painter, contentDescription: String?, modifier: Modifier, alignment: Any?, contentScale: ContentScale, composer: Composer, changed: Int) {
        val image: @Composable () -> Unit = {
            Image(painter, contentDescription, modifier, alignment as? Alignment ?: Alignment.Center, contentScale)
        }
        // Unlike a direct call to foundation's Image, this stub drops the caller's changed flags
        // and passes 0, and alpha and colorFilter always keep Image's defaults.
        uncheckedCast<(Composer, Int) -> Unit>(image).invoke(composer, 0)
    }

    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}
