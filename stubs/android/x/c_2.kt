package x

/** R8's name of compose-animation's `AnimatedVisibilityScope` (the item scope of animated content lambdas). */
typealias c_2 = androidx.compose.animation.AnimatedVisibilityScope
