/*
 * Places the children from rangeStart up to rangeEnd along the cross axis. Each child uses the
 * alignment from its own y1_2 parent data when it has one, otherwise alignmentSource.d. Its cross
 * position is that alignment's h result for crossAxisSize and the child's f0(), plus a shared
 * offset. Its other coordinate comes from positions.
 */
package app.layout

import c0.*
import q2.*

class CrossAxisPlacer(
    @JvmField val sizes: IntArray?,
    @JvmField val startIndex: Int,
    @JvmField val rangeStart: Int,
    @JvmField val rangeEnd: Int,
    @JvmField val placeables: Array<q2.d1_2?>,
    @JvmField val alignmentSource: c0.s0_2,
    @JvmField val crossAxisSize: Int,
    @JvmField val layoutDirection: p3.m_2,
    @JvmField val positions: IntArray,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val scope = arg as q2.c1_2
        // With no sizes array the shared offset is 0; otherwise every child in the run is shifted
        // by the same sizes[startIndex].
        val offset = sizes?.get(startIndex) ?: 0
        for (r in rangeStart until rangeEnd) {
            val placeable = placeables[r]!!
            val data = placeable.N()
            val parentData = if (data is c0.y1_2) data else null
            val alignment = parentData?.c ?: alignmentSource.d
            val width = placeable.f0()
            val crossPosition = alignment.h(crossAxisSize, width, layoutDirection) + offset
            // positions is indexed relative to the run, so with rangeStart 3 the child at index 3
            // reads positions[0].
            q2.c1_2.k(scope, placeable, positions[r - rangeStart], crossPosition)
        }
        return Unit
    }
}
