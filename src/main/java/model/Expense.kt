package model

/** A split group's expense (app/ledger/ui/ExpenseListContent.kt): [title] and [amountMinor] in [currency], under [groupId] (null: no group). */
data class Expense(val id: String, val groupId: String?, val title: String, val amountMinor: Long, val currency: String)
