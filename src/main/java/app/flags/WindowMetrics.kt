/*
 * Pairs a bounds value with a density as a value type: equality and hashing use both fields, and
 * a() builds a new android Rect from the four bound fields.
 */
package app.flags

import android.graphics.Rect
import h6.a_2

class WindowMetrics(
    val bounds: a_2,
    val density: Float
) {



    constructor(rect: Rect, density: Float) : this(a_2(rect), density)




    fun a() = Rect(bounds.a, bounds.b, bounds.c, bounds.d)



    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as WindowMetrics

        if (bounds != other.bounds) return false
        return density == other.density
    }

    /**
     * Equal objects hash equally because both methods use only bounds and density.
     */
    override fun hashCode() = 31 * bounds.hashCode() + density.hashCode()

    override fun toString() = "WindowMetrics(_bounds=${bounds.toString()}, density=${density})"

}
