package c5

import androidx.navigation.NavHostController

/**
 * The back action of the screens reached without the drawer ("notifications", "backup", "settings"); [kind]
 * tells the screens apart, each goes back one entry on [navController]. A screen with no entry before it goes
 * home: the drawer's navigation drops home from the back stack (NavOptionsAction kind 1), so home is the screen
 * it was opened from.
 */
class f(val navController: NavHostController, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (navController.previousBackStackEntry != null) navController.popBackStack()
        else navController.navigate("home") { popUpTo(navController.graph.id) { inclusive = true } }
    }
}
