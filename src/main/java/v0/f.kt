package v0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * The selection handle's draw block (ButtonContentRenderer's modifier case): while [visible] answers true, a
 * teardrop in [color] across the width: a circle with the corner toward the text squared off (top right for a
 * left handle, top left otherwise).
 */
class f(private val color: Long, private val visible: () -> Any?, private val isLeft: Boolean) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        if (visible() != true) return
        val radius = scope.size.width / 2f
        val paint = Color(color.toULong())
        scope.drawCircle(paint, radius, Offset(radius, radius))
        scope.drawRect(paint, Offset(if (isLeft) radius else 0f, 0f), Size(radius, radius))
    }
}
