package app.finance

import java.time.LocalDate

/**
 * One movement on a bank statement. `directionSure` records whether the sign of
 * `amountMinor` is certain.
 */
data class StatementRow(
    val date: LocalDate,
    val description: String,
    val payee: String,
    val amountMinor: Long,
    val balanceMinor: Long?,
    val directionSure: Boolean,
)
