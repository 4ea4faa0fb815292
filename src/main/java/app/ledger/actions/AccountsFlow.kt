package app.ledger.actions

import app.ledger.model.AccountEntity
import kotlinx.coroutines.flow.StateFlow

/** The view model's accounts (MainViewModel.accounts) under the name the scheduled-entry and import actions read. */
val MainViewModel.accountsFlow: StateFlow<List<AccountEntity>> get() = accounts

/** The view model's live records (MainViewModel.transactions) under the name the accounts screen reads. */
val MainViewModel.transactionCountFlow get() = transactions

// The view model's lists and flags under the names the settings, budget and reminder screens read them by.
val MainViewModel.budgetsFlow get() = budgets
val MainViewModel.magicRulesFlow get() = magicRules
val MainViewModel.debtsFlow get() = debts
val MainViewModel.recurringFlow get() = plannedPayments
val MainViewModel.goalsFlow get() = goals
val MainViewModel.shoppingListsFlow get() = shoppingLists
val MainViewModel.shoppingItemsFlow get() = shoppingItems
val MainViewModel.alertsFlow get() = recurringPayments
val MainViewModel.updateCheckingFlow get() = updateChecking
val MainViewModel.insights get() = aiInsights
val MainViewModel.insightsFlow get() = aiInsights
