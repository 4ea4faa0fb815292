package app.animation

import androidx.compose.animation.togetherWith as realTogetherWith

/** Invented names for compose-animation's transition types (app/background/NavTransitionLambda.kt). */
typealias AnimatedContentTransitionScope<S> = androidx.compose.animation.AnimatedContentTransitionScope<S>
typealias EnterTransition = androidx.compose.animation.EnterTransition
typealias ExitTransition = androidx.compose.animation.ExitTransition
typealias ContentTransform = androidx.compose.animation.ContentTransform
typealias SizeTransform = androidx.compose.animation.SizeTransform

/** compose-animation's `togetherWith` under the package app/background/ValueUpdateLambda.kt imports it from. */
infix fun EnterTransition.togetherWith(exit: ExitTransition): ContentTransform = realTogetherWith(exit)

/** An animated value as app/ui/ComposeLambda2.kt and 3 hold it: a State. */
typealias AnimatedValue = androidx.compose.runtime.State<Any?>
