/*
 * Handles speech recognition callbacks and writes the outcome into Compose states that the voice
 * UI observes. Ready, end, error and final results update the listening flag. Partial results show
 * interim text in the status line. A final result is split into one amount and a leftover note: an
 * explicitly marked amount is preferred, otherwise the largest one heard.
 */
package app.voice

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import androidx.compose.runtime.MutableState
import app.finance.AmountPatterns
import java.math.BigDecimal
import java.math.BigInteger

class VoiceRecognitionListener(
    val listening: MutableState<Boolean>,
    val statusText: MutableState<String?>,
    val amountText: MutableState<String>,
    val hasAmount: MutableState<Boolean>,
    val noteText: MutableState<String>,
) : RecognitionListener {

    override fun onReadyForSpeech(params: Bundle?) {
        listening.value = true
        statusText.value = "Listening... Say amount & note"
    }

    override fun onBeginningOfSpeech() {}

    override fun onRmsChanged(rmsdB: Float) {}

    override fun onBufferReceived(buffer: ByteArray?) {}

    /**
     * Listening turns off at end of speech, before the final results arrive.
     */
    override fun onEndOfSpeech() { listening.value = false }

    override fun onError(error: Int) {
        listening.value = false
        statusText.value = "Didn't catch that — tap Mic to retry"
    }

    override fun onResults(results: Bundle?) {
        listening.value = false
        // Only the first, most likely hypothesis is used; a null bundle or an empty list gives "".
        val spoken = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull().orEmpty()
        val raw = spoken.trim()
        val pair = if (raw.isBlank()) Pair("", "")
        else {
            // Matches that toAmountMatch rejects are dropped; with no match at all the whole
            // utterance becomes the note.
            val matches = AmountPatterns.amountPattern.findAll(raw)
                .mapNotNull { AmountPatterns.toAmountMatch(it, raw) }.toList()
            // Prefer an explicitly marked amount, otherwise the largest one heard
            val primary = matches.firstOrNull { it.inclusive } ?: matches.maxByOrNull { it.amount }
            if (primary == null) Pair("", raw)
            else {
                // Cutting the amount out can leave doubled spaces, for example "pay  for lunch",
                // so runs of whitespace are collapsed to one.
                val noteRaw = raw.removeRange(primary.range)
                    .replace(Regex("\\s{2,}"), " ").trim()
                val note = noteRaw.replace(AmountPatterns.prefixPattern, "")
                    .replace(AmountPatterns.currencyPattern, "").trim()
                    .trim(',', '-', ' ')
                val amount = primary.amount
                // Zero prints as "0"; any other amount drops trailing zeros, and toPlainString
                // avoids exponent form, so 12.50 gives "12.5" and 100.00 gives "100".
                val amountStr = (if (amount.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else amount.stripTrailingZeros())
                    .toPlainString()
                Pair(amountStr, note)
            }
        }
        val decimalStr = pair.first
        val resolvedName = pair.second
        // Fields are overwritten only by non-blank values, so an utterance with no amount keeps
        // the amount already entered.
        if (!decimalStr.isNullOrBlank()) { amountText.value = decimalStr; hasAmount.value = true }
        if (!resolvedName.isNullOrBlank()) noteText.value = resolvedName
        // The status is cleared to null when nothing was heard.
        statusText.value = if (spoken.isNotBlank()) "Heard: \"${spoken}\"" else null
    }

    override fun onPartialResults(partialResults: Bundle?) {
        val partial = partialResults?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
        if (!partial.isNullOrBlank()) statusText.value = "\"$partial\""
    }

    override fun onEvent(eventType: Int, params: Bundle?) {}
}
