package z0

import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.raltezo.ui.uncheckedCast

/**
 * Bridge for R8's shape of material3 `FloatingActionButton(onClick, modifier, shape, containerColor, contentColor,
 * elevation, interactionSource, content)` (JVM `FloatingActionButtonKt.FloatingActionButton-X-z6DiA`, mangled): R8
 * dropped interactionSource and the default mask; a null modifier or elevation takes the default. Colors arrive as
 * packed Longs.
 */
object t3_2 {
    @JvmStatic
    fun a(
        onClick: () -> Unit, modifier: Modifier?, shape: Shape, containerColor: Long, contentColor: Long,
        elevation: FloatingActionButtonElevation?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int,
    ) {
        val button: @Composable () -> Unit = {
            FloatingActionButton(
                onClick = onClick,
                modifier = modifier ?: Modifier,
                shape = shape,
                containerColor = Color(containerColor.toULong()),
                contentColor = Color(contentColor.toULong()),
                elevation = elevation ?: FloatingActionButtonDefaults.elevation(),
                content = uncheckedCast<@Composable () -> Unit>(content),
            )
        }
        // changed flags are not forwarded: 0 (= uncertain) makes the button compare every argument itself.
        uncheckedCast<(Composer, Int) -> Unit>(button).invoke(composer, 0)
    }
}
