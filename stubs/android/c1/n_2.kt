@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands in for: R8's merged runtime preconditions holder `c1.n_2`: `b(message)` is the runtime's composeRuntimeError.
package c1

object n_2 {
    @JvmStatic
    fun b(message: String): Nothing = androidx.compose.runtime.composeRuntimeError(message)
}
