package z1

/** R8's `z1.p_2`: ui-graphics' `Brush`. */
typealias p_2 = androidx.compose.ui.graphics.Brush
