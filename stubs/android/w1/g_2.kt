package w1

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Bridge for ui's ClipKt as R8 named it: `a(modifier, shape)` is `Modifier.clip(shape)`. */
object g_2 {
    @JvmStatic
    fun a(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
