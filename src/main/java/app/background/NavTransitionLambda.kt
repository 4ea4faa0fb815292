/*
 * Chooses the exit transition (mode 0) or the enter transition (any other mode) for an animated
 * navigation change. It picks one of two supplied functions based on two boolean states. When the
 * navigator's pop flag and the animating state are both false, it uses the function held in
 * exitTransition. Otherwise it uses the one held in enterTransition, and casts the result to the
 * type the mode needs.
 */
package app.background

import app.animation.AnimatedContentTransitionScope
import app.animation.EnterTransition
import app.animation.ExitTransition
import app.coroutine.MutableState
import app.language.Strings
import app.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

class NavTransitionLambda(
    val navState: ComposeNavigator,
    val enterTransition: (Any?) -> Any?,
    val exitTransition: (Any?) -> Any?,
    val animatingState: MutableState<*>,
    val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val scope = o as AnimatedContentTransitionScope<*>
        when (mode) {
            0 -> {
                // Mode 0 reads the destination of the entry being left; the other mode reads the
                // destination of the target entry instead.
                val destination = (scope.initialState as NavBackStackEntry).destination as ComposeNavigator.Destination
                val exit: ExitTransition
                if (!(navState.isPop.value as Boolean) && !(animatingState.value as Boolean)) {
                    // The hierarchy is walked without effect on the result
                    for (parent in Strings.hierarchy(destination)) {
                    }
                    exit = exitTransition.invoke(scope) as ExitTransition
                } else {
                    for (parent in Strings.hierarchy(destination)) {
                    }
                    exit = enterTransition.invoke(scope) as ExitTransition
                }
                return exit
            }
            else -> {
                val destination = (scope.targetState as NavBackStackEntry).destination as ComposeNavigator.Destination
                val enter: EnterTransition
                if (!(navState.isPop.value as Boolean) && !(animatingState.value as Boolean)) {
                    for (parent in Strings.hierarchy(destination)) {
                    }
                    enter = exitTransition.invoke(scope) as EnterTransition
                } else {
                    for (parent in Strings.hierarchy(destination)) {
                    }
                    enter = enterTransition.invoke(scope) as EnterTransition
                }
                return enter
            }
        }
    }
}
