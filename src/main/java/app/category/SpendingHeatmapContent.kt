/*
 * Draws a daily-spending card body in one of two layouts chosen by viewMode.intValue: 0 gives a
 * calendar grid for one month with weekday headers, and any other value gives a horizontally
 * scrolling grid of week columns. The class is itself a composable ColumnScope content function,
 * so a caller hands an instance to a container, and invoke renders a header with a total, a
 * subtitle and a mode toggle, then the chosen grid, an optional card for selectedCell, and a
 * footer with the peak amount and a palette legend. Both grids read the shared linkedVolume state
 * to outline the cell whose epochDay it holds, and both hand that state to SelectHeatmapDay when a
 * cell is clicked.
 */
package app.category

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.finance.DailySpendCell
import app.finance.MonthlyHeatmapData
import app.finance.RollingHeatmapData
import app.finance.formatCurrency
import app.finance.pluralize
import app.language.localized
import app.theme.accentColor
import app.theme.borderColor
import app.theme.cardSurface
import app.theme.numericTextStyle
import app.theme.textPrimary
import app.theme.textSecondary

/**
 * Every value is fixed for one composition except viewMode and linkedVolume, which are state
 * holders. Because invoke reads their values, a change to either recomposes this content. palette
 * must hold at least five colours, since cell fills index it up to 4.
 */
class SpendingHeatmapContent(
    val month: MonthlyHeatmapData,
    val selectedCell: DailySpendCell?,
    val rolling: RollingHeatmapData,
    val category: String,
    val useCompact: Boolean,
    val dayCount: Int,
    val viewMode: MutableIntState,
    val uiModel: Color,
    val palette: List<Color>,
    val linkedVolume: MutableLongState,
    val strongTextColor: Color,
    val peakAmount: Long
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // The weighted text column takes all the width the toggle leaves, which pushes the toggle
        // to the right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1.0f)) {
                Text(
                    text = localized("Daily spending"),
                    color = textSecondary(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
                // Month view shows the month total, rolling view sums every cell.
                val total: Long = if (viewMode.intValue == 0) {
                    month.total
                } else {
                    rolling.days.sumOf { it.amount }
                }
                Text(
                    text = formatCurrency(total, category, compact = useCompact),
                    color = textPrimary(),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.SemiBold,
                    style = numericTextStyle
                )
                // dayCount appears in both subtitles exactly as passed in. It is not recounted
                // from the cells here.
                val date: String = if (viewMode.intValue == 0) localized(
                    "%s \u2022 %s with spending",
                    month.monthLabel,
                    pluralize(dayCount, "day")
                ) else localized(
                    "Last %s weeks \u2022 %s with spending",
                    rolling.weeks,
                    pluralize(dayCount, "day")
                )
                Text(
                    text = date,
                    color = textSecondary(),
                    fontSize = 12.sp
                )
            }
            // The toggle receives the same viewMode state that picks the branches below, so any
            // change to its intValue switches the layout on the next recomposition.
            Surface(
                shape = RoundedCornerShape(10.dp),
                color = cardSurface(),
                content = HeatmapModeToggle(viewMode, 0)
            )
        }
        Spacer(
            modifier = Modifier.height(12.dp)
        )
        // Index 0 is labelled Monday in both grids: the month grid uses these as column headers
        // and the rolling grid uses them as row labels.
        val SummaryCompactSectionCard: List<String> = listOf("M", "T", "W", "T", "F", "S", "S")
        if (viewMode.intValue == 0) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(5.dp)
            ) {
                // Each header takes weight 1 and uses the same 5dp spacing as the cell rows, so
                // every header lines up over its column.
                for (label in SummaryCompactSectionCard) {
                    Text(
                        text = label,
                        modifier = Modifier.weight(1.0f),
                        color = textSecondary(),
                        fontSize = 10.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center
                    )
                }
            }
            Spacer(
                modifier = Modifier.height(6.dp)
            )
            // This is ceiling division of the leading blanks plus the days by seven. For example,
            // 31 days with offset 3 give (31 + 3 + 6) / 7 = 5 rows, and with offset 5 they give 42
            // / 7 = 6 rows.
            val weekRows: Int = (month.dayCells.size + month.firstDayWeekdayOffset + 6) / 7
            Column(verticalArrangement = Arrangement.spacedBy(5.dp)) {
                for (week in 0 until weekRows) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(5.dp)
                    ) {
                        for (weekday in 0 until 7) {
                            // Cells before the first day of the month stay empty.
                            val cell = month.dayCells.getOrNull(week * 7 + weekday - month.firstDayWeekdayOffset)
                            // getOrNull returns null for the negative indices at the start of the
                            // first row and also for indices past the last day in the final row.
                            // For example, offset 3 maps week 0, weekdays 0 to 2, to indices -3 to
                            // -1.
                            if (cell == null) {
                                // The spacer has the same weight and square aspect ratio as a real
                                // cell, so the cells after it keep their columns.
                                Spacer(modifier = Modifier.weight(1.0f).aspectRatio(1.0f))
                            } else {
                                // Future days ignore level and use uiModel. Other days clamp level
                                // into 0..4 before indexing palette, so level 7 uses palette[4]
                                // and level -1 uses palette[0].
                                val fill: Color = if (cell.isFuture) {
                                    uiModel
                                } else {
                                    palette[cell.level.coerceIn(0, 4)]
                                }
                                val isToday = cell.dayOfMonth == month.today
                                val isSelected = cell.epochDay == linkedVolume.longValue
                                // Only one outline is applied, in this order of priority:
                                // selection (thicker, primary text colour), then today (accent
                                // colour), then a plain border for level 0 cells so an empty day
                                // stays visible.
                                val outline: Modifier = if (isSelected) {
                                    Modifier.border(1.5.dp, textPrimary(), RoundedCornerShape(6.dp))
                                } else if (isToday) {
                                    Modifier.border(1.dp, accentColor(), RoundedCornerShape(6.dp))
                                } else if (cell.level == 0) {
                                    Modifier.border(1.dp, borderColor(), RoundedCornerShape(6.dp))
                                } else {
                                    Modifier
                                }
                                // The handler is remembered with linkedVolume and cell as keys, so
                                // it is reused across recompositions and rebuilt only when either
                                // key changes. This grid passes 0, the viewMode value of its
                                // branch, where the rolling grid passes 1.
                                val onSelect = remember(linkedVolume, cell) {
                                    SelectHeatmapDay(cell, linkedVolume, 0)
                                }
                                // Modifier order matters. clip comes before background and
                                // clickable, so the fill and the press ripple keep the rounded
                                // corners. The border is added after the fill, so it draws on top
                                // of it.
                                Box(
                                    modifier = Modifier
                                        .weight(1.0f)
                                        .aspectRatio(1.0f)
                                        .clip(RoundedCornerShape(6.dp))
                                        .background(fill, RectangleShape)
                                        .then(outline)
                                        .clickable(onClick = onSelect),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // The number colour follows the fill: faded for future days,
                                    // strongTextColor for level 4 and above, and muted primary
                                    // text otherwise.
                                    val dayColor: Color = if (cell.isFuture) {
                                        textSecondary().copy(alpha = 0.45f)
                                    } else if (cell.level >= 4) {
                                        strongTextColor
                                    } else {
                                        textPrimary().copy(alpha = 0.78f)
                                    }
                                    Text(
                                        text = cell.dayOfMonth.toString(),
                                        color = dayColor,
                                        fontSize = 10.sp,
                                        fontWeight = if (!isToday && !isSelected) FontWeight.Normal else FontWeight.SemiBold
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // The label column sits outside the scrolling strip, so the weekday labels stay in
            // place while the weeks scroll.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each label box uses the same 16dp height and 4dp spacing as the cells, so every
                // label sits beside its weekday row.
                Column(
                    modifier = Modifier.padding(end = 6.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    SummaryCompactSectionCard.forEachIndexed { index, label ->
                        Box(
                            modifier = Modifier.height(16.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // Only every other weekday is labelled.
                            Text(
                                text = if (index % 2 != 0) "" else label,
                                color = textSecondary(),
                                fontSize = 9.sp
                            )
                        }
                    }
                }
                Row(
                    modifier = Modifier.weight(1.0f).horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // Cells are read column by column at index week * 7 + weekday, so days 0 to 6
                    // fill the first column from top to bottom. A missing cell draws nothing
                    // rather than a spacer, so an incomplete last column is simply shorter.
                    for (week in 0 until rolling.weeks) {
                        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                            for (weekday in 0 until 7) {
                                val cell = rolling.days.getOrNull(week * 7 + weekday)
                                if (cell != null) {
                                    val fill: Color = if (cell.isFuture) {
                                        uiModel
                                    } else {
                                        palette[cell.level.coerceIn(0, 4)]
                                    }
                                    // This grid has no marker for today. Only the selected cell
                                    // and level 0 cells get outlines.
                                    val isSelected = cell.epochDay == linkedVolume.longValue
                                    val outline: Modifier = if (isSelected) {
                                        Modifier.border(1.5.dp, textPrimary(), RoundedCornerShape(4.dp))
                                    } else if (cell.level == 0) {
                                        Modifier.border(1.dp, borderColor(), RoundedCornerShape(4.dp))
                                    } else {
                                        Modifier
                                    }
                                    // This is the same remembered handler as in the month grid,
                                    // but it passes 1 instead of 0.
                                    val onSelect = remember(linkedVolume, cell) {
                                        SelectHeatmapDay(cell, linkedVolume, 1)
                                    }
                                    // Cells have a fixed 16dp size rather than a weight, so the
                                    // strip widens with the number of weeks and scrolls once it
                                    // overflows.
                                    Box(
                                        modifier = Modifier
                                            .size(16.dp)
                                            .clip(RoundedCornerShape(4.dp))
                                            .background(fill)
                                            .then(outline)
                                            .clickable(onClick = onSelect)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        Spacer(
            modifier = Modifier.height(10.dp)
        )
        // The detail card follows the selectedCell constructor value, while cell outlines follow
        // linkedVolume. The two show the same day only if the caller passes matching values.
        if (selectedCell != null) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(10.dp),
                color = cardSurface(),
                content = SelectedDayCard(0, selectedCell, category, useCompact)
            )
            Spacer(
                modifier = Modifier.height(8.dp)
            )
        }
        // This row sets no arrangement, so the legend follows directly after the peak text rather
        // than being pushed to the far edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A peak of zero or below shows the tap hint instead of a currency amount.
            Text(
                text = if (peakAmount > 0L) localized(
                    "Peak: %s",
                    formatCurrency(peakAmount, category, compact = useCompact)
                ) else localized("Tap any day to inspect"),
                color = textSecondary(),
                fontSize = 11.sp,
                style = numericTextStyle
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(3.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = localized("Less"),
                    color = textSecondary(),
                    fontSize = 10.sp
                )
                // The legend draws one swatch per palette entry, in order, so it shows every
                // colour in palette, even any beyond the five that cells use.
                palette.forEachIndexed { index, swatch ->
                    // The lowest level gets an outline so it stays visible on the card.
                    val outline: Modifier = if (index == 0) {
                        Modifier.border(0.75.dp, borderColor(), RoundedCornerShape(2.dp))
                    } else {
                        Modifier
                    }
                    Box(
                        modifier = Modifier
                            .size(10.dp)
                            .clip(RoundedCornerShape(2.dp))
                            .background(swatch)
                            .then(outline)
                    )
                }
                Text(
                    text = localized("More"),
                    color = textSecondary(),
                    fontSize = 10.sp
                )
            }
        }
    }
}
