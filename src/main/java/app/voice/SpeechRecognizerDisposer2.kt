/*
 * Adapts a recognizer array and an integer mode into a DisposableEffect body: invoking it builds a
 * SpeechRecognizerDisposer, passing 1 for any nonzero mode and 0 otherwise.
 */
package app.voice

import android.speech.SpeechRecognizer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class SpeechRecognizerDisposer2(
    val recognizers: Array<SpeechRecognizer>,
    val mode: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        if (mode != 0) SpeechRecognizerDisposer(scope, recognizers, 1)
        else SpeechRecognizerDisposer(scope, recognizers, 0)
}
