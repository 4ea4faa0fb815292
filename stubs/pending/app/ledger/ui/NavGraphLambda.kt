// Build placeholder while app/ledger/ui/NavGraphLambda.kt is listed; see tools/live-sources.sh.
// The app's own app.ledger.ui.NavGraphLambda (src/main/java/app/ledger/ui/NavGraphLambda.kt) does not compile yet; AppNavGraph builds the
// routes settings (1), categories (2) from it. This file is linked in only while that path is listed in
// tools/not-compiling.txt and vanishes by itself when the real file compiles. Same class name and
// constructor; a route shows only its title.
package app.ledger.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ledger.actions.MainViewModel
import app.raltezo.ui.uncheckedCast

class NavGraphLambda(
    val viewModel: MainViewModel,
    val target: Any?,
    val onSelect: Any?,
    val branch: Int,
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Unit {
        val title = if (branch == 1) "Settings" else "Categories"
        val content: @Composable () -> Unit = { Text(title) }
        uncheckedCast<(Composer, Int) -> Unit>(content)(third as Composer, 0)
    }
}
