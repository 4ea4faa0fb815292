/*
 * Places every measured child in order by calling c0.o_2.b. Each call gets the layout info at the
 * same index, the measure scope's layout direction, the width and height held in the refs when
 * placement runs, and arrangement.a.
 */
package app.layout

import kotlin.jvm.internal.Ref

class PlaceChildrenAction(
    @JvmField val placeables: Array<q2.d1_2?>,
    @JvmField val layoutInfos: List<*>,
    @JvmField val measureScope: q2.r0_2,
    @JvmField val widthRef: Ref.IntRef,
    @JvmField val heightRef: Ref.IntRef,
    @JvmField val arrangement: c0.r_2,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val scope = arg as q2.c1_2
        var i = 0
        // i pairs each placeable with layoutInfos[i], so a layoutInfos list shorter than
        // placeables throws IndexOutOfBoundsException.
        for (placeable in placeables) {
            c0.o_2.b(
                scope,
                placeable as q2.d1_2,
                layoutInfos[i] as q2.o0_2,
                measureScope.layoutDirection,
                widthRef.element,
                heightRef.element,
                arrangement.a
            )
            i++
        }
        return Unit
    }
}
