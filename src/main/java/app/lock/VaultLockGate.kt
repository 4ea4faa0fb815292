package app.lock

import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.raltezo.ui.uncheckedCast
import com.raltezo.app.security.VaultStore

/**
 * The app-lock gate an overlay activity draws its content in (called from lowered code with the
 * composer): with app lock off the content shows at once; with it on, the device's screen lock
 * ("Use screen lock": biometric or device credential) is asked for first, and a cancelled or failed
 * prompt closes the overlay through onDismiss. The in-app PIN pad of the lock screen is not part of it.
 */
internal fun VaultLockGate(
    activity: FragmentActivity,
    vaultStore: VaultStore,
    onDismiss: () -> Unit,
    content: Any,
    composer: Composer,
    changed: Int,
) {
    val gate: @Composable () -> Unit = { LockGate(activity, vaultStore, onDismiss, uncheckedCast(content)) }
    uncheckedCast<(Composer, Int) -> Unit>(gate)(composer, changed and 1)
}

@Composable
internal fun LockGate(
    activity: FragmentActivity,
    vaultStore: VaultStore,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    var unlocked by remember { mutableStateOf(!vaultStore.load().appLockEnabled) }
    if (unlocked) {
        content()
    } else {
        LaunchedEffect(Unit) {
            val prompt = BiometricPrompt(
                activity,
                ContextCompat.getMainExecutor(activity),
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        unlocked = true
                    }

                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        onDismiss()
                    }
                },
            )
            prompt.authenticate(
                BiometricPrompt.PromptInfo.Builder()
                    .setTitle("Unlock")
                    .setAllowedAuthenticators(BIOMETRIC_WEAK or DEVICE_CREDENTIAL)
                    .build()
            )
        }
    }
}
