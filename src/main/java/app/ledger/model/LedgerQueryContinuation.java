/*
 * Holds the resume state for getOpeningDebtBalances, called on the stored LedgerDatabase.
 * invokeSuspend stores the outcome, sets the sign bit of label and calls that method again with
 * this object as its only argument.
 */
package app.ledger.model;

import com.raltezo.app.data.local.LedgerDatabase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LedgerQueryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LedgerDatabase database;

    public LedgerQueryContinuation(LedgerDatabase ledgerDatabase, ContinuationImpl abstractCoroutine) {
        super(abstractCoroutine);
        this.database = ledgerDatabase;
    }

    @Override // coroutines.AbstractCoroutine
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.database.getOpeningDebtBalances(this);
    }
}
