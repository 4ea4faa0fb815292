package app.shape

import androidx.compose.ui.graphics.Shape

/** foundation's `RoundedCornerShape(dp)` (`j0.e.a`) under the edit sheet's name. */
object CornerShapes {
    @JvmStatic fun rounded(radius: Float): Shape = j0.e.a(radius)
}
