package f2

/** R8's `f2.f`: ui-graphics' `ImageVector`. */
typealias f = androidx.compose.ui.graphics.vector.ImageVector
