/*
 * Holds the resume state for LedgerDatabase.findActiveByName. invokeSuspend stores the outcome it
 * receives in result, sets the sign bit of label and calls that method again, passing null and
 * this object as the continuation.
 */
package app.ledger.model;

import com.raltezo.app.data.local.LedgerDatabase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LedgerCountContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LedgerDatabase database;

    public LedgerCountContinuation(LedgerDatabase ledgerDatabase, ContinuationImpl abstractCoroutine) {
        super(abstractCoroutine);
        this.database = ledgerDatabase;
    }

    @Override // coroutines.AbstractCoroutine
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LedgerDatabase.findActiveByName(this.database, null, this);
    }
}
