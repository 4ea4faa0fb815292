/*
 * Launches QuickTransactionOverlayActivity the way widgets do and checks the transaction it saves.
 * One case comes from amount and merchant extras, the other from a spoken phrase fed through
 * Robolectric's speech recognizer. oneWallet seeds a single USD cash account holding 200_00 before
 * each test, and closeDatabase drops the singleton afterwards. saveAndRead taps Save and polls the
 * ledger until exactly one row exists, so a test must not leave any other rows in the ledger.
 */
package com.raltezo.app.widget

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ledger.model.AccountEntity
import app.ledger.model.TransactionEntity
import app.voice.QuickTransactionIntents
import com.raltezo.app.data.local.LedgerDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowToast

/** The quick transaction overlay the widgets open, started with their extras. */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class QuickTransactionOverlayTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * This is a getter, so each read asks for the current singleton, which closeDatabase resets
     * between tests.
     */
    private val db get() = LedgerDatabase.getInstance(context)

    @Before
    fun oneWallet() = runBlocking {
        db.accountDao().upsert(AccountEntity(id = "wallet", name = "Wallet", accountType = "CASH", currency = "USD",
            balanceMinor = 200_00, createdAtEpochMs = 1L, updatedAtEpochMs = 1L))
    }

    @After
    fun closeDatabase() {
        LedgerDatabase.instance = null
    }

    /** Taps Save once the sheet has loaded, then waits for the saved row. */
    private fun saveAndRead(): TransactionEntity {
        // Waits for Save to exist in the semantics tree rather than to be visible, because the
        // sheet can run past the screen.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Save").fetchSemanticsNodes().isNotEmpty() }
        // The sheet is taller than Robolectric's small default screen: the button's click action is run directly.
        rule.onNodeWithText("Save").performSemanticsAction(SemanticsActions.OnClick)
        var saved: TransactionEntity? = null
        rule.waitUntil(20_000) {
            // Idling the main looper between polls lets the work the save posted run to
            // completion.
            ShadowLooper.idleMainLooper()
            // singleOrNull keeps the wait going while there is no row, and also if there were ever
            // more than one.
            saved = runBlocking { db.ledgerDao().getAll().singleOrNull() }
            saved != null
        }
        return saved!!
    }

    @Test
    fun anExpenseFromTheExtrasIsSavedForReview() {
        ActivityScenario.launch<QuickTransactionOverlayActivity>(
            QuickTransactionIntents.createIntent(context, "EXPENSE", amountMinor = 4_50, merchant = "Bakery")
        ).use {
            val saved = saveAndRead()
            // The 4_50 amount from the extras is stored as a negative expense.
            assertEquals(-4_50L, saved.amountMinor)
            assertEquals("Bakery", saved.merchant)
            assertEquals("PENDING_REVIEW", saved.reviewStatus)
            // 200_00 minus 4_50 leaves 195_50, and the balance changes even though the row is
            // still pending review.
            assertEquals(195_50L, runBlocking { db.accountDao().findById("wallet")!!.balanceMinor })
            rule.waitUntil(20_000) { ShadowLooper.idleMainLooper(); ShadowToast.getTextOfLatestToast() != null }
            // 4_50 minor units appear in the toast as 4.5.
            assertEquals("Saved 4.5 \u2022 Pending Review", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun aSpokenPhraseBecomesTheExpense() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // A speech service is installed; Robolectric's SpeechRecognizer stands in for it.
        val service = ComponentName("com.example.speech", "com.example.speech.Recognizer")
        shadowOf(context.packageManager).apply {
            // Registering a service for RecognitionService.SERVICE_INTERFACE makes speech
            // recognition look available to the activity.
            addServiceIfNotPresent(service)
            addIntentFilterForService(service, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        }
        ActivityScenario.launch<QuickTransactionOverlayActivity>(
            QuickTransactionIntents.createIntent(context, "EXPENSE", startVoice = true)
        ).use {
            // Waits until the activity has created a recognizer and started listening with an
            // intent, so the results below go to a live session.
            rule.waitUntil(20_000) { ShadowSpeechRecognizer.getLatestSpeechRecognizer()?.let { shadowOf(it).lastRecognizerIntent } != null }
            shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(Bundle().apply {
                // A single recognized phrase is supplied; the assertions below expect the overlay
                // to turn it into the amount and the merchant.
                putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("coffee 120"))
            })
            val saved = saveAndRead()
            // 120 is read as whole units, which is 120_00 minor, and the full phrase becomes the
            // merchant.
            assertEquals(-120_00L, saved.amountMinor)
            assertEquals("coffee 120", saved.merchant)
        }
    }
}
