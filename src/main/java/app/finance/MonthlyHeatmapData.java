/*
 * Immutable data for one month's heatmap: a label, the weekday offset of day one, a list of cells,
 * a day count, the peak daily and total amounts, and today's day of the month. equals and hashCode
 * cover all seven fields, and toString prints several of them under other labels.
 */
package app.finance;

import builders.BuilderExtKt;

import hashing.HashCombiner;

import java.util.ArrayList;

public final class MonthlyHeatmapData {
    public final ArrayList cells;
    public final int days;
    public final int firstDayWeekdayOffset;
    public final String monthLabel;
    public final long monthTotalMinor;
    public final long peakDayMinor;
    public final int todayDayOfMonth;

    /**
     * Stored as given, with no range checks. monthLabel and cells must be non-null because equals
     * and hashCode call methods on them. cells is kept by reference, not copied.
     */
    public MonthlyHeatmapData(String monthLabel, int firstDayWeekdayOffset, ArrayList cells, int days, long peakDayMinor, long monthTotalMinor, int todayDayOfMonth) {
        this.monthLabel = monthLabel;
        this.firstDayWeekdayOffset = firstDayWeekdayOffset;
        this.cells = cells;
        this.days = days;
        this.peakDayMinor = peakDayMinor;
        this.monthTotalMinor = monthTotalMinor;
        this.todayDayOfMonth = todayDayOfMonth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MonthlyHeatmapData)) {
            return false;
        }
        MonthlyHeatmapData monthlyHeatmapData = (MonthlyHeatmapData) obj;
        // Returns true only when all seven fields match; the cells lists must hold equal elements
        // in the same order.
        if (this.monthLabel.equals(monthlyHeatmapData.monthLabel) && this.firstDayWeekdayOffset == monthlyHeatmapData.firstDayWeekdayOffset && this.cells.equals(monthlyHeatmapData.cells) && this.days == monthlyHeatmapData.days && this.peakDayMinor == monthlyHeatmapData.peakDayMinor && this.monthTotalMinor == monthlyHeatmapData.monthTotalMinor && this.todayDayOfMonth == monthlyHeatmapData.todayDayOfMonth) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds monthLabel, firstDayWeekdayOffset, cells, days, peakDayMinor and monthTotalMinor,
        // then adds todayDayOfMonth. This is the same set of fields that equals compares.
        return Integer.hashCode(this.todayDayOfMonth) + HashCombiner.mixLong(HashCombiner.mixLong(HashCombiner.mixInt(this.days, (this.cells.hashCode() + HashCombiner.mixInt(this.firstDayWeekdayOffset, this.monthLabel.hashCode() * 31, 31)) * 31, 31), 31, this.peakDayMinor), 31, this.monthTotalMinor);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MonthlyHeatmapData(monthLabel=");
        sb.append(this.monthLabel);
        sb.append(", firstDayWeekdayOffset=");
        sb.append(this.firstDayWeekdayOffset);
        sb.append(", cells=");
        sb.append(this.cells);
        // days prints as activeDays and peakDayMinor as maxDailyMinor, and monthTotalMinor follows
        // under the label totalMonthMinor.
        sb.append(", activeDays=");
        sb.append(this.days);
        sb.append(", maxDailyMinor=");
        sb.append(this.peakDayMinor);
        BuilderExtKt.appendLongBetween(sb, ", totalMonthMinor=", this.monthTotalMinor, ", todayDayOfMonth=");
        // The helper receives todayDayOfMonth and the closing parenthesis, and its result is
        // returned as the text.
        return BuilderExtKt.appendIntAndClose(sb, this.todayDayOfMonth, ")");
    }
}
