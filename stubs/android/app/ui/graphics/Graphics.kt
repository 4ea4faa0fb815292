package app.ui.graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

// Compose graphics values under app/category/ContentLambda5.kt's names: the rectangle shape and an unselected chip's fill.

object GraphicsShapes {
    @JvmField val rectangle: Shape = RectangleShape
}

object ColorValues {
    @JvmField val unselected: Long = Color.Transparent.value.toLong()
}
