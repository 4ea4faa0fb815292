package app.box

/** foundation's Box measure policy (maybeCachedBoxMeasurePolicy, `c0.o_2.d`) under the invented name app/ui/ComposeLambda2.kt reads. */
object BoxLayout {
    @JvmStatic
    fun measurePolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean) = c0.o_2.d(alignment, propagateMinConstraints)
}
