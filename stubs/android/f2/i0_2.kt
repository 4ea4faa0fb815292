package f2

import androidx.compose.ui.graphics.vector.DefaultFillType

/** Bridge for ui-graphics' `VectorKt`: `a` is `DefaultFillType` (PathFillType.NonZero). */
object i0_2 {
    val a = DefaultFillType
}
