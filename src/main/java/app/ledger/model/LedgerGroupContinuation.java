/*
 * Holds the resume state for LedgerDatabase.recalculateBalances. invokeSuspend records the outcome
 * in result, sets the sign bit of label and calls that method again with only the database and
 * this object. The iterator, list, map and current-entity fields are public and untouched here.
 */
package app.ledger.model;

import com.raltezo.app.data.local.LedgerDatabase;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LedgerGroupContinuation extends ContinuationImpl {
    public final LedgerDatabase database;
    public Iterator iterator;
    public List items;
    public HashMap groups;
    public TransactionEntity current;
    public Object result;
    public int label;

    public LedgerGroupContinuation(LedgerDatabase ledgerDatabase, ContinuationImpl abstractCoroutine) {
        super(abstractCoroutine);
        this.database = ledgerDatabase;
    }

    @Override // coroutines.AbstractCoroutine
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LedgerDatabase.recalculateBalances(this.database, this);
    }
}
