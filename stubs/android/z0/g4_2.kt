package z0

/** Bridge for R8's `z0.g4_2` (material3 MenuKt): `a` is `MenuVerticalMargin`, 48 dp, as the Float R8 left it. */
object g4_2 {
    @JvmField
    val a: Float = 48f
}
