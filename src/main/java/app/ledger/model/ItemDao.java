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

public final class ItemDao {
    public static final ItemDaoCompanion Companion = new ItemDaoCompanion();
    public final ConnectionHolder database;
    public final SyncLock queryAdapter;

    public ItemDao(ConnectionHolder connectionHolder) {
        this.database = connectionHolder;
        this.queryAdapter = new SyncLock(10);
    }

    /**
     * Reads pass true, false to perform; only writes pass false, true.
     */
    public final Object findByName(String str, SuspendContinuation suspendContinuation) {
        return StatementColumns.perform(suspendContinuation, this.database, true, false, new VaultQueryFunction(11, str));
    }

    public final Object loadAll(AbstractCoroutine abstractCoroutine) {
        return StatementColumns.perform(abstractCoroutine, this.database, true, false, new DatabaseQueries(16));
    }

    /**
     * Returns the suspended marker unchanged so the caller suspends; any other result from perform
     * becomes Unit.
     */
    public final Object update(ShoppingItemEntity shoppingItemEntity, SuspendContinuation suspendContinuation) {
        Object objN = StatementColumns.perform(suspendContinuation, this.database, false, true, new ActionLambda(24, this, shoppingItemEntity));
        return objN == CoroutineSingletons.COROUTINE_SUSPENDED ? objN : Unit.INSTANCE;
    }

    /**
     * Same as update: the suspended marker passes through, and otherwise Unit is returned.
     */
    public final Object insertAll(List list, AbstractCoroutine abstractCoroutine) {
        Object objN = StatementColumns.perform(abstractCoroutine, this.database, false, true, new ActionLambda(25, this, list));
        return objN == CoroutineSingletons.COROUTINE_SUSPENDED ? objN : Unit.INSTANCE;
    }
}
