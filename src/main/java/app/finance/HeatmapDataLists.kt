package app.finance

// The heatmaps as the analytics screen builds them, their cells in a list (the data classes keep an ArrayList).
fun MonthlyHeatmapData(
    monthLabel: String, firstDayWeekdayOffset: Int, cells: List<*>, days: Int, peakDayMinor: Long, monthTotalMinor: Long, todayDayOfMonth: Int,
) = MonthlyHeatmapData(monthLabel, firstDayWeekdayOffset, ArrayList(cells), days, peakDayMinor, monthTotalMinor, todayDayOfMonth)

fun RollingHeatmapData(weeks: Int, cells: List<*>, daysWithSpending: Int, maxCellMinor: Long, totalPeriodMinor: Long) =
    RollingHeatmapData(weeks, ArrayList(cells), daysWithSpending, maxCellMinor, totalPeriodMinor)
