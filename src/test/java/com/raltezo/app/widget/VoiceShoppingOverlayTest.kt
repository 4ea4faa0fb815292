/*
 * Launches the shopping overlay on the list "weekly" in manual and voice modes and checks that the
 * items reach the database. Each test seeds the list in @Before and waits on Compose semantics for
 * the overlay. It then acts through typed fields or a shadowed speech recognizer, and polls the
 * item rows through awaitItems. The database handle is cleared after each test.
 */
package com.raltezo.app.widget

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ledger.model.ShoppingItemEntity
import app.ledger.model.ShoppingListEntity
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

/** The shopping widget's add-item overlay, started with the extras of the widget's tap. */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class VoiceShoppingOverlayTest {
    /**
     * An empty compose rule hosts no activity itself; its finders and waitUntil work on the
     * activity that ActivityScenario launches.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db get() = LedgerDatabase.getInstance(context)

    @Before
    fun oneList() {
        // The overlay's intent names this list by id, and the "List: Weekly" header awaited below
        // comes from this row's title.
        runBlocking { db.summaryDao().insertAll(listOf(ShoppingListEntity(id = "weekly", title = "Weekly", createdAtEpochMs = 1L, updatedAtEpochMs = 1L))) }
    }

    @After
    fun closeDatabase() {
        LedgerDatabase.instance = null
    }

    /**
     * The list id picks the target list. The mode, "MANUAL" or "VOICE", decides whether the
     * overlay opens on typed fields or starts listening.
     */
    private fun overlayIntent(mode: String) = Intent(context, VoiceShoppingOverlayActivity::class.java)
        .putExtra("extra_list_id", "weekly").putExtra("extra_initial_mode", mode)

    /**
     * Runs the main looper inside waitUntil so posted database results are applied, and rereads
     * the list's items each round. It returns once exactly count items exist and fails after 20 s,
     * so extra items also keep it waiting.
     */
    private fun awaitItems(count: Int): List<ShoppingItemEntity> {
        var items = emptyList<ShoppingItemEntity>()
        rule.waitUntil(20_000) {
            ShadowLooper.idleMainLooper()
            items = runBlocking { db.categoryDao().findByName("weekly") }
            items.size == count
        }
        return items
    }

    @Test
    fun aTypedItemLandsInTheList() {
        ActivityScenario.launch<VoiceShoppingOverlayActivity>(overlayIntent("MANUAL")).use {
            // Waiting for the title-based header shows that the list was loaded before any typing
            // starts.
            rule.waitUntil(20_000) { rule.onAllNodesWithText("List: Weekly").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Item name").performTextInput("Eggs")
            rule.onNodeWithText("Qty").performTextInput("12")
            // Invokes the click action through semantics directly, with no touch input.
            rule.onNodeWithText("Add item").performSemanticsAction(SemanticsActions.OnClick)
            val item = awaitItems(1).single()
            assertEquals("Eggs", item.name)
            // The text "12" is expected as the double 12.0; the !! fails the test if no quantity
            // was saved.
            assertEquals(12.0, item.quantityValue!!, 0.0)
        }
    }

    @Test
    fun spokenItemsLandInTheList() {
        // Granted up front so voice mode can start without a permission prompt.
        shadowOf(context as Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // A speech service is installed; Robolectric's SpeechRecognizer stands in for it.
        val service = ComponentName("com.example.speech", "com.example.speech.Recognizer")
        // A service answering RecognitionService.SERVICE_INTERFACE is what makes the platform
        // report speech recognition as available.
        shadowOf(context.packageManager).apply {
            addServiceIfNotPresent(service)
            addIntentFilterForService(service, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        }
        ActivityScenario.launch<VoiceShoppingOverlayActivity>(overlayIntent("VOICE")).use {
            // The shadow records lastRecognizerIntent only after startListening, so results are
            // delivered only once the overlay is listening.
            rule.waitUntil(20_000) { ShadowSpeechRecognizer.getLatestSpeechRecognizer()?.let { shadowOf(it).lastRecognizerIntent } != null }
            // Delivers one recognition result in the RESULTS_RECOGNITION list, as the platform's
            // results bundle carries it.
            shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(Bundle().apply {
                putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("2 kg atta and milk"))
            })
            // The phrase "2 kg atta and milk" should become two proposed items, shown for
            // confirmation behind "Add all".
            rule.waitUntil(20_000) { rule.onAllNodesWithText("Add all").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Add all").performSemanticsAction(SemanticsActions.OnClick)
            val items = awaitItems(2).associateBy { it.name }
            // Names are expected capitalized ("Atta", "Milk"). The "2 kg" prefix gives unit kg to
            // the atta item, as checked next.
            assertEquals(setOf("Atta", "Milk"), items.keys)
            assertEquals("kg", items.getValue("Atta").quantityUnit)
        }
    }
}
