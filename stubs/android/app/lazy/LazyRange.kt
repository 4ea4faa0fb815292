package app.lazy

/** R8's names for foundation's LazyListState (app/decode/ValueDecoder.kt: its saver's restore). */
typealias LazyRange = androidx.compose.foundation.lazy.LazyListState
typealias LazyState = androidx.compose.foundation.lazy.LazyListState
