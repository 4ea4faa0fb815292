/*
 * Puts a bank debit message on the clipboard, starts the smart-paste trampoline activity and runs
 * the main looper until the activity finishes. The activity should read the clipboard after its
 * fallback delay, store one transaction marked for review, and show a toast with the parsed amount
 * and merchant.
 */
package com.raltezo.app.widget

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.raltezo.app.data.local.LedgerDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The widget's smart-paste button without app lock: the trampoline reads the clipboard and captures the payment. */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class SmartPasteTrampolineTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun closeDatabase() {
        // Drops the static database handle after each test, so a later test does not reuse this
        // test's database.
        LedgerDatabase.instance = null
    }

    @Test
    fun aCopiedBankSmsIsCapturedForReview() {
        context.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("sms",
            "HDFC Bank\nRs.1,250.50 debited from A/c XX1234 to SWIGGY on 12-05-24. UPI Ref No 412345678901. Avl Bal Rs 12,500.00"))
        // setup() runs the activity through create, start and resume, so its delayed clipboard
        // read is already posted when the looper is advanced.
        val trampoline = Robolectric.buildActivity(SmartPasteTrampolineActivity::class.java).setup().get()
        // No window focus arrives here, so the clipboard is read by the 450 ms fallback.
        ShadowLooper.idleMainLooper(450, java.util.concurrent.TimeUnit.MILLISECONDS)
        // Polls up to 500 rounds, 10 ms apart, to give background work time to post its result.
        // return@repeat only ends the current round, so once the activity is finishing the
        // remaining rounds pass without sleeping.
        repeat(500) {
            if (trampoline.isFinishing) return@repeat
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertTrue(trampoline.isFinishing)
        // single() fails unless exactly one transaction was stored by the paste.
        val captured = runBlocking { LedgerDatabase.getInstance(context).ledgerDao().getAll() }.single()
        // The message's 1,250.50 debit is expected as -125050 minor units: the comma is dropped,
        // the value is scaled by 100, and the sign is negative for money going out.
        assertEquals(listOf("PENDING_REVIEW", "SWIGGY", "-125050"), listOf(captured.reviewStatus, captured.merchant, captured.amountMinor.toString()))
        // The toast is expected to print the amount as 1250.5, with no grouping comma and no
        // trailing zero.
        assertEquals("Detected 1250.5 (SWIGGY) \u2014 review on Home", ShadowToast.getTextOfLatestToast())
    }
}
