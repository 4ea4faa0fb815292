// Build placeholder, not a stand-in for outside code: the app's own com.raltezo.app.widget.SmartPasteTrampolineActivity
// (src/main/java/com/raltezo/app/widget/SmartPasteTrampolineActivity.kt) does not compile yet; its content waits for missing UI and paste classes. tools/live-sources.sh puts
// this file in the build only while that path is listed in tools/not-compiling.txt, so the real
// activity replaces it as soon as it compiles. It has only what compiling callers use (WidgetRenderer's
// click intents name the class). The activity shows nothing and closes.
package com.raltezo.app.widget

import android.app.Activity
import android.os.Bundle

class SmartPasteTrampolineActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
