package app.update

import android.content.Context
import android.content.Intent
import com.raltezo.app.domain.UpdateManifest
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.security.VaultStore
import java.io.File
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

// UpdateInstaller's private members under their own names, for the files that read them from outside the class:
// the update check (UpdateCheckSuspendLambda), the update screen's download (app/ui/screens/UpdateAndWidgetLambda.kt)
// and MainViewModel. Inside UpdateInstaller the members themselves are found first.

internal val UpdateInstaller.context: Context get() = installerContext
internal val UpdateInstaller.vault: VaultStore get() = installerVault
internal val UpdateInstaller.httpClient: OkHttpClient get() = installerClient
internal val UpdateInstaller.json: Json get() = installerJson
internal fun UpdateInstaller.buildInstallIntent(file: File): Intent? = installIntentFor(file)
internal fun UpdateInstaller.validateApk(file: File, manifest: UpdateManifest): String? = apkRejection(file, manifest)

/**
 * The pending install as UpdateInstaller records it: a version code marks a relaunch once the package is replaced
 * (AppReplacedReceiver then names the installed version), null clears it.
 */
internal fun VaultSessionState.copy(pendingUpdateVersionCode: Long?) =
    copy(pendingUpdateRelaunch = pendingUpdateVersionCode != null, pendingUpdateVersionName = null)
