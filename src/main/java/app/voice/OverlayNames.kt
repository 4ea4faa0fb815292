package app.voice

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.raltezo.app.widget.QuickTransactionOverlayActivity
import com.raltezo.app.widget.VoiceShoppingOverlayActivity
import java.util.concurrent.atomic.AtomicBoolean

// The overlay activities as the overlays' pieces name them: the one-shot guard the save/add actions set
// (the activities' finishRequested), the widgets' launch intent, and the quick overlay's content call.
val QuickTransactionOverlayActivity.started: AtomicBoolean get() = finishRequested
val VoiceShoppingOverlayActivity.started: AtomicBoolean get() = finishRequested

/** The widgets' launch of the quick overlay: QuickTransactionIntents' contract. */
fun QuickTransactionOverlayActivity.Companion.createIntent(context: Context, initialMode: String, autoStartVoice: Boolean = false): Intent =
    QuickTransactionIntents.createIntent(context, txType = initialMode, startVoice = autoStartVoice)

/** The quick overlay's content as its activity (LocalContext in setContent) calls it. */
@Composable
fun QuickTransactionOverlayContent(
    initialType: String, startVoiceCapture: Boolean, initialAmountMinor: Long, initialCurrencyOverride: String?,
    initialMerchant: String, initialNote: String, sourceTag: String,
) = QuickTransactionOverlayContent(
    LocalContext.current as QuickTransactionOverlayActivity, initialCurrencyOverride, initialType, initialAmountMinor,
    initialMerchant, initialNote, startVoiceCapture, sourceTag,
).invoke()
