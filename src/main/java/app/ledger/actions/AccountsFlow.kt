package app.ledger.actions

import app.ledger.model.AccountEntity
import kotlinx.coroutines.flow.StateFlow

/** The view model's accounts (MainViewModel.accounts) under the name the scheduled-entry and import actions read. */
val MainViewModel.accountsFlow: StateFlow<List<AccountEntity>> get() = accounts

/** The view model's live records (MainViewModel.transactions) under the name the accounts screen reads. */
val MainViewModel.transactionCountFlow get() = transactions
