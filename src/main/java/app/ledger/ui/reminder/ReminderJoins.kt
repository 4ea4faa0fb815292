package app.ledger.ui.reminder

import app.finance.DueItem
import app.ledger.actions.MainViewModel

/**
 * The reminders (MainViewModel.recurringPayments, the reminder table) under the name the dates screen reads them by;
 * the settings screen reads the planned payments under the same name (app.ledger.actions.recurringFlow).
 */
val MainViewModel.recurringFlow get() = recurringPayments

/** A due item's source row id (a reminder's id for a reminder), as the dates screen matches it to its reminder. */
val DueItem.id: String get() = sourceId
