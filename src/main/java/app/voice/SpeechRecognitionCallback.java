/*
 * Receives Android speech recognizer callbacks and mirrors them into three Compose states: a
 * listening flag, a status message and the accumulated transcript. The flag turns on when the
 * recognizer is ready, and turns off at end of speech, on error and on final results. Partial
 * results only change the status line, quoting the current best guess. Final results add to the
 * transcript, so several dictations in a row build up one text.
 */
package app.voice;

import android.os.Bundle;
import android.speech.RecognitionListener;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

public final class SpeechRecognitionCallback implements RecognitionListener {
    public final MutableState $isListening$delegate;
    public final MutableState $statusMessage$delegate;
    public final MutableState $transcribedText$delegate;

    public SpeechRecognitionCallback(MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.$isListening$delegate = mutableState;
        this.$statusMessage$delegate = mutableState2;
        this.$transcribedText$delegate = mutableState3;
    }

    @Override
    public final void onBeginningOfSpeech() {
    }

    @Override
    public final void onBufferReceived(byte[] bArr) {
    }

    @Override
    public final void onEndOfSpeech() {
        VoiceInputKt.setFlag(this.$isListening$delegate, false);
        this.$statusMessage$delegate.setValue("Processing speech...");
    }

    @Override
    public final void onError(int i) {
        // Every error code produces the same retry message. The transcript keeps whatever earlier
        // results added.
        VoiceInputKt.setFlag(this.$isListening$delegate, false);
        this.$statusMessage$delegate.setValue("Tap Mic to retry or edit items below.");
    }

    @Override
    public final void onEvent(int i, Bundle bundle) {
    }

    @Override
    public final void onPartialResults(Bundle bundle) {
        String str;
        ArrayList<String> stringArrayList;
        // Takes the first, most likely hypothesis under the standard results_recognition key. A
        // null bundle, a missing list or an empty list all end as an empty string, which the blank
        // check then ignores.
        if (bundle == null || (stringArrayList = bundle.getStringArrayList("results_recognition")) == null) {
            str = null;
        } else {
            String it2 = (String) kotlin.collections.CollectionsKt.firstOrNull(stringArrayList);
            if (it2 == null) {
                str = null;
            } else {
                CharSequence trim = kotlin.text.StringsKt.trim((CharSequence) it2);
                str = trim.toString();
            }
        }
        if (str == null) {
            str = "";
        }
        if (!kotlin.text.StringsKt.isBlank(str)) {
            this.$statusMessage$delegate.setValue("\"" + str + "\"");
        }
    }

    @Override
    public final void onReadyForSpeech(Bundle bundle) {
        VoiceInputKt.setFlag(this.$isListening$delegate, true);
        this.$statusMessage$delegate.setValue("Listening... Speak naturally");
    }

    @Override
    public final void onResults(Bundle bundle) {
        String str;
        ArrayList<String> stringArrayList;
        // Cleared before the result is checked, so listening ends even when nothing usable was
        // heard.
        VoiceInputKt.setFlag(this.$isListening$delegate, false);
        if (bundle == null || (stringArrayList = bundle.getStringArrayList("results_recognition")) == null) {
            str = null;
        } else {
            String it2 = (String) kotlin.collections.CollectionsKt.firstOrNull(stringArrayList);
            if (it2 == null) {
                str = null;
            } else {
                CharSequence trim = kotlin.text.StringsKt.trim((CharSequence) it2);
                str = trim.toString();
            }
        }
        if (str == null) {
            str = "";
        }
        // Blank results leave both the transcript and the status unchanged. Example: transcript
        // "bread" and result "  milk  " pass "bread", ", " and "milk" to t.s0_2.z, and its result
        // becomes the new transcript. An empty transcript is simply replaced by "milk".
        if (!kotlin.text.StringsKt.isBlank(str)) {
            MutableState mutableState = this.$transcribedText$delegate;
            if (!kotlin.text.StringsKt.isBlank((String) mutableState.getValue())) {
                str = t.s0_2.z((String) mutableState.getValue(), ", ", str);
            }
            mutableState.setValue(str);
            this.$statusMessage$delegate.setValue("Ready — tap Add Items to List");
        }
    }

    @Override
    public final void onRmsChanged(float f) {
    }
}
