package app.ledger.actions

import app.ledger.model.HoldingDao
import app.ledger.model.HoldingEntity

// Names RecordUpdateTask (cases 0 and 1) gives the view model's and the holdings DAO's members.

/** The view model's message line. */
val MainViewModel.messages get() = messageState

/** The view model's live holdings list. */
val MainViewModel.holdingsFlow get() = holdings

/** Writes the changed holding back. */
suspend fun HoldingDao.update(holding: HoldingEntity) = upsert(holding)
