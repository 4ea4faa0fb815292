package app.ledger.ui

import app.ledger.actions.MainViewModel

/** "Not now" on the home reminder offer: remembers the dismissal in the session so the offer stays hidden. */
fun MainViewModel.dismissReminderPrompt() = updateNudgeSettings { it.copy(reminderOfferDismissed = true) }
