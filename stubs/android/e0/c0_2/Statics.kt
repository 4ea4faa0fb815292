@file:Suppress("PACKAGE_CONFLICTS_WITH_CLASSIFIER")

package e0.c0_2

import androidx.compose.foundation.lazy.LazyListState

/** `e0.c0_2.j(state, index)`: LazyListState's `scrollToItem(index)` (the date picker's month list, app/flow/SyncWorker2.kt). */
suspend fun j(state: LazyListState, index: Int) = state.scrollToItem(index)
