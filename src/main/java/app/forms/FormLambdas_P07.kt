package app.forms

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.language.Strings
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

/**
 * The asset form's texts (ScreenContentLambda mode 1): 27 a type chip's label (Stocks, Crypto, Forex), 24 the buy price
 * label, 25 its placeholder and 26 the current price label, each in the [value] currency.
 */
class TextLambda(private val kind: Int, private val value: String) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val text = when (kind) {
            27 -> Strings.getString(value.lowercase().replaceFirstChar { it.uppercase() })
            24 -> Strings.localize("Avg Buy Price (%s)", value)
            25 -> value
            else -> Strings.localize("Current Price (%s, optional)", value)
        }
        val content: @Composable () -> Unit = { Text(text) }
        uncheckedCast<(Composer, Int) -> Unit>(content)(composer, changed)
    }
}
