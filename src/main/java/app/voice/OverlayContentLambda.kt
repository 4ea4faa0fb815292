/*
 * Renders the quick transaction overlay as a composable function object whose mode is fixed by the
 * constructor that built it. Mode 0 hands VaultLockGate a remembered VaultStore, a dismiss
 * callback and, as its content, a new mode-1 instance carrying the same captured values. Mode 1
 * draws QuickTransactionCard with remembered dismiss and save callbacks. Callbacks sit in composer
 * remembered slots and are rebuilt only when their inputs change. The order of rememberedValue
 * calls in each branch must stay fixed, because the composer returns slots by position.
 */
package app.voice

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import app.ledger.model.AccountEntity
import app.ledger.model.CategoryEntity
import app.lock.VaultLockGate
import app.theme.AppColors
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.security.VaultStore
import com.raltezo.app.widget.QuickTransactionOverlayActivity

class OverlayContentLambda : (Composer, Int) -> Unit {
    // 0 renders the vault gate around the overlay, 1 renders the transaction card itself
    private val mode: Int
    private val activity: QuickTransactionOverlayActivity
    private val colors: AppColors
    private val amountText: String
    private val vaultSession: VaultSessionState
    private val currency: String
    private val amountMinor: Long
    private val merchant: String
    private val note: String
    private val startVoice: Boolean
    private val sourceTag: String
    private val appContext: Context

    /**
     * Sets mode 0. The only difference from the other constructor is parameter order, so a caller
     * picks the mode by where activity sits in the argument list.
     */
    constructor(
        activity: QuickTransactionOverlayActivity,
        colors: AppColors,
        amountText: String,
        vaultSession: VaultSessionState,
        currency: String,
        amountMinor: Long,
        merchant: String,
        note: String,
        startVoice: Boolean,
        sourceTag: String,
        appContext: Context
    ) {
        this.mode = 0
        this.activity = activity
        this.colors = colors
        this.amountText = amountText
        this.vaultSession = vaultSession
        this.currency = currency
        this.amountMinor = amountMinor
        this.merchant = merchant
        this.note = note
        this.startVoice = startVoice
        this.sourceTag = sourceTag
        this.appContext = appContext
    }

    /**
     * Sets mode 1. Mode 0 calls this constructor to build the gate's content, passing every
     * captured value through unchanged.
     */
    constructor(
        colors: AppColors,
        amountText: String,
        vaultSession: VaultSessionState,
        currency: String,
        amountMinor: Long,
        merchant: String,
        note: String,
        startVoice: Boolean,
        activity: QuickTransactionOverlayActivity,
        sourceTag: String,
        appContext: Context
    ) {
        this.mode = 1
        this.colors = colors
        this.amountText = amountText
        this.vaultSession = vaultSession
        this.currency = currency
        this.amountMinor = amountMinor
        this.merchant = merchant
        this.note = note
        this.startVoice = startVoice
        this.activity = activity
        this.sourceTag = sourceTag
        this.appContext = appContext
    }

    /**
     * The unchecked casts are needed because remembered slots come back typed as Any?.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // Skipping is considered only when the low two change bits equal 2, and
                // shouldExecute has the final say; when it returns false, skipToGroupEnd jumps
                // over the whole body.
                val shouldSkip = (changed and 3) == 2
                if (composer.shouldExecute(!shouldSkip, changed and 1)) {
                    // The VaultStore is created from the application context only when the slot
                    // still holds Composer.Empty, which is on first composition, and is reused
                    // after that.
                    var vaultStore = composer.rememberedValue()
                    if (vaultStore === Composer.Empty) {
                        vaultStore = VaultStore(activity.applicationContext)
                        composer.updateRememberedValue(vaultStore)
                    }
                    val activityChanged = composer.changedInstance(activity)
                    var onDismiss = composer.rememberedValue()
                    // The dismiss callback is rebuilt whenever a different activity instance
                    // arrives, so it never holds a stale activity.
                    if (activityChanged || onDismiss === Composer.Empty) {
                        onDismiss = OverlayFinishAction(activity, 0)
                        composer.updateRememberedValue(onDismiss)
                    }
                    // The card is not drawn here: the gate receives a mode-1 instance with
                    // identical values as its content lambda.
                    VaultLockGate(
                        activity,
                        vaultStore as VaultStore,
                        onDismiss as () -> Unit,
                        rememberComposableLambda(
                            -481563225,
                            true,
                            OverlayContentLambda(colors, amountText, vaultSession, currency, amountMinor, merchant, note, startVoice, activity, sourceTag, appContext),
                            composer,
                            54
                        ),
                        composer,
                        3072
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val shouldSkip = (changed and 3) == 2
                if (composer.shouldExecute(!shouldSkip, changed and 1)) {
                    // Base currency is read from the session on each run of this branch and passed
                    // to the card next to the prefilled currency.
                    val baseCurrency = vaultSession.baseCurrency
                    val activityChanged = composer.changedInstance(activity)
                    var onDismiss = composer.rememberedValue()
                    if (activityChanged || onDismiss === Composer.Empty) {
                        onDismiss = OverlayFinishAction(activity, 1)
                        composer.updateRememberedValue(onDismiss)
                    }
                    // The keys are exactly the five values SaveTransactionAction captures, so a
                    // new constructor input needs a key here, or the remembered callback keeps the
                    // old value. The non-short-circuit or makes every changed call run, because
                    // each call also stores the current value for the next comparison.
                    val saveInputsChanged = composer.changedInstance(activity) or
                        composer.changedInstance(vaultSession) or
                        composer.changed(merchant) or
                        composer.changed(sourceTag) or
                        composer.changedInstance(appContext)
                    var onSave = composer.rememberedValue()
                    if (saveInputsChanged || onSave === Composer.Empty) {
                        onSave = SaveTransactionAction(activity = activity, vault = vaultSession, merchant = merchant, sourceTag = sourceTag, appContext = appContext)
                        composer.updateRememberedValue(onSave)
                    }
                    // The two casts are safe only while these slots hold the OverlayFinishAction
                    // and SaveTransactionAction stored just above.
                    QuickTransactionCard(
                        colors,
                        amountText,
                        baseCurrency,
                        currency,
                        amountMinor,
                        merchant,
                        note,
                        startVoice,
                        onDismiss as () -> Unit,
                        onSave as (String, AccountEntity, CategoryEntity?, Long, String) -> Unit,
                        composer,
                        3072
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
