package fb

/** Bridges for R8's `fb.s_2`, `fb.t_2`, `fb.u_2`: kotlin-stdlib's EmptyList, EmptyMap and EmptySet (`p` the instance). */
object s_2 {
    @JvmField val p: List<Any?> = emptyList()
}

object t_2 {
    @JvmField val p: Map<Any?, Any?> = emptyMap()
}

object u_2 {
    @JvmField val p: Set<Any?> = emptySet()
}
