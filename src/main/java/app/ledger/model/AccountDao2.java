package app.ledger.model;

import java.util.List;

import coroutines.AbstractCoroutine;
import coroutines.SuspendContinuation;
import app.ui.ActionLambda;
import app.ui.VaultQueryFunction;
import app.db.ConnectionHolder;
import lang.Unit;
import app.coroutine2.CoroutineSingletons;
import dbaccess.StatementColumns;

public final class AccountDao2 {
    public static final AccountDao2Companion Companion = new AccountDao2Companion();
    public final ConnectionHolder database;
    public final SyncLock queryAdapter;

    public AccountDao2(ConnectionHolder connectionHolder) {
        this.database = connectionHolder;
        this.queryAdapter = new SyncLock(11);
    }

    /**
     * Reads pass true, false to perform.
     */
    public final Object loadAll(AbstractCoroutine abstractCoroutine) {
        return StatementColumns.perform(abstractCoroutine, this.database, true, false, new DatabaseQueries(19));
    }

    public final Object findByName(String str, SuspendContinuation suspendContinuation) {
        return StatementColumns.perform(suspendContinuation, this.database, true, false, new VaultQueryFunction(12, str));
    }

    /**
     * Takes a ShoppingListEntity. A suspended marker from perform is returned as is, so the caller
     * suspends; otherwise Unit.
     */
    public final Object update(ShoppingListEntity shoppingListEntity, SuspendContinuation suspendContinuation) {
        Object objN = StatementColumns.perform(suspendContinuation, this.database, false, true, new ActionLambda(26, this, shoppingListEntity));
        return objN == CoroutineSingletons.COROUTINE_SUSPENDED ? objN : Unit.INSTANCE;
    }

    /**
     * Same rule as update: the suspended marker passes through, and otherwise Unit is returned.
     */
    public final Object insertAll(List list, AbstractCoroutine abstractCoroutine) {
        Object objN = StatementColumns.perform(abstractCoroutine, this.database, false, true, new ActionLambda(27, this, list));
        return objN == CoroutineSingletons.COROUTINE_SUSPENDED ? objN : Unit.INSTANCE;
    }
}
