/*
 * Reads the clipboard once the trampoline window is in front and routes the text according to the
 * app lock state. Reading starts on the first window focus or, if focus never comes, on a delayed
 * fallback posted in onCreate; clipboardHandled lets only one of them proceed. With the lock on,
 * non-blank text is forwarded to MainActivity as a plain-text share and the trampoline closes.
 * Otherwise runNoLockPasteFlow runs on the main-thread scope.
 */
package com.raltezo.app.widget

import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.ComponentActivity
import com.raltezo.app.MainActivity
import com.raltezo.app.security.VaultStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SmartPasteTrampolineActivity : ComponentActivity() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Set before the clipboard is touched, so focus and the timer can never both process it.
     */
    private var clipboardHandled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Backup trigger for when focus never arrives; it is skipped if the clipboard was already
        // handled or the activity is closing.
        mainHandler.postDelayed(
            {
                if (!clipboardHandled && !isFinishing) {
                    handleClipboard()
                }
            },
            PASTE_FALLBACK_MS
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // On recent Android versions only the focused app may read the clipboard, which makes
        // focus the preferred trigger.
        if (hasFocus && !clipboardHandled) {
            handleClipboard()
        }
    }

    override fun onDestroy() {
        // Drops the pending fallback so it cannot fire after the activity is destroyed.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun handleClipboard() {
        if (clipboardHandled) return
        clipboardHandled = true
        // Cancels the fallback timer once focus has triggered the read first.
        mainHandler.removeCallbacksAndMessages(null)

        val text =
            runCatching {
                val cm = getSystemService(ClipboardManager::class.java)
                val clip = cm?.primaryClip
                if (clip != null && clip.itemCount > 0) {
                    clip.getItemAt(0).coerceToText(this)?.toString().orEmpty()
                } else {
                    ""
                }
            }.getOrDefault("")

        val appContext = applicationContext
        if (VaultStore(appContext).load().appLockEnabled) {
            // With the lock on, blank text just closes the trampoline without opening the app.
            if (text.isNotBlank()) {
                startActivity(
                    Intent(this, MainActivity::class.java).apply {
                        action = Intent.ACTION_SEND
                        type = "text/plain"
                        // CLEAR_TOP together with SINGLE_TOP hands the text to an existing
                        // MainActivity at the top through onNewIntent instead of creating a new
                        // instance.
                        addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_SINGLE_TOP
                        )
                        putExtra(Intent.EXTRA_TEXT, text)
                    }
                )
            }
            finish()
            // Zero animations keep the trampoline from showing a visible transition as it closes.
            overridePendingTransition(0, 0)
            return
        }

        scope.launch {
            runNoLockPasteFlow(appContext, this@SmartPasteTrampolineActivity, text)
        }
    }

    companion object {
        private const val PASTE_FALLBACK_MS = 450L
    }
}
