/*
 * When invoked, calls r.b.f() if p is 0, otherwise r.b(), and ignores the scope.
 */
package n5

class g_2(val r: h_2, val p: Int) : suspend (dc.v_2) -> Unit {
    override suspend fun invoke(scope: dc.v_2) {
        when (p) {
            0 -> r.b.f()
            else -> r.b()
        }
    }
}
