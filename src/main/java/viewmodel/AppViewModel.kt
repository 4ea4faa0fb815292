package viewmodel

/** The app's view model under the status card's package name for it. */
typealias AppViewModel = app.ledger.actions.MainViewModel
