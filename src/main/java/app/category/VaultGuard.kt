package app.category

import androidx.compose.runtime.Composer
import androidx.fragment.app.FragmentActivity
import app.lock.VaultLockGate
import com.raltezo.app.security.VaultStore

/** The app-lock gate under the name app/voice/PickerContentLambda.kt calls it by: [VaultLockGate]. */
internal object VaultGuard {
    fun guard(activity: FragmentActivity, vaultStore: VaultStore, onDismiss: () -> Unit, content: Any, composer: Composer, changed: Int) =
        VaultLockGate(activity, vaultStore, onDismiss, content, composer, changed)
}
