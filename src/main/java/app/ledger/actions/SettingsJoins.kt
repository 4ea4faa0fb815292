package app.ledger.actions

import kotlinx.coroutines.flow.StateFlow

/**
 * The view model's busy flag (MainViewModel.isSyncing) under the name the settings screen reads; the screen imports it
 * by name, since app.ledger.ui's own busyFlow is the checklist dialog's message line.
 */
val MainViewModel.busyFlow: StateFlow<Boolean> get() = isSyncing
