/*
 * Applies a navigation options preset, chosen by kind, to an untyped argument that is cast to
 * NavOptionsBuilder. Kind 0 only sets launchSingleTop. Kinds 1 and 2 are identical: both pop up to
 * and including "home", launch single top and restore state.
 */
package app.raltezo.ui

import androidx.navigation.NavOptionsBuilder

class NavOptionsAction(
    val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val navigate = p1 as NavOptionsBuilder
                navigate.launchSingleTop = true
            }
            1 -> {
                val navigate = p1 as NavOptionsBuilder
                run {
                    navigate.popUpTo("home") { inclusive = true }
                    navigate.launchSingleTop = true
                    navigate.restoreState = true
                }
            }
            2 -> {
                val navigate = p1 as NavOptionsBuilder
                run {
                    navigate.popUpTo("home") { inclusive = true }
                    navigate.launchSingleTop = true
                    navigate.restoreState = true
                }
            }
            else -> return p1 == null
        }
        return Unit
    }
}
