package app.finance

/** A planned payment's due occurrence waiting for the user to confirm it (Confirm or Cancel). */
data class PendingConfirmation(
    val plannedId: String,
    val title: String,
    val amountMinor: Long,
    val currency: String,
)
