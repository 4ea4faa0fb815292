package app.category

import android.speech.SpeechRecognizer
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

/**
 * The quick-add form's mic button: while listening it stops the recognizer; otherwise it clears the last voice error and
 * asks for RECORD_AUDIO, whose answer (the launcher's callback) starts listening.
 */
class VoiceInputActions(
    private val launcher: ManagedActivityResultLauncher<String, Boolean>, private val startListening: () -> Unit,
    private val voiceError: MutableState<String?>, private val listening: MutableState<Boolean>, private val recognizer: Array<SpeechRecognizer?>,
) : () -> Unit {
    override fun invoke() {
        if (listening.value) {
            runCatching { recognizer[0]?.stopListening() }
            listening.value = false
        } else {
            voiceError.value = null
            launcher.launch("android.permission.RECORD_AUDIO")
        }
    }
}
