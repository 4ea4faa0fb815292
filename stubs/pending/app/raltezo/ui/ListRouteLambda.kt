// Build placeholder while app/raltezo/ui/ListRouteLambda.kt is listed; see tools/live-sources.sh.
// The app's own app.raltezo.ui.ListRouteLambda (src/main/java/app/raltezo/ui/ListRouteLambda.kt) does not compile yet; AppNavGraph builds the
// routes home (2), dates (0), budgets (1) from it. This file is linked in only while that path is listed in
// tools/not-compiling.txt and vanishes by itself when the real file compiles. Same class name and
// constructor; a route shows only its title.
package app.raltezo.ui

import androidx.compose.material3.DrawerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.ledger.actions.MainViewModel
import kotlinx.coroutines.CoroutineScope

class ListRouteLambda(
    val content2: MainViewModel,
    val item: CoroutineScope,
    val settings: DrawerState,
    val navigator: (String) -> Unit,
    val listState: MutableIntState,
    val navigatorOwner: MutableState<*>,
    val variant: Int
) : (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any {
        val title = when (variant) { 0 -> "Dates"; 1 -> "Budgets"; else -> "Home" }
        val content: @Composable () -> Unit = { Text(title) }
        uncheckedCast<(Composer, Int) -> Unit>(content)(o2 as Composer, 0)
        return Unit
    }
}
