package app.navigation

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.ledger.actions.MainViewModel
import app.raltezo.ui.AppNavGraph
import app.raltezo.ui.uncheckedCast
import kotlinx.coroutines.CoroutineScope

// The scaffold's navigation host and its graph under the names MainScaffoldContent (app/category/CategoryDeleteSheet.kt)
// calls them by.

/** The app's NavHost, starting at "home". */
@Composable
fun AppNavHost(navController: NavHostController, modifier: Modifier, builder: NavGraphBuilder.() -> Unit) =
    NavHost(navController, "home", modifier, builder = builder)

/** The app's destinations ([AppNavGraph]) added to this graph. */
fun NavGraphBuilder.mainGraph(
    editingCategory: MutableState<String?>, editingTransaction: MutableState<String?>, editingAccount: MutableState<String?>,
    selectedYear: MutableState<*>, selectedMonth: MutableState<*>, selectedTab: MutableState<*>, scrollIndex: MutableState<*>,
    filterIndex: MutableState<*>, navController: NavHostController, scope: CoroutineScope, viewModel: MainViewModel,
    onAction: (String) -> Unit, drawerState: DrawerState,
) = AppNavGraph(
    uncheckedCast(editingCategory), uncheckedCast(editingTransaction), uncheckedCast(editingAccount), selectedYear, selectedMonth, selectedTab, scrollIndex, filterIndex,
    navController, scope, viewModel, onAction, drawerState,
)(this)
