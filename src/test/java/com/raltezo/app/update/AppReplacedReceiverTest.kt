/*
 * Delivers the package-replaced broadcast to AppReplacedReceiver with a fake staged APK in the
 * updates cache. It checks what the receiver records in the vault and whether it reopens the app,
 * both before and after an install status broadcast reports a cancelled install. replaced writes
 * the file again on each call, so every run can show that the cache was cleared.
 */
package com.raltezo.app.update

import android.app.Application
import android.content.Intent
import android.content.pm.PackageInstaller
import androidx.test.core.app.ApplicationProvider
import com.raltezo.app.security.VaultStore
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A plain Application hosts this test, so RalteZoApplication's start (database, sync, workers) stays out of it.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class AppReplacedReceiverTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val vault = VaultStore(app)
    /**
     * This is the path the receiver is expected to delete; its contents do not matter.
     */
    private val staged = File(app.cacheDir, "updates/raltezo-v2.apk")

    private fun replaced() {
        staged.parentFile!!.mkdirs()
        staged.writeText("apk")
        AppReplacedReceiver().onReceive(app, Intent(Intent.ACTION_MY_PACKAGE_REPLACED))
    }

    @Test
    fun replacedAppRecordsTheUpdateAndReopensOnlyAfterAnInstallThatWasNotCancelled() {
        vault.update { it.copy(pendingUpdateRelaunch = true, pendingUpdateVersionName = "1.2") }
        replaced()
        assertFalse(staged.exists())
        assertEquals("1.2", vault.load().justUpdatedVersionName)
        // The first replace consumes the relaunch flag, so the same flag cannot reopen the app a
        // second time.
        assertFalse(vault.load().pendingUpdateRelaunch)
        val reopened = shadowOf(app).nextStartedActivity
        assertTrue(reopened.getBooleanExtra(AppReplacedReceiver.EXTRA_JUST_UPDATED, false))
        assertEquals("1.2", reopened.getStringExtra(AppReplacedReceiver.EXTRA_UPDATED_VERSION))

        // A cancelled install clears the relaunch, so a later replace only clears the cache.
        vault.update { it.copy(pendingUpdateRelaunch = true, pendingUpdateVersionName = "1.3") }
        // An aborted status is what this test uses as a cancelled install.
        UpdateInstallStatusReceiver().onReceive(app, Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE_ABORTED))
        replaced()
        assertFalse(staged.exists())
        // The recorded version is still the earlier one, so a replace after a cancelled install
        // does not record '1.3'.
        assertEquals("1.2", vault.load().justUpdatedVersionName)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
