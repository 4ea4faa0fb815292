package app.lazy

import androidx.compose.runtime.State
import app.keys.KeyIndexMap

/**
 * Stand-ins for foundation's internal lazy-list item provider as R8 merged its factory into
 * app/ui/StateActionLambda.kt (kind 2): [ListScrollState] the list state's scroll position with its nearest range,
 * [LazyItemSource] the provider over the content, item scope and key map.
 */
interface ListScrollState {
    val scrollPosition: ListScrollPosition
}

interface ListScrollPosition {
    val nearestRange: State<*>
}

class LazyItemSource(val state: ListScrollState, val content: LazyScopeBuilder, val itemScope: LazyStateHolder, val keyIndexMap: KeyIndexMap)
