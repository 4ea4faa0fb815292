package s2

/** Compose's LayoutCoordinates under R8's name `f1_2` (app/ui/SuspendTask.kt kind 6: the child brought into view). */
typealias f1_2 = androidx.compose.ui.layout.LayoutCoordinates
