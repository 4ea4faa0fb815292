/*
 * Exercises LedgerDatabase directly, with a plain Application hosting the test. It covers seeding
 * a fresh database with defaults and upgrading a hand-built version 1 file through the migrations.
 * It also covers how saveTransaction keeps account balances, booking a due planned payment once,
 * deleting a category subtree with reassignment, and the monthly due-date clamp. Each test gets
 * its database from LedgerDatabase.getInstance(context) inside runBlocking, and the @After drops
 * LedgerDatabase.instance so no two tests share one. The DAOs are used as they stand: categories
 * are read through reminderDao, planned payments through budgetDao, reminders through personDao
 * and transactions through ledgerDao.
 */
package com.raltezo.app.data.local

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.ledger.model.AccountEntity
import app.ledger.model.AccountKind
import app.ledger.model.ChildPolicy
import app.ledger.model.PlannedPaymentEntity
import app.ledger.model.TransactionEntity
import app.ledger.model.getDefaultCategories
import app.ledger.model.isUntouchedDefaultCategory
import app.ledger.model.seedDefaults
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application hosts this test, so RalteZoApplication's start (database, sync, workers) stays out of it.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class LedgerDatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun closeDatabase() {
        LedgerDatabase.instance = null
    }

    /**
     * A USD cash account with the fixed id "wallet" and a given starting balance in minor units,
     * so each test can check the balance arithmetic against a known start.
     */
    private fun wallet(balanceMinor: Long) = AccountEntity(
        id = "wallet", name = "Wallet", accountType = "CASH", currency = "USD", balanceMinor = balanceMinor,
        createdAtEpochMs = 1L, updatedAtEpochMs = 1L,
    )

    @Test
    fun freshDatabaseOpensAndDefaultDataIsSeeded() = runBlocking {
        val db = LedgerDatabase.getInstance(context)
        // The currency is passed in lower case; the assertion below expects the seeded account to
        // hold it as "USD".
        seedDefaults(db, "usd", 1_000L)

        assertEquals("USD", db.accountDao().findById("11111111-1111-4111-9000-000000000001")!!.currency)
        val categories = db.reminderDao().getAll()
        // The seeded category count must equal getDefaultCategories' count, and every stored
        // category must still count as an untouched default.
        assertEquals(getDefaultCategories(0L).size, categories.size)
        assertTrue(categories.all { isUntouchedDefaultCategory(it) })
    }

    @Test
    fun versionOneDatabaseIsUpgradedThroughEveryMigration() = runBlocking {
        // Builds the old file by hand at the path that getInstance then opens. mkdirs makes the
        // databases directory, which may not exist yet in a fresh test sandbox. use closes the raw
        // connection before the database class opens the file.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("raltezo_vault.db").apply { parentFile!!.mkdirs() }, null).use { v1 ->
            VERSION_1_SCHEMA.forEach { v1.execSQL(it) }
            // Values follow the column order of the version 1 accounts table: balanceMinor 5000,
            // pendingSync 0 and deletedAtEpochMs NULL.
            v1.execSQL("INSERT INTO accounts VALUES ('a1', 'Bank', '', 'CHECKING', 'USD', 5000, '', 'MANUAL', 'OK', NULL, 1, 1, NULL, 0)")
            // Values follow the version 1 transactions columns: an EXPENSE of -700 USD at merchant
            // Cafe, with occurred, created and updated times all 5.
            v1.execSQL("INSERT INTO transactions VALUES ('t1', 'a1', NULL, NULL, 'EXPENSE', -700, 'USD', NULL, NULL, 'Cafe', '', '', 'MANUAL', 0, 5, 5, 5, NULL, 0)")
            // Setting SQLite's user_version to 1 marks the file as schema version 1, so the next
            // open must migrate it upward.
            v1.version = 1
        }

        // Opening the file here runs the upgrade; the checks below read the migrated rows.
        val db = LedgerDatabase.getInstance(context)

        assertEquals(5000L, db.accountDao().findById("a1")!!.balanceMinor)
        val upgraded = db.ledgerDao().getById("t1")!!
        // A migrated row gets reviewStatus CONFIRMED and a null appliedMinor, and the reminders
        // read through personDao exist and are empty.
        assertEquals("CONFIRMED", upgraded.reviewStatus)
        assertEquals(null, upgraded.appliedMinor)
        assertEquals(emptyList<Any>(), db.personDao().getAll())
    }

    @Test
    fun savedExpenseLowersItsAccountAndEditOrDeleteMovesItBack() = runBlocking {
        val db = LedgerDatabase.getInstance(context)
        db.accountDao().upsert(wallet(10_000L))
        val expense = TransactionEntity(
            id = "t1", accountId = "wallet", txType = "EXPENSE", amountMinor = -2_500L, currency = "USD",
            merchant = "Groceries", note = "", sourceTag = "MANUAL", occurredAtEpochMs = 1L, createdAtEpochMs = 1L, updatedAtEpochMs = 1L,
        )

        // An expense of -2_500 on 10_000 leaves 7_500.
        db.saveTransaction(expense)
        assertEquals(7_500L, db.accountDao().findById("wallet")!!.balanceMinor)

        // Saving the same id with -1_000 undoes the old -2_500 and applies the new amount: 10_000
        // - 1_000 = 9_000, not 7_500 - 1_000 = 6_500.
        db.saveTransaction(expense.copy(amountMinor = -1_000L))
        assertEquals(9_000L, db.accountDao().findById("wallet")!!.balanceMinor)

        // Soft-deleting the row by setting deletedAtEpochMs undoes its remaining -1_000, which
        // brings the balance back to 10_000.
        db.saveTransaction(expense.copy(amountMinor = -1_000L, deletedAtEpochMs = 2L))
        assertEquals(10_000L, db.accountDao().findById("wallet")!!.balanceMinor)
    }

    @Test
    fun duePlannedPaymentIsBookedExactlyOnce() = runBlocking {
        val db = LedgerDatabase.getInstance(context)
        db.accountDao().upsert(wallet(10_000L))
        val now = System.currentTimeMillis()
        // Due one day before now, so the plan is already overdue on the first run.
        val due = now - 24 * 60 * 60 * 1000L
        // amountMinor is given as a positive 4_000, yet the asserts expect booking to lower the
        // wallet by 4_000. anchorDay is 0.
        val plan = PlannedPaymentEntity(
            id = "rent", accountId = "wallet", title = "Rent", amountMinor = 4_000L, currency = "USD", cadence = "MONTHLY",
            nextDueAtEpochMs = due, autoPay = true, createdAtEpochMs = 1L, updatedAtEpochMs = 1L, anchorDay = 0,
        )
        db.budgetDao().upsert(plan)

        db.runDuePlannedPayments(now)
        // A second run with the same now must find nothing due, because the first run moved
        // nextDueAtEpochMs past now.
        db.runDuePlannedPayments(now)
        // Even put back on the same due date, the occurrence already booked is not booked again.
        db.budgetDao().upsert(plan)
        db.runDuePlannedPayments(now)

        val booked = db.ledgerDao().getAll()
        // Three runs yield one transaction, dated at the due time rather than at now: 10_000 -
        // 4_000 = 6_000 on the wallet.
        assertEquals(1, booked.size)
        assertEquals("Auto-paid monthly bill", booked.single().note)
        assertEquals(due, booked.single().occurredAtEpochMs)
        assertEquals(6_000L, db.accountDao().findById("wallet")!!.balanceMinor)
        assertTrue(db.budgetDao().getAll().single().nextDueAtEpochMs > now)
    }

    @Test
    fun deletedCategorySubtreeHandsItsRecordsToTheReplacement() = runBlocking {
        val db = LedgerDatabase.getInstance(context)
        seedDefaults(db, "USD", 1_000L)
        val dining = "22222222-2222-4222-8222-222222222201"
        val restaurants = "33333333-3333-4333-8333-333333330101"
        val general = "22222222-2222-4222-8222-222222222208"
        // The expense sits on restaurants, which is inside the deleted subtree, in both categoryId
        // and categoryIdsCsv, so both fields must be moved.
        db.saveTransaction(
            TransactionEntity(
                id = "t1", accountId = "11111111-1111-4111-9000-000000000001", categoryId = restaurants,
                categoryIdsCsv = restaurants, txType = "EXPENSE", amountMinor = -900L, currency = "USD", merchant = "Diner",
                note = "", sourceTag = "MANUAL", occurredAtEpochMs = 1L, createdAtEpochMs = 1L, updatedAtEpochMs = 1L,
            )
        )

        // DELETE_CHILDREN_SUBTREE removes dining and every category below it. REASSIGN_TO_TARGET
        // moves the subtree's transaction uses to replacementCategoryId. Each deletion is stamped
        // with successDeletedAt.
        val result = db.deleteCategory(
            dining,
            childPolicy = ChildPolicy.DELETE_CHILDREN_SUBTREE,
            transactionUsagePolicy = AccountKind.REASSIGN_TO_TARGET,
            replacementCategoryId = general,
            successDeletedAt = 2_000L,
        )

        // Dining & Coffee, its three subcategories and the two below Restaurants.
        assertEquals(6, result.deletedCount)
        assertEquals(1, result.reassignedUsagesCount)
        val moved = db.ledgerDao().getById("t1")!!
        assertEquals(general, moved.categoryId)
        assertEquals(general, moved.categoryIdsCsv)
        // Deletion is soft: the restaurants row stays in getAll with deletedAtEpochMs 2_000.
        assertEquals(2_000L, db.reminderDao().getAll().single { it.id == restaurants }.deletedAtEpochMs)
    }

    @Test
    fun nextDueDateClampsTheAnchorDayToTheFollowingMonth() {
        // The Calendar is in the local zone with seconds set to 0; the current millisecond is not
        // cleared, and the checks below ignore it.
        val jan31 = Calendar.getInstance().apply { set(2024, Calendar.JANUARY, 31, 9, 30, 0) }.timeInMillis
        // Anchor day 31 does not exist in February 2024, a leap year with 29 days, so the next
        // monthly date clamps to February 29 and keeps 9 o'clock.
        val next = Calendar.getInstance().apply { timeInMillis = LedgerDatabase.nextDueDate(31, jan31, "MONTHLY") }
        assertEquals(Calendar.FEBRUARY, next.get(Calendar.MONTH))
        assertEquals(29, next.get(Calendar.DAY_OF_MONTH))
        assertEquals(9, next.get(Calendar.HOUR_OF_DAY))
    }

    /**
     * The statements run in order on the raw connection. The FTS4 table declares
     * content=`transactions`, so it is an external-content full-text index over the merchant, note
     * and labelsCsv of the transactions table.
     */
    private companion object {
        // The tables of schema version 1: what LedgerMigration adds from 1 to 9 left out.
        val VERSION_1_SCHEMA = listOf(
            "CREATE TABLE accounts (id TEXT NOT NULL, name TEXT NOT NULL, institution TEXT NOT NULL, accountType TEXT NOT NULL, currency TEXT NOT NULL, balanceMinor INTEGER NOT NULL, lastFour TEXT NOT NULL, sourceType TEXT NOT NULL, syncStatus TEXT NOT NULL, lastSyncedAtEpochMs INTEGER, createdAtEpochMs INTEGER NOT NULL, updatedAtEpochMs INTEGER NOT NULL, deletedAtEpochMs INTEGER, pendingSync INTEGER NOT NULL, PRIMARY KEY(id))",
            "CREATE TABLE categories (id TEXT NOT NULL, name TEXT NOT NULL, kind TEXT NOT NULL, iconKey TEXT NOT NULL, colorHex TEXT NOT NULL, createdAtEpochMs INTEGER NOT NULL, updatedAtEpochMs INTEGER NOT NULL, deletedAtEpochMs INTEGER, pendingSync INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(id))",
            "CREATE TABLE transactions (id TEXT NOT NULL, accountId TEXT NOT NULL, transferAccountId TEXT, categoryId TEXT, txType TEXT NOT NULL, amountMinor INTEGER NOT NULL, currency TEXT NOT NULL, convertedMinor INTEGER, convertedCurrency TEXT, merchant TEXT NOT NULL, note TEXT NOT NULL, labelsCsv TEXT NOT NULL, sourceTag TEXT NOT NULL, autoRuleApplied INTEGER NOT NULL, occurredAtEpochMs INTEGER NOT NULL, createdAtEpochMs INTEGER NOT NULL, updatedAtEpochMs INTEGER NOT NULL, deletedAtEpochMs INTEGER, pendingSync INTEGER NOT NULL, PRIMARY KEY(id))",
            "CREATE INDEX index_transactions_occurredAtEpochMs ON transactions (occurredAtEpochMs)",
            "CREATE INDEX index_transactions_txType ON transactions (txType)",
            "CREATE INDEX index_transactions_categoryId ON transactions (categoryId)",
            "CREATE INDEX index_transactions_currency ON transactions (currency)",
            "CREATE INDEX index_transactions_accountId ON transactions (accountId)",
            "CREATE INDEX index_transactions_deletedAtEpochMs ON transactions (deletedAtEpochMs)",
            "CREATE VIRTUAL TABLE transactions_fts USING FTS4(merchant TEXT NOT NULL, note TEXT NOT NULL, labelsCsv TEXT NOT NULL, content=`transactions`)",
            "CREATE TABLE budgets (id TEXT NOT NULL, categoryId TEXT, name TEXT NOT NULL, limitMinor INTEGER NOT NULL, currency TEXT NOT NULL, period TEXT NOT NULL, createdAtEpochMs INTEGER NOT NULL, updatedAtEpochMs INTEGER NOT NULL, deletedAtEpochMs INTEGER, pendingSync INTEGER NOT NULL, PRIMARY KEY(id))",
            "CREATE TABLE planned_payments (id TEXT NOT NULL, accountId TEXT, categoryId TEXT, title TEXT NOT NULL, amountMinor INTEGER NOT NULL, currency TEXT NOT NULL, txType TEXT NOT NULL, cadence TEXT NOT NULL, nextDueAtEpochMs INTEGER NOT NULL, autoPay INTEGER NOT NULL, createdAtEpochMs INTEGER NOT NULL, updatedAtEpochMs INTEGER NOT NULL, deletedAtEpochMs INTEGER, pendingSync INTEGER NOT NULL, PRIMARY KEY(id), FOREIGN KEY(accountId) REFERENCES accounts(id) ON UPDATE NO ACTION ON DELETE SET NULL, FOREIGN KEY(categoryId) REFERENCES categories(id) ON UPDATE NO ACTION ON DELETE SET NULL)",
            "CREATE INDEX index_planned_payments_nextDueAtEpochMs ON planned_payments (nextDueAtEpochMs)",
            "CREATE INDEX index_planned_payments_accountId ON planned_payments (accountId)",
            "CREATE INDEX index_planned_payments_categoryId ON planned_payments (categoryId)",
            "CREATE TABLE holdings (id TEXT NOT NULL, symbol TEXT NOT NULL, name TEXT NOT NULL, assetClass TEXT NOT NULL, exchange TEXT NOT NULL, quantity REAL NOT NULL, avgCostMinor INTEGER NOT NULL, currentPriceMinor INTEGER NOT NULL, currency TEXT NOT NULL, dayChangeBps INTEGER NOT NULL, createdAtEpochMs INTEGER NOT NULL, updatedAtEpochMs INTEGER NOT NULL, deletedAtEpochMs INTEGER, pendingSync INTEGER NOT NULL, PRIMARY KEY(id))",
            "CREATE INDEX index_holdings_symbol_assetClass ON holdings (symbol, assetClass)",
            "CREATE INDEX index_holdings_assetClass ON holdings (assetClass)",
            "CREATE TABLE magic_rules (id TEXT NOT NULL, matchPattern TEXT NOT NULL, targetCategoryId TEXT, targetLabel TEXT NOT NULL, enabled INTEGER NOT NULL, createdAtEpochMs INTEGER NOT NULL, updatedAtEpochMs INTEGER NOT NULL, deletedAtEpochMs INTEGER, pendingSync INTEGER NOT NULL, PRIMARY KEY(id))",
            "CREATE INDEX index_magic_rules_matchPattern ON magic_rules (matchPattern)",
            "CREATE INDEX index_magic_rules_targetCategoryId ON magic_rules (targetCategoryId)",
        )
    }
}
