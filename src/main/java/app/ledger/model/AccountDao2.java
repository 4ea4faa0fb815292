/*
 * Gives suspending and observable access to ShoppingListEntity rows through a Room database. Every
 * call goes through DBUtil.performSuspending: reads run read-only outside a transaction, while
 * writes run on a writable connection inside a transaction. The database work itself is done by
 * the query and action objects built in each method. observeAll instead builds a Flow with
 * FlowUtil.createFlow that queries again whenever the shopping_lists table changes.
 */
package app.ledger.model;

import java.util.List;
import app.ui.ActionLambda;

import app.ui.VaultQueryFunction;

import kotlin.coroutines.Continuation;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.room.util.DBUtil;

public final class AccountDao2 {
    public static final AccountDao2Companion Companion = new AccountDao2Companion();
    public final RoomDatabase database;
    public final SyncLock queryAdapter;

    public AccountDao2(RoomDatabase connectionHolder) {
        this.database = connectionHolder;
        this.queryAdapter = new SyncLock(11);
    }

    public final Object loadAll(Continuation<? super List<ShoppingListEntity>> abstractCoroutine) {
        // The flags true, false mean read-only and no transaction. The list arrives through the
        // continuation, or COROUTINE_SUSPENDED is returned when the call suspends.
        return DBUtil.performSuspending(this.database, true, false, new DatabaseQueries(19), (Continuation) abstractCoroutine);
    }

    public final Flow<List<ShoppingListEntity>> observeAll() {
        // The false flag keeps the query outside a transaction, and the table array names the
        // tables whose changes trigger a new emission. The double cast only retypes the raw Flow
        // to its element type.
        return (Flow<List<ShoppingListEntity>>) (Flow<?>) FlowUtil.createFlow(this.database, false, new String[]{"shopping_lists"}, new DatabaseQueries(19));
    }

    public final Object findByName(String str, Continuation<? super ShoppingListEntity> suspendContinuation) {
        // The name argument is captured in the query object built here, which runs read-only like
        // loadAll.
        return DBUtil.performSuspending(this.database, true, false, new VaultQueryFunction(12, str), (Continuation) suspendContinuation);
    }

    public final Object update(ShoppingListEntity shoppingListEntity, Continuation<? super Unit> suspendContinuation) {
        Object objN = DBUtil.performSuspending(this.database, false, true, new ActionLambda(26, this, shoppingListEntity), (Continuation) suspendContinuation);
        // Only the suspension marker is passed on. Any other value from the write block is dropped
        // in favour of Unit, so callers never see it.
        return objN == CoroutineSingletons.COROUTINE_SUSPENDED ? objN : Unit.INSTANCE;
    }

    public final Object insertAll(List<ShoppingListEntity> list, Continuation<? super Unit> abstractCoroutine) {
        Object objN = DBUtil.performSuspending(this.database, false, true, new ActionLambda(27, this, list), (Continuation) abstractCoroutine);
        return objN == CoroutineSingletons.COROUTINE_SUSPENDED ? objN : Unit.INSTANCE;
    }

    /**
     * Writes pass false, true to perform; every row of the table is removed.
     */
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        Object objN = DBUtil.performSuspending(this.database, false, true, new DatabaseQueries(17), (Continuation) continuation);
        return objN == CoroutineSingletons.COROUTINE_SUSPENDED ? objN : Unit.INSTANCE;
    }
}
