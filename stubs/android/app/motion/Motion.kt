package app.motion

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

/**
 * R8's names in NavHost's default transitions (app/decode/ValueDecoder.kt kinds 11-13):
 * `TransitionScope` the navigation AnimatedContent scope (`target()` its target entry);
 * `NavDestinationFactory.enterTransition/exitTransition(spec, mask)` are `fadeIn`/`fadeOut` with the
 * alpha left at its default (mask bit 2).
 */
typealias TransitionScope = AnimatedContentTransitionScope<NavBackStackEntry>

fun TransitionScope.target(): NavBackStackEntry = targetState

object NavDestinationFactory {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun enterTransition(spec: Any?, mask: Int): EnterTransition = fadeIn(spec as FiniteAnimationSpec<Float>)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun exitTransition(spec: Any?, mask: Int): ExitTransition = fadeOut(spec as FiniteAnimationSpec<Float>)
}
