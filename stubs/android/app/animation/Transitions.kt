package app.animation

/** Invented names for compose-animation's transition types (app/background/NavTransitionLambda.kt). */
typealias AnimatedContentTransitionScope<S> = androidx.compose.animation.AnimatedContentTransitionScope<S>
typealias EnterTransition = androidx.compose.animation.EnterTransition
typealias ExitTransition = androidx.compose.animation.ExitTransition
