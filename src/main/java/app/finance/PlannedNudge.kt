package app.finance

/** A nudge planned for one [moment] on one [channel], with the values shown in it. */
data class PlannedNudge(
    val key: String,
    val moment: NudgeMoment,
    val channel: NudgeChannel,
    val route: String,
    val priority: Int,
    val name: String = "",
    val amountMinor: Long = 0L,
    val leftMinor: Long = 0L,
    val currency: String = "",
    val daysLeft: Int = 0,
    val percent: Int = 0,
    val count: Int = 0,
    val category: String = "",
)
