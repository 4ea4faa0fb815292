package fb

/** Bridge for R8's `fb.e0_2`: kotlin-stdlib's SetsKt `minus(set, element)` (`l0`) and `plus(set, element)` (`n0`). */
object e0_2 {
    @JvmStatic fun l0(set: Set<*>, element: Any?): Set<Any?> = set - element
    @JvmStatic fun n0(set: Set<*>, element: Any?): Set<Any?> = set + element
}
