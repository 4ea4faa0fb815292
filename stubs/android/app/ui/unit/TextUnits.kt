package app.ui.unit

/** `sp(n)`: TextUnitKt.getSp(int) packed as its Long (`cd.l_2.z`), as app/category/ContentLambda5.kt's texts take it. */
object TextUnits {
    @JvmStatic fun sp(value: Int): Long = cd.l_2.z(value)
}
