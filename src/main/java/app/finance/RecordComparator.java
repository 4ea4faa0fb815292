package app.finance;

import app.ledger.model.CategoryEntity;
import app.ledger.model.TransactionEntity;
import app.ui.lambda.StringChecks;
import compareutil.Comparisons;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;
import textutil.BuilderExtKt;

/**
 * One comparator holds many orderings, selected by mode. Each mode casts both arguments to its own
 * type, so sorting the wrong element type throws ClassCastException.
 */
public final class RecordComparator implements Comparator {
   public final int mode;


   /**
    * Any mode other than 0 to 16 falls to the default ordering: Strings, longest first.
    */
   public RecordComparator(int mode) {
      this.mode = mode;
   }

   @Override
   public final int compare(Object a, Object b) {
      switch(this.mode) {
      case 0:
         // Comparing b before a gives descending absolute balance. Sign is ignored, so -500 and
         // 500 tie. Math.abs leaves Long.MIN_VALUE negative.
         return Comparisons.compareValues(
            Math.abs(((AccountBalanceRow)b).baseBalanceMinor), Math.abs(((AccountBalanceRow)a).baseBalanceMinor)
         );
      case 1:
         return Comparisons.compareValues(
            Math.abs(((CategoryNetBalanceRow)b).netMinor), Math.abs(((CategoryNetBalanceRow)a).netMinor)
         );
      case 2:
         // A missing percentage counts as -1. In this descending order, cards with no utilization
         // sort after any card with a non-negative one.
         Float percent = ((CardUtilizationRow)b).utilizationPercent;
         Float left = percent;
         if (percent == null) {
            left = -1.0F;
         }

         percent = ((CardUtilizationRow)a).utilizationPercent;
         Float right = percent;
         if (percent == null) {
            right = -1.0F;
         }

         return Comparisons.compareValues(left, right);
      case 3:
         // Ascending by due time, so the earliest comes first.
         return Comparisons.compareValues(((RawEvent)a).dueMs, ((RawEvent)b).dueMs);
      case 4:
         return Comparisons.compareValues(
            Math.abs(((PeriodMoverRow)b).deltaMinor), Math.abs(((PeriodMoverRow)a).deltaMinor)
         );
      case 5:
         // Modes 5, 6 and 7 are identical: map entries in descending order of their Long value.
         return Comparisons.compareValues(
            (Long)((Map.Entry)b).getValue(), (Long)((Map.Entry)a).getValue()
         );
      case 6:
         return Comparisons.compareValues(
            (Long)((Map.Entry)b).getValue(), (Long)((Map.Entry)a).getValue()
         );
      case 7:
         return Comparisons.compareValues(
            (Long)((Map.Entry)b).getValue(), (Long)((Map.Entry)a).getValue()
         );
      case 8:
         // Because false sorts before true, categories named "General" or "Other" (any case) move
         // after all the rest.
         return Comparisons.compareValues(
            StringChecks.equals(((CategoryEntity)a).name, "General", true) || StringChecks.equals(((CategoryEntity)a).name, "Other", true),
            StringChecks.equals(((CategoryEntity)b).name, "General", true) || StringChecks.equals(((CategoryEntity)b).name, "Other", true)
         );
      case 9:
         // Modes 9 and 10 are identical: case-insensitive ascending by name.
         String firstName = ((CategoryEntity)a).name;
         Locale usLocale = Locale.US;
         return Comparisons.compareValues(
            BuilderExtKt.lowerCase(usLocale, "US", firstName, usLocale, "toLowerCase(...)"),
            BuilderExtKt.lowerCase(usLocale, "US", ((CategoryEntity)b).name, usLocale, "toLowerCase(...)")
         );
      case 10:
         String leftName = ((CategoryEntity)a).name;
         Locale locale = Locale.US;
         return Comparisons.compareValues(
            BuilderExtKt.lowerCase(locale, "US", leftName, locale, "toLowerCase(...)"),
            BuilderExtKt.lowerCase(locale, "US", ((CategoryEntity)b).name, locale, "toLowerCase(...)")
         );
      case 11:
         return Comparisons.compareValues(((ScheduleEntry)a).dueAtEpochMs, ((ScheduleEntry)b).dueAtEpochMs);
      case 12:
         return Comparisons.compareValues(((ForecastEvent)a).date, ((ForecastEvent)b).date);
      case 13:
         return Comparisons.compareValues(((Movement)a).date, ((Movement)b).date);
      case 14:
         return Comparisons.compareValues(((PlannedNudge)a).priority, ((PlannedNudge)b).priority);
      case 15:
         // Newest transaction first.
         return Comparisons.compareValues(
            ((TransactionEntity)b).occurredAtEpochMs,
            ((TransactionEntity)a).occurredAtEpochMs
         );
      case 16:
         // Cards with a BAD tone sort first
         int leftRank;
         if (((ForecastCard)a).tone == DeltaTag.BAD) {
            leftRank = 0;
         } else {
            leftRank = 1;
         }

         int rightRank;
         if (((ForecastCard)b).tone == DeltaTag.BAD) {
            rightRank = 0;
         } else {
            rightRank = 1;
         }

         return Comparisons.compareValues(leftRank, rightRank);
      default:
         return Comparisons.compareValues(((String)b).length(), ((String)a).length());
      }
   }
}
