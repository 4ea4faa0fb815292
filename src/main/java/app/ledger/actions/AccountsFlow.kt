package app.ledger.actions

import app.ledger.model.AccountEntity
import kotlinx.coroutines.flow.StateFlow

/** The view model's accounts (MainViewModel.accounts) under the name the scheduled-entry and import actions read. */
val MainViewModel.accountsFlow: StateFlow<List<AccountEntity>> get() = accounts
