package jb

/** R8's name of kotlin's CoroutineSingletons: `COROUTINE_SUSPENDED`, the marker a suspended call returns. */
object a_2 {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
