/*
 * Checks SyncEngine.importBackup on a file picked in settings. A demo snapshot plus one extra
 * account is encrypted with the vault's stored autoBackupPassphrase through BackupCrypto, and the
 * database is then cleared. A plain text file first brings back the not-a-backup message and
 * leaves the database empty. The encrypted file then restores both accounts.
 */
package com.raltezo.app.data.sync

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.backup.BackupCrypto
import app.ledger.model.AccountEntity
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.data.remote.SupabaseSyncClient
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.security.VaultStore
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application hosts this test: SyncEngine is built as RalteZoApplication builds it.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class RestoreBackupTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun closeDatabase() {
        LedgerDatabase.instance = null
    }

    /** A backup file picked in settings (importBackup): an encrypted one opens with the stored password, a file that is no backup changes nothing. */
    @Test
    fun pickedBackupFileRestoresWithTheStoredPasswordAndOtherFilesChangeNothing() = runBlocking {
        // The vault stores the same passphrase that encrypts the file below, so importBackup can
        // open the file without asking for one.
        val vault = VaultStore(app).apply { update { VaultSessionState(autoBackupPassphrase = "correct horse") } }
        val engine = SyncEngine(app, LedgerDatabase.getInstance(app), vault, SupabaseSyncClient()).apply { seedDemoData() }
        engine.database.accountDao().upsert(AccountEntity(id = "bank", name = "Bank", accountType = "CHECKING", currency = "USD", createdAtEpochMs = 1, updatedAtEpochMs = 1))
        // The snapshot is taken after "bank" is added, so it holds two accounts and no
        // transactions.
        val file = File(app.cacheDir, "picked.lfb").apply { writeBytes(BackupCrypto.encrypt("correct horse", engine.createSnapshot().json.toByteArray())) }
        // Data is cleared before importing, so any account seen afterwards can only have come from
        // the file.
        engine.database.clearAllData()

        val notABackup = File(app.cacheDir, "notes.txt").apply { writeText("groceries") }
        assertEquals("That file is not a RalteZo backup", engine.importBackup(Uri.fromFile(notABackup)).message)
        assertTrue(engine.database.accountDao().getActiveAccounts().isEmpty())

        val restored = engine.importBackup(Uri.fromFile(file))
        // The message counts exactly what the snapshot held: 2 accounts, 0 transactions.
        assertEquals("Backup restored: 2 accounts, 0 transactions", restored.message)
        assertEquals(setOf("11111111-1111-4111-9000-000000000001", "bank"), engine.database.accountDao().getActiveAccounts().map { it.id }.toSet())
    }
}
