/*
 * Holds the local state of the suspending WidgetRenderer.buildSnapshot while it is suspended. The
 * public fields keep its lists, database, session state and other locals between suspension
 * points, and label records where to resume. On resumption, invokeSuspend stores the result and
 * calls buildSnapshot again with placeholder arguments, so that method must take its real values
 * from these fields, not from the parameters.
 */
package app.voice;

import android.content.Context;

import app.finance.CategoryTree;
import app.ledger.model.ShoppingListEntity;

import com.raltezo.app.data.local.LedgerDatabase;
import com.raltezo.app.security.VaultSessionState;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class VaultSwitchContinuation extends ContinuationImpl {

    public List accounts;
    public long vaultSession;
    public Object result;
    public int label;
    public Context context;
    public Boolean replaceExisting;
    public Integer backupFile;
    public VaultSessionState sessionState;
    public LedgerDatabase database;
    public List debts;
    public List shoppingLists;
    public List paymentIds;
    public ShoppingListEntity shoppingList;
    public List backupFiles;
    public CategoryTree preferences;
    public final WidgetRenderer this$0;

    public VaultSwitchContinuation(final WidgetRenderer this$0, final ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of label follows the Kotlin coroutine convention that marks this
        // call as a resumption, so buildSnapshot reuses this object instead of wrapping a new
        // continuation.
        this.label |= Integer.MIN_VALUE;
        // Every argument except the continuation is null or 0 here, because the resumed method
        // reads its state back from this object.
        return this.this$0.buildSnapshot(null, null, null, 0L, null, this);
    }
}
