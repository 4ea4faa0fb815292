package app.ledger.model

// The impact counts under the names the delete sheet reads.
val CategoryDeletionImpact.subcategoryCount: Int get() = totalDescendantsCount
val CategoryDeletionImpact.transactionCount: Int get() = linkedTransactionsCount
val CategoryDeletionImpact.budgetLinks: Int get() = linkedBudgetsCount
val CategoryDeletionImpact.budgetItemLinks: Int get() = linkedPlannedCount
val CategoryDeletionImpact.ruleLinks: Int get() = linkedMagicRulesCount
val CategoryDeletionImpact.ruleActionLinks: Int get() = linkedShoppingListsCount

/** Anything linked to the category (records, budgets, planned payments, rules, lists) waits for a choice. */
fun CategoryDeletionImpact.hasTransactions(): Boolean = hasLinkedItems()
