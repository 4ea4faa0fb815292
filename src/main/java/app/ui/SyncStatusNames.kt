package app.ui

import app.ledger.actions.MainViewModel

/** The view model's user message (messageState) under the name the category delete's summary writes it to. */
internal val MainViewModel.statusFlow get() = messageState
