/*
 * Runs NudgeWorker in a Robolectric app and reads what it posts through the shadow
 * NotificationManager. The cases are a bill due tomorrow, a budget past eighty percent, and
 * nothing posted inside quiet hours. The @Before step grants the notification permission and turns
 * nudges on with no quiet window; each test then changes only the settings it needs through
 * settings, which rewrites the vault state. runWorker starts the worker directly and requires
 * success. The bill test instead goes through ReminderDispatcher and a test WorkManager, so the
 * unique work it enqueues is exercised too.
 */
package com.raltezo.app.notify

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.ledger.model.BudgetEntity
import app.ledger.model.PlannedPaymentEntity
import app.ledger.model.TransactionEntity
import app.ledger.model.deleteByIds
import app.reminders.ReminderDispatcher
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.security.VaultStore
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A plain Application hosts this test, so RalteZoApplication's start (database, sync, workers) stays out of it.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class NudgeWorkerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val manager = context.getSystemService(NotificationManager::class.java)!!
    private val notifications = shadowOf(manager)
    /**
     * This is a getter, so each use fetches the singleton again and a test never keeps an instance
     * that closeDatabase dropped.
     */
    private val db get() = LedgerDatabase.getInstance(context)
    /**
     * Read once per test instance and used for every row's timestamps. In the quiet-hours test it
     * is also the rent's due time.
     */
    private val now = System.currentTimeMillis()

    @Before
    fun nudgesOnInPlainEnglish() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Equal quiet hours mean no quiet window, whatever hour the test runs at.
        settings { it.copy(nudgesEnabled = true, nudgeVoice = "PLAIN_ENGLISH", quietStartHour = 0, quietEndHour = 0) }
    }

    @After
    fun closeDatabase() {
        LedgerDatabase.instance = null
    }

    private fun settings(change: (VaultSessionState) -> VaultSessionState) = VaultStore(context).update(change)

    /**
     * The worker is built outside WorkManager, so no scheduling or constraints apply. The test
     * fails if the worker returns anything but success.
     */
    private fun runWorker() = assertEquals(
        ListenableWorker.Result.success(),
        TestListenableWorkerBuilder.from(context, NudgeWorker::class.java).build().startWork().get(),
    )

    @Test
    fun billDueTomorrowIsNudgedOnceWithItsTextAndRoute() = runBlocking {
        // Noon tomorrow in the device zone keeps the due time on the next calendar day, however
        // close to midnight the test runs.
        val tomorrowNoon = LocalDate.now().plusDays(1).atTime(LocalTime.NOON).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        db.budgetDao().upsert(PlannedPaymentEntity(id = "rent", title = "Rent", amountMinor = 120_000L, cadence = "MONTHLY",
            nextDueAtEpochMs = tomorrowNoon, createdAtEpochMs = now, updatedAtEpochMs = now, anchorDay = 1))
        // The synchronous executor runs enqueued work on the calling thread. It is set up before
        // runNow so the dispatcher's request lands in this test WorkManager.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())

        fun runNow() {
            ReminderDispatcher.enqueueNow(context)
            // Polls the unique work ledger_nudges_now until its single entry has succeeded, so the
            // assertions below see what it posted.
            while (WorkManager.getInstance(context).getWorkInfosForUniqueWork("ledger_nudges_now").get().single().state != WorkInfo.State.SUCCEEDED) Thread.sleep(20)
        }
        runNow()
        val posted = notifications.allNotifications.single()
        assertEquals("Rent due tomorrow", posted.extras.getString("android.title"))
        // 120_000 minor units are shown as $1,200.00 in the plain voice.
        assertEquals("$1,200.00", posted.extras.getString("android.text"))
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals("com.raltezo.app.MainActivity", tap.component!!.className)
        assertEquals("dates", tap.getStringExtra("extra_widget_route"))

        // Clearing the posted alerts and running again shows that the second run posts nothing for
        // the same bill, rather than replacing the earlier alert.
        manager.cancelAll()
        runNow()
        assertEquals(0, notifications.size())
    }

    @Test
    fun budgetPastEightyPercentIsNudged() = runBlocking {
        // Weekly summary off: a Sunday evening run would add the week's digest.
        settings { it.copy(nudgeWeekly = false) }
        db.creditDao().deleteByIds(listOf(BudgetEntity("food", null, "Food", 10_000L, "USD", "MONTHLY", now, now, null, false)))
        db.ledgerDao().upsert(TransactionEntity(id = "t1", accountId = "", txType = "EXPENSE", amountMinor = -8_500L, currency = "USD",
            merchant = "Grocer", note = "", sourceTag = "MANUAL", occurredAtEpochMs = now, createdAtEpochMs = now, updatedAtEpochMs = now))

        runWorker()

        val posted = notifications.allNotifications.single()
        // With a 10_000 minor-unit Food limit and an 8_500 expense, 8_500 / 10_000 gives 85
        // percent, and 10_000 - 8_500 = 1_500 leaves $15.00.
        assertEquals("Food budget 85% used", posted.extras.getString("android.title"))
        assertEquals("$15.00 left", posted.extras.getString("android.text"))
        assertEquals("budgets", shadowOf(posted.contentIntent).savedIntent.getStringExtra("extra_widget_route"))
    }

    @Test
    fun nothingIsPostedInsideQuietHours() = runBlocking {
        val hour = LocalTime.now().hour
        // Opens a one-hour window starting at the current hour. The modulo wraps 23 to 0, so at
        // 23:xx the window runs from 23 to 0.
        settings { it.copy(quietStartHour = hour, quietEndHour = (hour + 1) % 24) }
        // The bill is due now, so it would be a candidate for a nudge. With the window covering
        // the current hour, nothing may be posted.
        db.budgetDao().upsert(PlannedPaymentEntity(id = "rent", title = "Rent", amountMinor = 120_000L, cadence = "MONTHLY",
            nextDueAtEpochMs = now, createdAtEpochMs = now, updatedAtEpochMs = now, anchorDay = 1))

        runWorker()

        assertEquals(0, notifications.size())
    }
}
