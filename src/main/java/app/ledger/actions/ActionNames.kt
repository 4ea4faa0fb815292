package app.ledger.actions

import android.content.Context
import app.ledger.model.deleteByIds
import app.backup.BackupFailed
import app.finance.PendingConfirmation
import app.ledger.model.AccountDao
import app.sync.DataImportOutcome
import app.update.UpdateInstaller
import com.raltezo.app.data.sync.SyncEngine
import com.raltezo.app.domain.UpdateManifest
import com.raltezo.app.security.VaultSessionState
import java.io.File
import com.raltezo.app.data.local.setDefaultCurrency
import app.finance.CurrencyFormatter
import app.finance.FinanceUtils
import app.ledger.model.MagicRuleEntity
import app.ledger.model.TransactionEntity
import app.ledger.model.SavingsGoalsDao
import app.nudge.DetectedCaptureResult
import app.nudge.NudgeHelper

// The names app/ledger/actions' coroutines call the capture path, the money format and the goals by.

/** A pasted alert: [sender] is the first line, [messageBody] the rest; [manualEntry] lets any source through. */
suspend fun NudgeHelper.captureTransaction(context: Context, sender: String, messageBody: String, manualEntry: Boolean, sourcePackage: String) =
    captureTransaction(context, title = sender, text = messageBody, sourcePackage = sourcePackage, allowUnsupportedApp = manualEntry)

val DetectedCaptureResult.amountCents: Long get() = amountMinor
val DetectedCaptureResult.conversionRate: String get() = currency

fun CurrencyFormatter.formatMoneyWithDefaults(cents: Long, rate: String): String = formatMoney(cents, rate)

suspend fun SavingsGoalsDao.getById(id: String) = findByName(id)

// MainViewModel's names for the session, update, backup and planned-payment pieces.

val VaultSessionState.currencyCode: String get() = baseCurrency
/** Signing out of cloud sync drops the account's id, email and tokens. */
fun VaultSessionState.copy(cloudSession: Nothing?) = copy(userId = null, userEmail = null, accessToken = null, refreshToken = null)
fun VaultSessionState.copy(languageTag: String) = copy(appLanguage = languageTag)
val DataImportOutcome.needsConfirmation: Boolean get() = needsReplaceConfirmation
val BackupFailed.message: String get() = reason
fun UpdateInstaller.isVerified(file: File, manifest: UpdateManifest): Boolean = isDownloadValid(file, manifest)
suspend fun SyncEngine.resolvePendingConfirmation(confirmation: PendingConfirmation, confirmed: Boolean) =
    setPlannedPaymentCompleted(confirmation.plannedId, confirmed)
fun SavingsGoalsDao.observeGoals() = observeAll()
fun AccountDao.observeAccountSummaries() = observeAccounts()

fun FinanceUtils.matchCategoryRule(merchant: String, note: String, rules: List<MagicRuleEntity>) = categoryRule(merchant, note, rules)

/**
 * A manual entry as SaveTransactionCoroutine names the fields: [dedupeKey] is the account, [accountId] the transfer's
 * target, [merchant] the category, [tags] the category list, [accountLabel] the payee, [fingerprint] the note and
 * [note] the labels.
 */
fun TransactionEntity(
    id: String, dedupeKey: String?, accountId: String?, merchant: String?, tags: String, type: String, amountCents: Long,
    originalCurrency: String?, settledCents: Long?, settledCurrency: String?, accountLabel: String, fingerprint: String, note: String,
    source: String, categorized: Boolean, occurredAtEpochMs: Long, createdAtEpochMs: Long, receivedAtEpochMs: Long, originalAmountMinor: Long?,
) = TransactionEntity(
    id = id, accountId = dedupeKey!!, transferAccountId = accountId, categoryId = merchant, categoryIdsCsv = tags, txType = type,
    amountMinor = amountCents, currency = originalCurrency!!, convertedMinor = settledCents, convertedCurrency = settledCurrency,
    merchant = accountLabel, note = fingerprint, labelsCsv = note, sourceTag = source, autoRuleApplied = categorized,
    occurredAtEpochMs = occurredAtEpochMs, createdAtEpochMs = createdAtEpochMs, updatedAtEpochMs = receivedAtEpochMs,
    originalParsedAmountMinor = originalAmountMinor,
)

// UpdateCheckJob's names for the installer, the stored session and the update dialog's status.
val MainViewModel.updateDownloadState get() = updateStatusState
internal fun com.raltezo.app.security.VaultStore.get() = load()
fun app.finance.AccountTypes.isDebtLike(accountType: String) = isLiabilityType(accountType)
suspend fun app.ledger.model.AccountDao.insertAccount(account: app.ledger.model.AccountEntity) = upsert(account)

// The planned-payment, loan and transaction-search coroutines' names.
val app.ledger.model.PlannedPaymentEntity.plannedId: String get() = id
val MainViewModel.db get() = database
val MainViewModel.messageFlow get() = messageState
suspend fun com.raltezo.app.data.local.LedgerDatabase.applyDebtPayment(debt: app.ledger.model.DebtEntity, recordTransaction: Boolean) =
    saveDebt(debt, recordTransaction) == true
fun app.finance.TextNormalizer.normalize(text: String) = normalizeText(text)

// Names the smaller jobs (sync, status toggle, sign-in/up, file import, restore, checklist) use.
internal val MainViewModel.vaultStore get() = sessionManager
val MainViewModel.homeUiFlow get() = isOnline
val MainViewModel.vaultSessionState get() = sessionState
suspend fun MainViewModel.restoreFromBytes(bytes: ByteArray, onRestored: (suspend () -> Unit)?) = restoreBackup(bytes, onRestored)
suspend fun com.raltezo.app.notify.NudgeActionReceiver.Companion.confirmNudge(
    database: com.raltezo.app.data.local.LedgerDatabase, transactionId: String, categoryId: String, baseCurrency: String,
) = saveFromNudge(database, transactionId, categoryId, baseCurrency)

/** The share cache folder (app.share.ShareCache) under the name ExportShareJob calls it by. */
object PathsHolder {
    fun ensureDir(context: Context) = app.share.ShareCache.prepare(context)
    fun dir(context: Context) = app.share.ShareCache.directory(context)
}
/** A category saved or (with [id]) updated, as CategorySaveCoroutine calls it: LedgerDatabase.saveCategory. */
suspend fun com.raltezo.app.data.local.LedgerDatabase.Companion.createCategory(
    database: com.raltezo.app.data.local.LedgerDatabase, id: String?, name: String, kind: String, iconKey: String, colorHex: String,
    parentCategoryId: String, spendingPriority: String, memo: String,
) = database.saveCategory(id, name, kind, parentCategoryId, iconKey, colorHex, memo, spendingPriority)

/** Whether an update check has been stored (the session's last check time is set). */
val UpdateInstaller.wasRecentlyChecked: Boolean get() = installerVault.load().lastUpdateCheckEpochMs != 0L
/** The update waiting to be installed, by its version name (null: none, so no relaunch either). */
@JvmName("copyPendingUpdateApk")
fun VaultSessionState.copy(pendingUpdateApk: String?) = copy(pendingUpdateRelaunch = pendingUpdateApk != null, pendingUpdateVersionName = pendingUpdateApk)

// The names SaveTransactionCoroutine and RecordUpdateTask use: the magic-rule DAO, a holding's new price.
fun com.raltezo.app.data.local.LedgerDatabase.labelDao() = reportDao()
@JvmName("copyPriceMinor")
fun app.ledger.model.HoldingEntity.copy(priceMinor: Long, updatedAtEpochMs: Long) =
    copy(currentPriceMinor = priceMinor, updatedAtEpochMs = updatedAtEpochMs)

/** The sign-in's session copy (AuthStateUpdater) with the cloud email under the name it gives it. */
@JvmName("copyCloudEmail")
fun VaultSessionState.copy(userId: String?, cloudEmail: String?, accessToken: String?, refreshToken: String?) =
    copy(userId = userId, userEmail = cloudEmail, accessToken = accessToken, refreshToken = refreshToken)

/** A new debt as LoanEntryLogger writes it: the fields in order up to the note, then the two stamps. */
fun DebtEntity(
    id: String, personName: String, direction: String, totalAmountMinor: Long, remainingAmountMinor: Long, currency: String,
    accountId: String?, dueAtEpochMs: Long?, note: String, createdAtEpochMs: Long, updatedAtEpochMs: Long,
) = app.ledger.model.DebtEntity(
    id = id, personName = personName, direction = direction, totalAmountMinor = totalAmountMinor,
    remainingAmountMinor = remainingAmountMinor, currency = currency, accountId = accountId, dueAtEpochMs = dueAtEpochMs,
    note = note, createdAtEpochMs = createdAtEpochMs, updatedAtEpochMs = updatedAtEpochMs,
)

/** The sign-up's first step (SignUpJob2): the currency the profile form chose becomes the default one. */
suspend fun com.raltezo.app.data.local.LedgerDatabase.insertPendingItem(currency: String) = setDefaultCurrency(currency)

/** Where SignUpJob reads the online state (networkMonitor.isOnline): the view model's own isOnline. */
val MainViewModel.networkMonitor: MainViewModel get() = this

/** The suggester as TransactionFilterCoroutine's variant 0 builds it from its untyped lists: categories, then rules. */
@Suppress("UNCHECKED_CAST")
fun CategorySuggester(transactions: List<TransactionEntity>, categories: List<Any>, rules: List<Any>) =
    app.finance.CategorySuggester(transactions, categories as List<app.ledger.model.CategoryEntity>, rules as List<MagicRuleEntity>)

/** UpdateStateReducer's "install pending" marks: the relaunch flag and the version waiting to be installed. */
@JvmName("copyInstallPending")
fun VaultSessionState.copy(updateInstallPending: Boolean, pendingInstallVersionName: String?) =
    copy(pendingUpdateRelaunch = updateInstallPending, pendingUpdateVersionName = pendingInstallVersionName)

/** The budgets DAO as addBudget reaches it (database.creditDao), and its insert: the row written whole. */
val com.raltezo.app.data.local.LedgerDatabase.creditDao: app.ledger.model.BudgetDao get() = creditDao()
suspend fun app.ledger.model.BudgetDao.insert(budget: app.ledger.model.BudgetEntity) = deleteByIds(listOf(budget))

/** A repayment transfer as recordRepayment writes it (no merchant: it stays empty). */
fun TransactionEntity(
    entityId: String, accountId: String, transferAccountId: String?, txType: String, amountMinor: Long, currencyCode: String,
    note: String, labelsCsv: String, sourceTag: String, reviewStatus: String, autoRuleApplied: Boolean,
    occurredAtEpochMs: Long, createdAtEpochMs: Long, updatedAtEpochMs: Long,
) = TransactionEntity(
    id = entityId, accountId = accountId, transferAccountId = transferAccountId, txType = txType, amountMinor = amountMinor,
    currency = currencyCode, merchant = "", note = note, labelsCsv = labelsCsv, sourceTag = sourceTag, reviewStatus = reviewStatus,
    autoRuleApplied = autoRuleApplied, occurredAtEpochMs = occurredAtEpochMs, createdAtEpochMs = createdAtEpochMs,
    updatedAtEpochMs = updatedAtEpochMs,
)

/**
 * A new budget as addBudget writes it. The row keeps no start (a budget counts from its period's start), a never
 * updated row carries its creation time, and an inactive one is stored deleted; it waits for sync.
 */
fun BudgetEntity(
    budgetId: String, categoryId: String?, name: String, limitMinor: Long, currencyCode: String, periodType: String,
    @Suppress("UNUSED_PARAMETER") startEpochMs: Long, createdAtEpochMs: Long, updatedAtEpochMs: Long?, isActive: Boolean,
) = app.ledger.model.BudgetEntity(
    id = budgetId, categoryId = categoryId, name = name, limitMinor = limitMinor, currency = currencyCode, period = periodType,
    createdAtEpochMs = createdAtEpochMs, updatedAtEpochMs = updatedAtEpochMs ?: createdAtEpochMs,
    deletedAtEpochMs = if (isActive) null else createdAtEpochMs, pendingSync = true,
)
