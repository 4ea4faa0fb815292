/*
 * Immutable summary of holdings: total value, total cost, the gain as an amount and as a double
 * percentage, and separate values for stocks, crypto and forex. equals compares all seven fields,
 * the percentage through Double.compare, and hashCode and toString use the same set.
 */
package app.finance;

import builders.BuilderExtKt;

import hashing.HashCombiner;

import strings.StringBuilderUtil;

public final class PortfolioSummary {
    public final long cryptoValueMinor;
    public final long forexValueMinor;
    public final double gainPercent;
    public final long gainValueMinor;
    public final long stocksValueMinor;
    public final long totalCostMinor;
    public final long totalValueMinor;

    /**
     * Each value is stored as passed. Nothing derives gainValueMinor or gainPercent from value and
     * cost, or checks that the three class values add up to totalValueMinor.
     */
    public PortfolioSummary(long totalValueMinor, long totalCostMinor, long gainValueMinor, double gainPercent, long stocksValueMinor, long cryptoValueMinor, long forexValueMinor) {
        this.totalValueMinor = totalValueMinor;
        this.totalCostMinor = totalCostMinor;
        this.gainValueMinor = gainValueMinor;
        this.gainPercent = gainPercent;
        this.stocksValueMinor = stocksValueMinor;
        this.cryptoValueMinor = cryptoValueMinor;
        this.forexValueMinor = forexValueMinor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PortfolioSummary)) {
            return false;
        }
        PortfolioSummary portfolioSummary = (PortfolioSummary) obj;
        if (this.totalValueMinor != portfolioSummary.totalValueMinor) {
            return false;
        }
        if (this.totalCostMinor != portfolioSummary.totalCostMinor) {
            return false;
        }
        if (this.gainValueMinor != portfolioSummary.gainValueMinor) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and -0.0 as different from 0.0, unlike ==. A
        // NaN percentage therefore still compares equal to itself, and Double.hashCode follows the
        // same rule, so hashCode stays consistent with this check.
        if (Double.compare(this.gainPercent, portfolioSummary.gainPercent) != 0) {
            return false;
        }
        if (this.stocksValueMinor != portfolioSummary.stocksValueMinor) {
            return false;
        }
        if (this.cryptoValueMinor != portfolioSummary.cryptoValueMinor) {
            return false;
        }
        return this.forexValueMinor == portfolioSummary.forexValueMinor;
    }

    @Override
    public final int hashCode() {
        // Folds the first three amounts, then adds gainPercent through Double.hashCode, then folds
        // the stocks, crypto and forex values, with forex added last.
        return Long.hashCode(this.forexValueMinor) + HashCombiner.mixLong(HashCombiner.mixLong((Double.hashCode(this.gainPercent) + HashCombiner.mixLong(HashCombiner.mixLong(Long.hashCode(this.totalValueMinor) * 31, 31, this.totalCostMinor), 31, this.gainValueMinor)) * 31, 31, this.stocksValueMinor), 31, this.cryptoValueMinor);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtil.startWithLong(this.totalValueMinor, "PortfolioSummary(totalValueMinor=", ", totalCostMinor=");
        sb.append(this.totalCostMinor);
        // gainValueMinor prints under the label gainMinor, not under its field name.
        BuilderExtKt.appendLongBetween(sb, ", gainMinor=", this.gainValueMinor, ", gainPercent=");
        sb.append(this.gainPercent);
        BuilderExtKt.appendLongBetween(sb, ", stocksValueMinor=", this.stocksValueMinor, ", cryptoValueMinor=");
        sb.append(this.cryptoValueMinor);
        sb.append(", forexValueMinor=");
        sb.append(this.forexValueMinor);
        sb.append(")");
        return sb.toString();
    }
}
