/*
 * Runs one of thirty fixed actions, chosen by queryId, through the single ActionCallback entry
 * point. Two branches act on a semantics scope or a tree node, and the other twenty-eight run SQL
 * against the accounts, budgets, categories, debts, holdings and magic_rules tables. Each branch
 * casts the untyped param to the type it needs: a SemanticsScope, a TreeNode or a
 * SqliteConnection. Each SQL branch prepares its statement inside use, so the statement is closed
 * when the block returns or throws, and maps result rows to entity objects. The file-level
 * suppression lets the code name declarations the compiler would otherwise reject as not visible,
 * such as ParentSemanticsNode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.material3.internal.ParentSemanticsNode
import app.ledger.model.AccountEntity
import app.ledger.model.BudgetEntity
import app.ledger.model.CategoryEntity
import app.ledger.model.DebtEntity
import app.ledger.model.HoldingEntity
import app.ledger.model.MagicRuleEntity
import callback.ActionCallback
import dbutil.StatementColumns.columnIndex
import nodes.*
import nodes.NodeUpdates
import nodes.TreeNode
import semantics.SemanticsScope
import sqlite.SqliteConnection

/**
 * queryId is the only field and is fixed at construction, so a given instance performs the same
 * action on every call. Values 0 through 28 select a named branch of invoke. Every other Int,
 * negative values included, falls through to the magic_rules query in the else branch. Nothing
 * else is stored between calls, so one instance can be invoked again with a fresh param, for
 * example a new connection each time.
 */
class LedgerQueries(val queryId: Int) : ActionCallback {

    /**
     * The return type is Any? because the branches return different things. Both the scope branch
     * and each DELETE return Unit, and the node branch returns false. The count query returns an
     * Int, the single category lookup returns a nullable CategoryEntity, and every other query
     * returns a List of entities. A caller must cast the result to the type that matches the
     * queryId it constructed with, or the cast fails on its side.
     */
    override fun invoke(param: Any?): Any? {
        // Every arm ends in an explicit return, so the when is used as a statement and nothing
        // runs after it. A param of the wrong type fails at the cast at the top of each arm,
        // before any statement is prepared or any node is touched.
        when (queryId) {
            0 -> {
                // The cast throws ClassCastException unless param is a SemanticsScope. On success
                // the branch reads BoldTitle.bolden and returns Unit.
                param as SemanticsScope
                BoldTitle.bolden
                return Unit
            }
            1 -> {
                // Both casts must succeed, so param has to be a TreeNode that is also a
                // ParentSemanticsNode. Otherwise ClassCastException is thrown before any state on
                // the node changes.
                val treeNode = param as TreeNode
                val node = treeNode as ParentSemanticsNode
                // focused is cleared before NodeUpdates.invalidate is called, so when the
                // invalidation runs the node already holds its new, unfocused value.
                node.focused = false
                NodeUpdates.invalidate(node)
                // This branch returns the Boolean false rather than Unit, unlike branch 0, so a
                // caller reading the result for queryId 1 receives a Boolean.
                return false
            }
            2 -> {
                // The DELETE has no WHERE clause, so it removes every row in accounts, including
                // rows whose deletedAtEpochMs is set. A single step runs the statement. Its
                // Boolean result is not read, because a DELETE produces no result rows.
                val connection = param as SqliteConnection
                /* SQL: DELETE FROM accounts */
                connection.prepare("DELETE FROM accounts").use { s ->
                    s.step()
                }
                // Unit signals that no data comes back. The number of removed rows is not read or
                // reported.
                return Unit
            }
            3 -> {
                // Reads every account row, whether or not deletedAtEpochMs is set. There is no
                // ORDER BY, so the list follows whatever order SQLite returns. An empty table
                // yields an empty list from buildList rather than null.
                val connection = param as SqliteConnection
                /* SQL: SELECT * FROM accounts */
                return connection.prepare("SELECT * FROM accounts").use { s ->
                    buildList {
                        // Column positions are looked up by name once, before the first step, and
                        // reused for every row. The mapping below therefore depends on the column
                        // names in accounts, not on their order. Renaming a column in the table
                        // without changing these strings breaks the lookup.
                        val c0 = columnIndex(s, "id")
                        val c1 = columnIndex(s, "name")
                        val c2 = columnIndex(s, "institution")
                        val c3 = columnIndex(s, "accountType")
                        val c4 = columnIndex(s, "currency")
                        val c5 = columnIndex(s, "balanceMinor")
                        val c6 = columnIndex(s, "lastFour")
                        val c7 = columnIndex(s, "creditLimitMinor")
                        val c8 = columnIndex(s, "sourceType")
                        val c9 = columnIndex(s, "syncStatus")
                        // lastSyncedAtEpochMs, deletedAtEpochMs and openingBalanceMinor are the
                        // nullable columns in the row mapping below. For each one, isNull is
                        // checked first so that SQL NULL becomes Kotlin null instead of a number
                        // read from an empty cell.
                        val c10 = columnIndex(s, "lastSyncedAtEpochMs")
                        val c11 = columnIndex(s, "createdAtEpochMs")
                        val c12 = columnIndex(s, "updatedAtEpochMs")
                        val c13 = columnIndex(s, "deletedAtEpochMs")
                        val c14 = columnIndex(s, "pendingSync")
                        val c15 = columnIndex(s, "openingBalanceMinor")
                        val c16 = columnIndex(s, "excludeFromStats")
                        // step advances to the next row and returns false after the last one,
                        // which ends the loop. pendingSync and excludeFromStats are stored as
                        // integers and become Booleans through the != 0 test. For example, a
                        // stored 1 gives true and a stored 0 gives false.
                        while (s.step()) {
                // add appends to the list under construction in buildList. That finished list is
                // the value of the use block, and so it is what invoke returns after the statement
                // has been closed.
                add(
                    AccountEntity(
                        id = s.getText(c0),
                        name = s.getText(c1),
                        institution = s.getText(c2),
                        accountType = s.getText(c3),
                    currency = s.getText(c4),
                    balanceMinor = s.getLong(c5),
                    lastFour = s.getText(c6),
                    creditLimitMinor = s.getLong(c7),
                    sourceType = s.getText(c8),
                    syncStatus = s.getText(c9),
                    lastSyncedAtEpochMs = if (s.isNull(c10)) null else s.getLong(c10),
                    createdAtEpochMs = s.getLong(c11),
                    updatedAtEpochMs = s.getLong(c12),
                    deletedAtEpochMs = if (s.isNull(c13)) null else s.getLong(c13),
                    pendingSync = s.getLong(c14).toInt() != 0,
                    openingBalanceMinor = if (s.isNull(c15)) null else s.getLong(c15),
                    excludeFromStats = s.getLong(c16).toInt() != 0,
                ),
            )
                        }
                    }
                }
            }
            4 -> {
                // Applies the same mapping as queryId 3, limited to accounts whose pendingSync
                // column equals 1. Rows whose deletedAtEpochMs is set are still included when they
                // match. An account stored with pendingSync 0 never appears here.
                val connection = param as SqliteConnection
                /* SQL: SELECT * FROM accounts WHERE pendingSync = 1 */
                return connection.prepare("SELECT * FROM accounts WHERE pendingSync = 1").use { s ->
                    buildList {
                        // The column lookups repeat in this branch because each branch prepares
                        // its own statement. Indices resolved for one statement are not carried
                        // over to another.
                        val c0 = columnIndex(s, "id")
                        val c1 = columnIndex(s, "name")
                        val c2 = columnIndex(s, "institution")
                        val c3 = columnIndex(s, "accountType")
                        val c4 = columnIndex(s, "currency")
                        val c5 = columnIndex(s, "balanceMinor")
                        val c6 = columnIndex(s, "lastFour")
                        val c7 = columnIndex(s, "creditLimitMinor")
                        val c8 = columnIndex(s, "sourceType")
                        val c9 = columnIndex(s, "syncStatus")
                        val c10 = columnIndex(s, "lastSyncedAtEpochMs")
                        val c11 = columnIndex(s, "createdAtEpochMs")
                        val c12 = columnIndex(s, "updatedAtEpochMs")
                        val c13 = columnIndex(s, "deletedAtEpochMs")
                        val c14 = columnIndex(s, "pendingSync")
                        val c15 = columnIndex(s, "openingBalanceMinor")
                        val c16 = columnIndex(s, "excludeFromStats")
                        // Same per-row mapping as queryId 3. Because of the WHERE clause, every
                        // entity built here has pendingSync true.
                        while (s.step()) {
                add(
                    AccountEntity(
                        id = s.getText(c0),
                        name = s.getText(c1),
                        institution = s.getText(c2),
                        accountType = s.getText(c3),
                    currency = s.getText(c4),
                    balanceMinor = s.getLong(c5),
                    lastFour = s.getText(c6),
                    creditLimitMinor = s.getLong(c7),
                    sourceType = s.getText(c8),
                    syncStatus = s.getText(c9),
                    lastSyncedAtEpochMs = if (s.isNull(c10)) null else s.getLong(c10),
                    createdAtEpochMs = s.getLong(c11),
                    updatedAtEpochMs = s.getLong(c12),
                    deletedAtEpochMs = if (s.isNull(c13)) null else s.getLong(c13),
                    pendingSync = s.getLong(c14).toInt() != 0,
                    openingBalanceMinor = if (s.isNull(c15)) null else s.getLong(c15),
                    excludeFromStats = s.getLong(c16).toInt() != 0,
                ),
            )
                        }
                    }
                }
            }
            5 -> {
                // Returns all accounts, deleted or not, sorted with the smallest createdAtEpochMs
                // first. Rows with equal createdAtEpochMs come back in an order the query does not
                // fix.
                val connection = param as SqliteConnection
                /* SQL: SELECT * FROM accounts ORDER BY createdAtEpochMs ASC */
                return connection.prepare("SELECT * FROM accounts ORDER BY createdAtEpochMs ASC").use { s ->
                    buildList {
                        val c0 = columnIndex(s, "id")
                        val c1 = columnIndex(s, "name")
                        val c2 = columnIndex(s, "institution")
                        val c3 = columnIndex(s, "accountType")
                        val c4 = columnIndex(s, "currency")
                        val c5 = columnIndex(s, "balanceMinor")
                        val c6 = columnIndex(s, "lastFour")
                        val c7 = columnIndex(s, "creditLimitMinor")
                        val c8 = columnIndex(s, "sourceType")
                        val c9 = columnIndex(s, "syncStatus")
                        val c10 = columnIndex(s, "lastSyncedAtEpochMs")
                        val c11 = columnIndex(s, "createdAtEpochMs")
                        val c12 = columnIndex(s, "updatedAtEpochMs")
                        val c13 = columnIndex(s, "deletedAtEpochMs")
                        val c14 = columnIndex(s, "pendingSync")
                        val c15 = columnIndex(s, "openingBalanceMinor")
                        val c16 = columnIndex(s, "excludeFromStats")
                        // Rows arrive already sorted by SQLite. The loop appends them in arrival
                        // order, so the list keeps the ascending createdAtEpochMs order without a
                        // sort in Kotlin.
                        while (s.step()) {
                add(
                    AccountEntity(
                        id = s.getText(c0),
                        name = s.getText(c1),
                        institution = s.getText(c2),
                        accountType = s.getText(c3),
                    currency = s.getText(c4),
                    balanceMinor = s.getLong(c5),
                    lastFour = s.getText(c6),
                    creditLimitMinor = s.getLong(c7),
                    sourceType = s.getText(c8),
                    syncStatus = s.getText(c9),
                    lastSyncedAtEpochMs = if (s.isNull(c10)) null else s.getLong(c10),
                    createdAtEpochMs = s.getLong(c11),
                    updatedAtEpochMs = s.getLong(c12),
                    deletedAtEpochMs = if (s.isNull(c13)) null else s.getLong(c13),
                    pendingSync = s.getLong(c14).toInt() != 0,
                    openingBalanceMinor = if (s.isNull(c15)) null else s.getLong(c15),
                    excludeFromStats = s.getLong(c16).toInt() != 0,
                ),
            )
                        }
                    }
                }
            }
            6 -> {
                // Keeps only accounts whose deletedAtEpochMs is NULL and orders them oldest first.
                // For example, given accounts created at 100, 50 and 70, where the one at 70 is
                // deleted, the result holds the accounts at 50 and then 100.
                val connection = param as SqliteConnection
                /* SQL: SELECT * FROM accounts WHERE deletedAtEpochMs IS NULL ORDER BY createdAtEpochMs ASC */
                return connection.prepare("SELECT * FROM accounts WHERE deletedAtEpochMs IS NULL ORDER BY createdAtEpochMs ASC").use { s ->
                    buildList {
                        val c0 = columnIndex(s, "id")
                        val c1 = columnIndex(s, "name")
                        val c2 = columnIndex(s, "institution")
                        val c3 = columnIndex(s, "accountType")
                        val c4 = columnIndex(s, "currency")
                        val c5 = columnIndex(s, "balanceMinor")
                        val c6 = columnIndex(s, "lastFour")
                        val c7 = columnIndex(s, "creditLimitMinor")
                        val c8 = columnIndex(s, "sourceType")
                        val c9 = columnIndex(s, "syncStatus")
                        val c10 = columnIndex(s, "lastSyncedAtEpochMs")
                        val c11 = columnIndex(s, "createdAtEpochMs")
                        val c12 = columnIndex(s, "updatedAtEpochMs")
                        val c13 = columnIndex(s, "deletedAtEpochMs")
                        val c14 = columnIndex(s, "pendingSync")
                        val c15 = columnIndex(s, "openingBalanceMinor")
                        val c16 = columnIndex(s, "excludeFromStats")
                        // Because of the WHERE clause, every entity built here has
                        // deletedAtEpochMs null. The isNull check in the mapping still runs for
                        // each row.
                        while (s.step()) {
                add(
                    AccountEntity(
                        id = s.getText(c0),
                        name = s.getText(c1),
                        institution = s.getText(c2),
                        accountType = s.getText(c3),
                    currency = s.getText(c4),
                    balanceMinor = s.getLong(c5),
                    lastFour = s.getText(c6),
                    creditLimitMinor = s.getLong(c7),
                    sourceType = s.getText(c8),
                    syncStatus = s.getText(c9),
                    lastSyncedAtEpochMs = if (s.isNull(c10)) null else s.getLong(c10),
                    createdAtEpochMs = s.getLong(c11),
                    updatedAtEpochMs = s.getLong(c12),
                    deletedAtEpochMs = if (s.isNull(c13)) null else s.getLong(c13),
                    pendingSync = s.getLong(c14).toInt() != 0,
                    openingBalanceMinor = if (s.isNull(c15)) null else s.getLong(c15),
                    excludeFromStats = s.getLong(c16).toInt() != 0,
                ),
            )
                        }
                    }
                }
            }
            7 -> {
                // Uses the same filter as queryId 6, so rows with a deletedAtEpochMs value are
                // left out. There is no ORDER BY, so the list order is whatever SQLite returns.
                val connection = param as SqliteConnection
                /* SQL: SELECT * FROM accounts WHERE deletedAtEpochMs IS NULL */
                return connection.prepare("SELECT * FROM accounts WHERE deletedAtEpochMs IS NULL").use { s ->
                    buildList {
                        val c0 = columnIndex(s, "id")
                        val c1 = columnIndex(s, "name")
                        val c2 = columnIndex(s, "institution")
                        val c3 = columnIndex(s, "accountType")
                        val c4 = columnIndex(s, "currency")
                        val c5 = columnIndex(s, "balanceMinor")
                        val c6 = columnIndex(s, "lastFour")
                        val c7 = columnIndex(s, "creditLimitMinor")
                        val c8 = columnIndex(s, "sourceType")
                        val c9 = columnIndex(s, "syncStatus")
                        val c10 = columnIndex(s, "lastSyncedAtEpochMs")
                        val c11 = columnIndex(s, "createdAtEpochMs")
                        val c12 = columnIndex(s, "updatedAtEpochMs")
                        val c13 = columnIndex(s, "deletedAtEpochMs")
                        val c14 = columnIndex(s, "pendingSync")
                        val c15 = columnIndex(s, "openingBalanceMinor")
                        val c16 = columnIndex(s, "excludeFromStats")
                        while (s.step()) {
                add(
                    AccountEntity(
                        id = s.getText(c0),
                        name = s.getText(c1),
                        institution = s.getText(c2),
                        accountType = s.getText(c3),
                    currency = s.getText(c4),
                    balanceMinor = s.getLong(c5),
                    lastFour = s.getText(c6),
                    creditLimitMinor = s.getLong(c7),
                    sourceType = s.getText(c8),
                    syncStatus = s.getText(c9),
                    lastSyncedAtEpochMs = if (s.isNull(c10)) null else s.getLong(c10),
                    createdAtEpochMs = s.getLong(c11),
                    updatedAtEpochMs = s.getLong(c12),
                    deletedAtEpochMs = if (s.isNull(c13)) null else s.getLong(c13),
                    pendingSync = s.getLong(c14).toInt() != 0,
                    openingBalanceMinor = if (s.isNull(c15)) null else s.getLong(c15),
                    excludeFromStats = s.getLong(c16).toInt() != 0,
                ),
            )
                        }
                    }
                }
            }
            8 -> {
                // Counts every account row, deleted rows included, since COUNT(*) has no filter.
                // The count is read by position 0 because the select produces one unnamed column.
                val connection = param as SqliteConnection
                /* SQL: SELECT COUNT(*) FROM accounts */
                return connection.prepare("SELECT COUNT(*) FROM accounts").use { s ->
                    var result = 0
                    // COUNT(*) without GROUP BY yields exactly one row, even for an empty table,
                    // so this step normally succeeds. The default of 0 covers a step that returns
                    // false. The count arrives as a Long and toInt narrows it, which gives the
                    // exact value for counts up to Int.MAX_VALUE.
                    if (s.step()) {
                        result = s.getLong(0).toInt()
                    }
                    // result is the last expression of the use block, so it becomes the Int
                    // returned by invoke.
                    result
                }
            }
            9 -> {
                // Removes every budget row, deleted or not, with one step. Returns Unit, and the
                // affected row count is not read.
                val connection = param as SqliteConnection
                /* SQL: DELETE FROM budgets */
                connection.prepare("DELETE FROM budgets").use { s ->
                    s.step()
                }
                return Unit
            }
            10 -> {
                // Returns live budgets, meaning those with deletedAtEpochMs NULL, sorted by name
                // ascending. An empty table or one where all rows are deleted yields an empty
                // list.
                val connection = param as SqliteConnection
                /* SQL: SELECT * FROM budgets WHERE deletedAtEpochMs IS NULL ORDER BY name ASC */
                return connection.prepare("SELECT * FROM budgets WHERE deletedAtEpochMs IS NULL ORDER BY name ASC").use { s ->
                    buildList {
                        // Budget columns are resolved by name before stepping. categoryId and
                        // deletedAtEpochMs are the columns that the mapping treats as nullable.
                        val c0 = columnIndex(s, "id")
                        val c1 = columnIndex(s, "categoryId")
                        val c2 = columnIndex(s, "name")
                        val c3 = columnIndex(s, "limitMinor")
                        val c4 = columnIndex(s, "currency")
                        val c5 = columnIndex(s, "period")
                        val c6 = columnIndex(s, "createdAtEpochMs")
                        val c7 = columnIndex(s, "updatedAtEpochMs")
                        val c8 = columnIndex(s, "deletedAtEpochMs")
                        val c9 = columnIndex(s, "pendingSync")
                        // categoryId is the only nullable text column here. NULL becomes null and
                        // any other value is read as text. limitMinor is read as a Long.
                        // pendingSync becomes true for any stored nonzero value, for example 1.
                        while (s.step()) {
                add(
                    BudgetEntity(
                        id = s.getText(c0),
                        categoryId = if (s.isNull(c1)) null else s.getText(c1),
                        name = s.getText(c2),
                    limitMinor = s.getLong(c3),
                    currency = s.getText(c4),
                    period = s.getText(c5),
                    createdAtEpochMs = s.getLong(c6),
                    updatedAtEpochMs = s.getLong(c7),
                    deletedAtEpochMs = if (s.isNull(c8)) null else s.getLong(c8),
                    pendingSync = s.getLong(c9).toInt() != 0,
                ),
            )
                        }
                    }
                }
            }
            11 -> {
                // Returns budgets whose pendingSync equals 1, whether or not deletedAtEpochMs is
                // set. There is no ORDER BY, so the order is unspecified.
                val connection = param as SqliteConnection
                /* SQL: SELECT * FROM budgets WHERE pendingSync = 1 */
                return connection.prepare("SELECT * FROM budgets WHERE pendingSync = 1").use { s ->
                    buildList {
                        val c0 = columnIndex(s, "id")
                        val c1 = columnIndex(s, "categoryId")
                        val c2 = columnIndex(s, "name")
                        val c3 = columnIndex(s, "limitMinor")
                        val c4 = columnIndex(s, "currency")
                        val c5 = columnIndex(s, "period")
                        val c6 = columnIndex(s, "createdAtEpochMs")
                        val c7 = columnIndex(s, "updatedAtEpochMs")
                        val c8 = columnIndex(s, "deletedAtEpochMs")
                        val c9 = columnIndex(s, "pendingSync")
                        while (s.step()) {
                add(
                    BudgetEntity(
                        id = s.getText(c0),
                        categoryId = if (s.isNull(c1)) null else s.getText(c1),
                        name = s.getText(c2),
                    limitMinor = s.getLong(c3),
                    currency = s.getText(c4),
                    period = s.getText(c5),
                    createdAtEpochMs = s.getLong(c6),
                    updatedAtEpochMs = s.getLong(c7),
                    deletedAtEpochMs = if (s.isNull(c8)) null else s.getLong(c8),
                    pendingSync = s.getLong(c9).toInt() != 0,
                ),
            )
                        }
                    }
                }
            }
            12 -> {
                // Returns budgets whose deletedAtEpochMs is NULL in SQLite's own order. It is the
                // unsorted counterpart of queryId 10.
                val connection = param as SqliteConnection
                /* SQL: SELECT * FROM budgets WHERE deletedAtEpochMs IS NULL */
                return connection.prepare("SELECT * FROM budgets WHERE deletedAtEpochMs IS NULL").use { s ->
                    buildList {
                        val c0 = columnIndex(s, "id")
                        val c1 = columnIndex(s, "categoryId")
                        val c2 = columnIndex(s, "name")
                        val c3 = columnIndex(s, "limitMinor")
                        val c4 = columnIndex(s, "currency")
                        val c5 = columnIndex(s, "period")
                        val c6 = columnIndex(s, "createdAtEpochMs")
                        val c7 = columnIndex(s, "updatedAtEpochMs")
                        val c8 = columnIndex(s, "deletedAtEpochMs")
                        val c9 = columnIndex(s, "pendingSync")
                        while (s.step()) {
                add(
                    BudgetEntity(
                        id = s.getText(c0),
                        categoryId = if (s.isNull(c1)) null else s.getText(c1),
                        name = s.getText(c2),
                    limitMinor = s.getLong(c3),
                    currency = s.getText(c4),
                    period = s.getText(c5),
                    createdAtEpochMs = s.getLong(c6),
                    updatedAtEpochMs = s.getLong(c7),
                    deletedAtEpochMs = if (s.isNull(c8)) null else s.getLong(c8),
                    pendingSync = s.getLong(c9).toInt() != 0,
                ),
            )
                        }
                    }
                }
            }
            13 -> {
                // Removes every category row with one step and returns Unit. Rows are not marked
                // through deletedAtEpochMs; they are removed outright.
                val connection = param as SqliteConnection
                /* SQL: DELETE FROM categories */
                connection.prepare("DELETE FROM categories").use { s ->
                    s.step()
                }
                return Unit
            }
            14 -> {
                // Returns at most one CategoryEntity, or null when no row has the bound id. LIMIT
                // 1 caps the result at a single row.
                val connection = param as SqliteConnection
                /* SQL: SELECT * FROM categories WHERE id = ? LIMIT 1 */
                return connection.prepare("SELECT * FROM categories WHERE id = ? LIMIT 1").use { s ->
                    // Looks up one fixed category id
                    s.bindText(1, "22222222-2222-4222-8222-222222222202")
                    // The value is bound before the first step. Index 1 refers to the first ?
                    // placeholder because SQLite numbers parameters from 1. Column names are
                    // resolved after binding, and the resolved positions do not depend on the
                    // bound value.
                    val c0 = columnIndex(s, "id")
                    val c1 = columnIndex(s, "name")
                    val c2 = columnIndex(s, "kind")
                    val c3 = columnIndex(s, "iconKey")
                    val c4 = columnIndex(s, "colorHex")
                    val c5 = columnIndex(s, "parentCategoryId")
                    val c6 = columnIndex(s, "createdAtEpochMs")
                    val c7 = columnIndex(s, "updatedAtEpochMs")
                    val c8 = columnIndex(s, "deletedAtEpochMs")
                    val c9 = columnIndex(s, "pendingSync")
                    val c10 = columnIndex(s, "description")
                    val c11 = columnIndex(s, "spendingPriority")
                    // result starts as null and is replaced only if the single step finds a row.
                    // As a result, a missing id returns null rather than throwing. The
                    // deletedAtEpochMs filter is not applied, so a deleted category can still be
                    // returned.
                    var result: CategoryEntity? = null
                    if (s.step()) {
                        // Maps the row the same way as the category list queries. parentCategoryId
                        // and deletedAtEpochMs are checked for NULL. description and
                        // spendingPriority are read with getText without an isNull check.
                        result = CategoryEntity(
                            id = s.getText(c0),
                            name = s.getText(c1),
                            kind = s.getText(c2),
                            iconKey = s.getText(c3),
                            colorHex = s.getText(c4),
                            parentCategoryId = if (s.isNull(c5)) null else s.getText(c5),
                            createdAtEpochMs = s.getLong(c6),
                            updatedAtEpochMs = s.getLong(c7),
                            deletedAtEpochMs = if (s.isNull(c8)) null else s.getLong(c8),
                            pendingSync = s.getLong(c9).toInt() != 0,
                            description = s.getText(c10),
                            spendingPriority = s.getText(c11),
                        )
                    }
                    // Becomes the return value of use, and therefore of invoke. It is either the
                    // mapped row or null.
                    result
                }
            }
            15 -> {
                // Returns every category, deleted or not, sorted by name ascending.
                val connection = param as SqliteConnection
                /* SQL: SELECT * FROM categories ORDER BY name ASC */
                return connection.prepare("SELECT * FROM categories ORDER BY name ASC").use { s ->
                    buildList {
                        // Twelve columns are resolved here, two more than budgets use. description
                        // and spendingPriority are the last two.
                        val c0 = columnIndex(s, "id")
                        val c1 = columnIndex(s, "name")
                        val c2 = columnIndex(s, "kind")
                        val c3 = columnIndex(s, "iconKey")
                        val c4 = columnIndex(s, "colorHex")
                        val c5 = columnIndex(s, "parentCategoryId")
                        val c6 = columnIndex(s, "createdAtEpochMs")
                        val c7 = columnIndex(s, "updatedAtEpochMs")
                        val c8 = columnIndex(s, "deletedAtEpochMs")
                        val c9 = columnIndex(s, "pendingSync")
                        val c10 = columnIndex(s, "description")
                        val c11 = columnIndex(s, "spendingPriority")
                        // Each row is mapped into a CategoryEntity. parentCategoryId and
                        // deletedAtEpochMs map NULL to null, and pendingSync becomes a Boolean
                        // through the != 0 test.
                        while (s.step()) {
                add(
                    CategoryEntity(
                        id = s.getText(c0),
                        name = s.getText(c1),
                        kind = s.getText(c2),
                        iconKey = s.getText(c3),
                    colorHex = s.getText(c4),
                    parentCategoryId = if (s.isNull(c5)) null else s.getText(c5),
                    createdAtEpochMs = s.getLong(c6),
                    updatedAtEpochMs = s.getLong(c7),
                    deletedAtEpochMs = if (s.isNull(c8)) null else s.getLong(c8),
                    pendingSync = s.getLong(c9).toInt() != 0,
                    description = s.getText(c10),
                    spendingPriority = s.getText(c11),
                ),
            )
                        }
                    }
                }
            }
            16 -> {
                // Returns live categories, those with deletedAtEpochMs NULL, sorted by name
                // ascending. This branch combines the filter of queryId 17 with the ordering of
                // queryId 15.
                val connection = param as SqliteConnection
                /* SQL: SELECT * FROM categories WHERE deletedAtEpochMs IS NULL ORDER BY name ASC */
                return connection.prepare("SELECT * FROM categories WHERE deletedAtEpochMs IS NULL ORDER BY name ASC").use { s ->
                    buildList {
                        val c0 = columnIndex(s, "id")
                        val c1 = columnIndex(s, "name")
                        val c2 = columnIndex(s, "kind")
                        val c3 = columnIndex(s, "iconKey")
                        val c4 = columnIndex(s, "colorHex")
                        val c5 = columnIndex(s, "parentCategoryId")
                        val c6 = columnIndex(s, "createdAtEpochMs")
                        val c7 = columnIndex(s, "updatedAtEpochMs")
                        val c8 = columnIndex(s, "deletedAtEpochMs")
                        val c9 = columnIndex(s, "pendingSync")
                        val c10 = columnIndex(s, "description")
                        val c11 = columnIndex(s, "spendingPriority")
                        // Because of the WHERE clause, every entity built here has
                        // deletedAtEpochMs null.
                        while (s.step()) {
                add(
                    CategoryEntity(
                        id = s.getText(c0),
                        name = s.getText(c1),
                        kind = s.getText(c2),
                        iconKey = s.getText(c3),
                    colorHex = s.getText(c4),
                    parentCategoryId = if (s.isNull(c5)) null else s.getText(c5),
                    createdAtEpochMs = s.getLong(c6),
                    updatedAtEpochMs = s.getLong(c7),
                    deletedAtEpochMs = if (s.isNull(c8)) null else s.getLong(c8),
                    pendingSync = s.getLong(c9).toInt() != 0,
                    description = s.getText(c10),
                    spendingPriority = s.getText(c11),
                ),
            )
                        }
                    }
                }
            }
            17 -> {
                // Returns categories with deletedAtEpochMs NULL in unspecified order. It is the
                // unsorted counterpart of queryId 16.
                val connection = param as SqliteConnection
                /* SQL: SELECT * FROM categories WHERE deletedAtEpochMs IS NULL */
                return connection.prepare("SELECT * FROM categories WHERE deletedAtEpochMs IS NULL").use { s ->
                    buildList {
                        val c0 = columnIndex(s, "id")
                        val c1 = columnIndex(s, "name")
                        val c2 = columnIndex(s, "kind")
                        val c3 = columnIndex(s, "iconKey")
                        val c4 = columnIndex(s, "colorHex")
                        val c5 = columnIndex(s, "parentCategoryId")
                        val c6 = columnIndex(s, "createdAtEpochMs")
                        val c7 = columnIndex(s, "updatedAtEpochMs")
                        val c8 = columnIndex(s, "deletedAtEpochMs")
                        val c9 = columnIndex(s, "pendingSync")
                        val c10 = columnIndex(s, "description")
                        val c11 = columnIndex(s, "spendingPriority")
                        while (s.step()) {
                add(
                    CategoryEntity(
                        id = s.getText(c0),
                        name = s.getText(c1),
                        kind = s.getText(c2),
                        iconKey = s.getText(c3),
                    colorHex = s.getText(c4),
                    parentCategoryId = if (s.isNull(c5)) null else s.getText(c5),
                    createdAtEpochMs = s.getLong(c6),
                    updatedAtEpochMs = s.getLong(c7),
                    deletedAtEpochMs = if (s.isNull(c8)) null else s.getLong(c8),
                    pendingSync = s.getLong(c9).toInt() != 0,
                    description = s.getText(c10),
                    spendingPriority = s.getText(c11),
                ),
            )
                        }
                    }
                }
            }
            18 -> {
                // Returns just the id of every category, deleted rows included, as a List of text
                // values. An empty table gives an empty list.
                val connection = param as SqliteConnection
                /* SQL: SELECT id FROM categories */
                return connection.prepare("SELECT id FROM categories").use { s ->
                    buildList {
                        // The select has a single column, so each id is read by position 0 instead
                        // of through a name lookup.
                        while (s.step()) {
                            add(s.getText(0))
                        }
                    }
                }
            }
            19 -> {
                // Returns categories whose pendingSync equals 1, including rows whose
                // deletedAtEpochMs is set. There is no ORDER BY.
                val connection = param as SqliteConnection
                /* SQL: SELECT * FROM categories WHERE pendingSync = 1 */
                return connection.prepare("SELECT * FROM categories WHERE pendingSync = 1").use { s ->
                    buildList {
                        val c0 = columnIndex(s, "id")
                        val c1 = columnIndex(s, "name")
                        val c2 = columnIndex(s, "kind")
                        val c3 = columnIndex(s, "iconKey")
                        val c4 = columnIndex(s, "colorHex")
                        val c5 = columnIndex(s, "parentCategoryId")
                        val c6 = columnIndex(s, "createdAtEpochMs")
                        val c7 = columnIndex(s, "updatedAtEpochMs")
                        val c8 = columnIndex(s, "deletedAtEpochMs")
                        val c9 = columnIndex(s, "pendingSync")
                        val c10 = columnIndex(s, "description")
                        val c11 = columnIndex(s, "spendingPriority")
                        while (s.step()) {
                add(
                    CategoryEntity(
                        id = s.getText(c0),
                        name = s.getText(c1),
                        kind = s.getText(c2),
                        iconKey = s.getText(c3),
                    colorHex = s.getText(c4),
                    parentCategoryId = if (s.isNull(c5)) null else s.getText(c5),
                    createdAtEpochMs = s.getLong(c6),
                    updatedAtEpochMs = s.getLong(c7),
                    deletedAtEpochMs = if (s.isNull(c8)) null else s.getLong(c8),
                    pendingSync = s.getLong(c9).toInt() != 0,
                    description = s.getText(c10),
                    spendingPriority = s.getText(c11),
                ),
            )
                        }
                    }
                }
            }
            20 -> {
                // Returns every category row with no filter and no ordering. It differs from
                // queryId 15 only in that the rows are not sorted by name.
                val connection = param as SqliteConnection
                /* SQL: SELECT * FROM categories */
                return connection.prepare("SELECT * FROM categories").use { s ->
                    buildList {
                        val c0 = columnIndex(s, "id")
                        val c1 = columnIndex(s, "name")
                        val c2 = columnIndex(s, "kind")
                        val c3 = columnIndex(s, "iconKey")
                        val c4 = columnIndex(s, "colorHex")
                        val c5 = columnIndex(s, "parentCategoryId")
                        val c6 = columnIndex(s, "createdAtEpochMs")
                        val c7 = columnIndex(s, "updatedAtEpochMs")
                        val c8 = columnIndex(s, "deletedAtEpochMs")
                        val c9 = columnIndex(s, "pendingSync")
                        val c10 = columnIndex(s, "description")
                        val c11 = columnIndex(s, "spendingPriority")
                        while (s.step()) {
                add(
                    CategoryEntity(
                        id = s.getText(c0),
                        name = s.getText(c1),
                        kind = s.getText(c2),
                        iconKey = s.getText(c3),
                    colorHex = s.getText(c4),
                    parentCategoryId = if (s.isNull(c5)) null else s.getText(c5),
                    createdAtEpochMs = s.getLong(c6),
                    updatedAtEpochMs = s.getLong(c7),
                    deletedAtEpochMs = if (s.isNull(c8)) null else s.getLong(c8),
                    pendingSync = s.getLong(c9).toInt() != 0,
                    description = s.getText(c10),
                    spendingPriority = s.getText(c11),
                ),
            )
                        }
                    }
                }
            }
            21 -> {
                // Removes every debt row with one step and returns Unit.
                val connection = param as SqliteConnection
                /* SQL: DELETE FROM debts */
                connection.prepare("DELETE FROM debts").use { s ->
                    s.step()
                }
                return Unit
            }
            22 -> {
                // Returns live debts, those with deletedAtEpochMs NULL, with the largest
                // updatedAtEpochMs first. For example, debts updated at 200, 300 and 100 come back
                // in the order 300, 200, 100.
                val connection = param as SqliteConnection
                /* SQL: SELECT * FROM debts WHERE deletedAtEpochMs IS NULL ORDER BY updatedAtEpochMs DESC */
                return connection.prepare("SELECT * FROM debts WHERE deletedAtEpochMs IS NULL ORDER BY updatedAtEpochMs DESC").use { s ->
                    buildList {
                        // Sixteen debt columns are resolved by name once. accountId, dueAtEpochMs,
                        // deletedAtEpochMs and unlinkedPaidMinor are the columns the mapping
                        // treats as nullable.
                        val c0 = columnIndex(s, "id")
                        val c1 = columnIndex(s, "personName")
                        val c2 = columnIndex(s, "direction")
                        val c3 = columnIndex(s, "totalAmountMinor")
                        val c4 = columnIndex(s, "remainingAmountMinor")
                        val c5 = columnIndex(s, "currency")
                        val c6 = columnIndex(s, "accountId")
                        val c7 = columnIndex(s, "dueAtEpochMs")
                        val c8 = columnIndex(s, "note")
                        val c9 = columnIndex(s, "status")
                        val c10 = columnIndex(s, "createdAtEpochMs")
                        val c11 = columnIndex(s, "updatedAtEpochMs")
                        val c12 = columnIndex(s, "deletedAtEpochMs")
                        val c13 = columnIndex(s, "pendingSync")
                        val c14 = columnIndex(s, "unlinkedPaidMinor")
                        val c15 = columnIndex(s, "upiId")
                        // totalAmountMinor and remainingAmountMinor are read as Longs without a
                        // NULL check. accountId, dueAtEpochMs and unlinkedPaidMinor become null
                        // when the stored value is NULL. note and upiId are read with getText
                        // directly.
                        while (s.step()) {
                add(
                    DebtEntity(
                        id = s.getText(c0),
                        personName = s.getText(c1),
                        direction = s.getText(c2),
                    totalAmountMinor = s.getLong(c3),
                    remainingAmountMinor = s.getLong(c4),
                    currency = s.getText(c5),
                    accountId = if (s.isNull(c6)) null else s.getText(c6),
                    dueAtEpochMs = if (s.isNull(c7)) null else s.getLong(c7),
                    note = s.getText(c8),
                    status = s.getText(c9),
                    createdAtEpochMs = s.getLong(c10),
                    updatedAtEpochMs = s.getLong(c11),
                    deletedAtEpochMs = if (s.isNull(c12)) null else s.getLong(c12),
                    pendingSync = s.getLong(c13).toInt() != 0,
                    unlinkedPaidMinor = if (s.isNull(c14)) null else s.getLong(c14),
                    upiId = s.getText(c15),
                ),
            )
                        }
                    }
                }
            }
            23 -> {
                // Returns debts with deletedAtEpochMs NULL in SQLite's own order. It is the
                // unsorted counterpart of queryId 22.
                val connection = param as SqliteConnection
                /* SQL: SELECT * FROM debts WHERE deletedAtEpochMs IS NULL */
                return connection.prepare("SELECT * FROM debts WHERE deletedAtEpochMs IS NULL").use { s ->
                    buildList {
                        val c0 = columnIndex(s, "id")
                        val c1 = columnIndex(s, "personName")
                        val c2 = columnIndex(s, "direction")
                        val c3 = columnIndex(s, "totalAmountMinor")
                        val c4 = columnIndex(s, "remainingAmountMinor")
                        val c5 = columnIndex(s, "currency")
                        val c6 = columnIndex(s, "accountId")
                        val c7 = columnIndex(s, "dueAtEpochMs")
                        val c8 = columnIndex(s, "note")
                        val c9 = columnIndex(s, "status")
                        val c10 = columnIndex(s, "createdAtEpochMs")
                        val c11 = columnIndex(s, "updatedAtEpochMs")
                        val c12 = columnIndex(s, "deletedAtEpochMs")
                        val c13 = columnIndex(s, "pendingSync")
                        val c14 = columnIndex(s, "unlinkedPaidMinor")
                        val c15 = columnIndex(s, "upiId")
                        // Each row is mapped into a DebtEntity exactly as in queryId 22. Because
                        // of the filter, deletedAtEpochMs is null in every entity built here.
                        while (s.step()) {
                add(
                    DebtEntity(
                        id = s.getText(c0),
                        personName = s.getText(c1),
                        direction = s.getText(c2),
                    totalAmountMinor = s.getLong(c3),
                    remainingAmountMinor = s.getLong(c4),
                    currency = s.getText(c5),
                    accountId = if (s.isNull(c6)) null else s.getText(c6),
                    dueAtEpochMs = if (s.isNull(c7)) null else s.getLong(c7),
                    note = s.getText(c8),
                    status = s.getText(c9),
                    createdAtEpochMs = s.getLong(c10),
                    updatedAtEpochMs = s.getLong(c11),
                    deletedAtEpochMs = if (s.isNull(c12)) null else s.getLong(c12),
                    pendingSync = s.getLong(c13).toInt() != 0,
                    unlinkedPaidMinor = if (s.isNull(c14)) null else s.getLong(c14),
                    upiId = s.getText(c15),
                ),
            )
                        }
                    }
                }
            }
            24 -> {
                // Removes every holding row with one step and returns Unit.
                val connection = param as SqliteConnection
                /* SQL: DELETE FROM holdings */
                connection.prepare("DELETE FROM holdings").use { s ->
                    s.step()
                }
                return Unit
            }
            25 -> {
                // Returns live holdings, those with deletedAtEpochMs NULL, sorted by symbol
                // ascending.
                val connection = param as SqliteConnection
                /* SQL: SELECT * FROM holdings WHERE deletedAtEpochMs IS NULL ORDER BY symbol ASC */
                return connection.prepare("SELECT * FROM holdings WHERE deletedAtEpochMs IS NULL ORDER BY symbol ASC").use { s ->
                    buildList {
                        // Fourteen holding columns are resolved by name before stepping.
                        // deletedAtEpochMs is the only column the mapping treats as nullable.
                        val c0 = columnIndex(s, "id")
                        val c1 = columnIndex(s, "symbol")
                        val c2 = columnIndex(s, "name")
                        val c3 = columnIndex(s, "assetClass")
                        val c4 = columnIndex(s, "exchange")
                        val c5 = columnIndex(s, "quantity")
                        val c6 = columnIndex(s, "avgCostMinor")
                        val c7 = columnIndex(s, "currentPriceMinor")
                        val c8 = columnIndex(s, "currency")
                        val c9 = columnIndex(s, "dayChangeBps")
                        val c10 = columnIndex(s, "createdAtEpochMs")
                        val c11 = columnIndex(s, "updatedAtEpochMs")
                        val c12 = columnIndex(s, "deletedAtEpochMs")
                        val c13 = columnIndex(s, "pendingSync")
                        // quantity is read with getDouble, so a fractional quantity such as 2.5 is
                        // kept. avgCostMinor and currentPriceMinor are read as Longs. dayChangeBps
                        // is read as a Long and narrowed with toInt, so a stored 125 becomes the
                        // Int 125.
                        while (s.step()) {
                add(
                    HoldingEntity(
                        id = s.getText(c0),
                        symbol = s.getText(c1),
                        name = s.getText(c2),
                    assetClass = s.getText(c3),
                    exchange = s.getText(c4),
                    quantity = s.getDouble(c5),
                    avgCostMinor = s.getLong(c6),
                    currentPriceMinor = s.getLong(c7),
                    currency = s.getText(c8),
                    dayChangeBps = s.getLong(c9).toInt(),
                    createdAtEpochMs = s.getLong(c10),
                    updatedAtEpochMs = s.getLong(c11),
                    deletedAtEpochMs = if (s.isNull(c12)) null else s.getLong(c12),
                    pendingSync = s.getLong(c13).toInt() != 0,
                ),
            )
                        }
                    }
                }
            }
            26 -> {
                // Returns holdings whose pendingSync equals 1, deleted ones included. There is no
                // ORDER BY.
                val connection = param as SqliteConnection
                /* SQL: SELECT * FROM holdings WHERE pendingSync = 1 */
                return connection.prepare("SELECT * FROM holdings WHERE pendingSync = 1").use { s ->
                    buildList {
                        val c0 = columnIndex(s, "id")
                        val c1 = columnIndex(s, "symbol")
                        val c2 = columnIndex(s, "name")
                        val c3 = columnIndex(s, "assetClass")
                        val c4 = columnIndex(s, "exchange")
                        val c5 = columnIndex(s, "quantity")
                        val c6 = columnIndex(s, "avgCostMinor")
                        val c7 = columnIndex(s, "currentPriceMinor")
                        val c8 = columnIndex(s, "currency")
                        val c9 = columnIndex(s, "dayChangeBps")
                        val c10 = columnIndex(s, "createdAtEpochMs")
                        val c11 = columnIndex(s, "updatedAtEpochMs")
                        val c12 = columnIndex(s, "deletedAtEpochMs")
                        val c13 = columnIndex(s, "pendingSync")
                        // Each row is mapped into a HoldingEntity exactly as in queryId 25, with
                        // pendingSync true for every row because of the filter.
                        while (s.step()) {
                add(
                    HoldingEntity(
                        id = s.getText(c0),
                        symbol = s.getText(c1),
                        name = s.getText(c2),
                    assetClass = s.getText(c3),
                    exchange = s.getText(c4),
                    quantity = s.getDouble(c5),
                    avgCostMinor = s.getLong(c6),
                    currentPriceMinor = s.getLong(c7),
                    currency = s.getText(c8),
                    dayChangeBps = s.getLong(c9).toInt(),
                    createdAtEpochMs = s.getLong(c10),
                    updatedAtEpochMs = s.getLong(c11),
                    deletedAtEpochMs = if (s.isNull(c12)) null else s.getLong(c12),
                    pendingSync = s.getLong(c13).toInt() != 0,
                ),
            )
                        }
                    }
                }
            }
            27 -> {
                // Returns holdings with deletedAtEpochMs NULL in unspecified order. It is the
                // unsorted counterpart of queryId 25.
                val connection = param as SqliteConnection
                /* SQL: SELECT * FROM holdings WHERE deletedAtEpochMs IS NULL */
                return connection.prepare("SELECT * FROM holdings WHERE deletedAtEpochMs IS NULL").use { s ->
                    buildList {
                        val c0 = columnIndex(s, "id")
                        val c1 = columnIndex(s, "symbol")
                        val c2 = columnIndex(s, "name")
                        val c3 = columnIndex(s, "assetClass")
                        val c4 = columnIndex(s, "exchange")
                        val c5 = columnIndex(s, "quantity")
                        val c6 = columnIndex(s, "avgCostMinor")
                        val c7 = columnIndex(s, "currentPriceMinor")
                        val c8 = columnIndex(s, "currency")
                        val c9 = columnIndex(s, "dayChangeBps")
                        val c10 = columnIndex(s, "createdAtEpochMs")
                        val c11 = columnIndex(s, "updatedAtEpochMs")
                        val c12 = columnIndex(s, "deletedAtEpochMs")
                        val c13 = columnIndex(s, "pendingSync")
                        // Each row is mapped into a HoldingEntity as in queryId 25, so quantity
                        // keeps its fractional part and dayChangeBps is narrowed to Int.
                        while (s.step()) {
                add(
                    HoldingEntity(
                        id = s.getText(c0),
                        symbol = s.getText(c1),
                        name = s.getText(c2),
                    assetClass = s.getText(c3),
                    exchange = s.getText(c4),
                    quantity = s.getDouble(c5),
                    avgCostMinor = s.getLong(c6),
                    currentPriceMinor = s.getLong(c7),
                    currency = s.getText(c8),
                    dayChangeBps = s.getLong(c9).toInt(),
                    createdAtEpochMs = s.getLong(c10),
                    updatedAtEpochMs = s.getLong(c11),
                    deletedAtEpochMs = if (s.isNull(c12)) null else s.getLong(c12),
                    pendingSync = s.getLong(c13).toInt() != 0,
                ),
            )
                        }
                    }
                }
            }
            28 -> {
                // Removes every magic_rules row with one step and returns Unit. This is the last
                // explicit queryId.
                val connection = param as SqliteConnection
                /* SQL: DELETE FROM magic_rules */
                connection.prepare("DELETE FROM magic_rules").use { s ->
                    s.step()
                }
                return Unit
            }
            else -> {
                // Any queryId outside 0 through 28, for example 29, 100 or -1, runs this query, so
                // an unexpected id returns a rule list instead of failing. The query keeps rules
                // with deletedAtEpochMs NULL and sorts them oldest first by createdAtEpochMs.
                val connection = param as SqliteConnection
                /* SQL: SELECT * FROM magic_rules WHERE deletedAtEpochMs IS NULL ORDER BY createdAtEpochMs ASC */
                return connection.prepare("SELECT * FROM magic_rules WHERE deletedAtEpochMs IS NULL ORDER BY createdAtEpochMs ASC").use { s ->
                    buildList {
                        // Nine columns are resolved here. targetCategoryId and deletedAtEpochMs
                        // are the columns the mapping treats as nullable.
                        val c0 = columnIndex(s, "id")
                        val c1 = columnIndex(s, "matchPattern")
                        val c2 = columnIndex(s, "targetCategoryId")
                        val c3 = columnIndex(s, "targetLabel")
                        val c4 = columnIndex(s, "enabled")
                        val c5 = columnIndex(s, "createdAtEpochMs")
                        val c6 = columnIndex(s, "updatedAtEpochMs")
                        val c7 = columnIndex(s, "deletedAtEpochMs")
                        val c8 = columnIndex(s, "pendingSync")
                        // enabled and pendingSync are stored as integers and become Booleans
                        // through the != 0 test, so 0 gives false and 1 gives true.
                        // targetCategoryId becomes null when the stored value is NULL, and
                        // matchPattern and targetLabel are read as text.
                        while (s.step()) {
                add(
                    MagicRuleEntity(
                        id = s.getText(c0),
                        matchPattern = s.getText(c1),
                        targetCategoryId = if (s.isNull(c2)) null else s.getText(c2),
                    targetLabel = s.getText(c3),
                    enabled = s.getLong(c4).toInt() != 0,
                    createdAtEpochMs = s.getLong(c5),
                    updatedAtEpochMs = s.getLong(c6),
                    deletedAtEpochMs = if (s.isNull(c7)) null else s.getLong(c7),
                    pendingSync = s.getLong(c8).toInt() != 0,
                ),
            )
                        }
                    }
                }
            }
        }
    }

}
