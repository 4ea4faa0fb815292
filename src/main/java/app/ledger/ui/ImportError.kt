package app.ledger.ui

/** The dialog-closing action (ResetFieldsAction) under the name the category delete hands its coroutine. */
typealias ImportError = ResetFieldsAction

/** A settings row's dialog-opening tap (app.category.StateResetAction) under the auto-backup group's name. */
typealias DialogAction = app.category.StateResetAction
