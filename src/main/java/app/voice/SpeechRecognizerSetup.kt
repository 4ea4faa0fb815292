/*
 * Prepares voice input: it waits for ImportFileCoroutine on the IO dispatcher, then checks whether
 * speech recognition is available and, if so, creates a recognizer wired to
 * SpeechRecognitionCallback. In "VOICE" mode it then either asks for the microphone permission or
 * calls onStart. The recognizers array is shared with the caller, which reaches the recognizer
 * through slot 0.
 */
package app.voice

import android.Manifest
import android.content.Context
import android.speech.SpeechRecognizer
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.ledger.actions.ImportFileCoroutine
import app.ledger.ui.readFlag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SpeechRecognizerSetup(
    private val context: Context,
    private val recognizers: Array<SpeechRecognizer?>,
    private val mode: String,
    private val launcher: ManagedActivityResultLauncher<String, Boolean>,
    private val onStart: () -> Unit,
    private val source: String,
    private val resultText: MutableState<String?>,
    private val pendingIntent: MutableState<String>,
    private val revealedId: MutableState<Boolean>,
    private val hasPermission: MutableState<Boolean>,
    private val isListening: MutableState<Boolean>,
    private val statusMessage: MutableState<String>,
    private val recognizedText: MutableState<String>,
    private val permissionRequested: MutableState<Boolean>,
) {
    suspend fun setup() {
        withContext(Dispatchers.IO, ImportFileCoroutine(context, source, resultText, pendingIntent, revealedId))
        // Any Throwable from the availability check counts as unavailable, so setup continues
        // instead of failing.
        val available = try {
            SpeechRecognizer.isRecognitionAvailable(context)
        } catch (_: Throwable) {
            false
        }
        // hasPermission receives the availability result, not a permission result.
        hasPermission.value = available
        if (available) {
            val recognizer = SpeechRecognizer.createSpeechRecognizer(context.applicationContext)
            recognizer.setRecognitionListener(SpeechRecognitionCallback(isListening, statusMessage, recognizedText))
            // Slot 0 is written only when recognition is available; otherwise it keeps whatever
            // the caller put there.
            recognizers[0] = recognizer
        }
        if (mode == "VOICE") {
            // The value comes from permissionRequested through readFlag.
            val granted = readFlag(permissionRequested)
            if (!granted) {
                launcher.launch(Manifest.permission.RECORD_AUDIO)
            } else if (available) {
                onStart()
            }
        }
    }
}
