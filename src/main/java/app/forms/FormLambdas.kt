package app.forms

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.raltezo.ui.uncheckedCast

/**
 * The voice row's mic click (ScreenContentLambda mode 2): while [listening] it stops ([onStop]); otherwise it clears the
 * heard text and asks for the microphone through [launcher], whose result starts the recognizer.
 */
class ListenLambda(
    private val launcher: ManagedActivityResultLauncher<*, *>, private val onStop: () -> Any?, private val titleState: MutableState<*>,
    private val listening: MutableState<*>, @Suppress("unused") private val recognizers: Array<android.speech.SpeechRecognizer?>,
    private val bodyState: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        if (listening.value == true) {
            onStop()
            return
        }
        uncheckedCast<MutableState<Any?>>(titleState).value = ""
        uncheckedCast<MutableState<Any?>>(bodyState).value = ""
        uncheckedCast<ManagedActivityResultLauncher<String, *>>(launcher).launch(Manifest.permission.RECORD_AUDIO)
    }
}

/** The asset form's type chip click (kind 11): [type] into [state]. */
class SelectLambda(private val type: String, private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        uncheckedCast<MutableState<Any?>>(state).value = type
    }
}

/** The asset form's texts (ScreenContentLambda mode 1): the label group FieldLabelContent, whose cases 24-27 are the buy
 * price label, its placeholder, the current price label and a type chip's label, each over the [value] text. */
typealias TextLambda = app.category.FieldLabelContent
