/*
 * Immutable summary of a balance series: the points list, the start and end balances, the lowest
 * and highest values, the change as an amount and as a float percentage. equals and hashCode use
 * all seven fields and compare the percentage with Float semantics rather than ==.
 */
package app.finance;

import builders.BuilderExtKt;

import hashing.HashCombiner;

import java.util.ArrayList;

public final class BalanceTrendReport {
    public final float changePercent;
    public final long deltaMinor;
    public final long endBalanceMinor;
    public final long maxMinor;
    public final long minMinor;
    public final ArrayList points;
    public final long startBalanceMinor;

    /**
     * Values are stored as given. Nothing derives deltaMinor or changePercent from the balances or
     * checks that minMinor is at most maxMinor. points is kept by reference and must be non-null
     * for equals and hashCode.
     */
    public BalanceTrendReport(ArrayList points, long startBalanceMinor, long endBalanceMinor, long minMinor, long maxMinor, long deltaMinor, float changePercent) {
        this.points = points;
        this.startBalanceMinor = startBalanceMinor;
        this.endBalanceMinor = endBalanceMinor;
        this.minMinor = minMinor;
        this.maxMinor = maxMinor;
        this.deltaMinor = deltaMinor;
        this.changePercent = changePercent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BalanceTrendReport)) {
            return false;
        }
        BalanceTrendReport balanceTrendReport = (BalanceTrendReport) obj;
        // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f, which == would
        // not. Float.hashCode follows the same rule, so equals and hashCode stay consistent.
        if (this.points.equals(balanceTrendReport.points) && this.startBalanceMinor == balanceTrendReport.startBalanceMinor && this.endBalanceMinor == balanceTrendReport.endBalanceMinor && this.minMinor == balanceTrendReport.minMinor && this.maxMinor == balanceTrendReport.maxMinor && this.deltaMinor == balanceTrendReport.deltaMinor && Float.compare(this.changePercent, balanceTrendReport.changePercent) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds points, then the five amounts in constructor order, and adds the percentage's
        // Float.hashCode last.
        return Float.hashCode(this.changePercent) + HashCombiner.mixLong(HashCombiner.mixLong(HashCombiner.mixLong(HashCombiner.mixLong(HashCombiner.mixLong(this.points.hashCode() * 31, 31, this.startBalanceMinor), 31, this.endBalanceMinor), 31, this.minMinor), 31, this.maxMinor), 31, this.deltaMinor);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BalanceTrendReport(points=");
        sb.append(this.points);
        sb.append(", startBalanceMinor=");
        sb.append(this.startBalanceMinor);
        BuilderExtKt.appendLongBetween(sb, ", endBalanceMinor=", this.endBalanceMinor, ", minMinor=");
        sb.append(this.minMinor);
        // deltaMinor prints under the label changeMinor, not under its field name.
        BuilderExtKt.appendLongBetween(sb, ", maxMinor=", this.maxMinor, ", changeMinor=");
        sb.append(this.deltaMinor);
        sb.append(", changePercent=");
        sb.append(this.changePercent);
        sb.append(")");
        return sb.toString();
    }
}
