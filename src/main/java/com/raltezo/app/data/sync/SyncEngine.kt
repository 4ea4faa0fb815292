package com.raltezo.app.data.sync

import android.app.Application
import android.net.Uri
import androidx.room.util.performSuspending
import app.backup.BackupCrypto
import app.finance.AccountTypes
import app.finance.StatementBalance
import app.finance.StatementRow
import app.finance.TransactionImporter
import app.ledger.model.AddVoiceTransactionTask
import app.language.Strings
import app.ledger.model.AccountEntity
import app.ledger.model.BoundQueryRunner
import app.ledger.model.BudgetEntity
import app.ledger.model.CategoryEntity
import app.ledger.model.HoldingEntity
import app.ledger.model.createCashWallet
import app.ledger.model.getDefaultCategories
import app.ledger.model.MagicRuleEntity
import app.ledger.model.PlannedPaymentEntity
import app.ledger.model.SuccessResult
import app.ledger.model.TransactionEntity
import app.ledger.model.markPendingSync
import app.sync.PendingSyncAdapter
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.nudge.DetectedCaptureResult
import app.nudge.NudgeHelper
import app.sync.CloudIdMapper
import app.sync.DataImportOutcome
import app.sync.SyncError
import app.sync.SyncNotConfigured
import app.sync.SyncPullCoroutine
import app.sync.SyncResult
import app.sync.SyncSkipped
import app.sync.SyncSuccess
import app.sync.detailV2Columns
import app.sync.legacyDetailColumns
import app.sync.toDto
import app.sync.toSyncDto
import app.sync.withLocalIds
import app.sync.withMappedIds
import app.util.toEpochMsOrDefault
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.data.remote.SupabaseAccountDto
import com.raltezo.app.data.remote.SupabaseBudgetDto
import com.raltezo.app.data.remote.SupabaseCategoryDto
import com.raltezo.app.data.remote.SupabaseHoldingDto
import com.raltezo.app.data.remote.SupabaseMagicRuleDto
import com.raltezo.app.data.remote.SupabasePlannedDto
import com.raltezo.app.data.remote.SupabaseSyncClient
import com.raltezo.app.data.remote.SupabaseTransactionDto
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.security.VaultStore
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.Calendar
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import app.ledger.model.DebtRepaymentRecorder
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.KSerializer

/**
 * The repository behind the ledger's writes and the optional cloud sync. Local rows carry
 * pendingSync until they are pushed; a sync pushes them (accounts and categories first), then pulls
 * every synced table changed after the stored server cursor and applies it through
 * [SyncPullCoroutine], where a remote row wins only when it is newer and the local one is not
 * pending. One sync or drain runs at a time.
 */
class SyncEngine internal constructor(
    val app: Application,
    val database: LedgerDatabase,
    internal val vault: VaultStore,
    val client: SupabaseSyncClient,
) {
    private val syncLock = Mutex()

    /**
     * Inserts the default categories that are not there (deleted ones stay deleted) and, when there
     * is no account, the cash wallet; running it again adds nothing.
     */
    suspend fun seedDemoData() {
        val now = System.currentTimeMillis()
        val defaults = getDefaultCategories(now)
        val present = database.reminderDao().getByIds(defaults.map { it.id }).map { it.id }.toHashSet()
        val missing = defaults.filter { it.id !in present }
        if (missing.isNotEmpty()) database.reminderDao().insertAll(missing)
        if (database.accountDao().getActiveAccounts().isEmpty()) {
            database.accountDao().upsert(createCashWallet(now, vault.load().baseCurrency))
        }
    }

    /** At process start, a signed-in account syncs once; without a network the run just fails. */
    suspend fun start() {
        if (isSignedIn(vault.load())) sync()
    }

    /** Forgets the sync cursors, so the next sync pulls the whole account again. */
    suspend fun resetLocalState() {
        vault.update { it.copy(lastSyncEpochMs = 0L, lastSyncWatermarkIso = null, lastServerCursorIso = null) }
    }

    suspend fun syncNow(): SyncResult = sync()

    /**
     * Pushes the rows still pending, without pulling; run on every change of the observed tables.
     * Nothing happens while signed out or while a sync runs, and a failed push leaves the rows
     * pending for the next sync.
     */
    suspend fun drainQueue() {
        if (!client.isConfigured || !isSignedIn(vault.load())) return
        if (!syncLock.tryLock()) return
        try {
            withSession { session -> push(session) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The rows stay pending.
        } finally {
            syncLock.unlock()
        }
    }

    /**
     * Pushes pending rows, then pulls what changed remotely. With [autoFullRecoveryIfNeeded], a
     * device whose ledger is empty while a cursor is stored pulls everything again.
     */
    suspend fun sync(autoFullRecoveryIfNeeded: Boolean = true): SyncResult {
        if (!client.isConfigured || !isSignedIn(vault.load())) return SyncNotConfigured
        if (!syncLock.tryLock()) return SyncSkipped
        return try {
            withSession { session -> runSync(session, autoFullRecoveryIfNeeded) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            SyncError(Strings.format("Sync failed: %s", e.message ?: e.javaClass.simpleName))
        } finally {
            syncLock.unlock()
        }
    }

    /**
     * Renews the cloud session with the refresh token. The access token is always replaced; the old
     * refresh token is kept when the server sends none. Returns false when there is no session or
     * the server refuses it.
     */
    suspend fun refresh(): Boolean {
        val refreshToken = vault.load().refreshToken
        if (refreshToken.isNullOrBlank() || !client.isConfigured) return false
        val auth = client.refresh(refreshToken)
        val accessToken = auth.accessToken
        if (!auth.success || accessToken.isNullOrBlank()) return false
        vault.update { it.copy(accessToken = accessToken, refreshToken = auth.refreshToken ?: it.refreshToken) }
        return true
    }

    /** Runs [block] with the stored session; an expired access token is renewed once and retried. */
    private suspend fun <T> withSession(block: suspend (VaultSessionState) -> T): T =
        try {
            block(vault.load())
        } catch (e: SupabaseSyncClient.HttpError) {
            if (e.code != 401 || !refresh()) throw e
            block(vault.load())
        }

    private suspend fun runSync(session: VaultSessionState, autoFullRecoveryIfNeeded: Boolean): SyncResult {
        val userId = session.userId!!
        val token = session.accessToken!!
        val uploaded = push(session)
        // Another account's cursor means nothing here: a newly signed-in account is pulled whole.
        var since = session.lastServerCursorIso.takeIf { session.lastCloudUserId == userId }
        if (autoFullRecoveryIfNeeded && since != null && database.ledgerDao().getAll().isEmpty()) since = null
        val accounts = client.pull("accounts", SupabaseAccountDto.serializer(), token, userId, since)
        val categories = client.pull("categories", SupabaseCategoryDto.serializer(), token, userId, since)
        val transactions = client.pull("transactions", SupabaseTransactionDto.serializer(), token, userId, since)
        val budgets = client.pull("budgets", SupabaseBudgetDto.serializer(), token, userId, since)
        val planned = client.pull("planned_payments", SupabasePlannedDto.serializer(), token, userId, since)
        val holdings = client.pull("holdings", SupabaseHoldingDto.serializer(), token, userId, since)
        val magicRules = client.pull("magic_rules", SupabaseMagicRuleDto.serializer(), token, userId, since)
        val downloaded = Ref.IntRef()
        val watermark = kotlin.jvm.internal.w_2().apply { element = session.lastSyncWatermarkIso }
        val cursor = kotlin.jvm.internal.w_2().apply { element = since }
        val now = System.currentTimeMillis()
        SyncPullCoroutine(
            this, since == null, accounts, downloaded, categories, transactions, budgets, planned, holdings,
            magicRules, now, watermark, cursor, CloudIdMapper(userId),
        ).run()
        vault.update {
            it.copy(
                lastSyncEpochMs = now,
                lastSyncWatermarkIso = watermark.element,
                lastServerCursorIso = cursor.element,
                lastCloudUserId = userId,
            )
        }
        return SyncSuccess(uploaded, downloaded.element)
    }

    /** Upserts every pending row under its cloud ids and clears its pendingSync; returns the count. */
    private suspend fun push(session: VaultSessionState): Int {
        val userId = session.userId ?: return 0
        val token = session.accessToken ?: return 0
        val cloudIds = CloudIdMapper(userId)
        val toCloud: (String) -> String = cloudIds::toCloudId
        var count = 0
        val accounts = database.accountDao().getPendingSync()
        count += pushTable("accounts", SupabaseAccountDto.serializer(), accounts.map { it.toDto(userId).withLocalIds(toCloud) }, token) {
            markSynced(5, database.accountDao(), accounts.map { it.id })
        }
        val categories = pendingRows<CategoryEntity>("categories", 5)
        count += pushTable("categories", SupabaseCategoryDto.serializer(), categories.map { it.toDto(userId).withLocalIds(toCloud) }, token) {
            markSynced(6, database.reminderDao(), categories.map { it.id })
        }
        val transactions = pendingRows<TransactionEntity>("transactions", 12)
        count += pushTable("transactions", SupabaseTransactionDto.serializer(), transactions.map { it.toSyncDto(userId).withMappedIds(cloudIds, false) }, token) {
            markSynced(0, database.ledgerDao(), transactions.map { it.id })
        }
        val budgets = pendingRows<BudgetEntity>("budgets", 2)
        count += pushTable("budgets", SupabaseBudgetDto.serializer(), budgets.map { it.toDto(userId).withLocalIds(toCloud) }, token) {
            markSynced(1, database.creditDao(), budgets.map { it.id })
        }
        val planned = pendingRows<PlannedPaymentEntity>("planned_payments", 10)
        count += pushTable("planned_payments", SupabasePlannedDto.serializer(), planned.map { it.toDto(userId).withLocalIds(toCloud) }, token) {
            markSynced(2, database.budgetDao(), planned.map { it.id })
        }
        val holdings = pendingRows<HoldingEntity>("holdings", 6)
        count += pushTable("holdings", SupabaseHoldingDto.serializer(), holdings.map { it.toDto(userId).withLocalIds(toCloud) }, token) {
            markSynced(3, database.recurringDao(), holdings.map { it.id })
        }
        val rules = pendingRows<MagicRuleEntity>("magic_rules", 8)
        count += pushTable("magic_rules", SupabaseMagicRuleDto.serializer(), rules.map { it.toDto(userId).withLocalIds(toCloud) }, token) {
            markSynced(4, database.reportDao(), rules.map { it.id })
        }
        return count
    }

    /**
     * The full row goes first. A project whose table lacks the detail columns refuses them with a
     * 400 naming the column: the flag is stored and the rows go again without those columns. When
     * the full row is taken while the flag is set, the columns are back: the flag is cleared and
     * rows holding details are marked pending, so they are sent in full.
     */
    private suspend fun <T> pushTable(
        table: String,
        serializer: KSerializer<T>,
        rows: List<T>,
        token: String,
        markPushed: suspend () -> Unit,
    ): Int {
        if (rows.isEmpty()) return 0
        val detailColumns = legacyDetailColumns[table].orEmpty() + detailV2Columns[table].orEmpty()
        try {
            client.upsert(table, serializer, rows, token)
            if (detailColumns.isNotEmpty() && vault.load().cloudDetailColumnsMissing) {
                vault.update { it.copy(cloudDetailColumnsMissing = false) }
                markPendingSync(this)
            }
        } catch (e: SupabaseSyncClient.HttpError) {
            if (e.code != 400 || detailColumns.none { it in e.message.orEmpty() }) throw e
            vault.update { it.copy(cloudDetailColumnsMissing = true) }
            client.upsert(table, serializer, rows, token, detailColumns)
        }
        markPushed()
        return rows.size
    }

    /** The rows of [table] still marked pendingSync, read with the row mapper of [kind]. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> pendingRows(table: String, kind: Int): List<T> =
        performSuspending(database, true, false, BoundQueryRunner("SELECT * FROM $table WHERE pendingSync = 1", emptyList(), kind)) as List<T>

    /**
     * Clears pendingSync of the pushed rows through the first commit's PendingSyncAdapter, the reference to [dao]'s reset
     * ([kind] 0 transactions, 1 budgets, 2 planned payments, 3 holdings, 4 rules, 5 accounts, 6 categories), in batches of 400 bound ids.
     */
    private suspend fun markSynced(kind: Int, dao: Any, ids: List<String>) {
        ids.chunked(400).forEach { chunk ->
            val reset = PendingSyncAdapter(2, dao, dao.javaClass, "markSynced", "markSynced(Ljava/util/List;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, kind)
            suspendCoroutineUninterceptedOrReturn<Any?> { reset.invoke(chunk, it) }
        }
    }

    /** Saves a category (new when [id] is null) and returns its id; a refused save returns [id] or "". */
    suspend fun addAccount(
        name: String,
        kind: String,
        id: String?,
        iconKey: String,
        colorHex: String,
        description: String,
        parentId: String?,
    ): String {
        val saved = database.saveCategory(id, name, kind, parentId.orEmpty(), iconKey, colorHex, description, "")
        return (saved as? SuccessResult)?.category?.id ?: id.orEmpty()
    }

    /**
     * Rewrites an existing transaction from the edit form through [AddVoiceTransactionTask], which
     * checks the accounts and category, stores an expense negative, converts to the base currency
     * and marks the row CONFIRMED (a reviewed payment). The arguments come in the edit sheet's order (SaveActionLambda
     * through TransactionSaveAction): the transfer's destination account before the category, then the category list
     * (the category alone when null). A missing transaction is left alone.
     */
    suspend fun updateTransaction(
        txId: String,
        txType: String,
        amountMinor: Long,
        currency: String,
        accountId: String,
        destinationAccountId: String?,
        categoryId: String?,
        categoryIdsCsv: String?,
        spendingPurpose: String,
        merchant: String,
        note: String,
        labelsCsv: String,
        occurredAt: Long?,
    ) {
        AddVoiceTransactionTask(
            database, txId, accountId, txType, destinationAccountId, categoryId, amountMinor, currency,
            vault.load().baseCurrency, categoryIdsCsv ?: categoryId.orEmpty(),
            merchant, spendingPurpose, note, labelsCsv, occurredAt, System.currentTimeMillis(),
        )()
    }

    /**
     * Records a debt repayment (DebtRepaymentRecorder): as a transaction on the debt's account when
     * [recordAsTransaction], otherwise as paid outside the ledger. [note] is not stored.
     */
    suspend fun recordDebtRepayment(debtId: String, amountMinor: Long, note: String?, recordAsTransaction: Boolean): Boolean =
        DebtRepaymentRecorder.record(amountMinor, System.currentTimeMillis(), database, debtId, null, recordAsTransaction)

    /** Sets an account's opening balance; its balance moves by the same difference. */
    suspend fun setOpeningBalance(accountId: String, openingMinor: Long) {
        val account = database.accountDao().findById(accountId) ?: return
        val shift = openingMinor - (account.openingBalanceMinor ?: 0L)
        database.accountDao().upsert(
            account.copy(
                openingBalanceMinor = openingMinor,
                balanceMinor = account.balanceMinor + shift,
                updatedAtEpochMs = System.currentTimeMillis(),
                pendingSync = true,
            )
        )
    }

    /**
     * Settles a planned payment's current occurrence and moves it to its next due date. With
     * [completed] the occurrence is booked as a transaction from the plan's account; otherwise it
     * is only passed over.
     */
    suspend fun setPlannedPaymentCompleted(plannedId: String, completed: Boolean) {
        val plan = database.budgetDao().getByIds(listOf(plannedId)).firstOrNull()
            ?.takeIf { it.deletedAtEpochMs == null } ?: return
        val now = System.currentTimeMillis()
        val accountId = plan.accountId
        if (completed && accountId != null) {
            database.saveTransaction(
                TransactionEntity(
                    id = UUID.randomUUID().toString(),
                    accountId = accountId,
                    categoryId = plan.categoryId,
                    txType = plan.txType,
                    amountMinor = plan.amountMinor,
                    currency = plan.currency,
                    merchant = plan.title,
                    note = "",
                    sourceTag = "PLANNED",
                    occurredAtEpochMs = plan.nextDueAtEpochMs,
                    createdAtEpochMs = now,
                    updatedAtEpochMs = now,
                    linkType = "PLANNED",
                    linkId = plan.id,
                )
            )
        }
        val anchorDay = plan.anchorDay.takeIf { it > 0 }
            ?: Calendar.getInstance().apply { timeInMillis = plan.nextDueAtEpochMs }.get(Calendar.DAY_OF_MONTH)
        database.budgetDao().upsert(
            plan.copy(
                nextDueAtEpochMs = LedgerDatabase.nextDueDate(anchorDay, plan.nextDueAtEpochMs, plan.cadence),
                updatedAtEpochMs = now,
                pendingSync = true,
            )
        )
    }

    /**
     * The plain bytes of a backup file: an encrypted one ("LFB1") is opened with [passphrase], and
     * a wrong passphrase throws with the app's message; anything else is returned as it is.
     */
    fun decryptBackup(bytes: ByteArray, passphrase: String?): ByteArray {
        if (!BackupCrypto.hasMagic(bytes)) return bytes
        return BackupCrypto.decrypt(passphrase.orEmpty(), bytes)
            ?: throw IllegalArgumentException(Strings.format("That password does not open this file"))
    }

    /**
     * Restores a backup file's bytes over the ledger (J19): an encrypted one is opened with the
     * stored backup password, then every table is replaced by the backup's rows (a safety copy of
     * the data there was is kept first). Bytes that are no backup change nothing.
     */
    suspend fun restoreBackup(bytes: ByteArray): DataImportOutcome = sync(bytes, vault.load().baseCurrency)

    /**
     * A backup's bytes restored as SyncJob asks: over the ledger ([replaceExisting]) or merged into it,
     * with [baseCurrency] for a wallet the backup lacks; an encrypted one is opened with the stored
     * backup password. Bytes that are no backup change nothing.
     */
    suspend fun sync(bytes: ByteArray, baseCurrency: String, replaceExisting: Boolean = true): DataImportOutcome {
        val backup = decodeVaultBackup(decryptBackup(bytes, vault.load().autoBackupPassphrase))
            ?: return DataImportOutcome(0, message = Strings.format("That file is not a RalteZo backup"))
        restoreLedgerBackup(backup, replaceExisting, fallbackCurrency = baseCurrency)
        return DataImportOutcome(
            importedTransactions = backup.transactions.size, importedAccounts = backup.accounts.size, formatLabel = "backup",
            message = Strings.format("Backup restored: %d accounts, %d transactions", backup.accounts.size, backup.transactions.size),
        )
    }

    /** A backup file the user picked (settings, profile setup): read and restored as [restoreBackup]. */
    suspend fun importBackup(uri: Uri): DataImportOutcome {
        val bytes = withContext(Dispatchers.IO) { app.contentResolver.openInputStream(uri)?.use { it.readBytes() } }
            ?: return DataImportOutcome(0, message = Strings.format("That file could not be read"))
        return restoreBackup(bytes)
    }

    /** A CSV export read back (J17): the file's [bytes], or its [rows] as lines, imported as [importBytes] does. */
    suspend fun importCsv(bytes: ByteArray?, rows: List<String>?): DataImportOutcome =
        importBytes(bytes ?: rows.orEmpty().joinToString("\n").toByteArray(), "", "")

    /** Ids of accounts that a live transaction or planned payment refers to. */
    suspend fun loadUsedAccountIds(): Set<String> {
        val used = HashSet<String>()
        database.ledgerDao().getAll().filter { it.deletedAtEpochMs == null }.forEach {
            used += it.accountId
            it.transferAccountId?.let(used::add)
        }
        database.budgetDao().getAll().filter { it.deletedAtEpochMs == null }.forEach { it.accountId?.let(used::add) }
        return used
    }

    /**
     * Per account, the balance effect of its transactions still waiting to be pushed: the amounts
     * this device has applied that the cloud has not seen yet.
     */
    suspend fun loadBalanceAdjustments(): Map<String, Long> {
        val adjustments = HashMap<String, Long>()
        pendingRows<TransactionEntity>("transactions", 12).filter { it.deletedAtEpochMs == null }.forEach { tx ->
            tx.appliedMinor?.let { adjustments.merge(tx.accountId, it, Long::plus) }
            val transferId = tx.transferAccountId
            val transferMinor = tx.appliedTransferMinor
            if (transferId != null && transferMinor != null) adjustments.merge(transferId, transferMinor, Long::plus)
        }
        return adjustments
    }

    /** A remote row replaces the local one only when the local row has nothing pending and is older. */
    fun isRemoteNewer(localPending: Boolean, localUpdatedAt: Long, remoteUpdatedAt: Long): Boolean =
        !localPending && remoteUpdatedAt > localUpdatedAt

    private fun isSignedIn(session: VaultSessionState): Boolean =
        !session.userId.isNullOrBlank() && !session.accessToken.isNullOrBlank()

    companion object {
        /** Formats [text] in the app's language and posts it; blank text leaves the message as it is. */
        @JvmStatic
        fun postMessage(text: String, args: Array<out Any?>, target: MutableStateFlow<String?>, fallback: String?) {
            val message = Strings.format(text, *args).ifBlank { fallback }
            if (!message.isNullOrBlank()) target.value = message
        }

        /**
         * Moves the watermark to the newest client timestamp seen and the cursor to the newest
         * server timestamp seen; unreadable values leave them unchanged.
         */
        @JvmStatic
        fun trackClockSnapshot(
            watermark: kotlin.jvm.internal.w_2,
            cursor: kotlin.jvm.internal.w_2,
            updatedAt: String,
            serverUpdatedAt: String?,
        ) {
            val seen = toEpochMsOrDefault(Long.MIN_VALUE, updatedAt)
            if (seen != Long.MIN_VALUE && seen > toEpochMsOrDefault(Long.MIN_VALUE, watermark.element)) {
                watermark.element = updatedAt
            }
            val server = serverUpdatedAt?.let(::parseInstant) ?: return
            val current = cursor.element?.let(::parseInstant)
            if (current == null || server.isAfter(current)) cursor.element = serverUpdatedAt
        }

        /**
         * The newer of a row's client and plain update times in epoch milliseconds; an unreadable
         * time counts as [fallback].
         */
        @JvmStatic
        fun pickNewerTimestamp(fallback: Long, clientUpdatedAt: String?, updatedAt: String): Long {
            val plain = toEpochMsOrDefault(fallback, updatedAt)
            return if (clientUpdatedAt == null) plain else maxOf(plain, toEpochMsOrDefault(fallback, clientUpdatedAt))
        }

        private fun parseInstant(text: String): Instant? =
            try {
                OffsetDateTime.parse(text).toInstant()
            } catch (e: Exception) {
                try {
                    Instant.parse(text)
                } catch (e: Exception) {
                    null
                }
            }
    }

    /**
     * A pasted or shared payment alert (J15): the first non-empty line is taken as the sender and
     * the rest as the message (a single line serves as both), parsed and stored for review as Smart
     * Paste, duplicates and failed/declined alerts left out.
     */
    suspend fun importPaymentAlert(text: String): DetectedCaptureResult {
        val parts = text.lines().map(String::trim).filter(String::isNotEmpty)
        return NudgeHelper.captureTransaction(
            context = app,
            title = parts.firstOrNull().orEmpty(),
            text = parts.drop(1).joinToString(" ").ifBlank { text },
            allowUnsupportedApp = true,
        )
    }

    /**
     * A CSV, TSV or JSON file from another app (J17), read by [TransactionImporter]: every entry is
     * saved as an IMPORT transaction on the account it names (an unknown name becomes a new account),
     * or on the first account when it names none; its category is taken by name when one exists.
     * An entry carrying its own id replaces that transaction instead of adding a second one.
     * [password] and [confirmed] belong to the backup files handed to restore, not read here. The
     * app's own backup is not merged: it is flagged for a restore the user confirms (J19).
     */
    suspend fun importBytes(bytes: ByteArray, password: String, confirmed: String): DataImportOutcome {
        decodeVaultBackup(bytes)?.let {
            val summary = Strings.format("It has %d records across %d accounts, saved %s.", it.transactions.size, it.accounts.size, it.exportedAt.take(10))
            return DataImportOutcome(0, message = summary, needsReplaceConfirmation = true)
        }
        val now = System.currentTimeMillis()
        val baseCurrency = vault.load().baseCurrency
        val batch = TransactionImporter.parseImportFile(now, TransactionImporter.decodeBytes(bytes), baseCurrency)
        if (batch is TransactionImporter.ImportBatch.Error) return DataImportOutcome(0, message = Strings.format(batch.message))
        batch as TransactionImporter.ImportBatch.Transactions
        val accounts = database.accountDao().getActiveAccounts().toMutableList()
        val categories = database.reminderDao().getAll().filter { it.deletedAtEpochMs == null }
        var newAccounts = 0
        suspend fun accountFor(name: String?, currency: String): AccountEntity {
            val wanted = name?.trim().orEmpty()
            if (wanted.isEmpty() && accounts.isNotEmpty()) return accounts.first()
            accounts.firstOrNull { it.name.trim().equals(wanted, ignoreCase = true) }?.let { return it }
            val created = if (wanted.isEmpty()) createCashWallet(now, baseCurrency)
                else AccountEntity(id = UUID.randomUUID().toString(), name = wanted, accountType = AccountTypes.normalize(""), currency = currency, createdAtEpochMs = now, updatedAtEpochMs = now)
            database.accountDao().upsert(created)
            accounts += created
            newAccounts++
            return created
        }
        for (draft in batch.transactions) {
            val account = accountFor(draft.accountName, draft.currencyCode)
            val transfer = draft.transferAccount?.takeIf { draft.txType == "TRANSFER" }?.let { accountFor(it, draft.currencyCode) }
            val category = draft.categoryName?.let { name ->
                categories.firstOrNull { it.name.equals(name.trim(), ignoreCase = true) && it.kind == draft.txType }
                    ?: categories.firstOrNull { it.name.equals(name.trim(), ignoreCase = true) }
            }
            database.saveTransaction(
                TransactionEntity(
                    id = draft.sourceId ?: UUID.randomUUID().toString(),
                    accountId = account.id,
                    transferAccountId = transfer?.id,
                    categoryId = category?.id,
                    categoryIdsCsv = category?.id.orEmpty(),
                    txType = draft.txType,
                    amountMinor = draft.amountMinor,
                    currency = draft.currencyCode,
                    merchant = draft.title,
                    note = draft.note,
                    labelsCsv = draft.labelsCsv,
                    sourceTag = "IMPORT",
                    occurredAtEpochMs = draft.occurredAtEpochMillis,
                    createdAtEpochMs = now,
                    updatedAtEpochMs = now,
                    reviewStatus = draft.status?.takeIf { it == "PENDING_REVIEW" } ?: "CONFIRMED",
                )
            )
        }
        val count = batch.transactions.size
        return DataImportOutcome(
            importedTransactions = count,
            importedAccounts = newAccounts,
            formatLabel = batch.sourceLabel,
            message = Strings.format("Imported %d entries from %s", count, batch.sourceLabel),
        )
    }

    /**
     * Books the chosen rows of a bank statement (J17) on [accountId] as IMPORT transactions in the
     * account's currency, then settles the balance as chosen: [StatementBalance.APPLY] leaves the
     * entries' effect on it, [StatementBalance.KEEP] takes it back out and
     * [StatementBalance.MATCH_STATEMENT] sets it to [closingMinor] (negative on a debt account),
     * both through the opening balance. Returns how many rows were booked; none without the account.
     */
    suspend fun importStatementRows(
        accountId: String,
        rows: List<StatementRow>,
        balance: StatementBalance,
        closingMinor: Long?,
    ): Int {
        val account = database.accountDao().findById(accountId)?.takeIf { it.deletedAtEpochMs == null } ?: return 0
        val now = System.currentTimeMillis()
        for (row in rows) {
            database.saveTransaction(
                TransactionEntity(
                    id = UUID.randomUUID().toString(),
                    accountId = account.id,
                    txType = if (row.amountMinor < 0) "EXPENSE" else "INCOME",
                    amountMinor = row.amountMinor,
                    currency = account.currency,
                    merchant = row.payee,
                    note = row.description.takeIf { it != row.payee }.orEmpty(),
                    sourceTag = "IMPORT",
                    occurredAtEpochMs = row.date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                    createdAtEpochMs = now,
                    updatedAtEpochMs = now,
                )
            )
        }
        val booked = database.accountDao().findById(accountId) ?: return rows.size
        val target = when (balance) {
            StatementBalance.APPLY -> null
            StatementBalance.KEEP -> account.balanceMinor
            StatementBalance.MATCH_STATEMENT -> closingMinor?.let { if (AccountTypes.isLiabilityType(account.accountType)) -abs(it) else it }
        }
        if (target != null) setOpeningBalance(accountId, (booked.openingBalanceMinor ?: 0L) + target - booked.balanceMinor)
        return rows.size
    }
}

/** The sync pull's clock marks (SyncPullCoroutine's w_2 references) hold an ISO time or null. */
private var kotlin.jvm.internal.w_2.element: String?
    get() = p as String?
    set(value) { p = value }
