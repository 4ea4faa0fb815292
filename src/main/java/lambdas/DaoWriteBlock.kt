package lambdas

/** BudgetDao's write of its rows: ActionLambda (the DAOs' write lambdas), kind 8 writing the budgets. */
typealias DaoWriteBlock = app.ui.ActionLambda
