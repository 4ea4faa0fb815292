package util;

import kotlin.comparisons.ComparisonsKt;

/**
 * Bridge for the invented name `util.ResultKt` that R8's merged comparators (app/ledger/model/SortComparator.java) call:
 * {@code compareValues} is Kotlin's {@code kotlin.comparisons.compareValues}, nulls first.
 */
public final class ResultKt {
    private ResultKt() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int compareValues(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
