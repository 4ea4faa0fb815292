package app.ledger.actions

/** The app's view model under the name the navigation graph types it by. */
typealias LedgerViewModel = MainViewModel
