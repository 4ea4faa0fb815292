/*
 * Holds the resume state for computeCategoryStats, called on the stored LedgerDatabase with null
 * and this object. invokeSuspend records the outcome and sets the sign bit of label first. The
 * sets, filter, key and five int spill fields are public and not read or written here.
 */
package app.ledger.model;

import com.raltezo.app.data.local.LedgerDatabase;

import java.util.Set;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LedgerSummaryContinuation extends ContinuationImpl {
    public Set ids;
    public Set names;
    public CategoryEntity filter;
    public String key;
    public final LedgerDatabase database;
    public int firstSpill;
    public int secondSpill;
    public int thirdSpill;
    public int fourthSpill;
    public int fifthSpill;
    public Object result;
    public int label;

    public LedgerSummaryContinuation(LedgerDatabase ledgerDatabase, ContinuationImpl abstractCoroutine) {
        super(abstractCoroutine);
        this.database = ledgerDatabase;
    }

    @Override // coroutines.AbstractCoroutine
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.database.computeCategoryStats(null, this);
    }
}
