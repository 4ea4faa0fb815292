package app.ledger.actions

/** Set while a selected backup is being restored; cleared when it ends or is cancelled. */
class RestoreProgress
