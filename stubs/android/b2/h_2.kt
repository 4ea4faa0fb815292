package b2

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * R8's names for Compose UI's draw styles, as `n3/a_2.kt` (ui-text's DrawStyleSpan) reads them: `e` DrawStyle,
 * `g_2` Fill, `h_2` Stroke with `a` width, `b` miter, `c` cap and `d` join (caps and joins as 0, 1, 2 in the
 * order Butt/Round/Square and Miter/Round/Bevel).
 */
typealias e = DrawStyle
typealias g_2 = Fill
typealias h_2 = Stroke

val Stroke.a: Float get() = width
val Stroke.b: Float get() = miter
val Stroke.c: Int get() = when (cap) { StrokeCap.Round -> 1; StrokeCap.Square -> 2; else -> 0 }
val Stroke.d: Int get() = when (join) { StrokeJoin.Round -> 1; StrokeJoin.Bevel -> 2; else -> 0 }
