package p5

/**
 * Room's ConnectionPoolImpl as androidx/activity/compose/d_2.java (kind 2, the connection time-out) reads its private
 * state: `q` the writer pool and `p` the reader pool, each dumped by `d(builder)`, and `v` the mode that decides
 * whether the time-out is rethrown (1), printed (2) or dropped.
 */
class e(@JvmField val q: Dump, @JvmField val p: Dump, @JvmField val v: Int) {
    fun interface Dump {
        fun d(builder: StringBuilder)
    }
}
