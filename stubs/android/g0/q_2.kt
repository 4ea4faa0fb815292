@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE")

package g0

import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsState

/**
 * Bridge for R8's name of foundation's LazyLayoutBeyondBoundsState as `app/lazy/LazyLayoutInfo.java` implements it:
 * `a()` itemCount, `b()` lastPlacedIndex, `c()` itemsPerViewport, `d()` hasVisibleItems, `e()` firstPlacedIndex.
 */
interface q_2 : LazyLayoutBeyondBoundsState {
    fun a(): Int
    fun b(): Int
    fun c(): Int
    fun d(): Boolean
    fun e(): Int

    override val itemCount: Int get() = a()
    override val lastPlacedIndex: Int get() = b()
    override fun itemsPerViewport(): Int = c()
    override val hasVisibleItems: Boolean get() = d()
    override val firstPlacedIndex: Int get() = e()
}
