/*
 * Builds the confirmation sheet for deleting a category and adapts the main scaffold's content to
 * a plain function type. The sheet reads a precomputed CategoryDeletionImpact to pick its warning
 * or error styling, summarise what depends on the category, and show subcategory and transaction
 * handling sections only when they apply. The caller owns the mode, target and menu-open
 * MutableStates; the child sections write into them and the Delete button reads them when tapped.
 * MainScaffoldContent passes the screen's state holders, navigation controller, scope and view
 * model into the navigation graph. CategoryDeleteSheet stores those same holders and exposes
 * MainScaffoldContent as a three-argument function that takes padding, a Composer and change
 * flags.
 */
package app.category

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DeleteOutline
import androidx.compose.material.icons.outlined.WarningAmber
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.ledger.actions.MainViewModel
import app.ledger.model.CategoryDeletionImpact
import app.ledger.model.CategoryEntity
import app.ledger.model.DeleteStrategy
import app.navigation.AppNavHost
import app.navigation.mainGraph
import app.raltezo.ui.uncheckedCast
import app.text.formatCount
import app.text.formatText
import app.theme.AppTheme
import app.theme.*
import app.ledger.model.*
import kotlinx.coroutines.CoroutineScope

@Composable
fun ColumnScope.CategoryDeleteSheetContent(
    impact: CategoryDeletionImpact,
    category: CategoryEntity,
    categories: List<CategoryEntity>,
    subcategoryMode: MutableState<DeleteStrategy>,
    subcategoryTarget: MutableState<String?>,
    excludedIds: Set<String>,
    subcategoryMenuOpen: MutableState<Boolean>,
    suggestedTarget: CategoryEntity,
    transactionMode: MutableState<DeleteStrategy>,
    transactionTarget: MutableState<String?>,
    transactionMenuOpen: MutableState<Boolean>,
    onDismiss: () -> Unit,
    onConfirm: (DeleteStrategy, String?, DeleteStrategy, String?) -> Unit
) {
    // The subcategory count is read once here, then drives the header styling, the summary text
    // and whether the subcategory section appears.
    val subcategoryCount = impact.subcategoryCount
    // The sheet scrolls vertically and adds navigation bar padding, so the buttons at the bottom
    // stay reachable when both handling sections make the content taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp)
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Warning styling whenever subcategories or transactions depend on the category
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(
                        if (subcategoryCount > 0 || impact.hasTransactions()) AppTheme.warningContainer
                        else AppTheme.errorContainer
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The glyph and tint use the same condition as the container colour, so all three
                // change together; with no dependents the sheet shows a delete icon in error
                // colours instead.
                Icon(
                    imageVector = if (subcategoryCount > 0 || impact.hasTransactions()) Icons.Outlined.WarningAmber
                    else Icons.Outlined.DeleteOutline,
                    contentDescription = null,
                    tint = if (subcategoryCount > 0 || impact.hasTransactions()) AppTheme.warning else AppTheme.error
                )
            }
            // A weight of 1f gives the title and summary all the row width left beside the 40dp
            // icon box, so a long category name wraps instead of pushing the icon out.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = formatText("Delete \"%s\"?", category.name),
                    color = AppTheme.textPrimary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // Only counts above zero are added, in the fixed order subcategories,
                // transactions, links; with two subcategories and no transactions or links the
                // list has one entry.
                val impacts = ArrayList<String>()
                if (subcategoryCount > 0) {
                    impacts.add(formatCount(subcategoryCount, "subcategory", "subcategories"))
                }
                val transactionCount = impact.transactionCount
                if (transactionCount > 0) {
                    impacts.add(formatCount(transactionCount, "transaction"))
                }
                // All four link kinds are summed into one entry: 1 budget link plus 2 rule action
                // links gives linkCount 3 and a single "budget or rule link" part.
                val linkCount = impact.budgetLinks + impact.budgetItemLinks + impact.ruleLinks + impact.ruleActionLinks
                if (linkCount > 0) {
                    impacts.add(formatCount(linkCount, "budget or rule link"))
                }
                // An empty list gives the fallback sentence; otherwise the parts are joined with
                // ", " inside "Impacts %s.".
                Text(
                    text = if (impacts.isEmpty()) formatText("No subcategories or records depend on this category.")
                    else formatText("Impacts %s.", impacts.joinToString(", ")),
                    color = AppTheme.textSecondary,
                    fontSize = 12.sp
                )
            }
        }
        // With no subcategories this section is skipped, but subcategoryMode and subcategoryTarget
        // are still passed to onConfirm with whatever values the caller gave them.
        if (subcategoryCount > 0) {
            Surface(
                shape = RoundedCornerShape(12.dp),
                color = AppTheme.cardSurface,
                border = BorderStroke(1.dp, AppTheme.border)
            ) {
                SubcategoryHandling(impact, categories, subcategoryMode, subcategoryTarget, excludedIds, subcategoryMenuOpen)
            }
        }
        // Visibility here depends on hasTransactions(), while the summary above checks
        // transactionCount > 0.
        if (impact.hasTransactions()) {
            Surface(
                shape = RoundedCornerShape(12.dp),
                color = AppTheme.cardSurface,
                border = BorderStroke(1.dp, AppTheme.border)
            ) {
                // suggestedTarget, excludedIds and the category being deleted go to the
                // transaction section together with the shared mode, target and menu states it
                // updates.
                TransactionHandling(
                    suggestedTarget,
                    transactionMode,
                    categories,
                    transactionTarget,
                    excludedIds,
                    transactionMenuOpen,
                    category
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            OutlinedButton(
                onClick = onDismiss,
                modifier = Modifier.weight(1f).height(46.dp),
                shape = RoundedCornerShape(12.dp),
                border = BorderStroke(1.dp, AppTheme.border)
            ) {
                Text("Cancel")
            }
            // Reassigning needs a chosen target category
            val canConfirm = transactionMode.value != DeleteStrategy.REASSIGN_TO_TARGET ||
                transactionTarget.value != null
            // The click handler reads all four states when tapped, so the choices made in both
            // sections reach onConfirm in the order subcategory mode, subcategory target,
            // transaction mode, transaction target; either target may be null.
            Button(
                onClick = {
                    onConfirm(
                        subcategoryMode.value,
                        subcategoryTarget.value,
                        transactionMode.value,
                        transactionTarget.value
                    )
                },
                modifier = Modifier.weight(1f).height(46.dp),
                enabled = canConfirm,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppTheme.danger)
            ) {
                Text("Delete")
            }
        }
    }
}

/**
 * Fills the scaffold body with the app's navigation host and passes the editing, date, tab, scroll
 * and filter state holders to the graph so destinations share them.
 */
@Composable
fun MainScaffoldContent(
    innerPadding: PaddingValues,
    editingTransaction: MutableState<String?>,
    editingCategory: MutableState<String?>,
    editingAccount: MutableState<String?>,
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
    // fillMaxSize is applied before padding(innerPadding), so the host covers the scaffold body
    // while keeping its content inside the scaffold's insets.
    AppNavHost(navController, Modifier.fillMaxSize().padding(innerPadding)) {
        mainGraph(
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
        )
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
    /**
     * The editing holders are stored as MutableState<Any?> and passed through uncheckedCast as
     * MutableState<String?>, so whatever is written to them must be a String or null to match the
     * type the navigation graph code expects.
     */
    private val content: @Composable (PaddingValues) -> Unit = { innerPadding ->
        MainScaffoldContent(innerPadding, uncheckedCast<MutableState<String?>>(editingTransaction),
            uncheckedCast<MutableState<String?>>(editingCategory), uncheckedCast<MutableState<String?>>(editingAccount),
            selectedYear, selectedMonth,
            selectedTab, scrollIndex, filterIndex, navController, scope, viewModel, onAction, drawerState)
    }

    /**
     * Each call forwards the scaffold's padding, composer and change flags to the stored content
     * lambda after casting it to the same three-argument function type this class implements.
     */
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) =
        uncheckedCast<(PaddingValues, Composer, Int) -> Unit>(content)(innerPadding, composer, changed)
}
