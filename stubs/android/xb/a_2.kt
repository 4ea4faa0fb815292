package xb

/** R8's pruned `0f..end` (kotlin.ranges' ClosedFloatRange from 0), as progress semantics build it. */
fun a_2(end: Float): ClosedFloatingPointRange<Float> = 0f..end
