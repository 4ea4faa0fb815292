/*
 * Immutable data for a heatmap spanning a number of weeks: a cells list, the count of days with
 * spending, the largest cell amount and the period total. All five fields are compared, hashed and
 * printed.
 */
package app.finance;

import hashing.HashCombiner;

import java.util.ArrayList;

public final class RollingHeatmapData {
    public final ArrayList cells;
    public final int daysWithSpending;
    public final long maxCellMinor;
    public final long totalPeriodMinor;
    public final int weeks;

    /**
     * Stored without checks. cells is kept by reference and must be non-null because equals and
     * hashCode call methods on it.
     */
    public RollingHeatmapData(int weeks, ArrayList cells, int daysWithSpending, long maxCellMinor, long totalPeriodMinor) {
        this.weeks = weeks;
        this.cells = cells;
        this.daysWithSpending = daysWithSpending;
        this.maxCellMinor = maxCellMinor;
        this.totalPeriodMinor = totalPeriodMinor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RollingHeatmapData)) {
            return false;
        }
        RollingHeatmapData rollingHeatmapData = (RollingHeatmapData) obj;
        if (this.weeks != rollingHeatmapData.weeks || !this.cells.equals(rollingHeatmapData.cells) || this.daysWithSpending != rollingHeatmapData.daysWithSpending || this.maxCellMinor != rollingHeatmapData.maxCellMinor || this.totalPeriodMinor != rollingHeatmapData.totalPeriodMinor) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds weeks, cells, daysWithSpending and maxCellMinor, then adds totalPeriodMinor. These
        // are the same fields that equals checks.
        return Long.hashCode(this.totalPeriodMinor) + HashCombiner.mixLong(HashCombiner.mixInt(this.daysWithSpending, (this.cells.hashCode() + (Integer.hashCode(this.weeks) * 31)) * 31, 31), 31, this.maxCellMinor);
    }

    @Override
    public final String toString() {
        // Labels differ from field names: weeks prints as weekCount, daysWithSpending as
        // activeDays, and maxCellMinor as maxDailyMinor.
        StringBuilder sb = new StringBuilder("RollingHeatmapData(weekCount=");
        sb.append(this.weeks);
        sb.append(", cells=");
        sb.append(this.cells);
        sb.append(", activeDays=");
        sb.append(this.daysWithSpending);
        sb.append(", maxDailyMinor=");
        sb.append(this.maxCellMinor);
        sb.append(", totalPeriodMinor=");
        sb.append(this.totalPeriodMinor);
        sb.append(")");
        return sb.toString();
    }
}
