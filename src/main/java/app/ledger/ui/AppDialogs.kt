package app.ledger.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import app.category.UiActionLambda
import app.category.updateDialog
import app.language.Strings
import app.raltezo.ui.uncheckedCast
import app.theme.AppTheme
import app.ui.ComposeContentLambda
import app.update.InstallEvent
import com.raltezo.app.RalteZoApplication
import com.raltezo.app.domain.UpdateManifest
import com.raltezo.app.security.VaultUnlocker

/** The two names the root shell (app/voice/ComposeContent.kt) calls: joins to the first commit's lock and update pieces. */
object AppDialogs {
    /**
     * The app-lock gate: the device's screen lock is asked as soon as it shows and again on the "Use screen lock"
     * button (ComposeContentLambda kind 2); with a PIN set in the app, the PIN field and its "Unlock" button (kind 3)
     * run UiActionLambda case 0. A failed prompt or a refused PIN shows its message. The modifier defaults by bit 3.
     */
    @JvmStatic
    fun LockScreen(
        activity: FragmentActivity, unlocker: VaultUnlocker, onUnlocked: () -> Any?, modifier: Modifier?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val screen: @Composable () -> Unit = { lockScreen(activity, unlocker, onUnlocked, if (defaults and 8 != 0 || modifier == null) Modifier else modifier) }
        uncheckedCast<(Composer, Int) -> Unit>(screen)(composer, 0)
    }

    @Composable
    private fun lockScreen(activity: FragmentActivity, unlocker: VaultUnlocker, onUnlocked: () -> Any?, modifier: Modifier) {
        val error = remember { mutableStateOf<String?>(null) }
        val pin = remember { mutableStateOf("") }
        val unlock = { unlocker.unlock(activity, { onUnlocked() }) { error.value = it.toString() } }
        val vault = (activity.application as RalteZoApplication).vaultStore
        LaunchedEffect(Unit) { unlock() }
        Column(
            modifier.fillMaxSize().background(AppTheme.background).padding(24.dp),
            Arrangement.spacedBy(16.dp, Alignment.CenterVertically), Alignment.CenterHorizontally,
        ) {
            error.value?.let { Text(it, color = AppTheme.onSurfaceColor) }
            if (vault.load().pinHashBase64 != null) {
                OutlinedTextField(pin.value, { pin.value = it }, label = { Text(Strings.translate("PIN")) }, singleLine = true)
                Button(UiActionLambda(vault, onUnlocked, pin, error, 0) as () -> Unit) { ComposeContentLambda(3).invoke(this, currentComposer, 0) }
            }
            Button(unlock) { ComposeContentLambda(2).invoke(this, currentComposer, 0) }
        }
    }

    /** The update dialog as the root shell calls it: Components.updateDialog, whose restart lambda is UpdateDialogLambda. */
    @JvmStatic
    fun UpdateDialog(
        manifest: UpdateManifest, installedName: String, installedCode: Long, state: InstallEvent?, onDownload: () -> Any?,
        onInstall: () -> Any?, onAllowInstalls: () -> Any?, needsInstallPermission: Boolean, onLater: () -> Any?,
        composer: Composer, changed: Int,
    ) = updateDialog(manifest, installedName, installedCode, state, onDownload, onInstall, onAllowInstalls, needsInstallPermission,
        onLater, composer, changed)
}
