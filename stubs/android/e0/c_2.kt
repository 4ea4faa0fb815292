package e0

/** R8's `e0.c_2`: foundation's `LazyItemScope`, the receiver of a lazy list item's content. */
typealias c_2 = androidx.compose.foundation.lazy.LazyItemScope
