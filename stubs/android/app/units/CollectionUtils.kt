package app.units

/** `CollectionUtils.sp(n)`: TextUnitKt.getSp(int), packed as its Long (the same as app.util.CollectionUtils.sp). */
object CollectionUtils {
    @JvmStatic
    fun sp(value: Int): Long = cd.l_2.z(value)
}
