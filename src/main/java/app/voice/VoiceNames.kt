package app.voice

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import androidx.compose.runtime.MutableState
import app.ledger.model.AccountEntity
import app.ledger.model.CategoryEntity
import app.ledger.model.TransactionEntity
import kotlinx.coroutines.CoroutineScope

/**
 * WidgetDataLoader's hand-over on the main thread: the sorted accounts, the selected one kept if still there (else
 * the first, whose currency is taken), and the categories of [mode] most recently used by a transaction.
 */
internal fun WidgetSnapshotCoroutine(
    accounts: List<AccountEntity>, categories: List<CategoryEntity>, transactions: List<TransactionEntity>,
    wallets: MutableState<List<AccountEntity>>, selectedWallet: MutableState<String>, selectedCurrency: MutableState<String>,
    mode: String, recentIntents: MutableState<Any?>, statusMessage: MutableState<String>,
): suspend CoroutineScope.() -> Unit = {
    wallets.value = accounts
    val kept = accounts.firstOrNull { it.id == selectedWallet.value }
    val selected = kept ?: accounts.firstOrNull()
    selectedWallet.value = selected?.id.orEmpty()
    if (kept == null && selected != null) selectedCurrency.value = selected.currency
    val byId = categories.filter { it.kind == mode && it.deletedAtEpochMs == null }.associateBy { it.id }
    recentIntents.value = transactions.filter { it.deletedAtEpochMs == null }.sortedByDescending { it.occurredAtEpochMs }
        .mapNotNull { byId[it.categoryId] }.distinct()
}

/** VoiceRecognitionSetup runs the loader under this name. */
internal suspend fun WidgetDataLoader.run() = load()

/** The recognizer's callbacks into the voice overlay's states: partial and final text, error code, listening. */
class VoiceResultListener(
    private val partial: MutableState<String>,
    private val message: MutableState<String>,
    private val result: MutableState<String>,
    private val errorCode: MutableState<Int>,
    private val listening: MutableState<Boolean>,
) : RecognitionListener {
    private fun Bundle?.text() = this?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull().orEmpty()
    override fun onReadyForSpeech(params: Bundle?) { listening.value = true; message.value = "" }
    override fun onBeginningOfSpeech() {}
    override fun onRmsChanged(rmsdB: Float) {}
    override fun onBufferReceived(buffer: ByteArray?) {}
    override fun onEndOfSpeech() { listening.value = false }
    override fun onError(error: Int) { listening.value = false; errorCode.value = error }
    override fun onResults(results: Bundle?) { listening.value = false; result.value = results.text() }
    override fun onPartialResults(partialResults: Bundle?) { partial.value = partialResults.text() }
    override fun onEvent(eventType: Int, params: Bundle?) {}
}

/**
 * The quick-add card of the transaction overlay (OverlayContentLambda), lowered: PendingCaptureSheet drawn through its
 * composer-taking caller [WidgetItemContent].
 */
internal fun QuickTransactionCard(
    colors: app.theme.AppColors, amountText: String?, baseCurrency: String?, currency: String?, amountMinor: Long,
    merchant: String?, note: String?, startVoice: Boolean, onDismiss: () -> Unit,
    onSave: (String, AccountEntity, CategoryEntity?, Long, String) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int,
) {
    WidgetItemContent(colors, amountText, baseCurrency, currency, amountMinor, merchant, note, startVoice, onDismiss, onSave, changed)
        .invoke(composer, changed)
}

/**
 * The voice screen's session start (VoiceInputScreen): [SpeechRecognizerSetup] in the screen's input [mode], which
 * the screen starts as "VOICE" when none is given; with no list asked for, [source] is the empty id, which names no list.
 */
internal suspend fun runVoiceSession(
    context: android.content.Context, recognizers: Array<SpeechRecognizer?>, mode: String?,
    launcher: androidx.activity.compose.ManagedActivityResultLauncher<String, Boolean>, onStart: () -> Unit, source: String?,
    resultText: MutableState<String?>, pendingIntent: MutableState<String>, revealedId: MutableState<Boolean>,
    hasPermission: MutableState<Boolean>, isListening: MutableState<Boolean>, statusMessage: MutableState<String>,
    recognizedText: MutableState<String>, permissionRequested: MutableState<Boolean>,
) = SpeechRecognizerSetup(
    context, recognizers, mode ?: "VOICE", launcher, onStart, source.orEmpty(), resultText, pendingIntent, revealedId, hasPermission,
    isListening, statusMessage, recognizedText, permissionRequested,
).setup()
