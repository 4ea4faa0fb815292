package app.ledger.ui

import app.ledger.model.DebtEntity

/** DebtEntity's fields under the names the debts screen's files read them by (DebtFormSheet). */
internal val DebtEntity.dueDate: Long? get() = dueAtEpochMs
