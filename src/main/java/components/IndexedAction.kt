package components

/** A settings row's flag-raising tap (app.category.StateResetAction) under the name the auto-backup group imports. */
typealias IndexedAction = app.category.StateResetAction
