@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.vector

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * Compose UI's vector building under invented names (as material icons build their vectors): `ImageVectorBuilder(...)`
 * is `ImageVector.Builder`'s constructor with its default mask (bit 5 tintColor, bit 6 tintBlendMode),
 * `ImageVectorBuilder.addPath(builder, nodes, fill)` materialPath's `addPath` (NonZero fill, full alpha, no stroke),
 * `VectorDefaults.fillType` DefaultFillType, `PathBuilder(capacity)` a new PathBuilder with the relative steps
 * `curveBy lineBy horizontalBy verticalBy`, and `PathSteps.appendSegments(b, x1, y1, x2, y2)` two lineTo and close.
 */
object ImageVectorBuilder {
    operator fun invoke(
        name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
        tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
    ): ImageVector.Builder = ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        if (defaults and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        if (defaults and 64 != 0) BlendMode.SrcIn else BlendMode(tintBlendMode),
        autoMirror,
    )

    @JvmStatic
    fun addPath(builder: ImageVector.Builder, nodes: List<PathNode>, fill: Brush?): ImageVector.Builder =
        builder.addPath(nodes, DefaultFillType, "", fill, 1f, null, 1f, 1f, StrokeCap.Butt, StrokeJoin.Bevel, 1f)
}

object VectorDefaults {
    val fillType: PathFillType = DefaultFillType

    /** The same fill type's value (PathFillType.NonZero is 0), as lowered Java reads it. */
    @JvmField
    val defaultFillType: Int = 0
}

typealias PathBuilder = androidx.compose.ui.graphics.vector.PathBuilder

@Suppress("UNUSED_PARAMETER")
fun PathBuilder(capacity: Int): PathBuilder = androidx.compose.ui.graphics.vector.PathBuilder()

fun PathBuilder.curveBy(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
fun PathBuilder.lineBy(dx: Float, dy: Float) = lineToRelative(dx, dy)
fun PathBuilder.horizontalBy(dx: Float) = horizontalLineToRelative(dx)
fun PathBuilder.verticalBy(dy: Float) = verticalLineToRelative(dy)
