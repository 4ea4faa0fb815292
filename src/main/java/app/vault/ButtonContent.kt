package app.vault

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import app.lock.LockGate
import com.raltezo.app.security.VaultStore

/** The app-lock gate as the voice overlay (app/voice/VoiceOverlayContent.kt) draws its content in: [LockGate]. */
@Composable
internal fun ButtonContent(activity: FragmentActivity, store: VaultStore, onCancel: () -> Unit, content: @Composable () -> Unit) =
    LockGate(activity, store, onCancel, content)
