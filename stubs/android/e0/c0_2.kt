@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

package e0

import androidx.compose.foundation.lazy.LazyListScrollPosition
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState

/**
 * Compose foundation's LazyListState under R8's name `c0_2`: `e_2` its (private) scroll position, whose
 * `b` is the first visible item's index state.
 */
typealias c0_2 = LazyListState

val LazyListState.e_2: LazyListScrollPosition
    get() = LazyListState::class.java.getDeclaredField("scrollPosition").apply { isAccessible = true }.get(this) as LazyListScrollPosition

val LazyListScrollPosition.b: MutableIntState
    get() = LazyListScrollPosition::class.java.getDeclaredField("index\$delegate").apply { isAccessible = true }.get(this) as MutableIntState
