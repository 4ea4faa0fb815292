/*
 * Immutable tally of debts: two long amounts, to receive and to pay, and three counts of lent,
 * borrowed and closed records. equals, hashCode and toString are value-based and use all five
 * fields.
 */
package app.finance;

import hashing.HashCombiner;

import strings.StringBuilderUtil;

public final class DebtSummary {
    public final long toReceiveMinor;
    public final long toPayMinor;
    public final int activeLentCount;
    public final int activeBorrowedCount;
    public final int closedCount;

    /**
     * Counts and amounts are stored unchecked, so negative numbers are accepted as they are.
     */
    public DebtSummary(long toReceiveMinor, long toPayMinor, int activeLentCount, int activeBorrowedCount, int closedCount) {
        this.toReceiveMinor = toReceiveMinor;
        this.toPayMinor = toPayMinor;
        this.activeLentCount = activeLentCount;
        this.activeBorrowedCount = activeBorrowedCount;
        this.closedCount = closedCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DebtSummary)) {
            return false;
        }
        DebtSummary debtSummary = (DebtSummary) obj;
        // Checks the two amounts first and then the three counts, returning false at the first
        // difference.
        if (this.toReceiveMinor != debtSummary.toReceiveMinor) {
            return false;
        }
        if (this.toPayMinor != debtSummary.toPayMinor) {
            return false;
        }
        if (this.activeLentCount != debtSummary.activeLentCount) {
            return false;
        }
        if (this.activeBorrowedCount != debtSummary.activeBorrowedCount) {
            return false;
        }
        return this.closedCount == debtSummary.closedCount;
    }

    @Override
    public final int hashCode() {
        // Built from the same five fields that equals checks, folded in the order toReceiveMinor,
        // toPayMinor, activeLentCount, activeBorrowedCount, closedCount.
        return Integer.hashCode(this.closedCount) + HashCombiner.mixInt(this.activeBorrowedCount, HashCombiner.mixInt(this.activeLentCount, HashCombiner.mixLong(Long.hashCode(this.toReceiveMinor) * 31, 31, this.toPayMinor), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtil.startWithLong(this.toReceiveMinor, "DebtSummary(toReceiveMinor=", ", toPayMinor=");
        sb.append(this.toPayMinor);
        sb.append(", activeLentCount=");
        sb.append(this.activeLentCount);
        sb.append(", activeBorrowedCount=");
        sb.append(this.activeBorrowedCount);
        sb.append(", closedCount=");
        sb.append(this.closedCount);
        sb.append(")");
        return sb.toString();
    }
}
