package util;

/** The transaction list's filter values as StateResetAction writes them: ALL shows every transaction (MainViewModel.filterState's "ALL"). */
public final class TransactionFilter {
    private TransactionFilter() {}

    public static final String ALL = "ALL";
}
