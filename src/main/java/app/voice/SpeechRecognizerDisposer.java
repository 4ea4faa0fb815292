/*
 * On dispose, destroys the recognizer held in slot 0 of a shared one-element array, if one is
 * there, and ignores any Throwable thrown while destroying it. It then clears the slot. Both
 * classId branches do exactly the same work.
 */
package app.voice;

import android.speech.SpeechRecognizer;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.ResultKt;

public final class SpeechRecognizerDisposer implements DisposableEffectResult {

    public final int classId;
    /**
     * A one-element holder shared with the code that creates the recognizer. Only index 0 is ever
     * read or written.
     */
    public final SpeechRecognizer[] $recognizer;

    /**
     * The disposable-effect scope parameter is accepted but not kept.
     */
    public SpeechRecognizerDisposer(final DisposableEffectScope disposableEffectScope, final SpeechRecognizer[] $recognizer, final int classId) {
        this.classId = classId;
        this.$recognizer = $recognizer;
    }

    public final void dispose() {
      switch (this.classId) {
        default: {
          final SpeechRecognizer[] $recognizer = this.$recognizer;
          try {
              final SpeechRecognizer speechRecognizer = $recognizer[0];
              if (speechRecognizer != null) {
                  speechRecognizer.destroy();
              }
          }
          catch (Throwable t) {
            // Failures while destroying are captured and ignored.
            ResultKt.createFailure(t);
          }
          // This runs after the try block, so the slot is cleared even when destroy throws, and a
          // second dispose finds null and does nothing.
          $recognizer[0] = null;
          return;
        }
        case 0: {
          final SpeechRecognizer[] $recognizer2 = this.$recognizer;
          try {
              final SpeechRecognizer speechRecognizer2 = $recognizer2[0];
              if (speechRecognizer2 != null) {
                  speechRecognizer2.destroy();
              }
          }
          catch (Throwable t2) {
            ResultKt.createFailure(t2);
          }
          $recognizer2[0] = null;
          return;
        }
      }
    }
}
