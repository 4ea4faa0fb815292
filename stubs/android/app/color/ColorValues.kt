package app.color

/** R8's merged ui-graphics statics under the invented name app.color.ColorValues: `withAlpha(a, c)` is `c.copy(alpha = a)` on a packed Color. */
object ColorValues {
    /** `unspecified`: Color.Unspecified packed (16L), as the edit sheet compares with it. */
    @JvmField val unspecified: Long = 16L

    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = z1.t_2.b(alpha, color)
}
