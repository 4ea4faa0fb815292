package app.layout

/**
 * R8's layout names under the invented package app.layout, the same bridges as package c0's
 * (stubs/android/c0): `f2_2` size modifiers, `w_2` the column and `z1_2` the row measure policies.
 */
typealias f2_2 = c0.f2_2
typealias w_2 = c0.w_2
typealias z1_2 = c0.z1_2

/** `b2_2`: compose-ui's MeasurePolicy (the row and column policies' type). */
typealias b2_2 = androidx.compose.ui.layout.MeasurePolicy

/** `app.layout.c2_2.a(w)`: the same outline of RowScope's `Modifier.weight(w)` as `c0.c2_2.a(w)`. */
object c2_2 {
    @JvmStatic
    fun a(weight: Float): androidx.compose.ui.Modifier = c0.c2_2.a(weight)
}
