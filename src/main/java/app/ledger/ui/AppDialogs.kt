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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.TextButton
import app.update.DownloadCompleteState
import app.update.DownloadProgress
import app.update.InstallEvent
import app.update.InstallStarted
import app.update.Installing
import app.update.UnknownSourcesState
import com.raltezo.app.domain.UpdateManifest
import java.util.Locale
import app.category.UiActionLambda
import app.category.updateDialog
import app.raltezo.ui.uncheckedCast
import androidx.compose.runtime.Composer
import app.language.Strings
import app.theme.AppTheme
import com.raltezo.app.RalteZoApplication
import com.raltezo.app.security.VaultUnlocker

/** The app's full-screen dialogs drawn by the root content. */
object AppDialogs {
    /**
     * The app-lock gate: asks for the device's screen lock as soon as it shows and again on "Unlock"; a success
     * calls [onUnlocked], a cancelled or failed prompt leaves the app locked and shows the system's message.
     * With a PIN set in the app, the PIN is asked too and checked by UiActionLambda case 0 (wrong PINs and
     * their delay refused with its message).
     */
    @Composable
    fun LockScreen(
        activity: FragmentActivity,
        unlocker: VaultUnlocker,
        onUnlocked: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val error = remember { mutableStateOf<String?>(null) }
        val unlock = { unlocker.unlock(activity, onUnlocked) { error.value = it.toString() } }
        val vault = (activity.application as RalteZoApplication).vaultStore
        val pin = remember { mutableStateOf("") }
        LaunchedEffect(Unit) { unlock() }
        Column(
            modifier = modifier.fillMaxSize().background(AppTheme.background).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(Strings.translate("RalteZo is locked"), color = AppTheme.primaryColor, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            error.value?.let { Text(it, color = AppTheme.onSurfaceColor, fontSize = 13.sp) }
            if (vault.load().pinHashBase64 != null) {
                OutlinedTextField(pin.value, { pin.value = it }, label = { Text(Strings.translate("PIN")) }, singleLine = true)
                Button(onClick = UiActionLambda(vault, onUnlocked, pin, error, 0) as () -> Unit) { Text(Strings.translate("Unlock with PIN")) }
            }
            Button(onClick = unlock) { Text(Strings.translate("Unlock")) }
        }
    }

    /** LockScreen as the root shell calls it lowered (app/voice/ComposeContent.kt): the modifier defaults by bit 3. */
    @JvmStatic
    @JvmName("lockScreenLowered")
    fun LockScreen(
        activity: FragmentActivity, unlocker: VaultUnlocker, onUnlocked: () -> Any?, modifier: Modifier?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val screen: @Composable () -> Unit = {
            LockScreen(activity, unlocker, { onUnlocked() }, if (defaults and 8 != 0 || modifier == null) Modifier else modifier)
        }
        uncheckedCast<(Composer, Int) -> Unit>(screen)(composer, 0)
    }

    /** The update dialog as the root shell calls it (app/voice/ComposeContent.kt): Components.updateDialog. */
    @JvmStatic
    fun UpdateDialog(
        manifest: UpdateManifest, installedName: String, installedCode: Long, state: InstallEvent?, onDownload: () -> Any?,
        onInstall: () -> Any?, onAllowInstalls: () -> Any?, needsInstallPermission: Boolean, onLater: () -> Any?,
        composer: Composer, changed: Int,
    ) = updateDialog(manifest, installedName, installedCode, state, onDownload, onInstall, onAllowInstalls, needsInstallPermission,
        onLater, composer, changed)
}
