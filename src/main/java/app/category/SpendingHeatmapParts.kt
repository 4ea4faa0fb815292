package app.category

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.finance.DailySpendCell
import app.finance.MonthlyHeatmapData
import app.finance.RollingHeatmapData
import app.finance.formatCurrency
import app.finance.pluralize
import app.language.localized
import app.theme.textPrimary
import app.theme.textSecondary
import java.time.Instant
import java.time.ZoneId

// What the spending heatmap (SpendingHeatmapContent) calls under its own names, written from its calls.

/** The month's total spending. */
val MonthlyHeatmapData.total: Long get() = monthTotalMinor

/** Today's day of the month (0 when the month shown is not the current one). */
val MonthlyHeatmapData.today: Int get() = todayDayOfMonth

/** The month's day cells, first day first. */
@Suppress("UNCHECKED_CAST")
val MonthlyHeatmapData.dayCells: List<DailySpendCell> get() = cells as List<DailySpendCell>

/** The rolling weeks' day cells, week by week. */
@Suppress("UNCHECKED_CAST")
val RollingHeatmapData.days: List<DailySpendCell> get() = cells as List<DailySpendCell>

/** The cell's day as an epoch day in this device's zone: the same day has the same number in both views. */
val DailySpendCell.epochDay: Long get() = Instant.ofEpochMilli(dayStartMs).atZone(ZoneId.systemDefault()).toLocalDate().toEpochDay()

/** The day's spending. */
val DailySpendCell.amount: Long get() = totalMinor

/** A day cell's tap: selects [cell]'s day in [selectedDay] (kind 0 the month grid, 1 the rolling weeks). */
class SelectHeatmapDay(val cell: DailySpendCell, val selectedDay: MutableLongState, val kind: Int) : () -> Unit {
    override fun invoke() {
        selectedDay.longValue = cell.epochDay
    }
}

/** The month / weeks switch of the heatmap: [viewMode] 0 shows the month grid, 1 the rolling weeks. */
fun HeatmapModeToggle(viewMode: MutableIntState, kind: Int): @Composable () -> Unit = {
    Row(Modifier.padding(2.dp), horizontalArrangement = Arrangement.spacedBy(2.dp)) {
        FilterChip(selected = viewMode.intValue == 0, onClick = { viewMode.intValue = 0 }, label = { Text(localized("Month"), fontSize = 11.sp) })
        FilterChip(selected = viewMode.intValue == 1, onClick = { viewMode.intValue = 1 }, label = { Text(localized("Weeks"), fontSize = 11.sp) })
    }
}

/** The selected day's card: its label, what was spent in [currency] and in how many records. */
fun SelectedDayCard(kind: Int, cell: DailySpendCell, currency: String, compact: Boolean): @Composable () -> Unit = {
    Column(Modifier.padding(10.dp)) {
        Text(cell.label, color = textSecondary(), fontSize = 12.sp)
        Text(formatCurrency(cell.totalMinor, currency, compact), color = textPrimary(), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        Text(localized("%s on this day", pluralize(cell.txCount, "record")), color = textSecondary(), fontSize = 11.sp)
    }
}
