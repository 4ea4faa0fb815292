/*
 * Opens a transparent, edge-to-edge overlay for entering a transaction and seeds its Compose
 * content from the launch intent extras. onCreate reads and normalizes each extra once. Missing or
 * malformed values fall back to defaults before everything is passed to
 * QuickTransactionOverlayContent.
 */
package com.raltezo.app.widget

import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.FragmentActivity
import app.voice.QuickTransactionOverlayContent
import java.util.concurrent.atomic.AtomicBoolean

class QuickTransactionOverlayActivity : FragmentActivity() {

    companion object

    val finishRequested = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            SystemBarStyle.dark(Color.TRANSPARENT),
            SystemBarStyle.dark(Color.TRANSPARENT)
        )
        val typeStr = intent?.getStringExtra("extra_tx_type")
        // Only a case-insensitive match selects income: "income" gives INCOME, while null,
        // "transfer" or any other value gives EXPENSE.
        val tx = if (typeStr?.equals("INCOME", ignoreCase = true) == true) {
            "INCOME"
        } else {
            "EXPENSE"
        }
        // Amount in minor units, or 0 when the extra or the intent is absent.
        val minor = intent?.getLongExtra("extra_prefill_amount_minor", 0L) ?: 0L
        val currency = intent?.getStringExtra("extra_prefill_currency")
            ?.takeIf { it.length == 3 }
        val merchant = intent?.getStringExtra("extra_prefill_merchant").orEmpty()
        val note = intent?.getStringExtra("extra_prefill_note").orEmpty()
        // Null, empty or whitespace-only tags fall back to MANUAL.
        val sourceTag = intent?.getStringExtra("extra_prefill_source_tag")
            ?.takeIf { it.isNotBlank() }
            ?: "MANUAL"
        // False unless the extra is present and true.
        val startVoice = intent?.getBooleanExtra("extra_start_voice", false) == true

        setContent {
            QuickTransactionOverlayContent(
                initialType = tx,
                startVoiceCapture = startVoice,
                initialAmountMinor = minor,
                initialCurrencyOverride = currency,
                initialMerchant = merchant,
                initialNote = note,
                sourceTag = sourceTag
            )
        }
    }
}
