/*
 * Prepares speech recognition for a voice entry screen by first running WidgetDataLoader on the IO
 * dispatcher, which fills the text, listening, error, result and status states. Only after that
 * load returns does it check whether recognition is available, create a recognizer and attach a
 * VoiceResultListener that writes into the partial, message, final, error-code and listening
 * states. The recognizer is handed back through the shared array. When startListening is set, it
 * then either proceeds straight away or asks for the microphone permission.
 */
package app.voice

import android.Manifest
import android.content.Context
import android.speech.SpeechRecognizer
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Sets up [SpeechRecognizer]: data loading, creation, listener, permission. */
class VoiceRecognitionSetup(
    private val context: Context,
    private val recognizers: Array<android.speech.SpeechRecognizer?>,
    private val startListening: Boolean,
    private val onPermissionGranted: () -> Unit,
    private val permissionLauncher: androidx.activity.compose.ManagedActivityResultLauncher<String, Boolean>,
    private val promptText: String,
    private val textState: MutableState<List<app.ledger.model.AccountEntity>>,
    private val listeningState: MutableState<String>,
    private val errorState: MutableState<String>,
    private val localeTag: String,
    private val resultState: MutableState<Any?>,
    private val statusState: MutableState<String>,
    private val partialResultState: MutableState<String>,
    private val messageState: MutableState<String>,
    private val finalResultState: MutableState<String>,
    private val errorCodeState: MutableState<Int>,
    private val listeningFlagState: MutableState<Boolean>,
    private val permissionGrantedState: MutableState<Boolean>,
) {
    suspend fun run(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            WidgetDataLoader(
                context,
                promptText,
                textState,
                listeningState,
                errorState,
                localeTag,
                resultState,
                statusState,
            ).run()
        }

        // Any throwable from the availability check counts as unavailable, so a failing check
        // leads to the fallback message instead of crashing run.
        val available = try {
            android.speech.SpeechRecognizer.isRecognitionAvailable(context)
        } catch (e: Throwable) { false }

        if (available) {
            // The recognizer is built from the application context rather than the given context.
            val recognizer = android.speech.SpeechRecognizer.createSpeechRecognizer(context.applicationContext)
            recognizer.setRecognitionListener(
                VoiceResultListener(
                    partialResultState, messageState,
                    finalResultState, errorCodeState,
                    listeningFlagState,
                )
            )
            // The shared array's first slot is the only place this recognizer is stored, and an
            // empty array would throw here.
            recognizers[0] = recognizer

            if (startListening) {
                // If permission is already granted, the callback runs directly; otherwise the
                // launcher requests RECORD_AUDIO.
                if (permissionGrantedState.value) {
                    onPermissionGranted()
                } else {
                    permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                }
            }
        } else if (startListening) {
            // This message is only set when listening was requested; with startListening false and
            // no service, nothing changes.
            messageState.value = "Voice service unavailable — enter amount below"
        }
    }
}
