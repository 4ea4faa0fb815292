package app.layout.function

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * R8's invented-package name for material3's Icon holder: the same bridge as `z0.w3_2` (R8's shape of
 * `Icon(ImageVector, String?, Modifier, Color)`), for lowered Java that imports it from app.layout.function.
 */
object w3_2 {
    @JvmStatic
    @JvmName("b")
    @Composable
    @NonRestartableComposable
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier,
          tint: Long = LocalContentColor.current.value.toLong()) {
        z0.w3_2.b(imageVector, contentDescription, modifier, tint)
    }

    /** The same call from lowered Kotlin (composer and flags as values): `z0.w3_2`'s lowered form. */
    @JvmStatic
    @JvmName("bLowered")
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
          composer: Composer, changed: Int, defaults: Int) =
        z0.w3_2.b(imageVector, contentDescription, modifier, tint, composer, changed, defaults)

    /** The same call with the tint as a Color (app/voice/ComposeContent.kt kind 0, DispatchLambda kind 16). */
    @JvmStatic
    @JvmName("bLoweredColor")
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: androidx.compose.ui.graphics.Color,
          composer: Composer, changed: Int, defaults: Int) =
        z0.w3_2.b(imageVector, contentDescription, modifier, tint.value.toLong(), composer, changed, defaults)
}
