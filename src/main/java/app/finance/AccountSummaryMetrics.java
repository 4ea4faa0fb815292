/*
 * Immutable value holder for three long amounts (assets, liabilities and net worth), with equals
 * and hashCode over all three fields and a ClassName(field=value) toString. The constructor stores
 * each value as passed, and nothing here ties netWorthMinor to the other two.
 */
package app.finance;

import hashing.HashCombiner;

import strings.StringBuilderUtil;

public final class AccountSummaryMetrics {
    public final long assetsMinor;
    public final long liabilitiesMinor;
    public final long netWorthMinor;

    public AccountSummaryMetrics(long assetsMinor, long liabilitiesMinor, long netWorthMinor) {
        this.assetsMinor = assetsMinor;
        this.liabilitiesMinor = liabilitiesMinor;
        this.netWorthMinor = netWorthMinor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountSummaryMetrics)) {
            return false;
        }
        AccountSummaryMetrics accountSummaryMetrics = (AccountSummaryMetrics) obj;
        // Compares assets, then liabilities, then net worth, and returns false at the first
        // difference.
        if (this.assetsMinor != accountSummaryMetrics.assetsMinor) {
            return false;
        }
        if (this.liabilitiesMinor != accountSummaryMetrics.liabilitiesMinor) {
            return false;
        }
        return this.netWorthMinor == accountSummaryMetrics.netWorthMinor;
    }

    @Override
    public final int hashCode() {
        // Uses exactly the fields that equals compares, so equal objects hash alike. Int overflow
        // in the arithmetic just wraps, which does no harm to a hash.
        return Long.hashCode(this.netWorthMinor) + HashCombiner.mixLong(Long.hashCode(this.assetsMinor) * 31, 31, this.liabilitiesMinor);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtil.startWithLong(this.assetsMinor, "AccountSummaryMetrics(assetsMinor=", ", liabilitiesMinor=");
        sb.append(this.liabilitiesMinor);
        sb.append(", netWorthMinor=");
        sb.append(this.netWorthMinor);
        sb.append(")");
        return sb.toString();
    }
}
