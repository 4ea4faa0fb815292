package app.finance

/**
 * Upcoming item with its due time, amount and reminder settings.
 *
 * @property amountMinor Minor-unit amount for the item.
 * @property currency Currency code for [amountMinor].
 * @property daysLeft Days left until [dueAtEpochMs].
 */
data class DueItem(
    val source: ItemSource,
    val sourceId: String,
    val kind: DueKind,
    val title: String,
    val dueAtEpochMs: Long,
    val amountMinor: Long,
    val currency: String,
    val daysLeft: Int,
    val remindDaysBefore: Int,
) {
    /**
     * Indicates whether this item is incoming (income or debt collection).
     *
     * @return `true` for [DueKind.INCOME] or [DueKind.COLLECT_DEBT], otherwise `false`.
     */
    fun isIncoming(): Boolean = kind == DueKind.INCOME || kind == DueKind.COLLECT_DEBT
}
