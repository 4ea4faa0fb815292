package com.raltezo.app.data.sync

import android.app.Application
import androidx.room.util.performSuspending
import app.backup.BackupCrypto
import app.language.Strings
import app.ledger.model.DebtRepaymentRecorder
import app.ledger.model.LedgerSyncTask
import app.ledger.model.TransactionEntity
import app.ledger.model.markPendingSync
import app.nudge.NudgeHelper
import app.sync.CloudIdMapper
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
import com.raltezo.app.work.SyncWorker
import java.time.Instant
import java.time.OffsetDateTime
import java.util.Calendar
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.KSerializer

/**
 * The repository behind the ledger's writes and the optional cloud sync. Local rows carry
 * pendingSync until they are pushed; a sync pushes them (accounts and categories first), then pulls
 * every synced table changed after the stored server cursor and applies it through
 * [SyncPullCoroutine], where a remote row wins only when it is newer and the local one is not
 * pending. One sync or drain runs at a time.
 */
class SyncEngine(
    val app: Application,
    val database: LedgerDatabase,
    val vault: VaultStore,
    val client: SupabaseSyncClient,
) {
    private val syncLock = Mutex()

    /** Inserts the default categories and the cash wallet that are still missing. */
    suspend fun seedDemoData() {
        LedgerSyncTask(System.currentTimeMillis(), database, vault.load().baseCurrency).invoke()
    }

    /** At process start, a signed-in account gets a background sync once the network is up. */
    suspend fun start() {
        if (isSignedIn(vault.load())) SyncWorker.enqueue(app)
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
        if (autoFullRecoveryIfNeeded && since != null && database.transactionDao().getAll().isEmpty()) since = null
        val accounts = client.pull("accounts", SupabaseAccountDto.serializer(), token, userId, since)
        val categories = client.pull("categories", SupabaseCategoryDto.serializer(), token, userId, since)
        val transactions = client.pull("transactions", SupabaseTransactionDto.serializer(), token, userId, since)
        val budgets = client.pull("budgets", SupabaseBudgetDto.serializer(), token, userId, since)
        val planned = client.pull("planned_payments", SupabasePlannedDto.serializer(), token, userId, since)
        val holdings = client.pull("holdings", SupabaseHoldingDto.serializer(), token, userId, since)
        val magicRules = client.pull("magic_rules", SupabaseMagicRuleDto.serializer(), token, userId, since)
        val downloaded = Ref.IntRef()
        val watermark = Ref.ObjectRef<String?>().apply { element = session.lastSyncWatermarkIso }
        val cursor = Ref.ObjectRef<String?>().apply { element = since }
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
            markSynced("accounts", accounts.map { it.id })
        }
        val categories = database.categoryDao().getPendingSync()
        count += pushTable("categories", SupabaseCategoryDto.serializer(), categories.map { it.toDto(userId).withLocalIds(toCloud) }, token) {
            markSynced("categories", categories.map { it.id })
        }
        val transactions = database.transactionDao().getPendingSync()
        count += pushTable("transactions", SupabaseTransactionDto.serializer(), transactions.map { it.toSyncDto(userId).withMappedIds(cloudIds, false) }, token) {
            database.transactionDao().markSynced(transactions.map { it.id })
        }
        val budgets = database.budgetDao().getPendingSync()
        count += pushTable("budgets", SupabaseBudgetDto.serializer(), budgets.map { it.toDto(userId).withLocalIds(toCloud) }, token) {
            markSynced("budgets", budgets.map { it.id })
        }
        val planned = database.plannedPaymentDao().getPendingSync()
        count += pushTable("planned_payments", SupabasePlannedDto.serializer(), planned.map { it.toDto(userId).withLocalIds(toCloud) }, token) {
            markSynced("planned_payments", planned.map { it.id })
        }
        val holdings = database.holdingDao().getPendingSync()
        count += pushTable("holdings", SupabaseHoldingDto.serializer(), holdings.map { it.toDto(userId).withLocalIds(toCloud) }, token) {
            markSynced("holdings", holdings.map { it.id })
        }
        val rules = database.magicRuleDao().getPendingSync()
        count += pushTable("magic_rules", SupabaseMagicRuleDto.serializer(), rules.map { it.toDto(userId).withLocalIds(toCloud) }, token) {
            markSynced("magic_rules", rules.map { it.id })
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

    /** UPDATE <table> SET pendingSync = 0 for the given ids, in batches of 400 bound ids. */
    private suspend fun markSynced(table: String, ids: List<String>) {
        ids.chunked(400).forEach { chunk ->
            val sql = "UPDATE $table SET pendingSync = 0 WHERE id IN (" + chunk.joinToString(",") { "?" } + ")"
            performSuspending(database, false, true) { connection ->
                val statement = connection.prepare(sql)
                try {
                    chunk.forEachIndexed { index, id -> statement.bindText(index + 1, id) }
                    statement.step()
                } finally {
                    statement.close()
                }
            }
        }
    }

    /** Saves a category (new when [id] is null) and returns its id. */
    suspend fun addAccount(
        name: String,
        kind: String,
        id: String?,
        iconKey: String,
        colorHex: String,
        description: String,
        parentId: String?,
    ): String {
        val categoryId = id ?: UUID.randomUUID().toString()
        database.saveCategory(categoryId, name, kind, parentId.orEmpty(), iconKey, colorHex, description, "")
        return categoryId
    }

    /**
     * Rewrites an existing transaction from the edit form. The subcategory, when given, is the
     * row's category and both go into the category list; the applied amounts are cleared so the
     * save books the new ones. A missing transaction is left alone.
     */
    suspend fun updateTransaction(
        txId: String,
        txType: String,
        amountMinor: Long,
        currency: String,
        accountId: String,
        categoryId: String?,
        destinationAccountId: String?,
        subcategoryId: String?,
        spendingPurpose: String,
        merchant: String,
        note: String,
        labelsCsv: String,
        occurredAt: Long?,
    ) {
        val existing = database.transactionDao().getById(txId) ?: return
        database.saveTransaction(
            existing.copy(
                txType = txType,
                amountMinor = amountMinor,
                currency = currency,
                accountId = accountId,
                transferAccountId = destinationAccountId.takeIf { txType == "TRANSFER" },
                categoryId = subcategoryId ?: categoryId,
                categoryIdsCsv = listOfNotNull(categoryId, subcategoryId).distinct().joinToString(","),
                spendingPurpose = spendingPurpose.trim(),
                merchant = merchant.trim(),
                note = note.trim(),
                labelsCsv = labelsCsv,
                occurredAtEpochMs = occurredAt ?: existing.occurredAtEpochMs,
                updatedAtEpochMs = System.currentTimeMillis(),
                pendingSync = true,
                appliedMinor = null,
                appliedTransferMinor = null,
            )
        )
    }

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

    /** Books a repayment against a debt from the debt's own account; returns false when nothing was owed. */
    suspend fun recordDebtRepayment(debtId: String, amountMinor: Long, note: String?, recordAsTransaction: Boolean): Boolean =
        DebtRepaymentRecorder.record(amountMinor, System.currentTimeMillis(), database, debtId, null, recordAsTransaction)

    /**
     * Settles a planned payment's current occurrence and moves it to its next due date. With
     * [completed] the occurrence is booked as a transaction from the plan's account; otherwise it
     * is only passed over.
     */
    suspend fun setPlannedPaymentCompleted(plannedId: String, completed: Boolean) {
        val plan = database.plannedPaymentDao().getByIds(listOf(plannedId)).firstOrNull()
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
        database.plannedPaymentDao().upsert(
            plan.copy(
                nextDueAtEpochMs = LedgerDatabase.nextDueDate(anchorDay, plan.nextDueAtEpochMs, plan.cadence),
                updatedAtEpochMs = now,
                pendingSync = true,
            )
        )
    }

    /** Pasted payment text becomes a transaction pending review, as a Smart Paste capture. */
    suspend fun importPaymentAlert(text: String) =
        NudgeHelper.captureTransaction(app, "", text, allowUnsupportedApp = true, database = database)

    /**
     * The plain bytes of a backup file: an encrypted one ("LFB1") is opened with [passphrase], and
     * a wrong passphrase throws with the app's message; anything else is returned as it is.
     */
    fun decryptBackup(bytes: ByteArray, passphrase: String?): ByteArray {
        if (!BackupCrypto.hasMagic(bytes)) return bytes
        return BackupCrypto.decrypt(passphrase.orEmpty(), bytes)
            ?: throw IllegalArgumentException(Strings.format("That password does not open this file"))
    }

    /** Ids of accounts that a live transaction or planned payment refers to. */
    suspend fun loadUsedAccountIds(): Set<String> {
        val used = HashSet<String>()
        database.transactionDao().getAll().filter { it.deletedAtEpochMs == null }.forEach {
            used += it.accountId
            it.transferAccountId?.let(used::add)
        }
        database.plannedPaymentDao().getAll().filter { it.deletedAtEpochMs == null }.forEach { it.accountId?.let(used::add) }
        return used
    }

    /**
     * Per account, the balance effect of its transactions still waiting to be pushed: the amounts
     * this device has applied that the cloud has not seen yet.
     */
    suspend fun loadBalanceAdjustments(): Map<String, Long> {
        val adjustments = HashMap<String, Long>()
        database.transactionDao().getPendingSync().filter { it.deletedAtEpochMs == null }.forEach { tx ->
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
            watermark: Ref.ObjectRef<String?>,
            cursor: Ref.ObjectRef<String?>,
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
}
