package app.voice

/** The snapshot as WidgetRenderer builds it, with its checklist rows as a plain list. */
internal fun WidgetRenderSnapshot(
    themeStyle: ThemeStyle, baseCurrency: String, todaySpendDisplay: String, liquidBalanceDisplay: String,
    monthlyInflowDisplay: String, monthlyOutflowDisplay: String, pendingReviewCount: Int, isMasked: Boolean,
    hasActiveList: Boolean, activeListId: String?, activeListTitle: String, listCount: Int, checkedCount: Int,
    totalCount: Int, estimatedTotalDisplay: String, checklistRows: List<WidgetShoppingRow>,
) = WidgetRenderSnapshot(
    themeStyle, baseCurrency, todaySpendDisplay, liquidBalanceDisplay, monthlyInflowDisplay, monthlyOutflowDisplay,
    pendingReviewCount, isMasked, hasActiveList, activeListId, activeListTitle, listCount, checkedCount, totalCount,
    estimatedTotalDisplay, ArrayList(checklistRows),
)
