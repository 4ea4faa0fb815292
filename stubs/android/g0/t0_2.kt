@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE")

package g0

import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.ui.semantics.CollectionInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Bridge for R8's name of foundation's LazyLayoutSemanticState as `app/lazy/LazyScrollInfo.java` implements it:
 * `a()` viewport, `b()` scrollOffset, `c(index, continuation)` scrollToItem, `d()` contentPadding, `e()`
 * maxScrollOffset, `f()` collectionInfo.
 */
interface t0_2 : LazyLayoutSemanticState {
    fun a(): Int
    fun b(): Float
    fun c(index: Int, continuation: Continuation<Unit>): Any?
    fun d(): Int
    fun e(): Float
    fun f(): CollectionInfo

    override val viewport: Int get() = a()
    override val scrollOffset: Float get() = b()
    override suspend fun scrollToItem(index: Int) {
        suspendCoroutineUninterceptedOrReturn<Unit> { c(index, it) }
    }
    override val contentPadding: Int get() = d()
    override val maxScrollOffset: Float get() = e()
    override fun collectionInfo(): CollectionInfo = f()
}
