package app.navhost

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.raltezo.ui.uncheckedCast

/**
 * navigation-compose's `NavHost(navController, graph, modifier, contentAlignment, enterTransition, exitTransition,
 * popEnterTransition, popExitTransition, sizeTransform)` under ScreenContentLambda's name, over the controller's graph.
 */
object NavHostContent {
    @JvmStatic
    fun navHost(
        host: androidx.navigation.NavHostController, modifier: androidx.compose.ui.Modifier, contentAlignment: Any,
        enterTransition: (Any?) -> Any?, exitTransition: (Any?) -> Any?, popEnterTransition: (Any?) -> Any?,
        popExitTransition: (Any?) -> Any?, sizeTransform: (Any?) -> Any?, composer: Composer, changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            androidx.navigation.compose.NavHost(host, host.graph, modifier, contentAlignment as androidx.compose.ui.Alignment,
                uncheckedCast(enterTransition), uncheckedCast(exitTransition), uncheckedCast(popEnterTransition),
                uncheckedCast(popExitTransition), uncheckedCast(sizeTransform))
        }
        // The caller's `changed` bits are ignored; the wrapping lambda is always invoked with 0
        // instead.
        uncheckedCast<(Composer, Int) -> Unit>(content)(composer, 0)
    }
}
