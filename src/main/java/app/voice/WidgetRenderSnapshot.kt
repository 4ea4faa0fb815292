package app.voice

/**
 * Snapshot of the values needed to render a widget layout.
 */
internal data class WidgetRenderSnapshot(
    val themeStyle: ThemeStyle,
    val baseCurrency: String,
    val todaySpendDisplay: String,
    val liquidBalanceDisplay: String,
    val monthlyInflowDisplay: String,
    val monthlyOutflowDisplay: String,
    val pendingReviewCount: Int,
    val isMasked: Boolean,
    val hasActiveList: Boolean,
    val activeListId: String?,
    val activeListTitle: String,
    val listCount: Int,
    val checkedCount: Int,
    val totalCount: Int,
    val estimatedTotalDisplay: String,
    val checklistRows: ArrayList<WidgetShoppingRow>,
)
