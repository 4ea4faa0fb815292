/*
 * Runs one of thirty fixed SQL statements against a SQLiteConnection passed as the only argument
 * of invoke, with the immutable selector choosing which private method runs. Read methods prepare
 * a statement and look up every column position by name once. They then step through the result
 * rows, turning each row into a table object, and return a mutable list, or for selector 20 a
 * single object or null. Delete methods run their statement with one step and return Unit. Every
 * method prepares its own statement and closes it in a finally block, so no statement outlives a
 * call and calls share no state beyond the selector.
 */
package app.ledger.model

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

/**
 * Room query bodies run against an open connection; [selector] picks which statement runs.
 */
class DatabaseQueries(val selector: Int) : (Any?) -> Any? {

    /**
     * The when is evaluated on every call, not at construction, so a given instance always runs
     * the same method however often it is invoked. The argument must be a SQLiteConnection: each
     * branch casts it with as, which throws on null or on any other type before any SQL is
     * prepared. The declared result is Any?, so the caller must cast it to the shape of the chosen
     * branch. That is a MutableList of table rows for most selectors, a MutableList<String> for 3,
     * a nullable ShoppingListsTable for 20, and Unit for the delete selectors 2, 4, 8, 11, 14, 17,
     * 21, 25 and 27.
     */
    override fun invoke(p1: Any?): Any? = when (selector) {
        // Selectors 0 and 1 both read magic_rules and decode rows the same way. Only their WHERE
        // clauses differ: 0 keeps rows whose deletedAtEpochMs is NULL, while 1 keeps rows with
        // pendingSync = 1 whether or not a deletion time is set.
        0 -> queryMagicRules(p1)
        1 -> queryPendingSyncRules(p1)
        // Selectors 2 and 3 are the only ones that touch nudge_log. Selector 2 removes every row,
        // and selector 3 returns just the key column as plain strings rather than table objects.
        2 -> clearNudgeLog(p1)
        3 -> queryNudgeLogKeys(p1)
        // Selectors 4 to 7 cover planned_payments. Selector 4 empties the table. Selectors 5 and 6
        // both return rows without a deletion time, with 6 adding an ascending sort on
        // nextDueAtEpochMs. Selector 7 returns rows flagged pendingSync = 1 whatever their
        // deletion time.
        4 -> clearPlannedPayments(p1)
        5 -> queryActivePlannedPayments(p1)
        6 -> queryPlannedPaymentsByDue(p1)
        7 -> queryPendingSyncPlannedPayments(p1)
        // Selectors 8 to 10 cover reminders. Selectors 9 and 10 prepare character-for-character
        // identical SQL, so they return the same rows in the same order, soonest dueAtEpochMs
        // first.
        8 -> clearReminders(p1)
        9 -> queryActiveReminders(p1)
        10 -> queryRemindersByDue(p1)
        // Selectors 11 to 13 cover savings_goals. Selectors 12 and 13 both skip rows with a
        // deletion time, but only 12 sorts, putting the most recently updated goal first.
        11 -> clearSavingsGoals(p1)
        12 -> queryActiveSavingsGoals(p1)
        13 -> queryAllSavingsGoals(p1)
        // Selectors 14 to 16 cover shopping_items. Selector 15 sorts unchecked items ahead of
        // checked ones, then oldest first; 16 applies the same deletion filter with no ORDER BY.
        14 -> clearShoppingItems(p1)
        15 -> queryActiveShoppingItems(p1)
        16 -> queryAllShoppingItems(p1)
        // Selectors 17 to 20 cover shopping_lists. Selector 20 differs from every other read
        // selector because it returns at most one row, as a nullable object instead of a list.
        17 -> clearShoppingLists(p1)
        18 -> queryActiveShoppingLists(p1)
        19 -> queryAllShoppingLists(p1)
        20 -> queryLatestShoppingList(p1)
        // Selectors 21 to 28 and the else branch all work on transactions. Selectors 21 and 27
        // split deletion by reviewStatus, 25 deletes everything, and the rest are reads with
        // different filters and sort orders.
        21 -> deleteReviewedTransactions(p1)
        // Selectors 22 and 28 prepare identical SQL, so both return every row without a deletion
        // time, newest occurredAtEpochMs first.
        22 -> queryActiveTransactions(p1)
        23 -> queryTransactionsWithLink(p1)
        24 -> queryPendingSyncTransactions(p1)
        25 -> clearTransactions(p1)
        26 -> queryAllTransactions(p1)
        27 -> deletePendingReviewTransactions(p1)
        // Any selector outside 0 to 28 falls through to the else branch. For example, 29, 30 or -1
        // all run queryPendingReviewTransactions. A new case must therefore be added before else
        // and given its own number, or it will never be reached.
        28 -> queryActiveTransactionsByDate(p1)
        else -> queryPendingReviewTransactions(p1)
    }

    /**
     * Reads every magic_rules row whose deletedAtEpochMs is NULL into a
     * MutableList<MagicRulesTable>. No ORDER BY is given, so SQLite returns the rows in no
     * guaranteed order. This method sets the pattern every list query in the class follows: cast,
     * prepare, look up column indices inside try, loop over step, and close in finally.
     */
    private fun queryMagicRules(p1: Any?): Any? {
        // A failed cast throws before prepare is called, so no statement exists yet that would
        // need closing.
        val driver = p1 as SQLiteConnection
        // SELECT * means the result carries whatever columns the table has. Columns not looked up
        // below are ignored, and a missing one makes the lookup throw.
        val stmt = driver.prepare("SELECT * FROM magic_rules WHERE deletedAtEpochMs IS NULL")
        val results = mutableListOf<MagicRulesTable>()
        try {
            // getColumnIndexOrThrow throws when the result has no column with that name. Resolving
            // names once before the loop means the physical column order in the table can change
            // without breaking the reads. Because the lookups sit inside try, the finally still
            // closes the statement when one of them throws.
            val idIdx = getColumnIndexOrThrow(stmt, "id")
            val matchPatternIdx = getColumnIndexOrThrow(stmt, "matchPattern")
            val targetCategoryIdIdx = getColumnIndexOrThrow(stmt, "targetCategoryId")
            val targetLabelIdx = getColumnIndexOrThrow(stmt, "targetLabel")
            val enabledIdx = getColumnIndexOrThrow(stmt, "enabled")
            val createdAtIdx = getColumnIndexOrThrow(stmt, "createdAtEpochMs")
            val updatedAtIdx = getColumnIndexOrThrow(stmt, "updatedAtEpochMs")
            val deletedAtIdx = getColumnIndexOrThrow(stmt, "deletedAtEpochMs")
            val pendingSyncIdx = getColumnIndexOrThrow(stmt, "pendingSync")
            // Each step that returns true makes one more row readable; it returns false after the
            // last row. An empty result therefore skips the loop and returns an empty list, not
            // null.
            while (stmt.step()) {
                // Constructor arguments are positional, so their order must match
                // MagicRulesTable's parameter order exactly. Only targetCategoryId and
                // deletedAtEpochMs are checked with isNull and may become null; every other text
                // column is read as a non-null string. enabled and pendingSync become booleans
                // through getLong(...).toInt() != 0: 1 gives true and 0 gives false. toInt keeps
                // only the low 32 bits, so a stored 4294967296 reads as false.
                results.add(
                    MagicRulesTable(
                        stmt.getText(idIdx), stmt.getText(matchPatternIdx),
                        if (stmt.isNull(targetCategoryIdIdx)) null else stmt.getText(targetCategoryIdIdx),
                        stmt.getText(targetLabelIdx), stmt.getLong(enabledIdx).toInt() != 0, stmt.getLong(createdAtIdx),
                        stmt.getLong(updatedAtIdx), if (stmt.isNull(deletedAtIdx)) null else stmt.getLong(deletedAtIdx),
                        stmt.getLong(pendingSyncIdx).toInt() != 0
                    )
                )
            }
        } finally { stmt.close() }
        // The list is returned only after the loop finishes. If any read throws part way, the
        // finally closes the statement, the exception propagates to the caller, and the rows
        // gathered so far are dropped.
        return results
    }

    /**
     * Returns magic_rules rows waiting for sync. There is no deletedAtEpochMs filter, so rows that
     * carry a deletion time are returned as well when their flag is set.
     */
    private fun queryPendingSyncRules(p1: Any?): Any? {
        val driver = p1 as SQLiteConnection
        // The filter matches the stored value 1 exactly. A row holding 2 would be skipped here,
        // even though the decoding below, which uses != 0, would read it as true.
        val stmt = driver.prepare("SELECT * FROM magic_rules WHERE pendingSync = 1")
        val results = mutableListOf<MagicRulesTable>()
        try {
            val idIdx = getColumnIndexOrThrow(stmt, "id")
            val matchPatternIdx = getColumnIndexOrThrow(stmt, "matchPattern")
            val targetCategoryIdIdx = getColumnIndexOrThrow(stmt, "targetCategoryId")
            val targetLabelIdx = getColumnIndexOrThrow(stmt, "targetLabel")
            val enabledIdx = getColumnIndexOrThrow(stmt, "enabled")
            val createdAtIdx = getColumnIndexOrThrow(stmt, "createdAtEpochMs")
            val updatedAtIdx = getColumnIndexOrThrow(stmt, "updatedAtEpochMs")
            val deletedAtIdx = getColumnIndexOrThrow(stmt, "deletedAtEpochMs")
            val pendingSyncIdx = getColumnIndexOrThrow(stmt, "pendingSync")
            // Rows are decoded exactly as in queryMagicRules. Here deletedAtEpochMs may come back
            // non-null, because this query does not exclude deleted rows.
            while (stmt.step()) {
                results.add(
                    MagicRulesTable(
                        stmt.getText(idIdx), stmt.getText(matchPatternIdx),
                        if (stmt.isNull(targetCategoryIdIdx)) null else stmt.getText(targetCategoryIdIdx),
                        stmt.getText(targetLabelIdx), stmt.getLong(enabledIdx).toInt() != 0, stmt.getLong(createdAtIdx),
                        stmt.getLong(updatedAtIdx), if (stmt.isNull(deletedAtIdx)) null else stmt.getLong(deletedAtIdx),
                        stmt.getLong(pendingSyncIdx).toInt() != 0
                    )
                )
            }
        } finally { stmt.close() }
        // An empty list means no magic_rules row currently has pendingSync = 1.
        return results
    }

    /**
     * Removes every row of nudge_log. No WHERE clause is given, so rows are deleted whatever their
     * contents.
     */
    private fun clearNudgeLog(p1: Any?): Any? {
        val driver = p1 as SQLiteConnection
        val stmt = driver.prepare("DELETE FROM nudge_log")
        try {
            // For a DELETE, one step runs the whole statement, and its boolean result is ignored
            // since no rows are produced. An error raised by the step still propagates after the
            // finally closes the statement.
            stmt.step()
        } finally { stmt.close() }
        // Unit is returned explicitly, so the function-typed invoke yields a non-null value for
        // deletes. Callers can then tell a finished delete apart from selector 20's null for no
        // row.
        return Unit
    }

    /**
     * Returns every key value stored in nudge_log as a MutableList<String>. There is no ORDER BY
     * and no filter, so the list may come back in any order.
     */
    private fun queryNudgeLogKeys(p1: Any?): Any? {
        val driver = p1 as SQLiteConnection
        // The backticks quote key as an identifier. Because exactly one column is selected, its
        // index is 0, and no name lookup is needed.
        val stmt = driver.prepare("SELECT `key` FROM nudge_log")
        val results = mutableListOf<String>()
        try {
            while (stmt.step()) {
                // getText is called without an isNull check, so every key is treated as non-null
                // text.
                results.add(stmt.getText(0))
            }
        } finally { stmt.close() }
        return results
    }

    /**
     * Deletes every planned_payments row, including rows that still have pendingSync set.
     */
    private fun clearPlannedPayments(p1: Any?): Any? {
        val driver = p1 as SQLiteConnection
        val stmt = driver.prepare("DELETE FROM planned_payments")
        try {
            stmt.step()
        } finally { stmt.close() }
        return Unit
    }

    /**
     * Returns planned_payments rows whose deletedAtEpochMs is NULL. There is no ORDER BY, so
     * callers that need due-date order should use selector 6 instead.
     */
    private fun queryActivePlannedPayments(p1: Any?): Any? {
        val driver = p1 as SQLiteConnection
        val stmt = driver.prepare("SELECT * FROM planned_payments WHERE deletedAtEpochMs IS NULL")
        val results = mutableListOf<PlannedPaymentsTable>()
        try {
            val idIdx = getColumnIndexOrThrow(stmt, "id")
            val accountIdIdx = getColumnIndexOrThrow(stmt, "accountId")
            val categoryIdIdx = getColumnIndexOrThrow(stmt, "categoryId")
            val titleIdx = getColumnIndexOrThrow(stmt, "title")
            val amountMinorIdx = getColumnIndexOrThrow(stmt, "amountMinor")
            val currencyIdx = getColumnIndexOrThrow(stmt, "currency")
            val txTypeIdx = getColumnIndexOrThrow(stmt, "txType")
            val cadenceIdx = getColumnIndexOrThrow(stmt, "cadence")
            val nextDueAtIdx = getColumnIndexOrThrow(stmt, "nextDueAtEpochMs")
            val autoPayIdx = getColumnIndexOrThrow(stmt, "autoPay")
            val createdAtIdx = getColumnIndexOrThrow(stmt, "createdAtEpochMs")
            val updatedAtIdx = getColumnIndexOrThrow(stmt, "updatedAtEpochMs")
            val deletedAtIdx = getColumnIndexOrThrow(stmt, "deletedAtEpochMs")
            val pendingSyncIdx = getColumnIndexOrThrow(stmt, "pendingSync")
            // anchorDay is looked up last, after pendingSync. The lookup order does not matter,
            // since each index is found by name, but the constructor below still takes anchorDay
            // as its final argument.
            val anchorDayIdx = getColumnIndexOrThrow(stmt, "anchorDay")
            while (stmt.step()) {
                // accountId, categoryId and deletedAtEpochMs are the nullable columns here; title,
                // currency, txType and cadence are read as non-null text. autoPay and pendingSync
                // use the != 0 boolean rule. anchorDay narrows from Long with toInt, which keeps
                // only the low 32 bits. A small day value such as 15 passes through unchanged.
                results.add(
                    PlannedPaymentsTable(
                        stmt.getText(idIdx), if (stmt.isNull(accountIdIdx)) null else stmt.getText(accountIdIdx),
                        if (stmt.isNull(categoryIdIdx)) null else stmt.getText(categoryIdIdx), stmt.getText(titleIdx),
                        stmt.getLong(amountMinorIdx), stmt.getText(currencyIdx), stmt.getText(txTypeIdx), stmt.getText(cadenceIdx),
                        stmt.getLong(nextDueAtIdx), stmt.getLong(autoPayIdx).toInt() != 0, stmt.getLong(createdAtIdx),
                        stmt.getLong(updatedAtIdx), if (stmt.isNull(deletedAtIdx)) null else stmt.getLong(deletedAtIdx),
                        stmt.getLong(pendingSyncIdx).toInt() != 0, stmt.getLong(anchorDayIdx).toInt()
                    )
                )
            }
        } finally { stmt.close() }
        // Returns an empty list when no planned payment is active.
        return results
    }

    /**
     * Uses the same row decoding as queryActivePlannedPayments, but sorts by the next due time.
     */
    private fun queryPlannedPaymentsByDue(p1: Any?): Any? {
        val driver = p1 as SQLiteConnection
        // With ASC, the smallest epoch comes first. For example, nextDueAtEpochMs values 2000,
        // 1000 and 3000 come back as 1000, 2000, 3000. Rows with equal due times have no defined
        // relative order.
        val stmt = driver.prepare("SELECT * FROM planned_payments WHERE deletedAtEpochMs IS NULL ORDER BY nextDueAtEpochMs ASC")
        val results = mutableListOf<PlannedPaymentsTable>()
        try {
            val idIdx = getColumnIndexOrThrow(stmt, "id")
            val accountIdIdx = getColumnIndexOrThrow(stmt, "accountId")
            val categoryIdIdx = getColumnIndexOrThrow(stmt, "categoryId")
            val titleIdx = getColumnIndexOrThrow(stmt, "title")
            val amountMinorIdx = getColumnIndexOrThrow(stmt, "amountMinor")
            val currencyIdx = getColumnIndexOrThrow(stmt, "currency")
            val txTypeIdx = getColumnIndexOrThrow(stmt, "txType")
            val cadenceIdx = getColumnIndexOrThrow(stmt, "cadence")
            val nextDueAtIdx = getColumnIndexOrThrow(stmt, "nextDueAtEpochMs")
            val autoPayIdx = getColumnIndexOrThrow(stmt, "autoPay")
            val createdAtIdx = getColumnIndexOrThrow(stmt, "createdAtEpochMs")
            val updatedAtIdx = getColumnIndexOrThrow(stmt, "updatedAtEpochMs")
            val deletedAtIdx = getColumnIndexOrThrow(stmt, "deletedAtEpochMs")
            val pendingSyncIdx = getColumnIndexOrThrow(stmt, "pendingSync")
            val anchorDayIdx = getColumnIndexOrThrow(stmt, "anchorDay")
            while (stmt.step()) {
                // Decoded with the same positional arguments as the unsorted query, so the two
                // lists hold identical objects and differ only in order.
                results.add(
                    PlannedPaymentsTable(
                        stmt.getText(idIdx), if (stmt.isNull(accountIdIdx)) null else stmt.getText(accountIdIdx),
                        if (stmt.isNull(categoryIdIdx)) null else stmt.getText(categoryIdIdx), stmt.getText(titleIdx),
                        stmt.getLong(amountMinorIdx), stmt.getText(currencyIdx), stmt.getText(txTypeIdx), stmt.getText(cadenceIdx),
                        stmt.getLong(nextDueAtIdx), stmt.getLong(autoPayIdx).toInt() != 0, stmt.getLong(createdAtIdx),
                        stmt.getLong(updatedAtIdx), if (stmt.isNull(deletedAtIdx)) null else stmt.getLong(deletedAtIdx),
                        stmt.getLong(pendingSyncIdx).toInt() != 0, stmt.getLong(anchorDayIdx).toInt()
                    )
                )
            }
        } finally { stmt.close() }
        return results
    }

    /**
     * Returns planned_payments rows flagged pendingSync = 1, including rows that have a deletion
     * time. Rows with any other flag value are left out.
     */
    private fun queryPendingSyncPlannedPayments(p1: Any?): Any? {
        val driver = p1 as SQLiteConnection
        val stmt = driver.prepare("SELECT * FROM planned_payments WHERE pendingSync = 1")
        val results = mutableListOf<PlannedPaymentsTable>()
        try {
            val idIdx = getColumnIndexOrThrow(stmt, "id")
            val accountIdIdx = getColumnIndexOrThrow(stmt, "accountId")
            val categoryIdIdx = getColumnIndexOrThrow(stmt, "categoryId")
            val titleIdx = getColumnIndexOrThrow(stmt, "title")
            val amountMinorIdx = getColumnIndexOrThrow(stmt, "amountMinor")
            val currencyIdx = getColumnIndexOrThrow(stmt, "currency")
            val txTypeIdx = getColumnIndexOrThrow(stmt, "txType")
            val cadenceIdx = getColumnIndexOrThrow(stmt, "cadence")
            val nextDueAtIdx = getColumnIndexOrThrow(stmt, "nextDueAtEpochMs")
            val autoPayIdx = getColumnIndexOrThrow(stmt, "autoPay")
            val createdAtIdx = getColumnIndexOrThrow(stmt, "createdAtEpochMs")
            val updatedAtIdx = getColumnIndexOrThrow(stmt, "updatedAtEpochMs")
            val deletedAtIdx = getColumnIndexOrThrow(stmt, "deletedAtEpochMs")
            val pendingSyncIdx = getColumnIndexOrThrow(stmt, "pendingSync")
            val anchorDayIdx = getColumnIndexOrThrow(stmt, "anchorDay")
            while (stmt.step()) {
                // deletedAtEpochMs is the column most likely to be non-null here, because deleted
                // rows are not filtered out.
                results.add(
                    PlannedPaymentsTable(
                        stmt.getText(idIdx), if (stmt.isNull(accountIdIdx)) null else stmt.getText(accountIdIdx),
                        if (stmt.isNull(categoryIdIdx)) null else stmt.getText(categoryIdIdx), stmt.getText(titleIdx),
                        stmt.getLong(amountMinorIdx), stmt.getText(currencyIdx), stmt.getText(txTypeIdx), stmt.getText(cadenceIdx),
                        stmt.getLong(nextDueAtIdx), stmt.getLong(autoPayIdx).toInt() != 0, stmt.getLong(createdAtIdx),
                        stmt.getLong(updatedAtIdx), if (stmt.isNull(deletedAtIdx)) null else stmt.getLong(deletedAtIdx),
                        stmt.getLong(pendingSyncIdx).toInt() != 0, stmt.getLong(anchorDayIdx).toInt()
                    )
                )
            }
        } finally { stmt.close() }
        // An empty list means nothing in planned_payments currently has pendingSync = 1.
        return results
    }

    /**
     * Deletes every reminders row, completed or not.
     */
    private fun clearReminders(p1: Any?): Any? {
        val driver = p1 as SQLiteConnection
        val stmt = driver.prepare("DELETE FROM reminders")
        try {
            stmt.step()
        } finally { stmt.close() }
        return Unit
    }

    /**
     * Returns reminders rows whose deletedAtEpochMs is NULL, soonest dueAtEpochMs first. Unlike
     * the other tables read here, no pendingSync column is looked up, so the query works even if
     * reminders has no such column.
     */
    private fun queryActiveReminders(p1: Any?): Any? {
        val driver = p1 as SQLiteConnection
        val stmt = driver.prepare("SELECT * FROM reminders WHERE deletedAtEpochMs IS NULL ORDER BY dueAtEpochMs ASC")
        val results = mutableListOf<RemindersTable>()
        try {
            val idIdx = getColumnIndexOrThrow(stmt, "id")
            val titleIdx = getColumnIndexOrThrow(stmt, "title")
            val kindIdx = getColumnIndexOrThrow(stmt, "kind")
            val dueAtIdx = getColumnIndexOrThrow(stmt, "dueAtEpochMs")
            val repeatIdx = getColumnIndexOrThrow(stmt, "repeat")
            val anchorDayIdx = getColumnIndexOrThrow(stmt, "anchorDay")
            val amountMinorIdx = getColumnIndexOrThrow(stmt, "amountMinor")
            val currencyIdx = getColumnIndexOrThrow(stmt, "currency")
            val accountIdIdx = getColumnIndexOrThrow(stmt, "accountId")
            val noteIdx = getColumnIndexOrThrow(stmt, "note")
            val remindDaysBeforeIdx = getColumnIndexOrThrow(stmt, "remindDaysBefore")
            // completedAtEpochMs is read with an isNull check. A reminder that has no completion
            // time set keeps null rather than 0.
            val completedAtIdx = getColumnIndexOrThrow(stmt, "completedAtEpochMs")
            val createdAtIdx = getColumnIndexOrThrow(stmt, "createdAtEpochMs")
            val updatedAtIdx = getColumnIndexOrThrow(stmt, "updatedAtEpochMs")
            val deletedAtIdx = getColumnIndexOrThrow(stmt, "deletedAtEpochMs")
            while (stmt.step()) {
                // accountId, completedAtEpochMs and deletedAtEpochMs are the nullable fields.
                // title, kind, repeat, currency and note are read as non-null text. anchorDay and
                // remindDaysBefore narrow from Long with toInt; for example, a stored 3 stays 3.
                results.add(
                    RemindersTable(
                        stmt.getText(idIdx), stmt.getText(titleIdx), stmt.getText(kindIdx), stmt.getLong(dueAtIdx),
                        stmt.getText(repeatIdx), stmt.getLong(anchorDayIdx).toInt(), stmt.getLong(amountMinorIdx),
                        stmt.getText(currencyIdx), if (stmt.isNull(accountIdIdx)) null else stmt.getText(accountIdIdx),
                        stmt.getText(noteIdx), stmt.getLong(remindDaysBeforeIdx).toInt(),
                        if (stmt.isNull(completedAtIdx)) null else stmt.getLong(completedAtIdx),
                        stmt.getLong(createdAtIdx), stmt.getLong(updatedAtIdx),
                        if (stmt.isNull(deletedAtIdx)) null else stmt.getLong(deletedAtIdx)
                    )
                )
            }
        } finally { stmt.close() }
        // Rows leave in ascending due order. Equal dueAtEpochMs values keep no defined relative
        // order.
        return results
    }

    /**
     * Prepares exactly the same SQL as queryActiveReminders and decodes rows the same way.
     * Selectors 9 and 10 are therefore interchangeable in what they return.
     */
    private fun queryRemindersByDue(p1: Any?): Any? {
        val driver = p1 as SQLiteConnection
        val stmt = driver.prepare("SELECT * FROM reminders WHERE deletedAtEpochMs IS NULL ORDER BY dueAtEpochMs ASC")
        val results = mutableListOf<RemindersTable>()
        try {
            val idIdx = getColumnIndexOrThrow(stmt, "id")
            val titleIdx = getColumnIndexOrThrow(stmt, "title")
            val kindIdx = getColumnIndexOrThrow(stmt, "kind")
            val dueAtIdx = getColumnIndexOrThrow(stmt, "dueAtEpochMs")
            val repeatIdx = getColumnIndexOrThrow(stmt, "repeat")
            val anchorDayIdx = getColumnIndexOrThrow(stmt, "anchorDay")
            val amountMinorIdx = getColumnIndexOrThrow(stmt, "amountMinor")
            val currencyIdx = getColumnIndexOrThrow(stmt, "currency")
            val accountIdIdx = getColumnIndexOrThrow(stmt, "accountId")
            val noteIdx = getColumnIndexOrThrow(stmt, "note")
            val remindDaysBeforeIdx = getColumnIndexOrThrow(stmt, "remindDaysBefore")
            val completedAtIdx = getColumnIndexOrThrow(stmt, "completedAtEpochMs")
            val createdAtIdx = getColumnIndexOrThrow(stmt, "createdAtEpochMs")
            val updatedAtIdx = getColumnIndexOrThrow(stmt, "updatedAtEpochMs")
            val deletedAtIdx = getColumnIndexOrThrow(stmt, "deletedAtEpochMs")
            while (stmt.step()) {
                results.add(
                    RemindersTable(
                        stmt.getText(idIdx), stmt.getText(titleIdx), stmt.getText(kindIdx), stmt.getLong(dueAtIdx),
                        stmt.getText(repeatIdx), stmt.getLong(anchorDayIdx).toInt(), stmt.getLong(amountMinorIdx),
                        stmt.getText(currencyIdx), if (stmt.isNull(accountIdIdx)) null else stmt.getText(accountIdIdx),
                        stmt.getText(noteIdx), stmt.getLong(remindDaysBeforeIdx).toInt(),
                        if (stmt.isNull(completedAtIdx)) null else stmt.getLong(completedAtIdx),
                        stmt.getLong(createdAtIdx), stmt.getLong(updatedAtIdx),
                        if (stmt.isNull(deletedAtIdx)) null else stmt.getLong(deletedAtIdx)
                    )
                )
            }
        } finally { stmt.close() }
        return results
    }

    /**
     * Deletes every savings_goals row, whatever its status or sync flag.
     */
    private fun clearSavingsGoals(p1: Any?): Any? {
        val driver = p1 as SQLiteConnection
        val stmt = driver.prepare("DELETE FROM savings_goals")
        try {
            stmt.step()
        } finally { stmt.close() }
        return Unit
    }

    /**
     * Returns savings_goals rows whose deletedAtEpochMs is NULL, most recently updated first. For
     * example, updatedAtEpochMs values 5, 9 and 7 come back as 9, 7, 5.
     */
    private fun queryActiveSavingsGoals(p1: Any?): Any? {
        val driver = p1 as SQLiteConnection
        val stmt = driver.prepare("SELECT * FROM savings_goals WHERE deletedAtEpochMs IS NULL ORDER BY updatedAtEpochMs DESC")
        val results = mutableListOf<SavingsGoalsTable>()
        try {
            val idIdx = getColumnIndexOrThrow(stmt, "id")
            val nameIdx = getColumnIndexOrThrow(stmt, "name")
            val targetAmountMinorIdx = getColumnIndexOrThrow(stmt, "targetAmountMinor")
            val savedAmountMinorIdx = getColumnIndexOrThrow(stmt, "savedAmountMinor")
            val currencyIdx = getColumnIndexOrThrow(stmt, "currency")
            val targetDateIdx = getColumnIndexOrThrow(stmt, "targetDateEpochMs")
            val iconKeyIdx = getColumnIndexOrThrow(stmt, "iconKey")
            val colorHexIdx = getColumnIndexOrThrow(stmt, "colorHex")
            val linkedAccountIdIdx = getColumnIndexOrThrow(stmt, "linkedAccountId")
            val statusIdx = getColumnIndexOrThrow(stmt, "status")
            val createdAtIdx = getColumnIndexOrThrow(stmt, "createdAtEpochMs")
            val updatedAtIdx = getColumnIndexOrThrow(stmt, "updatedAtEpochMs")
            val deletedAtIdx = getColumnIndexOrThrow(stmt, "deletedAtEpochMs")
            val pendingSyncIdx = getColumnIndexOrThrow(stmt, "pendingSync")
            // unlinkedSavedMinor is nullable, so a row that never stored it comes back as null,
            // not 0.
            val unlinkedSavedMinorIdx = getColumnIndexOrThrow(stmt, "unlinkedSavedMinor")
            while (stmt.step()) {
                // Four fields may be null: targetDateEpochMs, linkedAccountId, deletedAtEpochMs
                // and unlinkedSavedMinor. name, currency, iconKey, colorHex and status are read as
                // non-null text. The target and saved amounts come through as raw Long values,
                // with no scaling.
                results.add(
                    SavingsGoalsTable(
                        stmt.getText(idIdx), stmt.getText(nameIdx), stmt.getLong(targetAmountMinorIdx),
                        stmt.getLong(savedAmountMinorIdx), stmt.getText(currencyIdx),
                        if (stmt.isNull(targetDateIdx)) null else stmt.getLong(targetDateIdx),
                        stmt.getText(iconKeyIdx), stmt.getText(colorHexIdx),
                        if (stmt.isNull(linkedAccountIdIdx)) null else stmt.getText(linkedAccountIdIdx),
                        stmt.getText(statusIdx), stmt.getLong(createdAtIdx), stmt.getLong(updatedAtIdx),
                        if (stmt.isNull(deletedAtIdx)) null else stmt.getLong(deletedAtIdx),
                        stmt.getLong(pendingSyncIdx).toInt() != 0, if (stmt.isNull(unlinkedSavedMinorIdx)) null else stmt.getLong(unlinkedSavedMinorIdx)
                    )
                )
            }
        } finally { stmt.close() }
        return results
    }

    /**
     * Returns the same rows as queryActiveSavingsGoals, without any ORDER BY, so their order is
     * not defined.
     */
    private fun queryAllSavingsGoals(p1: Any?): Any? {
        val driver = p1 as SQLiteConnection
        val stmt = driver.prepare("SELECT * FROM savings_goals WHERE deletedAtEpochMs IS NULL")
        val results = mutableListOf<SavingsGoalsTable>()
        try {
            val idIdx = getColumnIndexOrThrow(stmt, "id")
            val nameIdx = getColumnIndexOrThrow(stmt, "name")
            val targetAmountMinorIdx = getColumnIndexOrThrow(stmt, "targetAmountMinor")
            val savedAmountMinorIdx = getColumnIndexOrThrow(stmt, "savedAmountMinor")
            val currencyIdx = getColumnIndexOrThrow(stmt, "currency")
            val targetDateIdx = getColumnIndexOrThrow(stmt, "targetDateEpochMs")
            val iconKeyIdx = getColumnIndexOrThrow(stmt, "iconKey")
            val colorHexIdx = getColumnIndexOrThrow(stmt, "colorHex")
            val linkedAccountIdIdx = getColumnIndexOrThrow(stmt, "linkedAccountId")
            val statusIdx = getColumnIndexOrThrow(stmt, "status")
            val createdAtIdx = getColumnIndexOrThrow(stmt, "createdAtEpochMs")
            val updatedAtIdx = getColumnIndexOrThrow(stmt, "updatedAtEpochMs")
            val deletedAtIdx = getColumnIndexOrThrow(stmt, "deletedAtEpochMs")
            val pendingSyncIdx = getColumnIndexOrThrow(stmt, "pendingSync")
            val unlinkedSavedMinorIdx = getColumnIndexOrThrow(stmt, "unlinkedSavedMinor")
            while (stmt.step()) {
                results.add(
                    SavingsGoalsTable(
                        stmt.getText(idIdx), stmt.getText(nameIdx), stmt.getLong(targetAmountMinorIdx),
                        stmt.getLong(savedAmountMinorIdx), stmt.getText(currencyIdx),
                        if (stmt.isNull(targetDateIdx)) null else stmt.getLong(targetDateIdx),
                        stmt.getText(iconKeyIdx), stmt.getText(colorHexIdx),
                        if (stmt.isNull(linkedAccountIdIdx)) null else stmt.getText(linkedAccountIdIdx),
                        stmt.getText(statusIdx), stmt.getLong(createdAtIdx), stmt.getLong(updatedAtIdx),
                        if (stmt.isNull(deletedAtIdx)) null else stmt.getLong(deletedAtIdx),
                        stmt.getLong(pendingSyncIdx).toInt() != 0, if (stmt.isNull(unlinkedSavedMinorIdx)) null else stmt.getLong(unlinkedSavedMinorIdx)
                    )
                )
            }
        } finally { stmt.close() }
        return results
    }

    /**
     * Deletes every shopping_items row across all lists; no listId filter is applied.
     */
    private fun clearShoppingItems(p1: Any?): Any? {
        val driver = p1 as SQLiteConnection
        val stmt = driver.prepare("DELETE FROM shopping_items")
        try {
            stmt.step()
        } finally { stmt.close() }
        return Unit
    }

    /**
     * Returns shopping_items rows with no deletion time from every list, since the query does not
     * filter by listId.
     */
    private fun queryActiveShoppingItems(p1: Any?): Any? {
        val driver = p1 as SQLiteConnection
        // checked is stored as a number, so ASC puts 0 before 1. Items created at times 30
        // (checked), 10 (unchecked) and 20 (unchecked) come back as 10, 20, 30.
        val stmt = driver.prepare("SELECT * FROM shopping_items WHERE deletedAtEpochMs IS NULL ORDER BY checked ASC, createdAtEpochMs ASC")
        val results = mutableListOf<ShoppingItemsTable>()
        try {
            val idIdx = getColumnIndexOrThrow(stmt, "id")
            val listIdIdx = getColumnIndexOrThrow(stmt, "listId")
            val nameIdx = getColumnIndexOrThrow(stmt, "name")
            val estimatedPriceMinorIdx = getColumnIndexOrThrow(stmt, "estimatedPriceMinor")
            val checkedIdx = getColumnIndexOrThrow(stmt, "checked")
            val createdAtIdx = getColumnIndexOrThrow(stmt, "createdAtEpochMs")
            val updatedAtIdx = getColumnIndexOrThrow(stmt, "updatedAtEpochMs")
            val deletedAtIdx = getColumnIndexOrThrow(stmt, "deletedAtEpochMs")
            val pendingSyncIdx = getColumnIndexOrThrow(stmt, "pendingSync")
            val quantityLabelIdx = getColumnIndexOrThrow(stmt, "quantityLabel")
            // quantityValue is the only REAL-typed read in the class. It is taken with getDouble
            // after an isNull check.
            val quantityValueIdx = getColumnIndexOrThrow(stmt, "quantityValue")
            val quantityUnitIdx = getColumnIndexOrThrow(stmt, "quantityUnit")
            while (stmt.step()) {
                // deletedAtEpochMs and quantityValue may be null. listId, name, quantityLabel and
                // quantityUnit are read as non-null text. estimatedPriceMinor is a raw Long, while
                // checked and pendingSync use the != 0 boolean rule.
                results.add(
                    ShoppingItemsTable(
                        stmt.getText(idIdx), stmt.getText(listIdIdx), stmt.getText(nameIdx), stmt.getLong(estimatedPriceMinorIdx),
                        stmt.getLong(checkedIdx).toInt() != 0, stmt.getLong(createdAtIdx), stmt.getLong(updatedAtIdx),
                        if (stmt.isNull(deletedAtIdx)) null else stmt.getLong(deletedAtIdx), stmt.getLong(pendingSyncIdx).toInt() != 0,
                        stmt.getText(quantityLabelIdx), if (stmt.isNull(quantityValueIdx)) null else stmt.getDouble(quantityValueIdx),
                        stmt.getText(quantityUnitIdx)
                    )
                )
            }
        } finally { stmt.close() }
        return results
    }

    /**
     * Same filter and decoding as queryActiveShoppingItems, but unsorted.
     */
    private fun queryAllShoppingItems(p1: Any?): Any? {
        val driver = p1 as SQLiteConnection
        val stmt = driver.prepare("SELECT * FROM shopping_items WHERE deletedAtEpochMs IS NULL")
        val results = mutableListOf<ShoppingItemsTable>()
        try {
            val idIdx = getColumnIndexOrThrow(stmt, "id")
            val listIdIdx = getColumnIndexOrThrow(stmt, "listId")
            val nameIdx = getColumnIndexOrThrow(stmt, "name")
            val estimatedPriceMinorIdx = getColumnIndexOrThrow(stmt, "estimatedPriceMinor")
            val checkedIdx = getColumnIndexOrThrow(stmt, "checked")
            val createdAtIdx = getColumnIndexOrThrow(stmt, "createdAtEpochMs")
            val updatedAtIdx = getColumnIndexOrThrow(stmt, "updatedAtEpochMs")
            val deletedAtIdx = getColumnIndexOrThrow(stmt, "deletedAtEpochMs")
            val pendingSyncIdx = getColumnIndexOrThrow(stmt, "pendingSync")
            val quantityLabelIdx = getColumnIndexOrThrow(stmt, "quantityLabel")
            val quantityValueIdx = getColumnIndexOrThrow(stmt, "quantityValue")
            val quantityUnitIdx = getColumnIndexOrThrow(stmt, "quantityUnit")
            while (stmt.step()) {
                results.add(
                    ShoppingItemsTable(
                        stmt.getText(idIdx), stmt.getText(listIdIdx), stmt.getText(nameIdx), stmt.getLong(estimatedPriceMinorIdx),
                        stmt.getLong(checkedIdx).toInt() != 0, stmt.getLong(createdAtIdx), stmt.getLong(updatedAtIdx),
                        if (stmt.isNull(deletedAtIdx)) null else stmt.getLong(deletedAtIdx), stmt.getLong(pendingSyncIdx).toInt() != 0,
                        stmt.getText(quantityLabelIdx), if (stmt.isNull(quantityValueIdx)) null else stmt.getDouble(quantityValueIdx),
                        stmt.getText(quantityUnitIdx)
                    )
                )
            }
        } finally { stmt.close() }
        return results
    }

    /**
     * The statement names only shopping_lists. Selector 14 is the one that empties shopping_items.
     */
    private fun clearShoppingLists(p1: Any?): Any? {
        val driver = p1 as SQLiteConnection
        val stmt = driver.prepare("DELETE FROM shopping_lists")
        try {
            stmt.step()
        } finally { stmt.close() }
        return Unit
    }

    /**
     * Returns shopping_lists rows without a deletion time, the most recently updated list first.
     */
    private fun queryActiveShoppingLists(p1: Any?): Any? {
        val driver = p1 as SQLiteConnection
        val stmt = driver.prepare("SELECT * FROM shopping_lists WHERE deletedAtEpochMs IS NULL ORDER BY updatedAtEpochMs DESC")
        val results = mutableListOf<ShoppingListsTable>()
        try {
            val idIdx = getColumnIndexOrThrow(stmt, "id")
            val titleIdx = getColumnIndexOrThrow(stmt, "title")
            val defaultCategoryIdIdx = getColumnIndexOrThrow(stmt, "defaultCategoryId")
            val createdAtIdx = getColumnIndexOrThrow(stmt, "createdAtEpochMs")
            val updatedAtIdx = getColumnIndexOrThrow(stmt, "updatedAtEpochMs")
            val deletedAtIdx = getColumnIndexOrThrow(stmt, "deletedAtEpochMs")
            val pendingSyncIdx = getColumnIndexOrThrow(stmt, "pendingSync")
            // lastConvertedTxId and lastConvertedSignature are read together, but only
            // lastConvertedTxId gets an isNull check below.
            val lastConvertedTxIdIdx = getColumnIndexOrThrow(stmt, "lastConvertedTxId")
            val lastConvertedSignatureIdx = getColumnIndexOrThrow(stmt, "lastConvertedSignature")
            while (stmt.step()) {
                // defaultCategoryId, deletedAtEpochMs and lastConvertedTxId may be null, while
                // title and lastConvertedSignature are read as non-null text. pendingSync uses the
                // != 0 boolean rule.
                results.add(
                    ShoppingListsTable(
                        stmt.getText(idIdx), stmt.getText(titleIdx), if (stmt.isNull(defaultCategoryIdIdx)) null else stmt.getText(defaultCategoryIdIdx),
                        stmt.getLong(createdAtIdx), stmt.getLong(updatedAtIdx), if (stmt.isNull(deletedAtIdx)) null else stmt.getLong(deletedAtIdx),
                        stmt.getLong(pendingSyncIdx).toInt() != 0, if (stmt.isNull(lastConvertedTxIdIdx)) null else stmt.getText(lastConvertedTxIdIdx),
                        stmt.getText(lastConvertedSignatureIdx)
                    )
                )
            }
        } finally { stmt.close() }
        return results
    }

    /**
     * Same filter and decoding as queryActiveShoppingLists, but with no ORDER BY.
     */
    private fun queryAllShoppingLists(p1: Any?): Any? {
        val driver = p1 as SQLiteConnection
        val stmt = driver.prepare("SELECT * FROM shopping_lists WHERE deletedAtEpochMs IS NULL")
        val results = mutableListOf<ShoppingListsTable>()
        try {
            val idIdx = getColumnIndexOrThrow(stmt, "id")
            val titleIdx = getColumnIndexOrThrow(stmt, "title")
            val defaultCategoryIdIdx = getColumnIndexOrThrow(stmt, "defaultCategoryId")
            val createdAtIdx = getColumnIndexOrThrow(stmt, "createdAtEpochMs")
            val updatedAtIdx = getColumnIndexOrThrow(stmt, "updatedAtEpochMs")
            val deletedAtIdx = getColumnIndexOrThrow(stmt, "deletedAtEpochMs")
            val pendingSyncIdx = getColumnIndexOrThrow(stmt, "pendingSync")
            val lastConvertedTxIdIdx = getColumnIndexOrThrow(stmt, "lastConvertedTxId")
            val lastConvertedSignatureIdx = getColumnIndexOrThrow(stmt, "lastConvertedSignature")
            while (stmt.step()) {
                results.add(
                    ShoppingListsTable(
                        stmt.getText(idIdx), stmt.getText(titleIdx), if (stmt.isNull(defaultCategoryIdIdx)) null else stmt.getText(defaultCategoryIdIdx),
                        stmt.getLong(createdAtIdx), stmt.getLong(updatedAtIdx), if (stmt.isNull(deletedAtIdx)) null else stmt.getLong(deletedAtIdx),
                        stmt.getLong(pendingSyncIdx).toInt() != 0, if (stmt.isNull(lastConvertedTxIdIdx)) null else stmt.getText(lastConvertedTxIdIdx),
                        stmt.getText(lastConvertedSignatureIdx)
                    )
                )
            }
        } finally { stmt.close() }
        return results
    }

    /**
     * Returns the single shopping list with the greatest updatedAtEpochMs among rows without a
     * deletion time, or null if there is none.
     */
    private fun queryLatestShoppingList(p1: Any?): Any? {
        val driver = p1 as SQLiteConnection
        // LIMIT 1 keeps only the first row after the descending sort. If two lists share the top
        // updatedAtEpochMs, which one is returned is not defined.
        val stmt = driver.prepare("SELECT * FROM shopping_lists WHERE deletedAtEpochMs IS NULL ORDER BY updatedAtEpochMs DESC LIMIT 1")
        // item starts as null, so the result stays null when the table is empty or every row has a
        // deletion time.
        var item: ShoppingListsTable? = null
        try {
            val idIdx = getColumnIndexOrThrow(stmt, "id")
            val titleIdx = getColumnIndexOrThrow(stmt, "title")
            val defaultCategoryIdIdx = getColumnIndexOrThrow(stmt, "defaultCategoryId")
            val createdAtIdx = getColumnIndexOrThrow(stmt, "createdAtEpochMs")
            val updatedAtIdx = getColumnIndexOrThrow(stmt, "updatedAtEpochMs")
            val deletedAtIdx = getColumnIndexOrThrow(stmt, "deletedAtEpochMs")
            val pendingSyncIdx = getColumnIndexOrThrow(stmt, "pendingSync")
            val lastConvertedTxIdIdx = getColumnIndexOrThrow(stmt, "lastConvertedTxId")
            val lastConvertedSignatureIdx = getColumnIndexOrThrow(stmt, "lastConvertedSignature")
            // A single if replaces the while loop used elsewhere, because LIMIT 1 allows at most
            // one row.
            if (stmt.step()) {
                item = ShoppingListsTable(
                    stmt.getText(idIdx), stmt.getText(titleIdx), if (stmt.isNull(defaultCategoryIdIdx)) null else stmt.getText(defaultCategoryIdIdx),
                    stmt.getLong(createdAtIdx), stmt.getLong(updatedAtIdx), if (stmt.isNull(deletedAtIdx)) null else stmt.getLong(deletedAtIdx),
                    stmt.getLong(pendingSyncIdx).toInt() != 0, if (stmt.isNull(lastConvertedTxIdIdx)) null else stmt.getText(lastConvertedTxIdIdx),
                    stmt.getText(lastConvertedSignatureIdx)
                )
            }
        } finally { stmt.close() }
        // The result is either one ShoppingListsTable or null, never a list.
        return item
    }

    /**
     * Deletes transactions whose reviewStatus is anything other than PENDING_REVIEW, including
     * rows that have a deletion time. Rows with a NULL reviewStatus are kept, because != against
     * NULL is not true in SQL.
     */
    private fun deleteReviewedTransactions(p1: Any?): Any? {
        val driver = p1 as SQLiteConnection
        // Together with selector 27, this removes every transaction whose reviewStatus is not
        // NULL; only rows with a NULL status survive both.
        val stmt = driver.prepare("DELETE FROM transactions WHERE reviewStatus != 'PENDING_REVIEW'")
        try {
            stmt.step()
        } finally { stmt.close() }
        return Unit
    }

    /**
     * Returns transactions whose deletedAtEpochMs is NULL, newest occurredAtEpochMs first. For
     * example, times 100, 300 and 200 come back as 300, 200, 100.
     */
    private fun queryActiveTransactions(p1: Any?): Any? {
        val driver = p1 as SQLiteConnection
        val stmt = driver.prepare("SELECT * FROM transactions WHERE deletedAtEpochMs IS NULL ORDER BY occurredAtEpochMs DESC")
        val results = mutableListOf<TransactionsTable>()
        try {
            // Thirty-four columns are resolved here by name, and each must exist, or the first
            // missing one throws and the statement is closed.
            val idIdx = getColumnIndexOrThrow(stmt, "id")
            val accountIdIdx = getColumnIndexOrThrow(stmt, "accountId")
            val transferAccountIdIdx = getColumnIndexOrThrow(stmt, "transferAccountId")
            val categoryIdIdx = getColumnIndexOrThrow(stmt, "categoryId")
            val categoryIdsCsvIdx = getColumnIndexOrThrow(stmt, "categoryIdsCsv")
            val txTypeIdx = getColumnIndexOrThrow(stmt, "txType")
            val amountMinorIdx = getColumnIndexOrThrow(stmt, "amountMinor")
            val currencyIdx = getColumnIndexOrThrow(stmt, "currency")
            val convertedMinorIdx = getColumnIndexOrThrow(stmt, "convertedMinor")
            val convertedCurrencyIdx = getColumnIndexOrThrow(stmt, "convertedCurrency")
            val merchantIdx = getColumnIndexOrThrow(stmt, "merchant")
            val noteIdx = getColumnIndexOrThrow(stmt, "note")
            val labelsCsvIdx = getColumnIndexOrThrow(stmt, "labelsCsv")
            val sourceTagIdx = getColumnIndexOrThrow(stmt, "sourceTag")
            val autoRuleAppliedIdx = getColumnIndexOrThrow(stmt, "autoRuleApplied")
            val occurredAtEpochMsIdx = getColumnIndexOrThrow(stmt, "occurredAtEpochMs")
            val createdAtEpochMsIdx = getColumnIndexOrThrow(stmt, "createdAtEpochMs")
            val updatedAtEpochMsIdx = getColumnIndexOrThrow(stmt, "updatedAtEpochMs")
            val deletedAtEpochMsIdx = getColumnIndexOrThrow(stmt, "deletedAtEpochMs")
            val pendingSyncIdx = getColumnIndexOrThrow(stmt, "pendingSync")
            val reviewStatusIdx = getColumnIndexOrThrow(stmt, "reviewStatus")
            val spendingPurposeIdx = getColumnIndexOrThrow(stmt, "spendingPurpose")
            val paymentAppNameIdx = getColumnIndexOrThrow(stmt, "paymentAppName")
            val paymentAppPackageIdx = getColumnIndexOrThrow(stmt, "paymentAppPackage")
            val referenceIdIdx = getColumnIndexOrThrow(stmt, "referenceId")
            val accountHintIdx = getColumnIndexOrThrow(stmt, "accountHint")
            val notificationKeyIdx = getColumnIndexOrThrow(stmt, "notificationKey")
            val notificationFingerprintIdx = getColumnIndexOrThrow(stmt, "notificationFingerprint")
            val originalParsedAmountMinorIdx = getColumnIndexOrThrow(stmt, "originalParsedAmountMinor")
            val isRefundOrReversalIdx = getColumnIndexOrThrow(stmt, "isRefundOrReversal")
            val appliedMinorIdx = getColumnIndexOrThrow(stmt, "appliedMinor")
            val appliedTransferMinorIdx = getColumnIndexOrThrow(stmt, "appliedTransferMinor")
            val linkTypeIdx = getColumnIndexOrThrow(stmt, "linkType")
            val linkIdIdx = getColumnIndexOrThrow(stmt, "linkId")
            while (stmt.step()) {
                // Eight fields may be null: transferAccountId, categoryId, convertedMinor,
                // convertedCurrency, deletedAtEpochMs, originalParsedAmountMinor, appliedMinor and
                // appliedTransferMinor. accountId and the other text columns are read as non-null
                // strings. autoRuleApplied, pendingSync and isRefundOrReversal use the != 0
                // boolean rule. There are 34 positional arguments, so adding or reordering a field
                // in TransactionsTable needs a matching change in every query that builds one.
                results.add(
                    TransactionsTable(
                        stmt.getText(idIdx), stmt.getText(accountIdIdx), if (stmt.isNull(transferAccountIdIdx)) null else stmt.getText(transferAccountIdIdx),
                        if (stmt.isNull(categoryIdIdx)) null else stmt.getText(categoryIdIdx), stmt.getText(categoryIdsCsvIdx), stmt.getText(txTypeIdx),
                        stmt.getLong(amountMinorIdx), stmt.getText(currencyIdx), if (stmt.isNull(convertedMinorIdx)) null else stmt.getLong(convertedMinorIdx),
                        if (stmt.isNull(convertedCurrencyIdx)) null else stmt.getText(convertedCurrencyIdx), stmt.getText(merchantIdx), stmt.getText(noteIdx),
                        stmt.getText(labelsCsvIdx), stmt.getText(sourceTagIdx), stmt.getLong(autoRuleAppliedIdx).toInt() != 0, stmt.getLong(occurredAtEpochMsIdx),
                        stmt.getLong(createdAtEpochMsIdx), stmt.getLong(updatedAtEpochMsIdx), if (stmt.isNull(deletedAtEpochMsIdx)) null else stmt.getLong(deletedAtEpochMsIdx),
                        stmt.getLong(pendingSyncIdx).toInt() != 0, stmt.getText(reviewStatusIdx), stmt.getText(spendingPurposeIdx), stmt.getText(paymentAppNameIdx),
                        stmt.getText(paymentAppPackageIdx), stmt.getText(referenceIdIdx), stmt.getText(accountHintIdx), stmt.getText(notificationKeyIdx),
                        stmt.getText(notificationFingerprintIdx), if (stmt.isNull(originalParsedAmountMinorIdx)) null else stmt.getLong(originalParsedAmountMinorIdx),
                        stmt.getLong(isRefundOrReversalIdx).toInt() != 0, if (stmt.isNull(appliedMinorIdx)) null else stmt.getLong(appliedMinorIdx),
                        if (stmt.isNull(appliedTransferMinorIdx)) null else stmt.getLong(appliedTransferMinorIdx), stmt.getText(linkTypeIdx), stmt.getText(linkIdIdx)
                    )
                )
            }
        } finally { stmt.close() }
        return results
    }

    /**
     * Returns transactions without a deletion time whose linkId is set to a non-empty value. There
     * is no ORDER BY, so the order is not defined.
     */
    private fun queryTransactionsWithLink(p1: Any?): Any? {
        val driver = p1 as SQLiteConnection
        // A NULL linkId fails the != test just as an empty one does, because comparisons with NULL
        // are not true in SQL.
        val stmt = driver.prepare("SELECT * FROM transactions WHERE linkId != '' AND deletedAtEpochMs IS NULL")
        val results = mutableListOf<TransactionsTable>()
        try {
            val idIdx = getColumnIndexOrThrow(stmt, "id")
            val accountIdIdx = getColumnIndexOrThrow(stmt, "accountId")
            val transferAccountIdIdx = getColumnIndexOrThrow(stmt, "transferAccountId")
            val categoryIdIdx = getColumnIndexOrThrow(stmt, "categoryId")
            val categoryIdsCsvIdx = getColumnIndexOrThrow(stmt, "categoryIdsCsv")
            val txTypeIdx = getColumnIndexOrThrow(stmt, "txType")
            val amountMinorIdx = getColumnIndexOrThrow(stmt, "amountMinor")
            val currencyIdx = getColumnIndexOrThrow(stmt, "currency")
            val convertedMinorIdx = getColumnIndexOrThrow(stmt, "convertedMinor")
            val convertedCurrencyIdx = getColumnIndexOrThrow(stmt, "convertedCurrency")
            val merchantIdx = getColumnIndexOrThrow(stmt, "merchant")
            val noteIdx = getColumnIndexOrThrow(stmt, "note")
            val labelsCsvIdx = getColumnIndexOrThrow(stmt, "labelsCsv")
            val sourceTagIdx = getColumnIndexOrThrow(stmt, "sourceTag")
            val autoRuleAppliedIdx = getColumnIndexOrThrow(stmt, "autoRuleApplied")
            val occurredAtEpochMsIdx = getColumnIndexOrThrow(stmt, "occurredAtEpochMs")
            val createdAtEpochMsIdx = getColumnIndexOrThrow(stmt, "createdAtEpochMs")
            val updatedAtEpochMsIdx = getColumnIndexOrThrow(stmt, "updatedAtEpochMs")
            val deletedAtEpochMsIdx = getColumnIndexOrThrow(stmt, "deletedAtEpochMs")
            val pendingSyncIdx = getColumnIndexOrThrow(stmt, "pendingSync")
            val reviewStatusIdx = getColumnIndexOrThrow(stmt, "reviewStatus")
            val spendingPurposeIdx = getColumnIndexOrThrow(stmt, "spendingPurpose")
            val paymentAppNameIdx = getColumnIndexOrThrow(stmt, "paymentAppName")
            val paymentAppPackageIdx = getColumnIndexOrThrow(stmt, "paymentAppPackage")
            val referenceIdIdx = getColumnIndexOrThrow(stmt, "referenceId")
            val accountHintIdx = getColumnIndexOrThrow(stmt, "accountHint")
            val notificationKeyIdx = getColumnIndexOrThrow(stmt, "notificationKey")
            val notificationFingerprintIdx = getColumnIndexOrThrow(stmt, "notificationFingerprint")
            val originalParsedAmountMinorIdx = getColumnIndexOrThrow(stmt, "originalParsedAmountMinor")
            val isRefundOrReversalIdx = getColumnIndexOrThrow(stmt, "isRefundOrReversal")
            val appliedMinorIdx = getColumnIndexOrThrow(stmt, "appliedMinor")
            val appliedTransferMinorIdx = getColumnIndexOrThrow(stmt, "appliedTransferMinor")
            val linkTypeIdx = getColumnIndexOrThrow(stmt, "linkType")
            val linkIdIdx = getColumnIndexOrThrow(stmt, "linkId")
            while (stmt.step()) {
                results.add(
                    TransactionsTable(
                        stmt.getText(idIdx), stmt.getText(accountIdIdx), if (stmt.isNull(transferAccountIdIdx)) null else stmt.getText(transferAccountIdIdx),
                        if (stmt.isNull(categoryIdIdx)) null else stmt.getText(categoryIdIdx), stmt.getText(categoryIdsCsvIdx), stmt.getText(txTypeIdx),
                        stmt.getLong(amountMinorIdx), stmt.getText(currencyIdx), if (stmt.isNull(convertedMinorIdx)) null else stmt.getLong(convertedMinorIdx),
                        if (stmt.isNull(convertedCurrencyIdx)) null else stmt.getText(convertedCurrencyIdx), stmt.getText(merchantIdx), stmt.getText(noteIdx),
                        stmt.getText(labelsCsvIdx), stmt.getText(sourceTagIdx), stmt.getLong(autoRuleAppliedIdx).toInt() != 0, stmt.getLong(occurredAtEpochMsIdx),
                        stmt.getLong(createdAtEpochMsIdx), stmt.getLong(updatedAtEpochMsIdx), if (stmt.isNull(deletedAtEpochMsIdx)) null else stmt.getLong(deletedAtEpochMsIdx),
                        stmt.getLong(pendingSyncIdx).toInt() != 0, stmt.getText(reviewStatusIdx), stmt.getText(spendingPurposeIdx), stmt.getText(paymentAppNameIdx),
                        stmt.getText(paymentAppPackageIdx), stmt.getText(referenceIdIdx), stmt.getText(accountHintIdx), stmt.getText(notificationKeyIdx),
                        stmt.getText(notificationFingerprintIdx), if (stmt.isNull(originalParsedAmountMinorIdx)) null else stmt.getLong(originalParsedAmountMinorIdx),
                        stmt.getLong(isRefundOrReversalIdx).toInt() != 0, if (stmt.isNull(appliedMinorIdx)) null else stmt.getLong(appliedMinorIdx),
                        if (stmt.isNull(appliedTransferMinorIdx)) null else stmt.getLong(appliedTransferMinorIdx), stmt.getText(linkTypeIdx), stmt.getText(linkIdIdx)
                    )
                )
            }
        } finally { stmt.close() }
        return results
    }

    /**
     * Returns transactions flagged pendingSync = 1, whatever their deletion time or reviewStatus.
     * Rows awaiting review are included as well.
     */
    private fun queryPendingSyncTransactions(p1: Any?): Any? {
        val driver = p1 as SQLiteConnection
        val stmt = driver.prepare("SELECT * FROM transactions WHERE pendingSync = 1")
        val results = mutableListOf<TransactionsTable>()
        try {
            val idIdx = getColumnIndexOrThrow(stmt, "id")
            val accountIdIdx = getColumnIndexOrThrow(stmt, "accountId")
            val transferAccountIdIdx = getColumnIndexOrThrow(stmt, "transferAccountId")
            val categoryIdIdx = getColumnIndexOrThrow(stmt, "categoryId")
            val categoryIdsCsvIdx = getColumnIndexOrThrow(stmt, "categoryIdsCsv")
            val txTypeIdx = getColumnIndexOrThrow(stmt, "txType")
            val amountMinorIdx = getColumnIndexOrThrow(stmt, "amountMinor")
            val currencyIdx = getColumnIndexOrThrow(stmt, "currency")
            val convertedMinorIdx = getColumnIndexOrThrow(stmt, "convertedMinor")
            val convertedCurrencyIdx = getColumnIndexOrThrow(stmt, "convertedCurrency")
            val merchantIdx = getColumnIndexOrThrow(stmt, "merchant")
            val noteIdx = getColumnIndexOrThrow(stmt, "note")
            val labelsCsvIdx = getColumnIndexOrThrow(stmt, "labelsCsv")
            val sourceTagIdx = getColumnIndexOrThrow(stmt, "sourceTag")
            val autoRuleAppliedIdx = getColumnIndexOrThrow(stmt, "autoRuleApplied")
            val occurredAtEpochMsIdx = getColumnIndexOrThrow(stmt, "occurredAtEpochMs")
            val createdAtEpochMsIdx = getColumnIndexOrThrow(stmt, "createdAtEpochMs")
            val updatedAtEpochMsIdx = getColumnIndexOrThrow(stmt, "updatedAtEpochMs")
            val deletedAtEpochMsIdx = getColumnIndexOrThrow(stmt, "deletedAtEpochMs")
            val pendingSyncIdx = getColumnIndexOrThrow(stmt, "pendingSync")
            val reviewStatusIdx = getColumnIndexOrThrow(stmt, "reviewStatus")
            val spendingPurposeIdx = getColumnIndexOrThrow(stmt, "spendingPurpose")
            val paymentAppNameIdx = getColumnIndexOrThrow(stmt, "paymentAppName")
            val paymentAppPackageIdx = getColumnIndexOrThrow(stmt, "paymentAppPackage")
            val referenceIdIdx = getColumnIndexOrThrow(stmt, "referenceId")
            val accountHintIdx = getColumnIndexOrThrow(stmt, "accountHint")
            val notificationKeyIdx = getColumnIndexOrThrow(stmt, "notificationKey")
            val notificationFingerprintIdx = getColumnIndexOrThrow(stmt, "notificationFingerprint")
            val originalParsedAmountMinorIdx = getColumnIndexOrThrow(stmt, "originalParsedAmountMinor")
            val isRefundOrReversalIdx = getColumnIndexOrThrow(stmt, "isRefundOrReversal")
            val appliedMinorIdx = getColumnIndexOrThrow(stmt, "appliedMinor")
            val appliedTransferMinorIdx = getColumnIndexOrThrow(stmt, "appliedTransferMinor")
            val linkTypeIdx = getColumnIndexOrThrow(stmt, "linkType")
            val linkIdIdx = getColumnIndexOrThrow(stmt, "linkId")
            while (stmt.step()) {
                results.add(
                    TransactionsTable(
                        stmt.getText(idIdx), stmt.getText(accountIdIdx), if (stmt.isNull(transferAccountIdIdx)) null else stmt.getText(transferAccountIdIdx),
                        if (stmt.isNull(categoryIdIdx)) null else stmt.getText(categoryIdIdx), stmt.getText(categoryIdsCsvIdx), stmt.getText(txTypeIdx),
                        stmt.getLong(amountMinorIdx), stmt.getText(currencyIdx), if (stmt.isNull(convertedMinorIdx)) null else stmt.getLong(convertedMinorIdx),
                        if (stmt.isNull(convertedCurrencyIdx)) null else stmt.getText(convertedCurrencyIdx), stmt.getText(merchantIdx), stmt.getText(noteIdx),
                        stmt.getText(labelsCsvIdx), stmt.getText(sourceTagIdx), stmt.getLong(autoRuleAppliedIdx).toInt() != 0, stmt.getLong(occurredAtEpochMsIdx),
                        stmt.getLong(createdAtEpochMsIdx), stmt.getLong(updatedAtEpochMsIdx), if (stmt.isNull(deletedAtEpochMsIdx)) null else stmt.getLong(deletedAtEpochMsIdx),
                        stmt.getLong(pendingSyncIdx).toInt() != 0, stmt.getText(reviewStatusIdx), stmt.getText(spendingPurposeIdx), stmt.getText(paymentAppNameIdx),
                        stmt.getText(paymentAppPackageIdx), stmt.getText(referenceIdIdx), stmt.getText(accountHintIdx), stmt.getText(notificationKeyIdx),
                        stmt.getText(notificationFingerprintIdx), if (stmt.isNull(originalParsedAmountMinorIdx)) null else stmt.getLong(originalParsedAmountMinorIdx),
                        stmt.getLong(isRefundOrReversalIdx).toInt() != 0, if (stmt.isNull(appliedMinorIdx)) null else stmt.getLong(appliedMinorIdx),
                        if (stmt.isNull(appliedTransferMinorIdx)) null else stmt.getLong(appliedTransferMinorIdx), stmt.getText(linkTypeIdx), stmt.getText(linkIdIdx)
                    )
                )
            }
        } finally { stmt.close() }
        return results
    }

    /**
     * Deletes every transactions row, pending review or not. It is the union of selectors 21 and
     * 27, and also removes rows whose reviewStatus is NULL.
     */
    private fun clearTransactions(p1: Any?): Any? {
        val driver = p1 as SQLiteConnection
        val stmt = driver.prepare("DELETE FROM transactions")
        try {
            stmt.step()
        } finally { stmt.close() }
        return Unit
    }

    /**
     * Returns every transactions row, including those with a deletion time, in no defined order.
     * It is the only read of transactions with no WHERE clause at all.
     */
    private fun queryAllTransactions(p1: Any?): Any? {
        val driver = p1 as SQLiteConnection
        val stmt = driver.prepare("SELECT * FROM transactions")
        val results = mutableListOf<TransactionsTable>()
        try {
            val idIdx = getColumnIndexOrThrow(stmt, "id")
            val accountIdIdx = getColumnIndexOrThrow(stmt, "accountId")
            val transferAccountIdIdx = getColumnIndexOrThrow(stmt, "transferAccountId")
            val categoryIdIdx = getColumnIndexOrThrow(stmt, "categoryId")
            val categoryIdsCsvIdx = getColumnIndexOrThrow(stmt, "categoryIdsCsv")
            val txTypeIdx = getColumnIndexOrThrow(stmt, "txType")
            val amountMinorIdx = getColumnIndexOrThrow(stmt, "amountMinor")
            val currencyIdx = getColumnIndexOrThrow(stmt, "currency")
            val convertedMinorIdx = getColumnIndexOrThrow(stmt, "convertedMinor")
            val convertedCurrencyIdx = getColumnIndexOrThrow(stmt, "convertedCurrency")
            val merchantIdx = getColumnIndexOrThrow(stmt, "merchant")
            val noteIdx = getColumnIndexOrThrow(stmt, "note")
            val labelsCsvIdx = getColumnIndexOrThrow(stmt, "labelsCsv")
            val sourceTagIdx = getColumnIndexOrThrow(stmt, "sourceTag")
            val autoRuleAppliedIdx = getColumnIndexOrThrow(stmt, "autoRuleApplied")
            val occurredAtEpochMsIdx = getColumnIndexOrThrow(stmt, "occurredAtEpochMs")
            val createdAtEpochMsIdx = getColumnIndexOrThrow(stmt, "createdAtEpochMs")
            val updatedAtEpochMsIdx = getColumnIndexOrThrow(stmt, "updatedAtEpochMs")
            val deletedAtEpochMsIdx = getColumnIndexOrThrow(stmt, "deletedAtEpochMs")
            val pendingSyncIdx = getColumnIndexOrThrow(stmt, "pendingSync")
            val reviewStatusIdx = getColumnIndexOrThrow(stmt, "reviewStatus")
            val spendingPurposeIdx = getColumnIndexOrThrow(stmt, "spendingPurpose")
            val paymentAppNameIdx = getColumnIndexOrThrow(stmt, "paymentAppName")
            val paymentAppPackageIdx = getColumnIndexOrThrow(stmt, "paymentAppPackage")
            val referenceIdIdx = getColumnIndexOrThrow(stmt, "referenceId")
            val accountHintIdx = getColumnIndexOrThrow(stmt, "accountHint")
            val notificationKeyIdx = getColumnIndexOrThrow(stmt, "notificationKey")
            val notificationFingerprintIdx = getColumnIndexOrThrow(stmt, "notificationFingerprint")
            val originalParsedAmountMinorIdx = getColumnIndexOrThrow(stmt, "originalParsedAmountMinor")
            val isRefundOrReversalIdx = getColumnIndexOrThrow(stmt, "isRefundOrReversal")
            val appliedMinorIdx = getColumnIndexOrThrow(stmt, "appliedMinor")
            val appliedTransferMinorIdx = getColumnIndexOrThrow(stmt, "appliedTransferMinor")
            val linkTypeIdx = getColumnIndexOrThrow(stmt, "linkType")
            val linkIdIdx = getColumnIndexOrThrow(stmt, "linkId")
            while (stmt.step()) {
                results.add(
                    TransactionsTable(
                        stmt.getText(idIdx), stmt.getText(accountIdIdx), if (stmt.isNull(transferAccountIdIdx)) null else stmt.getText(transferAccountIdIdx),
                        if (stmt.isNull(categoryIdIdx)) null else stmt.getText(categoryIdIdx), stmt.getText(categoryIdsCsvIdx), stmt.getText(txTypeIdx),
                        stmt.getLong(amountMinorIdx), stmt.getText(currencyIdx), if (stmt.isNull(convertedMinorIdx)) null else stmt.getLong(convertedMinorIdx),
                        if (stmt.isNull(convertedCurrencyIdx)) null else stmt.getText(convertedCurrencyIdx), stmt.getText(merchantIdx), stmt.getText(noteIdx),
                        stmt.getText(labelsCsvIdx), stmt.getText(sourceTagIdx), stmt.getLong(autoRuleAppliedIdx).toInt() != 0, stmt.getLong(occurredAtEpochMsIdx),
                        stmt.getLong(createdAtEpochMsIdx), stmt.getLong(updatedAtEpochMsIdx), if (stmt.isNull(deletedAtEpochMsIdx)) null else stmt.getLong(deletedAtEpochMsIdx),
                        stmt.getLong(pendingSyncIdx).toInt() != 0, stmt.getText(reviewStatusIdx), stmt.getText(spendingPurposeIdx), stmt.getText(paymentAppNameIdx),
                        stmt.getText(paymentAppPackageIdx), stmt.getText(referenceIdIdx), stmt.getText(accountHintIdx), stmt.getText(notificationKeyIdx),
                        stmt.getText(notificationFingerprintIdx), if (stmt.isNull(originalParsedAmountMinorIdx)) null else stmt.getLong(originalParsedAmountMinorIdx),
                        stmt.getLong(isRefundOrReversalIdx).toInt() != 0, if (stmt.isNull(appliedMinorIdx)) null else stmt.getLong(appliedMinorIdx),
                        if (stmt.isNull(appliedTransferMinorIdx)) null else stmt.getLong(appliedTransferMinorIdx), stmt.getText(linkTypeIdx), stmt.getText(linkIdIdx)
                    )
                )
            }
        } finally { stmt.close() }
        return results
    }

    /**
     * Deletes only transactions whose reviewStatus is exactly PENDING_REVIEW, including rows that
     * have a deletion time.
     */
    private fun deletePendingReviewTransactions(p1: Any?): Any? {
        val driver = p1 as SQLiteConnection
        val stmt = driver.prepare("DELETE FROM transactions WHERE reviewStatus = 'PENDING_REVIEW'")
        try {
            stmt.step()
        } finally { stmt.close() }
        return Unit
    }

    /**
     * Prepares the same SQL as queryActiveTransactions and decodes rows the same way, so selectors
     * 22 and 28 return identical lists.
     */
    private fun queryActiveTransactionsByDate(p1: Any?): Any? {
        val driver = p1 as SQLiteConnection
        val stmt = driver.prepare("SELECT * FROM transactions WHERE deletedAtEpochMs IS NULL ORDER BY occurredAtEpochMs DESC")
        val results = mutableListOf<TransactionsTable>()
        try {
            val idIdx = getColumnIndexOrThrow(stmt, "id")
            val accountIdIdx = getColumnIndexOrThrow(stmt, "accountId")
            val transferAccountIdIdx = getColumnIndexOrThrow(stmt, "transferAccountId")
            val categoryIdIdx = getColumnIndexOrThrow(stmt, "categoryId")
            val categoryIdsCsvIdx = getColumnIndexOrThrow(stmt, "categoryIdsCsv")
            val txTypeIdx = getColumnIndexOrThrow(stmt, "txType")
            val amountMinorIdx = getColumnIndexOrThrow(stmt, "amountMinor")
            val currencyIdx = getColumnIndexOrThrow(stmt, "currency")
            val convertedMinorIdx = getColumnIndexOrThrow(stmt, "convertedMinor")
            val convertedCurrencyIdx = getColumnIndexOrThrow(stmt, "convertedCurrency")
            val merchantIdx = getColumnIndexOrThrow(stmt, "merchant")
            val noteIdx = getColumnIndexOrThrow(stmt, "note")
            val labelsCsvIdx = getColumnIndexOrThrow(stmt, "labelsCsv")
            val sourceTagIdx = getColumnIndexOrThrow(stmt, "sourceTag")
            val autoRuleAppliedIdx = getColumnIndexOrThrow(stmt, "autoRuleApplied")
            val occurredAtEpochMsIdx = getColumnIndexOrThrow(stmt, "occurredAtEpochMs")
            val createdAtEpochMsIdx = getColumnIndexOrThrow(stmt, "createdAtEpochMs")
            val updatedAtEpochMsIdx = getColumnIndexOrThrow(stmt, "updatedAtEpochMs")
            val deletedAtEpochMsIdx = getColumnIndexOrThrow(stmt, "deletedAtEpochMs")
            val pendingSyncIdx = getColumnIndexOrThrow(stmt, "pendingSync")
            val reviewStatusIdx = getColumnIndexOrThrow(stmt, "reviewStatus")
            val spendingPurposeIdx = getColumnIndexOrThrow(stmt, "spendingPurpose")
            val paymentAppNameIdx = getColumnIndexOrThrow(stmt, "paymentAppName")
            val paymentAppPackageIdx = getColumnIndexOrThrow(stmt, "paymentAppPackage")
            val referenceIdIdx = getColumnIndexOrThrow(stmt, "referenceId")
            val accountHintIdx = getColumnIndexOrThrow(stmt, "accountHint")
            val notificationKeyIdx = getColumnIndexOrThrow(stmt, "notificationKey")
            val notificationFingerprintIdx = getColumnIndexOrThrow(stmt, "notificationFingerprint")
            val originalParsedAmountMinorIdx = getColumnIndexOrThrow(stmt, "originalParsedAmountMinor")
            val isRefundOrReversalIdx = getColumnIndexOrThrow(stmt, "isRefundOrReversal")
            val appliedMinorIdx = getColumnIndexOrThrow(stmt, "appliedMinor")
            val appliedTransferMinorIdx = getColumnIndexOrThrow(stmt, "appliedTransferMinor")
            val linkTypeIdx = getColumnIndexOrThrow(stmt, "linkType")
            val linkIdIdx = getColumnIndexOrThrow(stmt, "linkId")
            while (stmt.step()) {
                results.add(
                    TransactionsTable(
                        stmt.getText(idIdx), stmt.getText(accountIdIdx), if (stmt.isNull(transferAccountIdIdx)) null else stmt.getText(transferAccountIdIdx),
                        if (stmt.isNull(categoryIdIdx)) null else stmt.getText(categoryIdIdx), stmt.getText(categoryIdsCsvIdx), stmt.getText(txTypeIdx),
                        stmt.getLong(amountMinorIdx), stmt.getText(currencyIdx), if (stmt.isNull(convertedMinorIdx)) null else stmt.getLong(convertedMinorIdx),
                        if (stmt.isNull(convertedCurrencyIdx)) null else stmt.getText(convertedCurrencyIdx), stmt.getText(merchantIdx), stmt.getText(noteIdx),
                        stmt.getText(labelsCsvIdx), stmt.getText(sourceTagIdx), stmt.getLong(autoRuleAppliedIdx).toInt() != 0, stmt.getLong(occurredAtEpochMsIdx),
                        stmt.getLong(createdAtEpochMsIdx), stmt.getLong(updatedAtEpochMsIdx), if (stmt.isNull(deletedAtEpochMsIdx)) null else stmt.getLong(deletedAtEpochMsIdx),
                        stmt.getLong(pendingSyncIdx).toInt() != 0, stmt.getText(reviewStatusIdx), stmt.getText(spendingPurposeIdx), stmt.getText(paymentAppNameIdx),
                        stmt.getText(paymentAppPackageIdx), stmt.getText(referenceIdIdx), stmt.getText(accountHintIdx), stmt.getText(notificationKeyIdx),
                        stmt.getText(notificationFingerprintIdx), if (stmt.isNull(originalParsedAmountMinorIdx)) null else stmt.getLong(originalParsedAmountMinorIdx),
                        stmt.getLong(isRefundOrReversalIdx).toInt() != 0, if (stmt.isNull(appliedMinorIdx)) null else stmt.getLong(appliedMinorIdx),
                        if (stmt.isNull(appliedTransferMinorIdx)) null else stmt.getLong(appliedTransferMinorIdx), stmt.getText(linkTypeIdx), stmt.getText(linkIdIdx)
                    )
                )
            }
        } finally { stmt.close() }
        return results
    }

    /**
     * Runs for selector 29 and for any other selector outside 0 to 28.
     */
    private fun queryPendingReviewTransactions(p1: Any?): Any? {
        val driver = p1 as SQLiteConnection
        // Both conditions must hold: there is no deletion time and reviewStatus is exactly
        // PENDING_REVIEW. Matching rows come back newest occurredAtEpochMs first.
        val stmt = driver.prepare("SELECT * FROM transactions WHERE deletedAtEpochMs IS NULL AND reviewStatus = 'PENDING_REVIEW' ORDER BY occurredAtEpochMs DESC")
        val results = mutableListOf<TransactionsTable>()
        try {
            val idIdx = getColumnIndexOrThrow(stmt, "id")
            val accountIdIdx = getColumnIndexOrThrow(stmt, "accountId")
            val transferAccountIdIdx = getColumnIndexOrThrow(stmt, "transferAccountId")
            val categoryIdIdx = getColumnIndexOrThrow(stmt, "categoryId")
            val categoryIdsCsvIdx = getColumnIndexOrThrow(stmt, "categoryIdsCsv")
            val txTypeIdx = getColumnIndexOrThrow(stmt, "txType")
            val amountMinorIdx = getColumnIndexOrThrow(stmt, "amountMinor")
            val currencyIdx = getColumnIndexOrThrow(stmt, "currency")
            val convertedMinorIdx = getColumnIndexOrThrow(stmt, "convertedMinor")
            val convertedCurrencyIdx = getColumnIndexOrThrow(stmt, "convertedCurrency")
            val merchantIdx = getColumnIndexOrThrow(stmt, "merchant")
            val noteIdx = getColumnIndexOrThrow(stmt, "note")
            val labelsCsvIdx = getColumnIndexOrThrow(stmt, "labelsCsv")
            val sourceTagIdx = getColumnIndexOrThrow(stmt, "sourceTag")
            val autoRuleAppliedIdx = getColumnIndexOrThrow(stmt, "autoRuleApplied")
            val occurredAtEpochMsIdx = getColumnIndexOrThrow(stmt, "occurredAtEpochMs")
            val createdAtEpochMsIdx = getColumnIndexOrThrow(stmt, "createdAtEpochMs")
            val updatedAtEpochMsIdx = getColumnIndexOrThrow(stmt, "updatedAtEpochMs")
            val deletedAtEpochMsIdx = getColumnIndexOrThrow(stmt, "deletedAtEpochMs")
            val pendingSyncIdx = getColumnIndexOrThrow(stmt, "pendingSync")
            val reviewStatusIdx = getColumnIndexOrThrow(stmt, "reviewStatus")
            val spendingPurposeIdx = getColumnIndexOrThrow(stmt, "spendingPurpose")
            val paymentAppNameIdx = getColumnIndexOrThrow(stmt, "paymentAppName")
            val paymentAppPackageIdx = getColumnIndexOrThrow(stmt, "paymentAppPackage")
            val referenceIdIdx = getColumnIndexOrThrow(stmt, "referenceId")
            val accountHintIdx = getColumnIndexOrThrow(stmt, "accountHint")
            val notificationKeyIdx = getColumnIndexOrThrow(stmt, "notificationKey")
            val notificationFingerprintIdx = getColumnIndexOrThrow(stmt, "notificationFingerprint")
            val originalParsedAmountMinorIdx = getColumnIndexOrThrow(stmt, "originalParsedAmountMinor")
            val isRefundOrReversalIdx = getColumnIndexOrThrow(stmt, "isRefundOrReversal")
            val appliedMinorIdx = getColumnIndexOrThrow(stmt, "appliedMinor")
            val appliedTransferMinorIdx = getColumnIndexOrThrow(stmt, "appliedTransferMinor")
            val linkTypeIdx = getColumnIndexOrThrow(stmt, "linkType")
            val linkIdIdx = getColumnIndexOrThrow(stmt, "linkId")
            while (stmt.step()) {
                results.add(
                    TransactionsTable(
                        stmt.getText(idIdx), stmt.getText(accountIdIdx), if (stmt.isNull(transferAccountIdIdx)) null else stmt.getText(transferAccountIdIdx),
                        if (stmt.isNull(categoryIdIdx)) null else stmt.getText(categoryIdIdx), stmt.getText(categoryIdsCsvIdx), stmt.getText(txTypeIdx),
                        stmt.getLong(amountMinorIdx), stmt.getText(currencyIdx), if (stmt.isNull(convertedMinorIdx)) null else stmt.getLong(convertedMinorIdx),
                        if (stmt.isNull(convertedCurrencyIdx)) null else stmt.getText(convertedCurrencyIdx), stmt.getText(merchantIdx), stmt.getText(noteIdx),
                        stmt.getText(labelsCsvIdx), stmt.getText(sourceTagIdx), stmt.getLong(autoRuleAppliedIdx).toInt() != 0, stmt.getLong(occurredAtEpochMsIdx),
                        stmt.getLong(createdAtEpochMsIdx), stmt.getLong(updatedAtEpochMsIdx), if (stmt.isNull(deletedAtEpochMsIdx)) null else stmt.getLong(deletedAtEpochMsIdx),
                        stmt.getLong(pendingSyncIdx).toInt() != 0, stmt.getText(reviewStatusIdx), stmt.getText(spendingPurposeIdx), stmt.getText(paymentAppNameIdx),
                        stmt.getText(paymentAppPackageIdx), stmt.getText(referenceIdIdx), stmt.getText(accountHintIdx), stmt.getText(notificationKeyIdx),
                        stmt.getText(notificationFingerprintIdx), if (stmt.isNull(originalParsedAmountMinorIdx)) null else stmt.getLong(originalParsedAmountMinorIdx),
                        stmt.getLong(isRefundOrReversalIdx).toInt() != 0, if (stmt.isNull(appliedMinorIdx)) null else stmt.getLong(appliedMinorIdx),
                        if (stmt.isNull(appliedTransferMinorIdx)) null else stmt.getLong(appliedTransferMinorIdx), stmt.getText(linkTypeIdx), stmt.getText(linkIdIdx)
                    )
                )
            }
        } finally { stmt.close() }
        // An empty list means no active transaction is awaiting review.
        return results
    }

    /** The name MainViewModel re-initializes the notification channels under (DatabaseQueries.init). */
    companion object
}
