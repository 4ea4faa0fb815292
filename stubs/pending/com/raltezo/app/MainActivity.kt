// Build placeholder, not a stand-in for outside code: the app's own com.raltezo.app.MainActivity
// (src/main/java/com/raltezo/app/MainActivity.kt) does not compile yet; it needs MainViewModel, the
// RalteZoApp composable and the update classes. tools/live-sources.sh puts this file in the build
// only while that path is listed in tools/not-compiling.txt, so the real activity replaces it as soon
// as it compiles. It has only what compiling callers use: createIntent, with the real file's body, for
// the nudge notifications' tap (app.ui.lambda.WidgetRenderer.pendingFor). The activity shows nothing.
package com.raltezo.app

import android.app.Activity
import android.content.Context
import android.content.Intent

class MainActivity : Activity() {
    companion object {
        fun createIntent(context: Context, action: String, listId: String? = null): Intent =
            Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("extra_widget_route", action)
                .apply { if (listId != null) putExtra("extra_shopping_list_id", listId) }
    }
}
