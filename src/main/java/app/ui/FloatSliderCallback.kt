/*
 * Two-argument callback that writes a start and an end float into the owner's slider state and
 * keeps the start value in a shared float reference.
 */
package app.ui

import kotlin.jvm.internal.Ref

class FloatSliderCallback(
    @JvmField val owner: ListAction,
    @JvmField val floatRef: Ref.FloatRef,
    @JvmField val caseIndex: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(o: Any?, o1: Any?): Any? {
        // Both arguments must be non-null Floats; anything else throws at the cast before any
        // state is touched.
        val startValue = o as Float
        val floatValue = o1 as Float
        when (caseIndex) {
            0 -> {
                val sliderItem = owner.sliderState
                sliderItem.startPosition.update(startValue)
                sliderItem.endPosition.update(floatValue)
                // The reference ends up holding the start value of the most recent call.
                floatRef.element = startValue
            }
            else -> {
                val sliderItem = owner.sliderState
                sliderItem.startPosition.update(startValue)
                sliderItem.endPosition.update(floatValue)
                floatRef.element = startValue
            }
        }
        return Unit
    }
}
