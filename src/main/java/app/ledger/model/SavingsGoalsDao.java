/*
 * Gives suspending and observable access to SavingsGoalEntity rows through a Room database. Every
 * call goes through DBUtil.performSuspending: reads are read-only without a transaction, while
 * writes are writable inside one. The work itself is done by the query and action objects built in
 * each method. observeAll returns a Flow from FlowUtil.createFlow that queries again whenever
 * savings_goals changes.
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
import androidx.room.util.DBUtil;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SavingsGoalsDao {
    public static final SavingsGoalsDaoCompanion Companion = new SavingsGoalsDaoCompanion();
    public final RoomDatabase database;
    public final SyncLock queryAdapter;

    public SavingsGoalsDao(RoomDatabase connectionHolder) {
        this.database = connectionHolder;
        this.queryAdapter = new SyncLock(9);
    }

    public final Object loadAll(Continuation<? super List<SavingsGoalEntity>> abstractCoroutine) {
        // The flags true, false request a read-only connection outside a transaction. The list
        // comes back through the continuation, or COROUTINE_SUSPENDED is returned if the call
        // suspends.
        return DBUtil.performSuspending(this.database, true, false, new DatabaseQueries(13), (Continuation) abstractCoroutine);
    }

    public final Object findByName(String str, Continuation<? super SavingsGoalEntity> suspendContinuation) {
        // The name is captured in the query object, which runs read-only like loadAll.
        return DBUtil.performSuspending(this.database, true, false, new VaultQueryFunction(8, str), (Continuation) suspendContinuation);
    }

    public final Flow<List<SavingsGoalEntity>> observeAll() {
        // The table array lists the tables whose changes cause a new emission. The double cast
        // only retypes the raw Flow to the entity list.
        return (Flow<List<SavingsGoalEntity>>) (Flow<?>) FlowUtil.createFlow(this.database, false, new String[]{"savings_goals"}, new DatabaseQueries(12));
    }

    public final Object update(SavingsGoalEntity savingsGoalEntity, Continuation<? super Unit> abstractCoroutine) {
        Object objN = DBUtil.performSuspending(this.database, false, true, new ActionLambda(22, this, savingsGoalEntity), (Continuation) abstractCoroutine);
        // Only the suspension marker is passed on; any other result of the write block is replaced
        // by Unit.
        return objN == CoroutineSingletons.COROUTINE_SUSPENDED ? objN : Unit.INSTANCE;
    }

    public final Object insertAll(List<SavingsGoalEntity> list, Continuation<? super Unit> abstractCoroutine) {
        Object objN = DBUtil.performSuspending(this.database, false, true, new ActionLambda(23, this, list), (Continuation) abstractCoroutine);
        return objN == CoroutineSingletons.COROUTINE_SUSPENDED ? objN : Unit.INSTANCE;
    }

    /**
     * Writes pass false, true to perform; every row of the table is removed.
     */
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        Object objN = DBUtil.performSuspending(this.database, false, true, new DatabaseQueries(11), (Continuation) continuation);
        return objN == CoroutineSingletons.COROUTINE_SUSPENDED ? objN : Unit.INSTANCE;
    }
}
