/*
 * Holds the resume state for LedgerDatabase.groupTransactionsByKind. invokeSuspend stores the
 * incoming outcome in result, sets the sign bit of label and calls that method again with null and
 * this object. The name field is not used here.
 */
package app.ledger.model;

import com.raltezo.app.data.local.LedgerDatabase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LedgerExportContinuation extends ContinuationImpl {
    public String name;
    public final LedgerDatabase database;
    public Object result;
    public int label;

    public LedgerExportContinuation(LedgerDatabase ledgerDatabase, ContinuationImpl abstractCoroutine) {
        super(abstractCoroutine);
        this.database = ledgerDatabase;
    }

    @Override // coroutines.AbstractCoroutine
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LedgerDatabase.groupTransactionsByKind(this.database, null, this);
    }
}
