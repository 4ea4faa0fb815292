/*
 * Runs the automatic backup pass as the worker does, writing into a temporary folder served as a
 * document tree. It checks that nothing is written before the user enters data and that a written
 * backup restores into a fresh install. It checks that a passphrase encrypts the file, that
 * restoring over own data keeps a safety copy, and how current, previous and weekly files rotate.
 * Every test shares LedgerDatabase.instance: freshInstall clears it before building an engine, and
 * closeDatabase clears it after each test.
 */
package app.backup

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.ledger.model.AccountEntity
import app.ledger.model.TransactionEntity
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.data.remote.SupabaseSyncClient
import com.raltezo.app.data.sync.SyncEngine
import com.raltezo.app.data.sync.createSnapshot
import com.raltezo.app.data.sync.decodeVaultBackup
import com.raltezo.app.data.sync.restoreLedgerBackup
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.security.VaultStore
import com.raltezo.stubs.documents.FolderDocumentsProvider
import java.nio.file.Files
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application hosts this test, which runs the worker's pass (AutoBackupRunner) as
// BackupWorker.doWork calls it.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class AutoBackupTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** A folder of this machine, picked as the backup folder through the document-tree stand-in. */
    private val folder = Files.createTempDirectory("backup-folder").toFile()
    private val tree = FolderDocumentsProvider.serve(folder).toString()

    @After
    fun closeDatabase() {
        // Clearing the singleton makes the next getInstance build a new database rather than hand
        // back the previous test's.
        LedgerDatabase.instance = null
    }

    /** A fresh install: an empty database and vault, the default data seeded as at start. */
    private suspend fun freshInstall(passphrase: String = ""): SyncEngine {
        closeDatabase()
        app.deleteDatabase("raltezo_vault.db")
        // The vault points auto backup at the served tree. The passphrase test's file comes out as
        // .lfb, while the default one comes out as .json.
        val vault = VaultStore(app).apply { update { VaultSessionState(autoBackupFolder = tree, autoBackupPassphrase = passphrase) } }
        // The first backUp after this reports BackupWaitingForData, so the seeded default data
        // alone does not make the pass write a file.
        return SyncEngine(app, LedgerDatabase.getInstance(app), vault, SupabaseSyncClient()).apply { seedDemoData() }
    }

    private suspend fun SyncEngine.enter(id: String, amountMinor: Long) {
        // The bank account is created on first use only, so later entries reuse it and its balance
        // keeps adding up.
        if (database.accountDao().findById("bank") == null) database.accountDao().upsert(
            AccountEntity(id = "bank", name = "Bank", accountType = "CHECKING", currency = "USD", balanceMinor = 0, createdAtEpochMs = 1, updatedAtEpochMs = 1),
        )
        // The amount is stored negated: entering 1_250 records -1_250, and the restored bank
        // balance must read -1_250.
        database.saveTransaction(
            TransactionEntity(
                id = id, accountId = "bank", txType = "EXPENSE", amountMinor = -amountMinor, currency = "USD", merchant = "Cafe",
                note = "", sourceTag = "MANUAL", occurredAtEpochMs = 1_700_000_000_000, createdAtEpochMs = 1, updatedAtEpochMs = 1,
            ),
        )
    }

    /**
     * The pass takes its clock as epoch ms. Noon of the given date in the system zone keeps the
     * instant inside that date, and that date decides which week file is named.
     */
    private suspend fun SyncEngine.backUp(at: LocalDate): BackupResult? = AutoBackupRunner.runAutoBackup(
        database, this, vault, { BackupSource(app, Uri.parse(it)) }, at.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
    )

    /**
     * Sorting makes the list comparisons independent of directory order.
     */
    private fun files() = folder.list()!!.sorted()

    @Test
    fun backupOfEnteredDataRestoresIntoAFreshInstall() = runBlocking {
        val first = freshInstall()
        assertEquals(BackupWaitingForData, first.backUp(LocalDate.of(2026, 3, 2)))
        assertEquals(emptyList<String>(), files())
        first.enter("tx-1", 1_250)
        assertTrue(first.backUp(LocalDate.of(2026, 3, 2)) is BackupWritten)

        val second = freshInstall()
        // findRestorableBackup searches the folder for the file to restore. After a plain pass it
        // must pick RalteZo-backup.json.
        val found = BackupManager.findRestorableBackup(BackupSource(app, Uri.parse(tree)))!!
        assertEquals("RalteZo-backup.json", found.name)
        second.restoreLedgerBackup(decodeVaultBackup(found.bytes)!!, replaceExisting = true)

        // The restored install holds the seeded account beside bank, with bank's balance and its
        // single transaction unchanged.
        assertEquals(setOf("11111111-1111-4111-9000-000000000001", "bank"), second.database.accountDao().getActiveAccounts().map { it.id }.toSet())
        assertEquals(-1_250L, second.database.accountDao().findById("bank")!!.balanceMinor)
        assertEquals(listOf("tx-1" to -1_250L), second.database.ledgerDao().getAll().map { it.id to it.amountMinor })
    }

    @Test
    fun encryptedBackupOpensWithTheRightPassphraseOnly() = runBlocking {
        val first = freshInstall(passphrase = "correct horse")
        first.enter("tx-1", 900)
        first.backUp(LocalDate.of(2026, 3, 2))
        val found = BackupManager.findRestorableBackup(BackupSource(app, Uri.parse(tree)))!!
        assertEquals("RalteZo-backup.lfb", found.name)
        // decodeVaultBackup answers null for the encrypted bytes, so decryptBackup has to run
        // before decoding.
        assertNull(decodeVaultBackup(found.bytes))

        val second = freshInstall()
        val refused = runCatching { second.decryptBackup(found.bytes, "wrong horse") }.exceptionOrNull()
        // A wrong passphrase must throw with exactly this message.
        assertEquals("That password does not open this file", refused?.message)
        second.restoreLedgerBackup(decodeVaultBackup(second.decryptBackup(found.bytes, "correct horse"))!!, replaceExisting = true)
        assertEquals(listOf("tx-1"), second.database.ledgerDao().getAll().map { it.id })
    }

    @Test
    fun restoringOverOwnDataFirstKeepsASafetyCopyInFilesBackups() = runBlocking {
        val engine = freshInstall()
        engine.enter("tx-1", 100)
        // The snapshot holds tx-1 only. tx-2 is entered afterwards, so restoring the snapshot must
        // drop it.
        val backup = decodeVaultBackup(engine.createSnapshot().json.toByteArray())!!
        engine.enter("tx-2", 200)
        engine.restoreLedgerBackup(backup, replaceExisting = true)

        assertEquals(listOf("tx-1"), engine.database.ledgerDao().getAll().map { it.id })
        // The newest file under filesDir/backups is the copy made just before the restore, so it
        // must still hold both transactions.
        val copy = app.filesDir.resolve("backups").listFiles()!!.maxByOrNull { it.lastModified() }!!
        assertEquals(setOf("tx-1", "tx-2"), decodeVaultBackup(copy.readBytes())!!.transactions.map { it.id }.toSet())
    }

    @Test
    fun twoRunsInOneWeekKeepCurrentPreviousAndOneWeeklyCopyAndFourWeeksAtMost() = runBlocking {
        val engine = freshInstall()
        engine.enter("tx-1", 100)
        engine.backUp(LocalDate.of(2026, 3, 2))
        // Nothing changed since the day before, so the pass writes nothing and answers
        // BackupUpToDate.
        assertEquals(BackupUpToDate, engine.backUp(LocalDate.of(2026, 3, 3)))
        engine.enter("tx-2", 200)
        assertTrue(engine.backUp(LocalDate.of(2026, 3, 4)) is BackupWritten)
        // The second write turns the old current file into previous. The week's copy keeps that
        // week's first snapshot, which is why it holds only tx-1.
        assertEquals(listOf("RalteZo-backup-previous.json", "RalteZo-backup.json", "RalteZo-week-2026-W10.json"), files())
        fun ids(name: String) = decodeVaultBackup(folder.resolve(name).readBytes())!!.transactions.map { it.id }.toSet()
        assertEquals(setOf("tx-1", "tx-2"), ids("RalteZo-backup.json"))
        assertEquals(setOf("tx-1"), ids("RalteZo-backup-previous.json"))
        assertEquals(setOf("tx-1"), ids("RalteZo-week-2026-W10.json"))

        // Each of four later weeks adds an entry and a run. Only the four newest weekly files
        // remain, so the first week's file is gone.
        for (week in 1..4) {
            engine.enter("tx-w$week", 300)
            engine.backUp(LocalDate.of(2026, 3, 4).plusWeeks(week.toLong()))
        }
        assertEquals(
            listOf("RalteZo-week-2026-W11.json", "RalteZo-week-2026-W12.json", "RalteZo-week-2026-W13.json", "RalteZo-week-2026-W14.json"),
            files().filter { it.startsWith("RalteZo-week") },
        )
    }
}
