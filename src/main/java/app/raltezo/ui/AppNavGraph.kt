/*
 * Builds the app's navigation graph by registering thirteen routes on a NavGraphBuilder. Each
 * route is backed by a screen lambda object that is wrapped with composableLambdaInstance and then
 * handed to composable(). The constructor captures the shared dependencies once, and invoke hands
 * subsets of them to each screen. Every screen receives the same LedgerViewModel, while the drawer
 * state, coroutine scope, navController and onNavigate go only to the routes whose constructors
 * take them. The route strings are a contract with the rest of the UI: the drawer compares its
 * current route against them and NavOptionsAction pops back to "home", so renaming a route means
 * changing those places as well.
 */
package app.raltezo.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.ledger.actions.LedgerViewModel
import app.ledger.ui.NavGraphLambda
import app.raltezo.ui.ListRouteLambda as ScaffoldRouteLambda
import app.raltezo.ui.ScaffoldRouteLambda as ToggleRouteLambda
import app.raltezo.ui.ToggleRouteLambda as ListRouteLambda
import app.raltezo.ui.composableLambdaInstance
import kotlinx.coroutines.CoroutineScope

/**
 * Implements (NavGraphBuilder) -> Unit so an instance can be passed where a graph builder lambda
 * is expected. The three c1.g1_2 values and the five MutableState holders are passed on unchanged
 * to specific routes, and budgetState is shared by both home and accounts.
 */
class AppNavGraph(
    val budgetState: c1.g1_2,
    val shoppingScope: c1.g1_2,
    val categoryState: c1.g1_2,
    val currencyState: MutableState<*>,
    val datesScreenState: MutableState<*>,
    val debtState: MutableState<*>,
    val budgetsScreenState: MutableState<*>,
    val dateState: MutableState<*>,
    val navController: NavHostController,
    val session: CoroutineScope,
    val database: LedgerViewModel,
    val onNavigate: (String) -> Unit,
    val preferences: DrawerState,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(NavHost: NavGraphBuilder) {
        // ScaffoldRouteLambda serves home, dates and budgets, and all three share currencyState.
        // They differ only in the state holder and the trailing integer: home passes budgetState
        // with 2, dates passes datesScreenState with 0, and budgets passes budgetsScreenState with
        // 1.
        val scaffoldRouteLambda: ScaffoldRouteLambda = ScaffoldRouteLambda(database, session, preferences, onNavigate, currencyState, budgetState, 2)
        // Each wrapper gets its route lambda, a per-route integer key that is distinct across all
        // thirteen calls, and true. The cast on the next line gives the wrapper the content type
        // that composable() expects.
        val composableLambda: ComposableLambda = composableLambdaInstance(1181042696, true, scaffoldRouteLambda)
        NavHost.composable("home", content = composableLambda as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        val scaffoldRouteLambda2: ScaffoldRouteLambda = ScaffoldRouteLambda(database, session, preferences, onNavigate, currencyState, datesScreenState, 0)
        val composableLambda2: ComposableLambda = composableLambdaInstance(600830321, true, scaffoldRouteLambda2)
        NavHost.composable("dates", content = composableLambda2 as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        // notifications (0) and backup (1) share IconRouteLambda and receive only the view model
        // and navController. They get neither the drawer state nor onNavigate, and no drawer item
        // compares against their route strings.
        val iconRouteLambda: IconRouteLambda = IconRouteLambda(database, navController, 0)
        val composableLambda3: ComposableLambda = composableLambdaInstance(128832912, true, iconRouteLambda)
        NavHost.composable("notifications", content = composableLambda3 as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        val iconRouteLambda2: IconRouteLambda = IconRouteLambda(database, navController, 1)
        val composableLambda4: ComposableLambda = composableLambdaInstance(-343164497, true, iconRouteLambda2)
        NavHost.composable("backup", content = composableLambda4 as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        // ToggleRouteLambda covers records (1), analytics (2) and invest (0), with identical
        // arguments apart from that integer.
        val toggleRouteLambda: ToggleRouteLambda = ToggleRouteLambda(database, session, preferences, onNavigate, 1)
        val composableLambda5: ComposableLambda = composableLambdaInstance(-815161906, true, toggleRouteLambda)
        NavHost.composable("records", content = composableLambda5 as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        // ListRouteLambda serves debts with debtState and 1, and accounts with budgetState and 0.
        val listRouteLambda: ListRouteLambda = ListRouteLambda(database, session, preferences, onNavigate, debtState, 1)
        val composableLambda6: ComposableLambda = composableLambdaInstance(-1287159315, true, listRouteLambda)
        NavHost.composable("debts", content = composableLambda6 as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        val scaffoldRouteLambda3: ScaffoldRouteLambda = ScaffoldRouteLambda(database, session, preferences, onNavigate, currencyState, budgetsScreenState, 1)
        val composableLambda7: ComposableLambda = composableLambdaInstance(-1759156724, true, scaffoldRouteLambda3)
        NavHost.composable("budgets", content = composableLambda7 as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        // shopping_lists is the only route that takes two c1.g1_2 values, shoppingScope and
        // categoryState, together with dateState.
        val textFieldRouteLambda: TextFieldRouteLambda = TextFieldRouteLambda(database, shoppingScope, session, preferences, onNavigate, dateState, categoryState)
        val composableLambda8: ComposableLambda = composableLambdaInstance(2063813163, true, textFieldRouteLambda)
        NavHost.composable("shopping_lists", content = composableLambda8 as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        // NavGraphLambda is built through two different constructors. categories passes session
        // and preferences, while settings passes navController and onNavigate instead.
        val navGraphLambda: NavGraphLambda = NavGraphLambda(database, session, preferences, 2)
        val composableLambda9: ComposableLambda = composableLambdaInstance(1591815754, true, navGraphLambda)
        NavHost.composable("categories", content = composableLambda9 as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        val toggleRouteLambda2: ToggleRouteLambda = ToggleRouteLambda(database, session, preferences, onNavigate, 2)
        val composableLambda10: ComposableLambda = composableLambdaInstance(1119818345, true, toggleRouteLambda2)
        NavHost.composable("analytics", content = composableLambda10 as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        val toggleRouteLambda3: ToggleRouteLambda = ToggleRouteLambda(database, session, preferences, onNavigate, 0)
        val composableLambda11: ComposableLambda = composableLambdaInstance(-2035900419, true, toggleRouteLambda3)
        NavHost.composable("invest", content = composableLambda11 as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        val listRouteLambda2: ListRouteLambda = ListRouteLambda(database, session, preferences, onNavigate, budgetState, 0)
        val composableLambda12: ComposableLambda = composableLambdaInstance(1787069468, true, listRouteLambda2)
        NavHost.composable("accounts", content = composableLambda12 as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        val navGraphLambda2: NavGraphLambda = NavGraphLambda(database, navController, onNavigate, 1)
        val composableLambda13: ComposableLambda = composableLambdaInstance(1315072059, true, navGraphLambda2)
        NavHost.composable("settings", content = composableLambda13 as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
    }
}
