@file:JvmName("Components")
@file:JvmMultifileClass

package app.category

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.language.Strings
import app.raltezo.ui.uncheckedCast
import app.update.InstallEvent
import app.update.UnknownSourcesState
import com.raltezo.app.domain.UpdateManifest

/**
 * The update dialog (restart lambda UpdateDialogLambda): its title, the install screen (UpdateInstallScreen) as its
 * text, "Download & install" while nothing runs and "Later" unless the update is mandatory. The screen's first button
 * is [onAllowInstalls] while installs from the app are not allowed, else [onDownload] (download and retry); its
 * installing button is [onInstall], or [onAllowInstalls] when the ready update still needs that permission.
 */
fun updateDialog(
    manifest: UpdateManifest, installedName: String, installedCode: Long, state: InstallEvent?, onDownload: Function0<*>,
    onInstall: Function0<*>, onAllowInstalls: Function0<*>, needsInstallPermission: Boolean, onLater: Function0<*>,
    composer: Composer, changed: Int,
) {
    val c = composer.startRestartGroup(-1230148873)
    val primary = if (state === UnknownSourcesState) onAllowInstalls else onDownload
    val screen = UpdateInstallScreen(manifest, state, installedName, installedCode, primary, if (needsInstallPermission) onAllowInstalls else onInstall, true)
    val dialog: @Composable () -> Unit = {
        AlertDialog(
            onDismissRequest = { if (!manifest.mandatory) onLater() },
            title = { Text(Strings.format("RalteZo v%s is available", manifest.versionName)) },
            text = { screen.invoke(currentComposer, 0) },
            // Before a download: the first commit's Later / update-now row (ButtonRowLambda; Later disabled when mandatory).
            confirmButton = {
                if (state == null) ButtonRowLambda(action { onLater() }, false, manifest.mandatory, false, action { onDownload() }, state)
                    .invoke(currentComposer, 0)
            },
            // Once it runs: its "Later" (app.ui.ComposeContentLambda kind 23), unless the update is mandatory.
            dismissButton = { if (state != null && !manifest.mandatory) TextButton({ onLater() }) { app.ui.ComposeContentLambda(23).invoke(this, currentComposer, 0) } },
        )
    }
    uncheckedCast<(Composer, Int) -> Unit>(dialog)(c, 0)
    c.endRestartGroup()?.updateScope(uncheckedCast(UpdateDialogLambda(manifest, installedName, installedCode, state, onDownload,
        onInstall, onAllowInstalls, needsInstallPermission, onLater, changed)))
}

private fun action(block: () -> Unit) = object : functions.Action {
    override fun invoke() = block()
}
