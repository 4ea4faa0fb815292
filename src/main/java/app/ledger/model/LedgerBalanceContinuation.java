/*
 * Holds the resume state for LedgerDatabase.recalculateSelectedBalances. The coroutine machinery
 * calls invokeSuspend with the outcome of the suspended call; it stores that outcome, marks label
 * and calls the method again with null and this object. The set, list, map and iterator fields are
 * public and not used here.
 */
package app.ledger.model;

import com.raltezo.app.data.local.LedgerDatabase;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LedgerBalanceContinuation extends ContinuationImpl {
    public Set keys;
    public List list;
    public Map map;
    public Map grouped;
    public Iterator iterator;
    public Iterator iterator2;
    public final LedgerDatabase database;
    public int label;
    public int index;
    public Object result;

    public LedgerBalanceContinuation(LedgerDatabase ledgerDatabase, ContinuationImpl abstractCoroutine) {
        super(abstractCoroutine);
        this.database = ledgerDatabase;
    }

    @Override // coroutines.AbstractCoroutine
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so a label of 1 becomes 0x80000001
        // with its low bits intact.
        this.label |= Integer.MIN_VALUE;
        return LedgerDatabase.recalculateSelectedBalances(this.database, null, this);
    }
}
