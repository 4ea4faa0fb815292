/*
 * Drives the notification listener service with a payment alert from a UPI payment app. It follows
 * the alert to a pending expense, then a nudge with a category action, then the confirmed booking
 * once that action's intent is sent. Setup seeds an INR vault with nudges on, an account whose
 * last four digits match the alert, a Food category, and a rule tying the merchant to that
 * category. The service handles alerts in background work, so waitFor runs the main looper and
 * polls until the expected state appears. The last part re-delivers the first alert and sends one
 * reusing its reference, then checks that only an alert with a new reference is booked.
 */
package com.raltezo.app.service

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import androidx.test.core.app.ApplicationProvider
import app.ledger.model.AccountEntity
import app.ledger.model.CategoryEntity
import app.ledger.model.MagicRuleEntity
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.security.VaultStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A plain Application hosts this test, so RalteZoApplication's start (database, sync, workers) stays out of it.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class PayAndTrackNotificationListenerServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val db get() = LedgerDatabase.getInstance(app)
    private val now = System.currentTimeMillis()

    @After
    fun closeDatabase() {
        LedgerDatabase.instance = null
    }

    /** Polls until [done] holds, letting the main looper deliver what the background work posted. */
    private fun waitFor(done: () -> Boolean) {
        // The wait is ten seconds in all. Once that passes, the assertion fails the test with
        // 'timed out' instead of looping forever.
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < until)
            // Idling the main looper runs whatever the background work posted to it, such as
            // showing the nudge.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** J16: a Google Pay notification becomes a pending expense and a nudge whose "✓ Food" action books it. */
    @Test
    fun paymentNotificationLeadsToAConfirmNudgeThatBooksTheExpense() = runBlocking {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A whole new state is used rather than a copy, so no setting from an earlier test is
        // carried in. Equal quiet hours mean there is no quiet window.
        VaultStore(app).update { VaultSessionState(baseCurrency = "INR", nudgesEnabled = true, quietStartHour = 0, quietEndHour = 0) }
        // lastFour 1234 matches the '••1234' in the alert text; the test expects the expense to
        // land on this account.
        db.accountDao().upsert(AccountEntity(id = "hdfc", name = "HDFC Savings", accountType = "SAVINGS", currency = "INR",
            lastFour = "1234", createdAtEpochMs = now, updatedAtEpochMs = now))
        db.reminderDao().insertAll(listOf(CategoryEntity(id = "food", name = "Food", kind = "EXPENSE", iconKey = "", colorHex = "",
            parentCategoryId = null, createdAtEpochMs = now, updatedAtEpochMs = now)))
        // The fields are positional. The test relies on this row tying the merchant word in the
        // alert title to the food category.
        db.reportDao().insertAll(listOf(MagicRuleEntity("r1", "swiggy", "food", "", true, now, now, null, true)))

        val posted = Notification.Builder(app, "gpay")
            .setContentTitle("₹250 paid to SWIGGY")
            .setContentText("Paid from HDFC Bank ••1234. UPI Ref 412345678902")
            .build()
        val service = Robolectric.buildService(PayAndTrackNotificationListenerService::class.java).create().get()
        // The platform builds a notification's key from its user, package, id, tag and uid. Id 7
        // here is redelivered later with the same values, so it has the same key.
        service.onNotificationPosted(StatusBarNotification("com.google.android.apps.nbu.paisa.user", "com.google.android.apps.nbu.paisa.user",
            7, null, 10_123, 0, posted, Process.myUserHandle(), null, now))

        waitFor { notifications.allNotifications.isNotEmpty() }
        val pending = db.ledgerDao().getAll().single()
        assertEquals("PENDING_REVIEW", pending.reviewStatus)
        // ₹250 is 25_000 paise, stored as a negative amount because it is an expense.
        assertEquals(-25000L, pending.amountMinor)
        assertEquals("hdfc", pending.accountId)
        val nudge = notifications.allNotifications.single()
        // The action is found by its title: a check mark followed by the category name.
        val confirm = nudge.actions.single { it.title.toString() == "\u2713 Food" }

        confirm.actionIntent.send()
        // Each poll runs its own runBlocking because waitFor takes a plain, non-suspending lambda.
        waitFor { runBlocking { db.ledgerDao().getById(pending.id)!!.reviewStatus == "CONFIRMED" } }
        assertEquals("food", db.ledgerDao().getById(pending.id)!!.categoryId)
        // The nudge must disappear once the expense is booked.
        waitFor { notifications.allNotifications.isEmpty() }

        // Delivered again (same key), and as another alert with the same UPI Ref: both are found again,
        // nothing new is booked; a payment with a new reference is.
        service.onNotificationPosted(StatusBarNotification("com.google.android.apps.nbu.paisa.user", "com.google.android.apps.nbu.paisa.user",
            7, null, 10_123, 0, posted, Process.myUserHandle(), null, now))
        fun paid(amount: String, ref: String) = Notification.Builder(app, "gpay").setContentTitle("₹$amount paid to SWIGGY")
            .setContentText("Paid from HDFC Bank ••1234. UPI Ref $ref").build()
        service.onNotificationPosted(StatusBarNotification("com.google.android.apps.nbu.paisa.user", "com.google.android.apps.nbu.paisa.user",
            8, null, 10_123, 0, paid("260", "412345678902"), Process.myUserHandle(), null, now + 1_000))
        // This pause lets the two repeats be handled before the alert with a new reference is
        // posted.
        Thread.sleep(500)
        service.onNotificationPosted(StatusBarNotification("com.google.android.apps.nbu.paisa.user", "com.google.android.apps.nbu.paisa.user",
            9, null, 10_123, 0, paid("99", "412345678999"), Process.myUserHandle(), null, now + 2_000))
        waitFor { runBlocking { db.ledgerDao().getAll().size } >= 2 }
        // After two rows appear, a short wait gives any extra row from the repeats time to show
        // before the exact list is checked.
        Thread.sleep(300)
        // Only the first ₹250 and the new ₹99 (-9_900) are booked. The ₹260 alert that reuses the
        // first reference adds nothing.
        assertEquals(listOf(-25000L, -9900L), db.ledgerDao().getAll().map { it.amountMinor }.sorted())
        assertEquals("CONFIRMED", db.ledgerDao().getById(pending.id)!!.reviewStatus)
        service.onDestroy()
    }
}
