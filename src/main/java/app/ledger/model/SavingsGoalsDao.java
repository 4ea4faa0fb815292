package app.ledger.model;

import java.util.List;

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

    /**
     * Reads pass true, false to perform.
     */
    public final Object loadAll(Continuation<? super List<SavingsGoalEntity>> abstractCoroutine) {
        return DBUtil.performSuspending(this.database, true, false, new DatabaseQueries(13), (Continuation) abstractCoroutine);
    }

    public final Object findByName(String str, Continuation<? super SavingsGoalEntity> suspendContinuation) {
        return DBUtil.performSuspending(this.database, true, false, (SQLiteConnection connection) -> findById(connection, str), (Continuation) suspendContinuation);
    }

    /**
     * The flow is built for the savings_goals table name alone.
     */
    public final Flow<List<SavingsGoalEntity>> observeAll() {
        return (Flow<List<SavingsGoalEntity>>) (Flow<?>) FlowUtil.createFlow(this.database, false, new String[]{"savings_goals"}, new DatabaseQueries(12));
    }

    /**
     * Writes pass false, true to perform. A suspended marker is handed back unchanged so the
     * caller suspends too; any other value is replaced by Unit.
     */
    public final Object update(SavingsGoalEntity savingsGoalEntity, Continuation<? super Unit> abstractCoroutine) {
        Object objN = DBUtil.performSuspending(this.database, false, true, (SQLiteConnection connection) -> { this.queryAdapter.insert(connection, savingsGoalEntity); return Unit.INSTANCE; }, (Continuation) abstractCoroutine);
        return objN == CoroutineSingletons.COROUTINE_SUSPENDED ? objN : Unit.INSTANCE;
    }

    /**
     * Same rule as update: the suspended marker passes through, and otherwise Unit is returned.
     */
    public final Object insertAll(List<SavingsGoalEntity> list, Continuation<? super Unit> abstractCoroutine) {
        Object objN = DBUtil.performSuspending(this.database, false, true, (SQLiteConnection connection) -> { this.queryAdapter.insert(connection, list); return Unit.INSTANCE; }, (Continuation) abstractCoroutine);
        return objN == CoroutineSingletons.COROUTINE_SUSPENDED ? objN : Unit.INSTANCE;
    }

    /**
     * The goal with this id, soft-deleted or not, or null.
     */
    private static SavingsGoalEntity findById(SQLiteConnection connection, String id) {
        SQLiteStatement stmt = connection.prepare("SELECT * FROM savings_goals WHERE id = ? LIMIT 1");
        try {
            stmt.bindText(1, id);
            int idIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
            int nameIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "name");
            int targetAmountMinorIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "targetAmountMinor");
            int savedAmountMinorIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "savedAmountMinor");
            int currencyIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "currency");
            int targetDateIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "targetDateEpochMs");
            int iconKeyIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "iconKey");
            int colorHexIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "colorHex");
            int linkedAccountIdIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "linkedAccountId");
            int statusIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "status");
            int createdAtIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "createdAtEpochMs");
            int updatedAtIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "updatedAtEpochMs");
            int deletedAtIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "deletedAtEpochMs");
            int pendingSyncIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "pendingSync");
            int unlinkedSavedMinorIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "unlinkedSavedMinor");
            if (!stmt.step()) {
                return null;
            }
            return new SavingsGoalEntity(stmt.getText(idIdx), stmt.getText(nameIdx), stmt.getLong(targetAmountMinorIdx),
                    stmt.getLong(savedAmountMinorIdx), stmt.getText(currencyIdx),
                    stmt.isNull(targetDateIdx) ? null : stmt.getLong(targetDateIdx), stmt.getText(iconKeyIdx), stmt.getText(colorHexIdx),
                    stmt.isNull(linkedAccountIdIdx) ? null : stmt.getText(linkedAccountIdIdx), stmt.getText(statusIdx),
                    stmt.getLong(createdAtIdx), stmt.getLong(updatedAtIdx), stmt.isNull(deletedAtIdx) ? null : stmt.getLong(deletedAtIdx),
                    ((int) stmt.getLong(pendingSyncIdx)) != 0, stmt.isNull(unlinkedSavedMinorIdx) ? null : stmt.getLong(unlinkedSavedMinorIdx));
        } finally {
            stmt.close();
        }
    }

    /**
     * Writes pass false, true to perform; every row of the table is removed.
     */
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        Object objN = DBUtil.performSuspending(this.database, false, true, new DatabaseQueries(11), (Continuation) continuation);
        return objN == CoroutineSingletons.COROUTINE_SUSPENDED ? objN : Unit.INSTANCE;
    }
}
