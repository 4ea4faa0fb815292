/*
 * Saves one quick transaction from the overlay's inputs. It builds a TransactionEntity with a
 * signed amount, an optional base-currency conversion and a status chosen by whether a category
 * was picked. It then launches ToastSaveBlock on the main scope with the database, the entity, a
 * toast text and an OverlayFinishAction for the activity. The activity's started flag gates the
 * whole call.
 */
package app.voice

import android.content.Context
import app.finance.CurrencyFormatter
import app.finance.CurrencyRates
import app.ledger.model.AccountEntity
import app.ledger.model.CategoryEntity
import app.ledger.model.TransactionEntity
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.widget.QuickTransactionOverlayActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.UUID

class SaveTransactionAction(
    private val activity: QuickTransactionOverlayActivity,
    private val vault: VaultSessionState,
    private val merchant: String,
    private val sourceTag: String,
    private val appContext: Context?
) : (String, AccountEntity, CategoryEntity?, Long, String) -> Unit {
    /**
     * The started flag lives on the activity and is never reset here, so once it is set, later
     * calls in the same activity do nothing, whatever their arguments.
     */
    override fun invoke(selectedType: String, account: AccountEntity, category: CategoryEntity?, amount: Long, noteInput: String) {
        val accountCurrency = account.currency
        // Only the first save request is processed
        if (activity.started.compareAndSet(false, true)) {
            val nowEpochMs = System.currentTimeMillis()
            // Amounts arrive unsigned, and anything not INCOME is stored negative: an expense of
            // 2500 becomes -2500.
            val signedAmount = if (selectedType == "INCOME") amount else -amount
            val baseCurrency = vault.baseCurrency
            // Conversion runs only when the account and base currencies differ, ignoring case.
            // When they match, both amountBaseMinor and the entity's baseCurrency stay null.
            val amountBaseMinor = if (!accountCurrency.equals(baseCurrency, ignoreCase = true)) {
                CurrencyRates.convert(signedAmount, accountCurrency, vault.baseCurrency)
            } else {
                null
            }
            val description = noteInput.trim()
            val merchantText = merchant.trim()
            // With a blank merchant, the trimmed note moves into merchant and description becomes
            // empty: merchant "" with note " Lunch " gives merchant "Lunch" and description "".
            // Without a category, subcategoryId is the empty string and the status is
            // PENDING_REVIEW.
            val obj = TransactionEntity(
                id = UUID.randomUUID().toString(),
                accountId = account.id,
                billingAccountId = null,
                categoryId = category?.id,
                subcategoryId = category?.id ?: "",
                txType = selectedType,
                amountMinor = signedAmount,
                currency = accountCurrency,
                amountBaseMinor = amountBaseMinor,
                baseCurrency = if (amountBaseMinor != null) vault.baseCurrency else null,
                merchant = if (merchantText.isBlank()) description else merchantText,
                description = if (merchant.isBlank()) "" else description,
                notes = null,
                source = sourceTag,
                isRecurring = false,
                occurredAtEpochMs = nowEpochMs,
                createdAtEpochMs = nowEpochMs,
                updatedAtEpochMs = nowEpochMs,
                txStatus = if (category != null) "CONFIRMED" else "PENDING_REVIEW",
                smartNote = null,
                receiptPath = null,
                receiptUrl = null,
                taxAmountMinor = null,
                vendor = null,
                idempotencyKey = null,
                isAutoCategorized = false,
                monthKey = null,
                weekKey = null,
                accountIbanLast4 = null,
                remoteId = null,
                lastSyncError = null
            )
            val database = LedgerDatabase.database(appContext!!)
            // The toast shows the unsigned amount in the account currency. Its label is the
            // category name, or "Pending Review" when the name is missing or blank.
            val formattedAmount = CurrencyFormatter.formatAmount(amount, accountCurrency, compact = false)
            val categoryName = category?.name
            val label = if (categoryName == null || categoryName.isBlank()) "Pending Review" else categoryName
            MainScope().launch(
                block = ToastSaveBlock(
                    appContext = appContext,
                    toastMessage = "Saved $formattedAmount \u2022 $label",
                    onSaved = OverlayFinishAction(activity, 2),
                    database = database,
                    transaction = obj
                )
            )
        }
    }
}
