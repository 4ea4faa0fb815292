package app.paths

import androidx.compose.ui.graphics.vector.PathBuilder

/** R8's outlined path tail under an invented name: `appendSegments(b, x1, y1, x2, y2)` = lineTo, lineTo, close. */
object PathSteps {
    @JvmStatic
    fun appendSegments(builder: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float): PathBuilder =
        builder.lineTo(x1, y1).lineTo(x2, y2).close()
}
