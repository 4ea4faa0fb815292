package app.raltezo.ui

/** The drawer's budgets entry (BudgetNavigation: picks the budgets tab, then navigates) under the drawer's name. */
typealias StateNavigateAction = BudgetNavigation
