/*
 * Builds, writes and restores the ledger's whole-data backup. collectVaultBackup reads each table
 * into one LedgerVaultBackup. createSnapshot turns it into JSON with a SHA-256 digest, and
 * saveSafetyCopy writes that JSON to a file before data is replaced. Restoring runs the other way:
 * decodeVaultBackup parses the bytes, and restoreLedgerBackup turns each list back into entities,
 * merging the category hierarchy and transaction details by id, before handing everything to
 * restoreVaultBackup. The private mappers at the end convert between entities and the vault DTOs
 * used for tables that have no cloud DTO.
 */
package com.raltezo.app.data.sync

import androidx.room.util.performSuspending
import app.backup.BackupSnapshot
import app.backup.pendingWorkDao
import app.ledger.model.BoundQueryRunner
import app.ledger.model.CategoryEntity
import app.ledger.model.DebtEntity
import app.ledger.model.HoldingEntity
import app.ledger.model.ReminderEntity
import app.ledger.model.SavingsGoalEntity
import app.ledger.model.ShoppingItemEntity
import app.ledger.model.ShoppingListEntity
import app.ledger.model.TransactionEntity
import app.sync.restoreVaultBackup
import app.sync.toDto
import app.sync.toEntity
import java.io.File
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.Locale
import kotlinx.serialization.json.Json

/**
 * The backup file's JSON, the same for "Back up everything", the automatic backup and the safety
 * copy; an encrypted file holds these bytes sealed by BackupCrypto.
 */
internal val vaultBackupJson = Json { ignoreUnknownKeys = true; encodeDefaults = true }

/** The plain bytes of a backup read back, or null when they are not a backup. */
fun decodeVaultBackup(bytes: ByteArray): LedgerVaultBackup? = runCatching {
    // The bytes are read as UTF-8, and runCatching turns any parse failure, whether malformed JSON
    // or the wrong shape, into null, so callers only have to check for null.
    vaultBackupJson.decodeFromString(LedgerVaultBackup.serializer(), bytes.toString(Charsets.UTF_8))
}.getOrNull()

/** Every live row of the ledger and the user's name and base currency, stamped [exportedAt]. */
@Suppress("UNCHECKED_CAST")
suspend fun SyncEngine.collectVaultBackup(exportedAt: String): LedgerVaultBackup {
    val settings = vault.load()
    // A session with no user gives an empty id, and that id is stamped into every cloud-shaped DTO
    // below.
    val userId = settings.userId.orEmpty()
    // The category rows are read once and used twice: for their DTOs and for the categoryHierarchy
    // list built from the same rows.
    val categories = database.reminderDao().getAll()
    // The transaction rows are also reused, to build transactionDetails, so both lists describe
    // the same set of rows.
    val transactions = database.ledgerDao().getAll()
    // Holdings come from a raw query that skips soft-deleted rows; the result is untyped, which is
    // why the function suppresses the unchecked cast.
    val holdings = performSuspending(database, true, false, BoundQueryRunner("SELECT * FROM holdings WHERE deletedAtEpochMs IS NULL", emptyList(), 6)) as List<HoldingEntity>
    // The first seven lists use the cloud DTO shapes, which carry userId. Debts, goals, shopping
    // lists and items, and reminders use the vault DTOs defined below.
    return LedgerVaultBackup(
        exportedAt = exportedAt,
        baseCurrency = settings.baseCurrency,
        accounts = database.accountDao().getActiveAccounts().map { it.toDto(userId) },
        categories = categories.map { it.toDto(userId) },
        transactions = transactions.map { it.toDto(userId) },
        budgets = database.creditDao().getAll().map { it.toDto(userId) },
        plannedPayments = database.budgetDao().getAll().map { it.toDto(userId) },
        holdings = holdings.map { it.toDto(userId) },
        magicRules = database.reportDao().getAll().map { it.toDto(userId) },
        debts = database.transactionDao().loadAllDebts().map { it.toVaultDto() },
        savingsGoals = database.goalDao().loadAll().map { it.toVaultDto() },
        shoppingLists = database.summaryDao().loadAll().map { it.toVaultDto() },
        shoppingItems = database.categoryDao().loadAll().map { it.toVaultDto() },
        categoryHierarchy = categories.map { VaultCategoryHierarchyDto(it.id, it.parentCategoryId, it.description) },
        transactionDetails = transactions.map { it.toDetailDto() },
        reminders = database.personDao().getAll().map { it.toVaultDto() },
        userName = settings.userName,
    )
}

/**
 * The data as backup JSON; the digest is taken before the export time is stamped in, so it only
 * changes with the data.
 */
suspend fun SyncEngine.createSnapshot(): BackupSnapshot {
    // A fixed export time is used here, so two snapshots of unchanged data hash the same bytes and
    // give the same digest.
    val data = collectVaultBackup("")
    // Each digest byte is written as two lowercase hex digits, so a byte of -1 becomes "ff" and
    // the whole digest is 64 characters.
    val digest = MessageDigest.getInstance("SHA-256")
        .digest(vaultBackupJson.encodeToString(LedgerVaultBackup.serializer(), data).toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }
    // The real time is stamped only into the returned JSON, as an ISO-8601 UTC instant.
    val json = vaultBackupJson.encodeToString(LedgerVaultBackup.serializer(), data.copy(exportedAt = Instant.now().toString()))
    return BackupSnapshot(json, digest)
}

/**
 * Saves the data there is now into filesDir/backups (the copy "Share last automatic backup"
 * shares) before a restore or an account switch replaces it; null when there is no data of the
 * user's own to keep.
 */
suspend fun SyncEngine.saveSafetyCopy(): File? {
    // A count of zero means no file is written and the caller gets null.
    if (database.pendingWorkDao().hasPendingSyncWork() == 0) return null
    // The folder is created when it is missing; the result of mkdirs is not checked.
    val folder = File(app.filesDir, "backups").apply { mkdirs() }
    // The stamp uses local time to the second, with the US locale so the digits stay ASCII. Two
    // copies made in the same second share a name, and writeText makes the later one overwrite the
    // earlier.
    val stamp = SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(Date())
    // The copy is plain JSON, never encrypted, even when the backup being restored was encrypted.
    return File(folder, "RalteZo-before-restore-$stamp.json").apply { writeText(createSnapshot().json) }
}

/** Clears every table, so the rows of the backup are all that stay. */
suspend fun SyncEngine.replaceAllData(backup: LedgerVaultBackup, timestamp: Long) {
    database.clearAllData()
}

/** Adds the backup's accounts beside the ones on this device (same id: the backup's wins). */
suspend fun SyncEngine.importAccounts(backup: LedgerVaultBackup) {
    database.accountDao().upsertAll(backup.accounts.map { it.toEntity(System.currentTimeMillis()) })
}

/**
 * Restores [backup] (plain JSON already opened) into the ledger: with [replaceExisting] a safety
 * copy of the current data is saved first and everything is replaced. Rows come back with the
 * fields the backup's detail lists add to the cloud shapes.
 */
suspend fun SyncEngine.restoreLedgerBackup(
    backup: LedgerVaultBackup, replaceExisting: Boolean, timestamp: Long = System.currentTimeMillis(),
    fallbackCurrency: String = vault.load().baseCurrency,
) {
    // This runs before any row is touched. A null result, meaning nothing was kept, does not stop
    // the restore.
    if (replaceExisting) saveSafetyCopy()
    // Both lookups are keyed by row id; with duplicate ids, associateBy keeps the last entry.
    val hierarchy = backup.categoryHierarchy.associateBy { it.id }
    val details = backup.transactionDetails.associateBy { it.id }
    // restoreVaultBackup takes its lists by position, so this order must match its parameters.
    // Rows with cloud shapes all get the same [timestamp], while the vault-DTO rows keep their own
    // stored times.
    restoreVaultBackup(
        replaceExisting, this, backup, timestamp,
        ArrayList(backup.categories.map { dto ->
            val category = dto.toEntity(timestamp)
            // A category with no hierarchy entry is kept exactly as toEntity built it.
            hierarchy[category.id]?.let { category.copy(parentCategoryId = it.parentCategoryId, description = it.description) } ?: category
        }),
        ArrayList(backup.accounts.map { it.toEntity(timestamp) }),
        ArrayList(backup.transactions.map { dto -> dto.toEntity(timestamp).withDetail(details[dto.id]) }),
        ArrayList(backup.budgets.map { it.toEntity(timestamp) }),
        ArrayList(backup.plannedPayments.map { it.toEntity(timestamp) }),
        ArrayList(backup.holdings.map { it.toEntity(timestamp) }),
        ArrayList(backup.magicRules.map { it.toEntity(timestamp) }),
        ArrayList(backup.debts.map { it.toEntity() }),
        ArrayList(backup.savingsGoals.map { it.toEntity() }),
        ArrayList(backup.shoppingLists.map { it.toEntity() }),
        ArrayList(backup.shoppingItems.map { it.toEntity() }),
        ArrayList(backup.reminders.map { it.toEntity() }),
        fallbackCurrency,
    )
}

/**
 * The arguments are positional, so their order must follow VaultTransactionDetailDto's
 * constructor.
 */
private fun TransactionEntity.toDetailDto() = VaultTransactionDetailDto(
    id, reviewStatus, paymentAppName, paymentAppPackage, referenceId, accountHint, notificationKey,
    notificationFingerprint, originalParsedAmountMinor, isRefundOrReversal,
)

/**
 * With no detail for this id, the row comes back unchanged.
 */
private fun TransactionEntity.withDetail(detail: VaultTransactionDetailDto?): TransactionEntity = detail?.let {
    copy(
        reviewStatus = it.reviewStatus, paymentAppName = it.paymentAppName, paymentAppPackage = it.paymentAppPackage,
        referenceId = it.referenceId, accountHint = it.accountHint, notificationKey = it.notificationKey,
        notificationFingerprint = it.notificationFingerprint, originalParsedAmountMinor = it.originalParsedAmountMinor,
        isRefundOrReversal = it.isRefundOrReversal,
    )
} ?: this

private fun DebtEntity.toVaultDto() = VaultDebtDto(
    id, personName, direction, totalAmountMinor, remainingAmountMinor, currency, accountId, dueAtEpochMs, note,
    status, createdAtEpochMs, updatedAtEpochMs, deletedAtEpochMs, unlinkedPaidMinor, upiId,
)

private fun VaultDebtDto.toEntity() = DebtEntity(
    id = id, personName = personName, direction = direction, totalAmountMinor = totalAmountMinor,
    remainingAmountMinor = remainingAmountMinor, currency = currency, accountId = accountId, dueAtEpochMs = dueAtEpochMs,
    note = note, status = status, createdAtEpochMs = createdAtEpochMs, updatedAtEpochMs = updatedAtEpochMs,
    deletedAtEpochMs = deletedAtEpochMs, unlinkedPaidMinor = unlinkedPaidMinor, upiId = upiId,
)

/**
 * The arguments are positional, in the order of VaultSavingsGoalDto's constructor.
 */
private fun SavingsGoalEntity.toVaultDto() = VaultSavingsGoalDto(
    id, name, targetAmountMinor, savedAmountMinor, currency, targetDateEpochMs, iconKey, colorHex, linkedAccountId,
    status, createdAtEpochMs, updatedAtEpochMs, deletedAtEpochMs, unlinkedSavedMinor,
)

/**
 * The literal true between deletedAtEpochMs and unlinkedSavedMinor fills the one entity field the
 * DTO does not carry.
 */
private fun VaultSavingsGoalDto.toEntity() = SavingsGoalEntity(
    id, name, targetAmountMinor, savedAmountMinor, currency, targetDateEpochMs, iconKey, colorHex, linkedAccountId,
    status, createdAtEpochMs, updatedAtEpochMs, deletedAtEpochMs, true, unlinkedSavedMinor,
)

private fun ShoppingListEntity.toVaultDto() = VaultShoppingListDto(
    id, title, defaultCategoryId, lastConvertedTxId, lastConvertedSignature, createdAtEpochMs, updatedAtEpochMs,
    deletedAtEpochMs,
)

private fun VaultShoppingListDto.toEntity() = ShoppingListEntity(
    id = id, title = title, defaultCategoryId = defaultCategoryId, createdAtEpochMs = createdAtEpochMs,
    updatedAtEpochMs = updatedAtEpochMs, deletedAtEpochMs = deletedAtEpochMs, lastConvertedTxId = lastConvertedTxId,
    lastConvertedSignature = lastConvertedSignature,
)

private fun ShoppingItemEntity.toVaultDto() = VaultShoppingItemDto(
    id, listId, name, quantityLabel, quantityValue, quantityUnit, estimatedPriceMinor, checked, createdAtEpochMs,
    updatedAtEpochMs, deletedAtEpochMs,
)

/**
 * The entity's order differs from the DTO's: a literal true follows deletedAtEpochMs, and the
 * quantity fields come last.
 */
private fun VaultShoppingItemDto.toEntity() = ShoppingItemEntity(
    id, listId, name, estimatedPriceMinor, checked, createdAtEpochMs, updatedAtEpochMs, deletedAtEpochMs, true,
    quantityLabel, quantityValue, quantityUnit,
)

private fun ReminderEntity.toVaultDto() = VaultReminderDto(
    id, title, kind, dueAtEpochMs, repeat, anchorDay, amountMinor, currency, accountId, note, remindDaysBefore,
    completedAtEpochMs, createdAtEpochMs, updatedAtEpochMs,
)

private fun VaultReminderDto.toEntity() = ReminderEntity(
    id = id, title = title, kind = kind, dueAtEpochMs = dueAtEpochMs, repeat = repeat, anchorDay = anchorDay,
    amountMinor = amountMinor, currency = currency, accountId = accountId, note = note,
    remindDaysBefore = remindDaysBefore, completedAtEpochMs = completedAtEpochMs, createdAtEpochMs = createdAtEpochMs,
    updatedAtEpochMs = updatedAtEpochMs,
)
