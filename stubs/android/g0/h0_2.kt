package g0

/**
 * R8's `g0.h0_2`: foundation's pinnable lazy item (LazyLayoutPinnableItem, private to its file), seen through the
 * public PinnableContainer it implements; app/ui/j0_2.kt kind 3 calls its onDisposed by reflection.
 */
typealias h0_2 = androidx.compose.ui.layout.PinnableContainer
