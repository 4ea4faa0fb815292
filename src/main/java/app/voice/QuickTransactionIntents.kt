/*
 * Builds the explicit intent that opens QuickTransactionOverlayActivity, packing the transaction
 * type and optional prefill values as string-keyed extras.
 */
package app.voice

import android.content.Context
import android.content.Intent
import com.raltezo.app.widget.QuickTransactionOverlayActivity

object QuickTransactionIntents {
    fun createIntent(
        context: Context,
        txType: String,
        amountMinor: Long = 0L,
        currency: String? = null,
        merchant: String? = null,
        note: String? = null,
        sourceTag: String = "MANUAL",
        startVoice: Boolean = false
    ): Intent {
        return Intent(context, QuickTransactionOverlayActivity::class.java).apply {
            // NEW_TASK lets the intent start from a non-activity context.
            addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_NO_ANIMATION
            )
            // Any type other than INCOME, compared ignoring case, becomes EXPENSE: "income" gives
            // INCOME, "transfer" gives EXPENSE.
            putExtra("extra_tx_type", if (txType.equals("INCOME", true)) "INCOME" else "EXPENSE")
            // Zero, negative and blank values are left out, so the receiver sees a missing extra
            // rather than an empty one.
            if (amountMinor > 0L) putExtra("extra_prefill_amount_minor", amountMinor)
            if (!currency.isNullOrBlank()) putExtra("extra_prefill_currency", currency)
            if (!merchant.isNullOrBlank()) putExtra("extra_prefill_merchant", merchant)
            if (!note.isNullOrBlank()) putExtra("extra_prefill_note", note)
            putExtra("extra_prefill_source_tag", sourceTag)
            putExtra("extra_start_voice", startVoice)
        }
    }
}
