package app.finance

/** The analytics date-range presets, with the label shown in the menu. */
enum class DatePreset(val label: String) {
    LAST_4_WEEKS("Last 4 weeks"),
    LAST_12_WEEKS("Last 12 weeks"),
    THIS_MONTH("This month"),
    LAST_3_MONTHS("Last 3 months"),
    LAST_6_MONTHS("Last 6 months"),
    LAST_12_MONTHS("Last 12 months"),
    CUSTOM("Custom"),
}
