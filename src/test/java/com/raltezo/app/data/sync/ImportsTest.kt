/*
 * Tests the import paths of SyncEngine and its helpers on a fresh install: a pasted bank SMS, CSV
 * bytes, a CSV file read through the ContentResolver with a rule, and PDF statements parsed by
 * statementPdfReader. @Before stores INR as the vault's base currency, builds SyncEngine on the
 * database, runs seedDemoData and adds the hdfc account. Each test then imports and reads rows
 * back through the DAOs: transactions through ledgerDao, categories through reminderDao. The
 * @After drops LedgerDatabase.instance so the next test starts from a fresh install.
 */
package com.raltezo.app.data.sync

import android.app.Application
import android.net.Uri
import app.ledger.actions.importLedgerFile
import app.ledger.model.MagicRuleEntity
import androidx.test.core.app.ApplicationProvider
import app.background.statementPdfReader
import app.finance.ParsedStatement
import app.finance.StatementBalance
import app.ledger.model.AccountEntity
import app.ledger.model.CaptureStatus
import app.statements.StatementImporter
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.data.remote.SupabaseSyncClient
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.security.VaultStore
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application hosts this test, so RalteZoApplication's start (database, sync, workers) stays out of it.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ImportsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so every use calls getInstance again and returns whatever instance is current.
     */
    private val db get() = LedgerDatabase.getInstance(app)
    private lateinit var engine: SyncEngine
    private val now = System.currentTimeMillis()
    /**
     * The SMS's "XX1234" and the CSV's "HDFC Savings" both resolve to this account through
     * lastFour and name, as the asserts show; its balance starts at 0.
     */
    private val hdfc = AccountEntity(id = "hdfc", name = "HDFC Savings", institution = "HDFC", accountType = "SAVINGS",
        currency = "INR", balanceMinor = 0L, lastFour = "1234", createdAtEpochMs = now, updatedAtEpochMs = now)

    @Before
    fun freshInstall() = runBlocking {
        val vault = VaultStore(app).apply { update { VaultSessionState(baseCurrency = "INR") } }
        // seedDemoData supplies the categories that the rule test reads later, and hdfc is added
        // after it.
        engine = SyncEngine(app, db, vault, SupabaseSyncClient()).apply { seedDemoData() }
        db.accountDao().upsert(hdfc)
    }

    @After
    fun closeDatabase() {
        LedgerDatabase.instance = null
    }

    /** J15: a pasted bank SMS is stored for review with amount, merchant and account; the same paste again is a duplicate. */
    @Test
    fun pastedBankSmsIsPendingAndItsRepeatIsADuplicate() = runBlocking {
        val sms = "HDFC Bank\nRs.1,250.50 debited from A/c XX1234 to SWIGGY on 12-05-24. UPI Ref No 412345678901. Avl Bal Rs 12,500.00"

        // Rs.1,250.50 debited becomes -125050 minor units: two decimals, and negative because it
        // is a debit.
        val first = engine.importPaymentAlert(sms)
        assertTrue(first.saved)
        assertEquals(CaptureStatus.CREATED_PENDING, first.status)
        val stored = db.ledgerDao().getById(first.transactionId!!)!!
        assertEquals("PENDING_REVIEW", stored.reviewStatus)
        assertEquals(-125050L, stored.amountMinor)
        assertEquals("SWIGGY", stored.merchant)
        assertEquals("hdfc", stored.accountId)

        // The same text pasted again is reported as a duplicate, and no second row is written.
        val again = engine.importPaymentAlert(sms)
        assertFalse(again.saved)
        assertEquals(CaptureStatus.IGNORED_DUPLICATE, again.status)
        assertEquals(1, db.ledgerDao().getAll().size)
    }

    /** J17: a CSV file from another app imports its rows onto the accounts it names. */
    @Test
    fun csvFileImportsItsRows() = runBlocking {
        // The second row names "Wallet X", which no existing account has; the outcome counts one
        // imported account for it. -120.50 becomes -12050, and the refund is positive 40.00.
        val csv = "Date,Description,Amount,Account\n05/01/2026,Coffee House,-120.50,HDFC Savings\n06/01/2026,Refund,40.00,Wallet X\n"

        val outcome = engine.importBytes(csv.toByteArray(), "", "")

        assertEquals(2, outcome.importedTransactions)
        assertEquals(1, outcome.importedAccounts)
        val rows = db.ledgerDao().getAll().associateBy { it.merchant }
        assertEquals(-12050L, rows.getValue("Coffee House").amountMinor)
        assertEquals("hdfc", rows.getValue("Coffee House").accountId)
        assertEquals("IMPORT", rows.getValue("Refund").sourceTag)
        // hdfc started at 0, so its balance is exactly the one expense on it: -12050.
        assertEquals(-12050L, db.accountDao().findById("hdfc")!!.balanceMinor)
    }

    /** J17: a picked file's row that names no account goes on the default one, its category from a matching rule. */
    @Test
    fun pickedFileRowTakesTheRulesCategory() = runBlocking {
        val food = db.reminderDao().getAll().first { it.kind == "EXPENSE" }
        val rule = MagicRuleEntity("r1", "swiggy", food.id, "", true, now, now, null, false)
        // This file has no Account column, so the row goes on the default account passed to
        // importLedgerFile.
        val file = java.io.File(app.cacheDir, "picked.csv").apply { writeText("Date,Description,Amount\n05/01/2026,SWIGGY ORDER,-250.00\n") }

        // The default account is "hdfc" and the currency "INR". The rule's lowercase pattern
        // "swiggy" must match "SWIGGY ORDER", as the category check below shows.
        app.contentResolver.importLedgerFile(Uri.fromFile(file), db, listOf(rule), "hdfc", "INR")

        val row = db.ledgerDao().getAll().single { it.merchant == "SWIGGY ORDER" }
        assertEquals(food.id, row.categoryId)
        assertEquals("hdfc", row.accountId)
    }

    /** J17: a PDF bank statement is read with PDFBox and its entries booked, the balance set to the statement's closing. */
    @Test
    fun pdfStatementImportsItsRows() = runBlocking {
        // The balance column falls from 1,000.00 to 750.00 on the first row and rises to 5,750.00
        // on the second, and the asserts expect -25000 and +500000.
        val lines = listOf(
            "Statement of account HDFC Savings",
            "Opening Balance 1,000.00",
            "02/03/2026 UPI/SWIGGY/412345678901 250.00 750.00",
            "05/03/2026 NEFT/ACME CORP SALARY 5,000.00 5,750.00",
            "Closing Balance 5,750.00",
        )
        val importer = object : StatementImporter { override val context = app }

        // statementPdfReader returns a function of the coroutine scope, which is called inside
        // coroutineScope; the first element of the pair it yields is not used.
        val (_, statement) = coroutineScope { statementPdfReader(importer, pdfOf(lines), "")(this) }

        val parsed = statement as ParsedStatement
        assertEquals(listOf(-25000L, 500000L), parsed.rows.map { it.amountMinor })
        assertEquals("SWIGGY", parsed.rows[0].payee)
        // MATCH_STATEMENT with closingMinor sets the balance to the closing 575000 (5,750.00), not
        // to 0 + (-25000 + 500000) = 475000.
        assertEquals(2, engine.importStatementRows("hdfc", parsed.rows, StatementBalance.MATCH_STATEMENT, parsed.closingMinor))
        assertEquals(575000L, db.accountDao().findById("hdfc")!!.balanceMinor)
        assertEquals(2, db.ledgerDao().getAll().count { it.sourceTag == "IMPORT" })
    }

    /** J17: a statement without a balance column takes each amount's sign from its Cr/Dr token, over the description's hints. */
    @Test
    fun pdfCrDrTokensGiveTheSigns() = runBlocking {
        // With no balance column, the sign comes from the Dr or Cr token: "SALARY" in a Dr row
        // still gives -25000.
        val lines = listOf("02/03/2026 UPI/SALARY ADVANCE 250.00 Dr", "05/03/2026 NEFT/ACME CORP 5,000.00 Cr")
        val importer = object : StatementImporter { override val context = app }

        val (_, statement) = coroutineScope { statementPdfReader(importer, pdfOf(lines), "")(this) }

        assertEquals(listOf(-25000L, 500000L), (statement as ParsedStatement).rows.map { it.amountMinor })
    }

    /**
     * PDFBoxResourceLoader.init must run before PDFBox is used on Android. Each line is drawn in
     * Helvetica 11 on one page, starting at (50, 700) and moving 16 points down per line, and the
     * document is saved to bytes.
     */
    private fun pdfOf(lines: List<String>): ByteArray {
        PDFBoxResourceLoader.init(app)
        PDDocument().use { document ->
            val page = PDPage()
            document.addPage(page)
            PDPageContentStream(document, page).use { content ->
                content.beginText()
                content.setFont(PDType1Font.HELVETICA, 11f)
                content.newLineAtOffset(50f, 700f)
                lines.forEach { content.showText(it); content.newLineAtOffset(0f, -16f) }
                content.endText()
            }
            return ByteArrayOutputStream().also { document.save(it) }.toByteArray()
        }
    }
}
