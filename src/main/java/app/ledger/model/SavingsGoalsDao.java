package app.ledger.model;

import java.util.List;

import coroutines.AbstractCoroutine;
import coroutines.SuspendContinuation;
import app.ui.ActionLambda;
import app.ui.VaultQueryFunction;
import app.db.ConnectionHolder;
import app.language.Strings;
import flow.MappedFlow;
import lang.Unit;
import dbaccess.StatementColumns;
import app.coroutine2.CoroutineSingletons;

public final class SavingsGoalsDao {
    public static final SavingsGoalsDaoCompanion Companion = new SavingsGoalsDaoCompanion();
    public final ConnectionHolder database;
    public final SyncLock queryAdapter;

    public SavingsGoalsDao(ConnectionHolder connectionHolder) {
        this.database = connectionHolder;
        this.queryAdapter = new SyncLock(9);
    }

    /**
     * Reads pass true, false to perform.
     */
    public final Object loadAll(AbstractCoroutine abstractCoroutine) {
        return StatementColumns.perform(abstractCoroutine, this.database, true, false, new DatabaseQueries(13));
    }

    public final Object findByName(String str, SuspendContinuation suspendContinuation) {
        return StatementColumns.perform(suspendContinuation, this.database, true, false, new VaultQueryFunction(8, str));
    }

    /**
     * The flow is built for the savings_goals table name alone.
     */
    public final MappedFlow observeAll() {
        return Strings.createFlow(this.database, new String[]{"savings_goals"}, new DatabaseQueries(12));
    }

    /**
     * Writes pass false, true to perform. A suspended marker is handed back unchanged so the
     * caller suspends too; any other value is replaced by Unit.
     */
    public final Object update(SavingsGoalEntity savingsGoalEntity, AbstractCoroutine abstractCoroutine) {
        Object objN = StatementColumns.perform(abstractCoroutine, this.database, false, true, new ActionLambda(22, this, savingsGoalEntity));
        return objN == CoroutineSingletons.COROUTINE_SUSPENDED ? objN : Unit.INSTANCE;
    }

    /**
     * Same rule as update: the suspended marker passes through, and otherwise Unit is returned.
     */
    public final Object insertAll(List list, AbstractCoroutine abstractCoroutine) {
        Object objN = StatementColumns.perform(abstractCoroutine, this.database, false, true, new ActionLambda(23, this, list));
        return objN == CoroutineSingletons.COROUTINE_SUSPENDED ? objN : Unit.INSTANCE;
    }
}
