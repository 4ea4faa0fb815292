/*
 * Holds a spending breakdown as a value object with final fields. It has long amounts for the
 * must, needs, wants and savings-and-debt groups and the classified total, float ratios, and
 * weekday and weekend spend. It also has a list of top merchants. `equals`, `hashCode` and
 * `toString` all cover the same twelve fields, so two summaries built from equal inputs compare
 * equal.
 */
package app.finance;

import hashing.HashCombiner;
import java.util.ArrayList;

public final class SpendingNatureSummary {
   public final long mustMinor;
   public final float mustRatio;
   public final long needsMinor;
   public final long wantsMinor;
   public final long savingsAndDebtMinor;
   public final long totalClassifiedMinor;
   public final float needsRatio;
   public final float wantsRatio;
   public final float savingsRatio;
   public final long weekdaySpendMinor;
   public final long weekendSpendMinor;
   /**
    * The field is final but the list is mutable. Changing its contents changes both `equals` and
    * `hashCode` for this summary.
    */
   public final ArrayList topMerchants;

   public SpendingNatureSummary(long mustMinor, float mustRatio, long needsMinor, long wantsMinor, long savingsAndDebtMinor, long totalClassifiedMinor, float needsRatio, float wantsRatio, float savingsRatio, long weekdaySpendMinor, long weekendSpendMinor, ArrayList topMerchants) {
      super();
      this.mustMinor = mustMinor;
      this.mustRatio = mustRatio;
      this.needsMinor = needsMinor;
      this.wantsMinor = wantsMinor;
      this.savingsAndDebtMinor = savingsAndDebtMinor;
      this.totalClassifiedMinor = totalClassifiedMinor;
      this.needsRatio = needsRatio;
      this.wantsRatio = wantsRatio;
      this.savingsRatio = savingsRatio;
      this.weekdaySpendMinor = weekdaySpendMinor;
      this.weekendSpendMinor = weekendSpendMinor;
      this.topMerchants = topMerchants;
   }

   @Override
   public final boolean equals(Object other) {
      // Floats are compared with `Float.compare`, so two NaN ratios count as equal, and 0.0 and
      // -0.0 count as different. The list is compared element by element through
      // `ArrayList.equals`.
      return this == other || other instanceof SpendingNatureSummary
         && this.mustMinor == ((SpendingNatureSummary)other).mustMinor
         && Float.compare(this.mustRatio, ((SpendingNatureSummary)other).mustRatio) == 0
         && this.needsMinor == ((SpendingNatureSummary)other).needsMinor
         && this.wantsMinor == ((SpendingNatureSummary)other).wantsMinor
         && this.savingsAndDebtMinor == ((SpendingNatureSummary)other).savingsAndDebtMinor
         && this.totalClassifiedMinor == ((SpendingNatureSummary)other).totalClassifiedMinor
         && Float.compare(this.needsRatio, ((SpendingNatureSummary)other).needsRatio) == 0
         && Float.compare(this.wantsRatio, ((SpendingNatureSummary)other).wantsRatio) == 0
         && Float.compare(this.savingsRatio, ((SpendingNatureSummary)other).savingsRatio) == 0
         && this.weekdaySpendMinor == ((SpendingNatureSummary)other).weekdaySpendMinor
         && this.weekendSpendMinor == ((SpendingNatureSummary)other).weekendSpendMinor
         && this.topMerchants.equals(((SpendingNatureSummary)other).topMerchants);
   }

   @Override
   public final int hashCode() {
      // Each field is folded into the running hash with multiplier 31
      int start = Long.hashCode(this.mustMinor) * 31;
      // The fields are combined in declaration order. Each step uses the running hash from the
      // step before, so swapping two amounts generally gives a different hash.
      int withTotals = HashCombiner.mixLong(HashCombiner.mixLong(HashCombiner.mixLong(HashCombiner.mixLong(HashCombiner.mixFloat(this.mustRatio, start, 31), 31, this.needsMinor), 31, this.wantsMinor), 31, this.savingsAndDebtMinor), 31, this.totalClassifiedMinor);
      int withNeeds = HashCombiner.mixFloat(this.needsRatio, withTotals, 31);
      int withWants = HashCombiner.mixFloat(this.wantsRatio, withNeeds, 31);
      int withSpend = HashCombiner.mixLong(HashCombiner.mixLong(HashCombiner.mixFloat(this.savingsRatio, withWants, 31), 31, this.weekdaySpendMinor), 31, this.weekendSpendMinor);
      // The list's hash is added at the end rather than folded in with the multiplier.
      return this.topMerchants.hashCode() + withSpend;
   }

   @Override
   public final String toString() {
      // Lists every field by name in declaration order. The merchants are printed through the
      // list's own `toString`.
      return "SpendingNatureSummary(mustMinor="
         + this.mustMinor
         + ", mustRatio="
         + this.mustRatio
         + ", needsMinor="
         + this.needsMinor
         + ", wantsMinor="
         + this.wantsMinor
         + ", savingsAndDebtMinor="
         + this.savingsAndDebtMinor
         + ", totalClassifiedMinor="
         + this.totalClassifiedMinor
         + ", needsRatio="
         + this.needsRatio
         + ", wantsRatio="
         + this.wantsRatio
         + ", savingsRatio="
         + this.savingsRatio
         + ", weekdaySpendMinor="
         + this.weekdaySpendMinor
         + ", weekendSpendMinor="
         + this.weekendSpendMinor
         + ", topMerchants="
         + this.topMerchants
         + ")";
   }
}
