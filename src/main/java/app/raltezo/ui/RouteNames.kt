package app.raltezo.ui

/** ListRouteLambda's names for the list callbacks: the budget-tab navigation and the records filter of this package. */
typealias ListItemCallback = BudgetNavigation
typealias ViewModelAction = RecordsFilter
