// Build placeholder, not a stand-in for outside code: the app's own com.raltezo.app.widget.VoiceShoppingOverlayActivity
// (src/main/java/com/raltezo/app/widget/VoiceShoppingOverlayActivity.kt) does not compile yet; its Compose content waits for missing UI classes. tools/live-sources.sh puts
// this file in the build only while that path is listed in tools/not-compiling.txt, so the real
// activity replaces it as soon as it compiles. It has only what compiling callers use (WidgetRenderer's
// click intents name the class). The activity shows nothing and closes.
package com.raltezo.app.widget

import android.app.Activity
import android.os.Bundle

class VoiceShoppingOverlayActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
