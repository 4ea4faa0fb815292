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

    /**
     * The update found by a check: the installed version and the download's size, the release notes, then the
     * stage of the download and install ([state]) with the control each stage offers. [onDownload] starts it
     * (and retries a failure), [onInstall] reopens the system installer, [onAllowInstalls] opens Android's
     * "Install unknown apps" settings, [onLater] records the version as dismissed; a mandatory update has no
     * "Later".
     */
    @Composable
    fun UpdateDialog(
        manifest: UpdateManifest,
        installedName: String,
        installedCode: Long,
        state: InstallEvent?,
        onDownload: () -> Unit,
        onInstall: () -> Unit,
        onAllowInstalls: () -> Unit,
        needsInstallPermission: Boolean,
        onLater: () -> Unit,
    ) {
        AlertDialog(
            onDismissRequest = { if (!manifest.mandatory) onLater() },
            title = { Text(Strings.format("RalteZo v%s is available", manifest.versionName)) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    val size = if (manifest.apkSizeBytes > 0) String.format(Locale.US, " · %.1f MB", manifest.apkSizeBytes / 1048576.0) else ""
                    Text(Strings.getString("Installed: v%s (%s)", installedName, installedCode) + size, fontSize = 12.sp)
                    if (manifest.releaseNotes.isNotEmpty()) {
                        Text(Strings.getString("WHAT'S NEW"), fontSize = 12.sp, fontWeight = FontWeight.Bold)
                        manifest.releaseNotes.forEach { Text("\u2022 " + it, fontSize = 13.sp) }
                    }
                    when (state) {
                        null -> Text(Strings.translate("Verified HTTPS download + SHA-256 & APK signing key check before install."), fontSize = 11.sp)
                        InstallStarted -> Text(Strings.getString("Checking install permission..."))
                        is DownloadProgress -> {
                            val mb = { bytes: Long -> String.format(Locale.US, "%.1f", bytes / 1048576.0) }
                            if (state.totalBytes > 0) {
                                Text(Strings.getString("Downloading APK... %s / %s MB", mb(state.bytesDownloaded), mb(state.totalBytes)))
                                LinearProgressIndicator(progress = { state.bytesDownloaded.toFloat() / state.totalBytes })
                            } else {
                                Text(Strings.getString("Downloading APK... %s MB", mb(state.bytesDownloaded)))
                            }
                        }
                        DownloadCompleteState -> Text(Strings.getString("Verifying SHA-256 digest & APK signature..."))
                        is InstallEvent.Failed -> {
                            Text(state.message, color = AppTheme.primaryColor)
                            Button(onClick = onDownload) { Text(Strings.translate("Retry")) }
                        }
                        UnknownSourcesState -> Unit
                        else -> {
                            Text(Strings.getString("Installing update & preparing auto-reopen..."))
                            Button(onClick = onInstall) { Text(Strings.translate("Open installer")) }
                        }
                    }
                    if (state == UnknownSourcesState || needsInstallPermission) {
                        Text(Strings.translate("Grant 'Install unknown apps' permission in Android Settings to install verified RalteZo updates."), fontSize = 12.sp)
                        Button(onClick = onAllowInstalls) { Text(Strings.translate("Allow installs")) }
                    }
                }
            },
            confirmButton = {
                if (state == null) TextButton(onClick = onDownload) { Text(Strings.translate("Download & install")) }
            },
            dismissButton = {
                if (!manifest.mandatory) TextButton(onClick = onLater) { Text(Strings.translate("Later")) }
            },
        )
    }
}
