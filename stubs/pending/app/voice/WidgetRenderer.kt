// Build placeholder, not a stand-in for outside code: the app's own app.voice.WidgetRenderer
// (src/main/java/app/voice/WidgetRenderer.kt) does not compile yet; it needs MainActivity,
// LedgerDatabase, the widget providers and overlay activities and its missing snapshot/palette
// classes. tools/live-sources.sh puts this file in the build only while that path is listed in
// tools/not-compiling.txt, so the real renderer replaces it as soon as it compiles. It has only the
// members that compiling callers use (VaultStore, AdsStartupJob, MainViewModel), and with no widget code in the
// build there is no widget to redraw.
package app.voice

import android.content.Context

object WidgetRenderer {
    @JvmStatic
    fun refreshWidgets(context: Context) {
    }

    suspend fun updateAllWidgets(context: Context) {
    }

    @JvmStatic
    fun ensureChannels(context: Context) {
    }
}
