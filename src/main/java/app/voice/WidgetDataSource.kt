package app.voice

/**
 * Which kind of widget an update is for (WidgetUpdateJob's variants 0..3). WidgetRenderer.updateWidgetIds
 * builds one snapshot per widget only for SHOPPING_LIST, whose widgets each show their own list.
 */
enum class WidgetDataSource {
    FINANCE_BAR,
    COMPACT_FINANCE,
    QUICK_EXPENSE,
    SHOPPING_LIST,
}
