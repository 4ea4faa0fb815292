package app.raltezo.ui

/** ListRouteLambda's names for the list callbacks: the budget-tab navigation and the records filter of this package. */
typealias ListItemCallback = BudgetNavigation
typealias ViewModelAction = RecordsFilter

/** ToggleRouteLambda's name for the accounts route's import reset: [ResetFlag] puts its boolean state back to false. */
typealias ToggleStateAction = ResetFlag
