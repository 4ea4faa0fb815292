/*
 * Holds the resume state for LedgerDatabase.wipeAllTables. invokeSuspend stores the outcome it is
 * given in result, sets the sign bit of label and calls that method again with the database and
 * this object.
 */
package app.ledger.model;

import com.raltezo.app.data.local.LedgerDatabase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LedgerVacuumContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LedgerDatabase database;

    public LedgerVacuumContinuation(LedgerDatabase ledgerDatabase, ContinuationImpl abstractCoroutine) {
        super(abstractCoroutine);
        this.database = ledgerDatabase;
    }

    @Override // coroutines.AbstractCoroutine
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LedgerDatabase.wipeAllTables(this.database, this);
    }
}
