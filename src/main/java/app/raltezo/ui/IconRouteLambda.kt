package app.raltezo.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ledger.actions.MainViewModel
import app.ledger.ui.BackupSettings
import app.ledger.ui.NotificationSettingsScreen

/** Content of a navigation destination that uses [navController]; [variant] selects the screen. */
class IconRouteLambda(
    val content: MainViewModel,
    val navController: NavHostController,
    val variant: Int
) : (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any {
        val scope = o as AnimatedContentScope
        val entry = o1 as NavBackStackEntry
        val composer = o2 as Composer
        o3 as Int

        // Any variant other than 0 shows BackupSettings.
        when (variant) {
            0 -> {
                val composerImpl = composer as Composer
                val changed = composerImpl.changedInstance(navController)
                val rememberedValue = composerImpl.rememberedValue()

                val navAction: () -> Any?
                // Rebuilt only when changedInstance(navController) reports a change or rememberedValue() returns Composer.Empty;
                // otherwise the earlier action is reused.
                if (changed || rememberedValue == Composer.Empty) {
                    // The second argument is 4 here and 2 in the other branch; keep each with its
                    // screen.
                    navAction = c5.f(navController, 4)
                    composerImpl.updateRememberedValue(navAction)
                } else {
                    navAction = rememberedValue as () -> Any?
                }

                NotificationSettingsScreen.Content(content, navAction, composer, 0)
            }

            else -> {
                val composerImpl = composer as Composer
                val changed = composerImpl.changedInstance(navController)
                val rememberedValue = composerImpl.rememberedValue()

                val navAction: () -> Any?
                if (changed || rememberedValue == Composer.Empty) {
                    navAction = c5.f(navController, 2)
                    composerImpl.updateRememberedValue(navAction)
                } else {
                    navAction = rememberedValue as () -> Any?
                }

                val screen: @Composable () -> Unit = { BackupSettings.backupScreen(content, navAction as () -> Unit) }
                uncheckedCast<(Composer, Int) -> Unit>(screen)(composer, 0)
            }
        }
        return Unit
    }
}
