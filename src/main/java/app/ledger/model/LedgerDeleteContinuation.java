/*
 * Holds the resume state for LedgerDatabase.applyTransactionUpdate. invokeSuspend stores the
 * outcome in result, sets the sign bit of label and calls that method again with null, null, 0L
 * and this object. The two TransactionEntity fields and savedValue are public and not used here.
 */
package app.ledger.model;

import com.raltezo.app.data.local.LedgerDatabase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LedgerDeleteContinuation extends ContinuationImpl {
    public TransactionEntity firstTransaction;
    public TransactionEntity secondTransaction;
    public final LedgerDatabase database;
    public long savedValue;
    public Object result;
    public int label;

    public LedgerDeleteContinuation(LedgerDatabase ledgerDatabase, ContinuationImpl abstractCoroutine) {
        super(abstractCoroutine);
        this.database = ledgerDatabase;
    }

    @Override // coroutines.AbstractCoroutine
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LedgerDatabase.applyTransactionUpdate(this.database, null, null, 0L, this);
    }
}
