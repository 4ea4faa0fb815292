@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package app.grid

/** The invented package's names of foundation's lazy grid internals: an interval, the item provider, the item scope object. */
typealias GridInterval = androidx.compose.foundation.lazy.grid.LazyGridInterval
typealias GridItemProvider = androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl
typealias GridItemScope = androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl
