// Build placeholder while app/raltezo/ui/IconRouteLambda.kt is listed; see tools/live-sources.sh.
// The app's own app.raltezo.ui.IconRouteLambda (src/main/java/app/raltezo/ui/IconRouteLambda.kt) does not compile yet; AppNavGraph builds the
// routes notifications (0), backup (1) from it. This file is linked in only while that path is listed in
// tools/not-compiling.txt and vanishes by itself when the real file compiles. Same class name and
// constructor; a route shows only its title.
package app.raltezo.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.ledger.actions.MainViewModel

class IconRouteLambda(
    val content: MainViewModel,
    val navController: NavHostController,
    val variant: Int
) : (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any {
        val title = if (variant == 0) "Notifications" else "Backup"
        val content: @Composable () -> Unit = { Text(title) }
        uncheckedCast<(Composer, Int) -> Unit>(content)(o2 as Composer, 0)
        return Unit
    }
}
