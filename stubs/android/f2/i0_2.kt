package f2

import androidx.compose.ui.graphics.vector.DefaultFillType

/** Bridge for R8's `f2.i0_2`: compose-ui's `DefaultFillType` (VectorKt) as its Int value (`a`; a PathFillType's hashCode is that value). */
object i0_2 {
    @JvmField
    val a: Int = DefaultFillType.hashCode()
}
