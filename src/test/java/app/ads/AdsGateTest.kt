/*
 * Checks under Robolectric that AdsGate allows ads and sets AdsGate.ready only when the active
 * network is validated. It also checks that an ad request drops its test device only when live
 * emulator ads are asked for. Each gate test resets ready and shapes the shadow network's
 * capabilities. It then asks the gate from an IO coroutine while the test thread pumps the main
 * looper.
 */
package app.ads

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import adclient.AdRequestData
import app.core.BudgetProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

// A plain Application hosts this test, so RalteZoApplication's start (database, sync, workers) stays out of it.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class AdsGateTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Before
    fun notStartedYet() {
        // ready lives on a shared object, so without this reset one test's started SDK would carry
        // into the next test's assertions.
        AdsGate.ready = false
    }

    private fun connect(validated: Boolean) {
        val manager = activity.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        if (validated) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Both cases carry INTERNET, so the two gate tests differ only in VALIDATED.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** Asks the gate off the main thread and runs the main looper, where the consent step and the SDK answer. */
    private fun isAdsAllowed(): Boolean {
        val answer = CoroutineScope(Dispatchers.IO).async { AdsGate.isAdsAllowed(activity) }
        val deadline = System.currentTimeMillis() + 10_000
        // The 10-second deadline bounds the pumping loop. The 5 ms sleep gives the IO thread time
        // to post its next main-thread step before the looper is idled again.
        while (!answer.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return runBlocking { answer.await() }
    }

    @Test
    fun aValidatedNetworkRunsTheConsentStepAndStartsTheSdk() {
        connect(validated = true)
        assertTrue(isAdsAllowed())
        assertTrue(AdsGate.ready)
    }

    @Test
    fun aNetworkThatIsNotValidatedKeepsAdsOff() {
        connect(validated = false)
        assertFalse(isAdsAllowed())
        assertFalse(AdsGate.ready)
    }

    @Test
    fun anAdRequestKeepsItsTestDeviceUnlessLiveEmulatorAdsAreAsked() {
        val testDevice = "B3EEABB8EE11C2BE770B684D95219ECB"
        val request = BudgetProgress(23, 0.toByte())
        // With an empty extras bundle the test device stays in the request's list. The second
        // call, with _emulatorLiveAds set to true, must take it out.
        request.addNetworkExtras(Bundle())
        assertTrue(testDevice in (request.target as AdRequestData).testDevices)
        request.addNetworkExtras(Bundle().apply { putBoolean("_emulatorLiveAds", true) })
        assertFalse(testDevice in (request.target as AdRequestData).testDevices)
    }
}
