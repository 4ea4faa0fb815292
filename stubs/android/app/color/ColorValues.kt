package app.color

/** R8's merged ui-graphics statics under the invented name app.color.ColorValues: `withAlpha(a, c)` is `c.copy(alpha = a)` on a packed Color. */
object ColorValues {
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = z1.t_2.b(alpha, color)
}
