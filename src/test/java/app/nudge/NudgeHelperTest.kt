package app.nudge

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.ledger.model.CaptureStatus
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.security.VaultStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The duplicate rules of automatic capture: the same notification again, an updated one, a failed one. */
// A plain Application hosts this test, so RalteZoApplication's start (database, sync, workers) stays out of it.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class NudgeHelperTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db get() = LedgerDatabase.getInstance(app)

    @Before
    fun payAndTrackOn() {
        VaultStore(app).update { VaultSessionState(baseCurrency = "INR") }
    }

    @After
    fun closeDatabase() {
        LedgerDatabase.instance = null
    }

    private suspend fun capture(title: String, key: String) = NudgeHelper.captureTransaction(
        app, title, "UPI Ref 412345678902", sourcePackage = "com.phonepe.app", notificationKey = key, allowUnsupportedApp = false,
    )

    @Test
    fun repostedNotificationIsADuplicateAndAnUpdatedOneRefreshesTheRecord() = runBlocking {
        val first = capture("₹250 paid to SWIGGY", "k1")
        assertEquals(CaptureStatus.CREATED_PENDING, first.status)
        assertEquals(CaptureStatus.IGNORED_DUPLICATE, capture("₹250 paid to SWIGGY", "k1").status)

        // The app updated its notification in place: same key and reference, new amount.
        val updated = capture("₹300 paid to SWIGGY", "k1")
        assertEquals(CaptureStatus.UPDATED_PENDING, updated.status)
        assertEquals(-30000L, db.ledgerDao().getAll().single().amountMinor)
    }

    @Test
    fun failedAlertWithdrawsThePendingCaptureOfThatPayment() = runBlocking {
        val paid = capture("₹250 paid to SWIGGY", "k1")
        val failed = capture("Payment of ₹250 to SWIGGY failed", "k2")

        assertEquals(CaptureStatus.CANCELLED_BY_FAILURE, failed.status)
        assertNull(db.ledgerDao().getById(paid.transactionId!!))
    }
}
