package app.viewmodel

/** The view model under the name SettingsActions.kt gives it. */
typealias AppViewModel = app.ledger.actions.MainViewModel
