/*
 * Holds the resume state for LedgerDatabase.applyTransactionEffects, which is called on the stored
 * database instance with null and this object. The incoming outcome goes into result2; the field
 * named result is a TransactionEntity and is not written here.
 */
package app.ledger.model;

import com.raltezo.app.data.local.LedgerDatabase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LedgerPurgeContinuation extends ContinuationImpl {
    public long end;
    public AccountEntity snapshot;
    public TransactionEntity result;
    public long start;
    public final LedgerDatabase database;
    public Object result2;
    public int label;

    public LedgerPurgeContinuation(LedgerDatabase ledgerDatabase, ContinuationImpl abstractCoroutine) {
        super(abstractCoroutine);
        this.database = ledgerDatabase;
    }

    @Override // coroutines.AbstractCoroutine
    public final Object invokeSuspend(Object obj) {
        // The outcome must go into result2, because the field named result is typed
        // TransactionEntity and cannot hold an arbitrary value.
        this.result2 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.database.applyTransactionEffects(null, this);
    }
}
