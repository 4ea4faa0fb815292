// Build placeholder while app/category/CategoryDeleteSheet.kt is listed; see tools/live-sources.sh.
// The app's own src/main/java/app/category/CategoryDeleteSheet.kt does not compile yet: its delete sheet
// (CategoryDeleteSheetContent) needs DeleteStrategy, the impact counts and theme members still missing. The
// scaffold's content (ScaffoldContent builds CategoryDeleteSheet around MainScaffoldContent, the NavHost that
// AppNavGraph fills) is on the start path, so this file has those two with the real file's bodies.
// Linked in only while that path is listed in tools/not-compiling.txt.
package app.category

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.ledger.actions.MainViewModel
import app.raltezo.ui.AppNavGraph
import app.raltezo.ui.uncheckedCast
import kotlinx.coroutines.CoroutineScope

@Composable
fun MainScaffoldContent(
    innerPadding: PaddingValues,
    editingTransaction: MutableState<Any?>,
    editingCategory: MutableState<Any?>,
    editingAccount: MutableState<Any?>,
    selectedYear: MutableIntState,
    selectedMonth: MutableIntState,
    selectedTab: MutableIntState,
    scrollIndex: MutableIntState,
    filterIndex: MutableIntState,
    navController: NavHostController,
    scope: CoroutineScope,
    viewModel: MainViewModel,
    onAction: (String) -> Unit,
    snackbarHostState: DrawerState
) {
    // The scaffold's inner padding goes on the nav host, so every destination sits inside the
    // scaffold's bars.
    NavHost(navController, "home", Modifier.fillMaxSize().padding(innerPadding)) {
        // These arguments follow AppNavGraph's parameter order, which puts editingCategory before
        // editingTransaction, unlike this function's own order.
        AppNavGraph(
            editingCategory,
            editingTransaction,
            editingAccount,
            selectedYear,
            selectedMonth,
            selectedTab,
            scrollIndex,
            filterIndex,
            navController,
            scope,
            viewModel,
            onAction,
            snackbarHostState
        )(this)
    }
}

/** MainScaffoldContent as the scaffold's content lambda (ScaffoldContent builds it with these arguments in this order). */
class CategoryDeleteSheet(
    val editingTransaction: MutableState<Any?>,
    val editingCategory: MutableState<Any?>,
    val editingAccount: MutableState<Any?>,
    val selectedYear: MutableIntState,
    val selectedMonth: MutableIntState,
    val selectedTab: MutableIntState,
    val scrollIndex: MutableIntState,
    val filterIndex: MutableIntState,
    val navController: NavHostController,
    val scope: CoroutineScope,
    val viewModel: MainViewModel,
    val onAction: (String) -> Unit,
    val drawerState: DrawerState,
) : (PaddingValues, Composer, Int) -> Unit {
    private val content: @Composable (PaddingValues) -> Unit = { innerPadding ->
        MainScaffoldContent(innerPadding, editingTransaction, editingCategory, editingAccount, selectedYear, selectedMonth,
            selectedTab, scrollIndex, filterIndex, navController, scope, viewModel, onAction, drawerState)
    }

    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) =
        uncheckedCast<(PaddingValues, Composer, Int) -> Unit>(content)(innerPadding, composer, changed)
}
