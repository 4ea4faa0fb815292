/*
 * Immutable snapshot of a balance projection over horizonDays: the start and projected end
 * balances, their net change, the scheduled inflow and outflow totals, and two lists of points.
 * equals and hashCode cover all eight fields and compare the lists element by element, in order.
 * toString prints several amounts under longer labels than their field names.
 */
package app.finance;

import builders.BuilderExtKt;

import hashing.HashCombiner;

import java.util.ArrayList;

public final class BalanceForecastReport {
    /**
     * Raw ArrayList, so the element type is not fixed here, and whether two reports are equal
     * depends on the elements' own equals. The list is stored by reference, not copied, so later
     * changes the caller makes to it show through this object.
     */
    public final ArrayList curvePoints;
    public final long endBalanceMinor;
    public final int horizonDays;
    public final long inflowMinor;
    public final long netMinor;
    public final long outflowMinor;
    public final long startBalanceMinor;
    public final ArrayList timeline;

    /**
     * Parameter order differs from field declaration order, so positional callers must follow this
     * signature. Nothing is checked, but both lists must be non-null because equals and hashCode
     * call methods on them.
     */
    public BalanceForecastReport(int horizonDays, long startBalanceMinor, long endBalanceMinor, long netMinor, long inflowMinor, long outflowMinor, ArrayList curvePoints, ArrayList timeline) {
        this.horizonDays = horizonDays;
        this.startBalanceMinor = startBalanceMinor;
        this.endBalanceMinor = endBalanceMinor;
        this.netMinor = netMinor;
        this.inflowMinor = inflowMinor;
        this.outflowMinor = outflowMinor;
        this.curvePoints = curvePoints;
        this.timeline = timeline;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BalanceForecastReport)) {
            return false;
        }
        BalanceForecastReport balanceForecastReport = (BalanceForecastReport) obj;
        if (this.horizonDays != balanceForecastReport.horizonDays || this.startBalanceMinor != balanceForecastReport.startBalanceMinor || this.endBalanceMinor != balanceForecastReport.endBalanceMinor || this.netMinor != balanceForecastReport.netMinor || this.inflowMinor != balanceForecastReport.inflowMinor || this.outflowMinor != balanceForecastReport.outflowMinor || !this.curvePoints.equals(balanceForecastReport.curvePoints) || !this.timeline.equals(balanceForecastReport.timeline)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds horizonDays, then the five amounts in constructor order, then curvePoints and
        // timeline, which is the same set of fields that equals compares.
        return this.timeline.hashCode() + ((this.curvePoints.hashCode() + HashCombiner.mixLong(HashCombiner.mixLong(HashCombiner.mixLong(HashCombiner.mixLong(HashCombiner.mixLong(Integer.hashCode(this.horizonDays) * 31, 31, this.startBalanceMinor), 31, this.endBalanceMinor), 31, this.netMinor), 31, this.inflowMinor), 31, this.outflowMinor)) * 31);
    }

    @Override
    public final String toString() {
        // Labels differ from field names: startBalanceMinor prints as startingBalanceMinor,
        // endBalanceMinor as projectedEndBalanceMinor, netMinor as netProjectedDeltaMinor, and
        // inflowMinor and outflowMinor as scheduledInflowMinor and scheduledOutflowMinor.
        StringBuilder sb = new StringBuilder("BalanceForecastReport(horizonDays=");
        sb.append(this.horizonDays);
        sb.append(", startingBalanceMinor=");
        sb.append(this.startBalanceMinor);
        BuilderExtKt.appendLongBetween(sb, ", projectedEndBalanceMinor=", this.endBalanceMinor, ", netProjectedDeltaMinor=");
        sb.append(this.netMinor);
        BuilderExtKt.appendLongBetween(sb, ", scheduledInflowMinor=", this.inflowMinor, ", scheduledOutflowMinor=");
        sb.append(this.outflowMinor);
        sb.append(", curvePoints=");
        sb.append(this.curvePoints);
        sb.append(", timeline=");
        sb.append(this.timeline);
        sb.append(")");
        return sb.toString();
    }
}
