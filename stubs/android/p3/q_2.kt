@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package p3

import androidx.compose.ui.unit.Velocity

/**
 * Bridge for R8's `p3.q_2`: compose-ui-unit's `Velocity` statics on the packed Long
 * (`b` = `getX-impl`, `c` = `getY-impl`, `a` = `copy-OhffZ5M$default`, whose mask bit 1 keeps x
 * and bit 2 keeps y).
 */
object q_2 {
    @JvmStatic
    fun b(velocity: Long): Float = Velocity(velocity).x

    @JvmStatic
    fun c(velocity: Long): Float = Velocity(velocity).y

    @JvmStatic
    fun a(velocity: Long, x: Float, y: Float, mask: Int): Long {
        val source = Velocity(velocity)
        return source.copy(
            x = if (mask and 1 != 0) source.x else x,
            y = if (mask and 2 != 0) source.y else y,
        ).packedValue
    }
}

/** R8's name for Compose's Density. */
typealias c_2 = androidx.compose.ui.unit.Density
