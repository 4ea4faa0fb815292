package app.ui

import app.finance.CurrencyFormatter
import app.finance.QuantityUnits
import app.ledger.model.PlannedPaymentEntity
import com.raltezo.app.update.AppReplacedReceiver
import com.raltezo.app.security.VaultSessionState

// Names the app.ui files use for other packages' classes, on the classes in the build.

/** A planned payment's repeat (CallbackSwitch kind 11 reads it as recurrence): its cadence. */
internal val PlannedPaymentEntity.recurrence: String get() = cadence

/** The vault state with the last automatic backup's time, error and digest (ActionLambda's backup result). */
internal fun VaultSessionState.copy(
    lastBackupAtMs: Long = autoBackupAtEpochMs, lastBackupError: String = autoBackupError, lastBackupDigest: String = autoBackupDigest,
): VaultSessionState = copy(autoBackupAtEpochMs = lastBackupAtMs, autoBackupError = lastBackupError, autoBackupDigest = lastBackupDigest)

/** A shopping item's quantity label (VaultQueryFunction kind 5): [QuantityUnits.formatQuantityLabel]. */
internal fun QuantityUnits.formatQuantity(quantity: Double?, quantityUnit: String, fallbackLabel: String): String =
    formatQuantityLabel(quantity, quantityUnit, fallbackLabel)

/** A price in minor units as plain amount text (VaultQueryFunction kind 5): [CurrencyFormatter.formatAmount]. */
internal fun CurrencyFormatter.formatMinorAmount(minorUnits: Long, currency: String): String = formatAmount(minorUnits, currency)

/** The state after an app update (VaultQueryFunction kind 27): [AppReplacedReceiver.Companion.withUpdatedVersion]. */
internal fun AppReplacedReceiver.Companion.applySessionUpdate(versionName: String, state: VaultSessionState): VaultSessionState =
    withUpdatedVersion(versionName, state)

/** A category's deletion (SyncCoroutine's delete job) under the name the job calls it by: [LedgerDatabase.deleteCategory]. */
internal suspend fun com.raltezo.app.data.local.LedgerDatabase.getOpeningDebtBalances(
    categoryId: String, childPolicy: app.ledger.model.ChildPolicy, childTargetParentId: String?,
    transactionUsagePolicy: app.ledger.model.AccountKind, replacementCategoryId: String?,
) = deleteCategory(categoryId, childPolicy, childTargetParentId, transactionUsagePolicy, replacementCategoryId)
