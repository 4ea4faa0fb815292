// Build placeholder, not a stand-in for outside code: the app's own com.raltezo.app.widget.QuickTransactionOverlayActivity
// (src/main/java/com/raltezo/app/widget/QuickTransactionOverlayActivity.kt) does not compile yet; its Compose content waits for missing UI classes. tools/live-sources.sh puts
// this file in the build only while that path is listed in tools/not-compiling.txt, so the real
// activity replaces it as soon as it compiles. It has only what compiling callers use (WidgetRenderer's
// click intents name the class; createIntent has the real file's body). The activity shows nothing and closes.
package com.raltezo.app.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.voice.QuickTransactionIntents

class QuickTransactionOverlayActivity : Activity() {
    companion object {
        fun createIntent(context: Context, initialMode: String, autoStartVoice: Boolean = false): Intent =
            QuickTransactionIntents.createIntent(context, txType = initialMode, startVoice = autoStartVoice)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
