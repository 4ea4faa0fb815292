package c5

import androidx.navigation.NavHostController

/**
 * The back action of the screens reached without the drawer ("notifications", "backup", "settings"); [kind]
 * tells the screens apart, each goes back one entry on [navController].
 */
class f(val navController: NavHostController, val kind: Int) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
