/*
 * Provides one comparator class whose ordering is chosen by an integer mode fixed at construction.
 * Each mode casts both arguments to one record type and compares a single key from it. Where the
 * arguments are passed to `compareValues` as (b, a), the result is descending; where they are
 * passed as (a, b), it is ascending. The caller must sort elements of the type that matches the
 * mode, or the cast fails with a ClassCastException. Modes 5, 6 and 7 behave identically, as do
 * modes 9 and 10.
 */
package app.finance;

import app.ledger.model.CategoryEntity;
import app.ledger.model.TransactionEntity;
import kotlin.text.StringsKt;
import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

public final class RecordComparator implements Comparator {
   /**
    * Values 0 to 16 select a case. Any other value uses the default branch, which compares
    * Strings.
    */
   public final int mode;


   public RecordComparator(int mode) {
      this.mode = mode;
   }

   @Override
   public final int compare(Object a, Object b) {
      switch(this.mode) {
      case 0:
         // Sorts by absolute balance, largest first. For example, a balance of -500 comes before
         // one of 300 because 500 > 300.
         return ComparisonsKt.compareValues(
            Math.abs(((AccountBalanceRow)b).getBaseBalanceMinor()), Math.abs(((AccountBalanceRow)a).getBaseBalanceMinor())
         );
      case 1:
         return ComparisonsKt.compareValues(
            Math.abs(((CategoryNetBalanceRow)b).getNetMinor()), Math.abs(((CategoryNetBalanceRow)a).getNetMinor())
         );
      case 2:
         Float percent = ((CardUtilizationRow)b).getUtilizationPercent();
         Float left = percent;
         // A missing utilization counts as -1, so it sorts after every non-negative percent in
         // this descending order. For example, with a = null and b = 40, left = 40 and right = -1,
         // so the result is positive and a goes after b.
         if (percent == null) {
            left = -1.0F;
         }

         percent = ((CardUtilizationRow)a).getUtilizationPercent();
         Float right = percent;
         if (percent == null) {
            right = -1.0F;
         }

         return ComparisonsKt.compareValues(left, right);
      case 3:
         // Sorts ascending by due time, so the earliest comes first.
         return ComparisonsKt.compareValues(((RawEvent)a).getDueMs(), ((RawEvent)b).getDueMs());
      case 4:
         return ComparisonsKt.compareValues(
            Math.abs(((PeriodMoverRow)b).getDeltaMinor()), Math.abs(((PeriodMoverRow)a).getDeltaMinor())
         );
      case 5:
         // Sorts map entries by their Long value, largest first. The value must be a non-null Long
         // or the cast fails.
         return ComparisonsKt.compareValues(
            (Long)((Map.Entry)b).getValue(), (Long)((Map.Entry)a).getValue()
         );
      case 6:
         return ComparisonsKt.compareValues(
            (Long)((Map.Entry)b).getValue(), (Long)((Map.Entry)a).getValue()
         );
      case 7:
         return ComparisonsKt.compareValues(
            (Long)((Map.Entry)b).getValue(), (Long)((Map.Entry)a).getValue()
         );
      case 8:
         // Booleans compare false before true, so a category named "General" or "Other" (case
         // ignored) sorts after all others. Two ordinary categories compare as 0, so a stable sort
         // keeps their existing order.
         return ComparisonsKt.compareValues(
            StringsKt.equals(((CategoryEntity)a).getName(), "General", true) || StringsKt.equals(((CategoryEntity)a).getName(), "Other", true),
            StringsKt.equals(((CategoryEntity)b).getName(), "General", true) || StringsKt.equals(((CategoryEntity)b).getName(), "Other", true)
         );
      case 9:
         // Sorts by name, ignoring case, by lower-casing both names with a fixed locale before
         // comparing.
         String firstName = ((CategoryEntity)a).getName();
         Locale usLocale = Locale.US;
         return ComparisonsKt.compareValues(
            firstName.toLowerCase(usLocale),
            ((CategoryEntity)b).getName().toLowerCase(usLocale)
         );
      case 10:
         String leftName = ((CategoryEntity)a).getName();
         Locale locale = Locale.US;
         return ComparisonsKt.compareValues(
            leftName.toLowerCase(locale),
            ((CategoryEntity)b).getName().toLowerCase(locale)
         );
      case 11:
         return ComparisonsKt.compareValues(((DueItem)a).getDueAtEpochMs(), ((DueItem)b).getDueAtEpochMs());
      case 12:
         return ComparisonsKt.compareValues(((ForecastEvent)a).getDate(), ((ForecastEvent)b).getDate());
      case 13:
         return ComparisonsKt.compareValues(((Movement)a).getDate(), ((Movement)b).getDate());
      case 14:
         // Sorts ascending by priority, so the lowest value comes first.
         return ComparisonsKt.compareValues(((PlannedNudge)a).getPriority(), ((PlannedNudge)b).getPriority());
      case 15:
         // Sorts by occurrence time, newest first.
         return ComparisonsKt.compareValues(
            ((TransactionEntity)b).getOccurredAtEpochMs(),
            ((TransactionEntity)a).getOccurredAtEpochMs()
         );
      case 16:
         // Cards with a BAD tone sort first
         int leftRank;
         if (((ForecastCard)a).getTone() == CardTone.BAD) {
            leftRank = 0;
         } else {
            leftRank = 1;
         }

         int rightRank;
         if (((ForecastCard)b).getTone() == CardTone.BAD) {
            rightRank = 0;
         } else {
            rightRank = 1;
         }

         // Two cards that are both BAD, or both not BAD, compare as 0, so other ordering is left
         // to the sort.
         return ComparisonsKt.compareValues(leftRank, rightRank);
      default:
         // Sorts Strings by length, longest first. Strings of equal length tie.
         return ComparisonsKt.compareValues(((String)b).length(), ((String)a).length());
      }
   }
}
