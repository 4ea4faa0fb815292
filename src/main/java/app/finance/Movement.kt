package app.finance

import app.ledger.model.TransactionEntity
import java.time.LocalDate

/** One ledger movement. */
data class Movement(
    val tx: TransactionEntity,
    val date: LocalDate,
    val effect: Long,
    val payee: String,
)
