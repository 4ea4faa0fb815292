/*
 * Answers the p2_2 inset queries from one e1_2 value kept in a c1 holder built by c1.s_2.v. Reads
 * and writes go through getBounds and setBounds. The mapping is a returns field d, b returns a, c
 * returns c and d returns b; the density and layout-direction arguments are never read. Equality,
 * hashing and toString all use the current bounds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package app.layout

import c1.generic.c1

import c0.*

class LayoutBoundsPadding(initialBounds: c0.e1_2, @JvmField val label: String) : c0.p2_2 {
    @JvmField
    val bounds: c1.p1_2<c0.e1_2> = c1.s_2.v(initialBounds)

    override fun a(density: p3.c_2): Int {
        return getBounds().d
    }

    override fun b(density: p3.c_2, layoutDirection: p3.m_2): Int {
        return getBounds().a
    }

    override fun c(density: p3.c_2, layoutDirection: p3.m_2): Int {
        return getBounds().c
    }

    override fun d(density: p3.c_2): Int {
        return getBounds().b
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // label takes no part in equality, so two instances with different labels but equal bounds
        // compare equal and hash alike.
        if (other !is LayoutBoundsPadding) return false
        return getBounds() == other.getBounds()
    }

    override fun hashCode(): Int {
        return getBounds().hashCode()
    }

    override fun toString(): String {
        // The fields are printed with a as left, b as top, c as right and d as bottom.
        return "$label(left=${getBounds().a}, top=${getBounds().b}, right=${getBounds().c}, bottom=${getBounds().d})"
    }

    fun getBounds(): c0.e1_2 {
        return bounds.value
    }

    fun setBounds(value: c0.e1_2) {
        bounds.value = value
    }
}
