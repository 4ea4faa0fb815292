package app.ledger.ui;

/**
 * Orders BudgetProgress values by ratio, largest first.
 */
public final class ByDateDescComparator implements java.util.Comparator {

    // descending: the second argument is compared first
    @Override public final int compare(Object first, Object second) { return kotlin.comparisons.ComparisonsKt.compareValues(((app.finance.BudgetProgress) second).getRatio(), ((app.finance.BudgetProgress) first).getRatio()); }

}
