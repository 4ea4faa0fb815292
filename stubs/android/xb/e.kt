package xb

/** Bridge for R8's merged kotlin.ranges statics (RangesKt): `e` is `coerceIn(Float, Float, Float)`, `f` the Int one. */
object e {
    @JvmStatic
    fun e(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    @JvmStatic
    fun f(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}
