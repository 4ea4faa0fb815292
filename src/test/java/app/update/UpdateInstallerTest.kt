/*
 * Runs UpdateInstaller's update check, download and verification against an update server process
 * that hosts a freshly built APK. The APK parsing shadows let the real signature checks run.
 * UpdateServing builds and signs the APK with a script and starts the server, reading its output
 * until "ready" for the trust store and manifest URL. It then sets the TLS properties and fakes a
 * validated network and install permission. Each test finds the update, collects installUpdate's
 * events and expects a failure: a foreign signing key, or a digest mismatch after one byte is
 * altered.
 */
package app.update

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.ui.screens.installUpdate
import com.raltezo.app.security.VaultStore
import java.io.File
import java.io.RandomAccessFile
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

// A plain Application hosts this test, so RalteZoApplication's start (database, sync, workers) stays out of it.
// UpdateInstaller builds its own OkHttp client with the platform's trust: the run trusts the stand-in's
// self-signed certificate the way the host JVM can, through the javax.net.ssl.trustStore properties
// set below before the client is built.
@Config(application = android.app.Application::class, shadows = [MappedApkDataSource::class, FrameworkSigningInfo::class])
@RunWith(RobolectricTestRunner::class)
class UpdateInstallerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * One server per test instance, stopped after each test.
     */
    private val serving = UpdateServing(context)

    @After
    fun stop() = serving.stop()

    private fun serve(versionCode: Int, vararg notes: String) = serving.serve(versionCode, *notes)

    /**
     * installUpdate reports each event through the callback in order. Both tests expect its result
     * to be false.
     */
    private fun install(installer: UpdateInstaller, manifest: com.raltezo.app.domain.UpdateManifest): List<Any> {
        val events = mutableListOf<Any>()
        assertFalse(runBlocking { installUpdate({ events += it }, installer, manifest) })
        return events
    }

    @Test
    fun newerVersionIsFoundDownloadedWithProgressAndRefusedAtThePublisherCertificate() {
        val apk = serve(2, "Faster sync", "Fixes the backup reminder")
        // Built after serve, so the system properties that serve sets already exist.
        val installer = UpdateInstaller(context, VaultStore(context))

        // The cast throws if the check returns anything other than an available update.
        val found = runBlocking { installer.checkForUpdate(false) } as UpdateCheckResult.UpdateAvailable
        assertEquals(2L, found.manifest.versionCode)
        assertEquals(listOf("Faster sync", "Fixes the backup reminder"), found.manifest.releaseNotes)

        val events = install(installer, found.manifest)
        assertEquals(InstallStarted, events.first())
        // The last progress event reports the full file length for both values, so every byte was
        // downloaded.
        assertEquals(DownloadProgress(apk.length(), apk.length()), events.filterIsInstance<DownloadProgress>().last())
        assertTrue(DownloadCompleteState in events)
        // The APK is signed by a key made on the spot by the script, so it cannot match the key
        // checked against.
        assertEquals(InstallEvent.Failed("APK signature does not match installed app signing key"), events.last())
    }

    @Test
    fun apkThatDoesNotMatchTheManifestDigestIsRefused() {
        val apk = serve(2)
        val installer = UpdateInstaller(context, VaultStore(context))
        val found = runBlocking { installer.checkForUpdate(false) } as UpdateCheckResult.UpdateAvailable
        // The hosted file changes after the manifest was published: same size, other bytes.
        RandomAccessFile(apk, "rw").use { it.seek(apk.length() - 1); val last = it.read(); it.seek(apk.length() - 1); it.write(last xor 0xff) }

        val events = install(installer, found.manifest)
        // The failure reported is the digest one.
        assertEquals(InstallEvent.Failed("SHA-256 verification failed. File may be corrupted."), events.last())
    }
}

/** Makes an APK here (signed by a key made on the spot), serves it from stubs/update-server and points the app at it. */
class UpdateServing(private val context: Context) {
    /**
     * nanoTime in the name keeps each instance's directory apart.
     */
    private val work = File(System.getProperty("java.io.tmpdir"), "raltezo-update-test-${System.nanoTime()}").apply { mkdirs() }
    private var server: Process? = null

    fun serve(versionCode: Int, vararg notes: String): File {
        val apk = File(work, "raltezo-$versionCode.apk")
        val made = ProcessBuilder("bash", "stubs/update-server/make-apk.sh", "$versionCode", apk.path).inheritIO().start()
        // The script must exit with 0, or the test fails before any server starts.
        assertEquals(0, made.waitFor())
        val java = File(System.getProperty("java.home"), "bin/java").path
        // Arguments: a port of "0", the APK path, the version code, the version name "1.<code>",
        // then each note.
        val process = ProcessBuilder(listOf(java, "stubs/update-server/UpdateServer.java", "0", apk.path, "$versionCode", "1.$versionCode") + notes)
            .redirectError(ProcessBuilder.Redirect.INHERIT).start()
        server = process
        val lines = process.inputStream.bufferedReader()
        while (true) {
            // A null line means the server's output ended before "ready", which fails the run
            // instead of blocking.
            val line = lines.readLine() ?: error("update server stopped")
            when {
                // Lines the loop does not recognise are skipped, and it stops at the "ready" line.
                line.startsWith("trust-store ") -> System.setProperty("javax.net.ssl.trustStore", line.removePrefix("trust-store "))
                line.startsWith("manifest ") -> System.setProperty("raltezo.update.manifestUrl", line.removePrefix("manifest "))
                line == "ready" -> break
            }
        }
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        // The device: online on a validated network, and installs from this app allowed.
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // The capabilities are attached to the active network.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        shadowOf(context.packageManager).setCanRequestPackageInstalls(true)
        return apk
    }

    fun stop() {
        server?.destroy()
        // These are the four properties that serve sets.
        listOf("raltezo.update.manifestUrl", "javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType")
            .forEach(System::clearProperty)
        // Removes the built APK together with its directory.
        work.deleteRecursively()
    }
}
