/*
 * Reads and writes ShoppingItemEntity rows in the shopping_items table of a Room database, using
 * DBUtil.performSuspending for every call. Some calls hand it query or action objects built here;
 * others run hand-written SQL on the connection that performSuspending supplies. Reads run
 * read-only without a transaction, and writes run writable inside one. clearList and
 * clearCompleted soft-delete rows by stamping deletedAtEpochMs and setting pendingSync, then count
 * the changed rows with SQLite's changes(). findById and query map each result row into a
 * ShoppingItemEntity by column name.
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

public final class ItemDao {
    public static final ItemDaoCompanion Companion = new ItemDaoCompanion();
    public final RoomDatabase database;
    public final SyncLock queryAdapter;

    public ItemDao(RoomDatabase connectionHolder) {
        this.database = connectionHolder;
        this.queryAdapter = new SyncLock(10);
    }

    public final Object findByName(String str, Continuation<? super List<ShoppingItemEntity>> suspendContinuation) {
        // Unlike findById, this lookup resolves to a list of entities rather than a single one.
        return DBUtil.performSuspending(this.database, true, false, new VaultQueryFunction(11, str), (Continuation) suspendContinuation);
    }

    public final Object loadAll(Continuation<? super List<ShoppingItemEntity>> abstractCoroutine) {
        return DBUtil.performSuspending(this.database, true, false, new DatabaseQueries(16), (Continuation) abstractCoroutine);
    }

    public final Flow<List<ShoppingItemEntity>> observeAll() {
        // The Flow queries again whenever shopping_items changes. The double cast only retypes the
        // raw Flow.
        return (Flow<List<ShoppingItemEntity>>) (Flow<?>) FlowUtil.createFlow(this.database, false, new String[]{"shopping_items"}, new DatabaseQueries(16));
    }

    public final Object update(ShoppingItemEntity shoppingItemEntity, Continuation<? super Unit> suspendContinuation) {
        Object objN = DBUtil.performSuspending(this.database, false, true, new ActionLambda(24, this, shoppingItemEntity), (Continuation) suspendContinuation);
        // Only COROUTINE_SUSPENDED is passed through; any other result of the write block is
        // replaced by Unit.
        return objN == CoroutineSingletons.COROUTINE_SUSPENDED ? objN : Unit.INSTANCE;
    }

    public final Object insertAll(List<ShoppingItemEntity> list, Continuation<? super Unit> abstractCoroutine) {
        Object objN = DBUtil.performSuspending(this.database, false, true, new ActionLambda(25, this, list), (Continuation) abstractCoroutine);
        return objN == CoroutineSingletons.COROUTINE_SUSPENDED ? objN : Unit.INSTANCE;
    }

    /**
     * Soft-deletes the live items of the list [listId] and returns how many changed.
     */
    public final Object clearList(String listId, long nowMs, Continuation<? super Integer> continuation) {
        // The flags false, true run the lambda writable inside a transaction, so the UPDATE and
        // the changes() read share one connection. The IS NULL filter leaves already deleted rows
        // untouched. A list of 5 items with 2 already deleted gets 3 rows stamped and returns 3,
        // and an immediate second call returns 0.
        return DBUtil.performSuspending(this.database, false, true, (SQLiteConnection connection) -> softDelete(connection, "UPDATE shopping_items SET deletedAtEpochMs = ?, updatedAtEpochMs = ?, pendingSync = 1 WHERE listId = ? AND deletedAtEpochMs IS NULL", listId, nowMs), (Continuation) continuation);
    }

    /**
     * Soft-deletes the checked live items of the list [listId] and returns how many changed.
     */
    public final Object clearCompleted(String listId, long nowMs, Continuation<? super Integer> continuation) {
        // The extra checked = 1 condition narrows the update. With 3 live items of which 1 is
        // checked, only that row is stamped and 1 is returned; unchecked and already deleted rows
        // keep their timestamps.
        return DBUtil.performSuspending(this.database, false, true, (SQLiteConnection connection) -> softDelete(connection, "UPDATE shopping_items SET deletedAtEpochMs = ?, updatedAtEpochMs = ?, pendingSync = 1 WHERE listId = ? AND checked = 1 AND deletedAtEpochMs IS NULL", listId, nowMs), (Continuation) continuation);
    }

    /**
     * Runs one UPDATE with three placeholders, then reports how many rows it changed. Placeholders
     * 1 and 2 both take nowMs, so a stamped row gets equal deletedAtEpochMs and updatedAtEpochMs,
     * and placeholder 3 takes listId. Any sql passed in must use exactly these three placeholders
     * in that order.
     */
    private static int softDelete(SQLiteConnection connection, String sql, String listId, long nowMs) {
        SQLiteStatement stmt = connection.prepare(sql);
        try {
            stmt.bindLong(1, nowMs);
            stmt.bindLong(2, nowMs);
            stmt.bindText(3, listId);
            stmt.step();
        } finally {
            // Closing in finally releases the statement even when binding or stepping throws.
            stmt.close();
        }
        // SQLite's changes() counts the rows changed by the most recent completed INSERT, UPDATE
        // or DELETE on this connection. It must therefore run right after the UPDATE, before any
        // other write on the same connection.
        SQLiteStatement changes = connection.prepare("SELECT changes()");
        try {
            changes.step();
            // The count is read as a long and narrowed to int.
            return (int) changes.getLong(0);
        } finally {
            changes.close();
        }
    }

    public final Object findById(String str, Continuation<? super ShoppingItemEntity> suspendContinuation) {
        // Runs read-only without a transaction. LIMIT 1 allows at most one row, and an id with no
        // row gives null.
        return DBUtil.performSuspending(this.database, true, false, (SQLiteConnection connection) -> {
            List<ShoppingItemEntity> items = query(connection, "SELECT * FROM shopping_items WHERE id = ? LIMIT 1", str);
            return items.isEmpty() ? null : items.get(0);
        }, (Continuation) suspendContinuation);
    }

    /** The same lookup on a connection the caller already holds (inside DBUtil.performSuspending). */
    public final ShoppingItemEntity findById(String str, SQLiteConnection connection) {
        List<ShoppingItemEntity> items = query(connection, "SELECT * FROM shopping_items WHERE id = ? LIMIT 1", str);
        return items.isEmpty() ? null : items.get(0);
    }

    /**
     * Runs sql with arg bound to its one parameter and reads every row.
     */
    private static List<ShoppingItemEntity> query(SQLiteConnection connection, String sql, String arg) {
        SQLiteStatement stmt = connection.prepare(sql);
        try {
            stmt.bindText(1, arg);
            // Column positions are looked up by name once, before any row is read, and
            // getColumnIndexOrThrow throws when a column is absent. The SQL passed in must
            // therefore return all twelve columns read below.
            int idIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
            int listIdIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "listId");
            int nameIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "name");
            int estimatedPriceMinorIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "estimatedPriceMinor");
            int checkedIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "checked");
            int createdAtIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "createdAtEpochMs");
            int updatedAtIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "updatedAtEpochMs");
            int deletedAtIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "deletedAtEpochMs");
            int pendingSyncIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "pendingSync");
            int quantityLabelIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "quantityLabel");
            int quantityValueIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "quantityValue");
            int quantityUnitIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "quantityUnit");
            List<ShoppingItemEntity> items = new java.util.ArrayList<>();
            // Each step advances one row; a query matching nothing returns an empty list.
            while (stmt.step()) {
                // checked and pendingSync are stored as integers and become true for any non-zero
                // value. deletedAtEpochMs and quantityValue are tested with isNull first, so a SQL
                // NULL becomes null rather than 0.
                items.add(new ShoppingItemEntity(stmt.getText(idIdx), stmt.getText(listIdIdx), stmt.getText(nameIdx),
                        stmt.getLong(estimatedPriceMinorIdx), ((int) stmt.getLong(checkedIdx)) != 0, stmt.getLong(createdAtIdx),
                        stmt.getLong(updatedAtIdx), stmt.isNull(deletedAtIdx) ? null : stmt.getLong(deletedAtIdx),
                        ((int) stmt.getLong(pendingSyncIdx)) != 0, stmt.getText(quantityLabelIdx),
                        stmt.isNull(quantityValueIdx) ? null : stmt.getDouble(quantityValueIdx), stmt.getText(quantityUnitIdx)));
            }
            return items;
        } finally {
            stmt.close();
        }
    }

    /**
     * Writes pass false, true to perform; every row of the table is removed.
     */
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        Object objN = DBUtil.performSuspending(this.database, false, true, new DatabaseQueries(14), (Continuation) continuation);
        return objN == CoroutineSingletons.COROUTINE_SUSPENDED ? objN : Unit.INSTANCE;
    }
}
