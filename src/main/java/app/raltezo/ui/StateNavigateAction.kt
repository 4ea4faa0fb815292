package app.raltezo.ui

/** The drawer's budgets entry (BudgetNavigation: picks the budgets tab, then navigates) under the drawer's name. */
typealias StateNavigateAction = BudgetNavigation

/** The drawer's call: its budgets state comes as a MutableState<*> (the activity's MutableIntState of the budgets tab). */
fun StateNavigateAction(onNavigate: (String) -> Unit, budgetsState: androidx.compose.runtime.MutableState<*>, index: Int) =
    BudgetNavigation(onNavigate, budgetsState as androidx.compose.runtime.MutableIntState, index)
