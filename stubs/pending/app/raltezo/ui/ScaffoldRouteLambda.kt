// Build placeholder while app/raltezo/ui/ScaffoldRouteLambda.kt is listed; see tools/live-sources.sh.
// The app's own app.raltezo.ui.ScaffoldRouteLambda (src/main/java/app/raltezo/ui/ScaffoldRouteLambda.kt) does not compile yet; AppNavGraph builds the
// routes invest (0), records (1), analytics (2) from it. This file is linked in only while that path is listed in
// tools/not-compiling.txt and vanishes by itself when the real file compiles. Same class name and
// constructor; a route shows only its title.
package app.raltezo.ui

import androidx.compose.material3.DrawerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ledger.actions.MainViewModel
import kotlinx.coroutines.CoroutineScope

class ScaffoldRouteLambda(
    val content: MainViewModel,
    val item: CoroutineScope,
    val settings: DrawerState,
    val navigator: (String) -> Unit,
    val variant: Int
) : (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any {
        val title = when (variant) { 0 -> "Invest"; 1 -> "Records"; else -> "Analytics" }
        val content: @Composable () -> Unit = { Text(title) }
        uncheckedCast<(Composer, Int) -> Unit>(content)(o2 as Composer, 0)
        return Unit
    }
}
