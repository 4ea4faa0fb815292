package z0

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.DrawerDefaults
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.raltezo.ui.uncheckedCast

/**
 * Bridge for R8's shape of material3 `ModalDrawerSheet(modifier, drawerShape, drawerContainerColor,
 * drawerContentColor, drawerTonalElevation, windowInsets, content)` (JVM `NavigationDrawerKt.ModalDrawerSheet-afqeVBk`):
 * R8 dropped the default mask and passes null for the defaulted shape and window insets. Colors arrive as Long,
 * the elevation as its Float dp value.
 */
object q5_2 {
    @JvmStatic
    @JvmName("b")
    fun b(
        modifier: Modifier?, drawerShape: Shape?, drawerContainerColor: Long, drawerContentColor: Long,
        drawerTonalElevation: Float, windowInsets: WindowInsets?, content: Function3<ColumnScope, Composer, Int, Any?>,
        composer: Composer, changed: Int,
    ) {
        val sheet: @Composable () -> Unit = {
            ModalDrawerSheet(
                modifier = modifier ?: Modifier,
                drawerShape = drawerShape ?: DrawerDefaults.shape,
                drawerContainerColor = Color(drawerContainerColor.toULong()),
                drawerContentColor = Color(drawerContentColor.toULong()),
                drawerTonalElevation = drawerTonalElevation.dp,
                windowInsets = windowInsets ?: DrawerDefaults.windowInsets,
                content = uncheckedCast<@Composable ColumnScope.() -> Unit>(content),
            )
        }
        // changed flags are not forwarded: 0 (= uncertain) makes the sheet compare every argument itself.
        @Suppress("UNCHECKED_CAST")
        (sheet as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
