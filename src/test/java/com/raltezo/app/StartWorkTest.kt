/*
 * Checks two effects of RalteZoApplication's start while the manifest's application hosts the
 * test. First, starting it again with the telemetry opt-in off and then on leaves the vault file's
 * bytes and the filesDir listing unchanged, and keeps the opt-in. Second, screen-off and unlock
 * broadcasts sent after the start redraw the compact widget's lock icon. Both tests call settle()
 * from StartApp.kt to run the main looper until asynchronous work lands. The @After clears
 * LedgerDatabase.instance so the next test does not get this test's database object.
 */
package com.raltezo.app

import android.app.KeyguardManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.widget.CompactFinanceWidgetProvider
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Work the application's start does besides the database and WorkManager: telemetry and the screen-off receiver. */
@RunWith(RobolectricTestRunner::class)
class StartWorkTest {
    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()

    @After
    fun closeDatabase() {
        LedgerDatabase.instance = null
    }

    @Test
    fun theStartFlushesTelemetryWithTheOptInOffAndOnWithoutWritingAnything() {
        // Telemetry.flushTo has no endpoint and no events: with either opt-in the start leaves filesDir as it was.
        for (optIn in listOf(false, true)) {
            app.vaultStore.update { it.copy(telemetryOptIn = optIn) }
            val vault = File(app.filesDir, "raltezo_vault.enc")
            // Snapshot taken before the start: the vault's raw bytes and the sorted file names, so
            // any rewrite, added file or removed file shows as a mismatch.
            val before = vault.readBytes() to app.filesDir.list()!!.sorted()
            // Robolectric has already run onCreate once to create the application; this second
            // call is the start being checked.
            app.onCreate()
            settle()
            assertArrayEquals(before.first, vault.readBytes())
            assertEquals(before.second, app.filesDir.list()!!.sorted())
            // The opt-in read back from the vault must still be the value set by update at the top
            // of this loop pass.
            assertEquals(optIn, app.vaultStore.load().telemetryOptIn)
        }
    }

    @Test
    fun screenOffAndUnlockAfterTheStartRedrawTheWidgetsMaskedOnlyWhileTheDeviceIsLocked() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(CompactFinanceWidgetProvider::class.java, R.layout.widget_compact_finance)
        // Sends the broadcast, then polls the mini lock icon up to 100 times, with settle(5)
        // between tries, until it matches the expected visibility: GONE after ACTION_USER_PRESENT,
        // VISIBLE for any other action. The last reading is returned even if it never matched, so
        // a failing assertion reports the real visibility.
        fun lockIconAfter(action: String): Int {
            app.sendBroadcast(Intent(action))
            val icon = { widgets.getViewFor(id).findViewById<View>(R.id.mini_lock_icon)!!.visibility }
            val expected = if (action == Intent.ACTION_USER_PRESENT) View.GONE else View.VISIBLE
            repeat(100) { if (icon() != expected) settle(5) }
            return icon()
        }
        assertEquals(View.GONE, lockIconAfter(Intent.ACTION_USER_PRESENT))
        // The shadow keyguard is locked before the screen-off broadcast, so that redraw sees a
        // locked device and shows the lock icon.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceLocked(true)
        assertEquals(View.VISIBLE, lockIconAfter(Intent.ACTION_SCREEN_OFF))
    }
}
