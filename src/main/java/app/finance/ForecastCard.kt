package app.finance

import java.time.LocalDate

/** One forecast card: its headline, main amount, tone and the rows under it. */
data class ForecastCard(
    val kind: CardKind,
    val title: String,
    val amount: Long?,
    val tone: CardTone,
    val emoji: String,
    val explanation: String,
    val rows: List<CardRow> = emptyList(),
    val date: LocalDate? = null,
    val limit: Long? = null,
    val budgetName: String? = null,
    val learningDays: Int? = null,
)
