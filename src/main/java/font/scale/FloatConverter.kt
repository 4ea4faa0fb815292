package font.scale

/** Converts a DP value to SP and back; written from its implementation `FontScaleConverter`. */
interface FloatConverter {
    fun toSp(dp: Float): Float

    fun toDp(sp: Float): Float
}
