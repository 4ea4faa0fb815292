package b2

import androidx.compose.ui.graphics.drawscope.Stroke

/** Bridge for ui-graphics' `Stroke(width, miter, cap, join, pathEffect)` `$default` constructor (cap and join as ints). */
fun h_2(width: Float, miter: Float, cap: Int, join: Int, mask: Int): Stroke =
    Stroke(width, if (mask and 2 != 0) Stroke.DefaultMiter else miter, strokeCap(cap), strokeJoin(join))
