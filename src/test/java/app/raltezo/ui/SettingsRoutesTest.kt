/*
 * Starts MainActivity on the backup, settings, categories and notifications routes, drives each
 * screen through the Compose rule, and checks the results in the vault store, the view model's
 * session state or the database. start writes the vault settings before it launches, and records
 * each launch's view model. await pumps the main looper and Compose until a value it reads again
 * meets a condition, because the view model's work resumes on that looper. stop closes the
 * scenario, cancels and drains each recorded view model's scope, resets the language and clears
 * the database instance. Folder pickers are answered through Robolectric's shadow activity, using
 * temporary folders that FolderDocumentsProvider serves.
 */
package app.raltezo.ui

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.finance.CategorySuggester
import app.language.LanguageManager
import app.ledger.actions.MainViewModel
import app.ledger.model.CategoryEntity
import app.ledger.model.TransactionEntity
import com.raltezo.app.MainActivity
import com.raltezo.app.RalteZoApplication
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.security.VaultSessionState
import com.raltezo.stubs.documents.FolderDocumentsProvider
import java.nio.file.Files
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The settings, categories, notifications and backup screens as the started app shows them: MainActivity opened on each route (a widget tap). */
@RunWith(RobolectricTestRunner::class)
class SettingsRoutesTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()
    private val db get() = app.database

    /**
     * Only the latest launch is kept; each test starts once.
     */
    private var scenario: ActivityScenario<MainActivity>? = null
    /**
     * Collects the view model of every launch, so stop can cancel their scopes even after their
     * activities are gone.
     */
    private val viewModels = mutableListOf<MainViewModel>()

    @After
    fun stop() {
        // The closed activity's view-model work ends before the next test starts.
        scenario?.close()
        // Each scope's Job is cancelled, then the test waits for its child coroutines to finish.
        viewModels.mapNotNull { it.viewModelScope.coroutineContext[Job] }.forEach { job ->
            job.cancel()
            // Tries up to 500 times, about 5 s of sleeps plus looper runs. Reaching the return
            // moves on to the next job. If children remain after the last try, the test carries on
            // without failing.
            repeat(500) { if (job.children.none()) return@forEach; ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        }
        // Puts the app language back to "en" for the next test.
        LanguageManager.setLanguage(app, "en")
        LedgerDatabase.instance = null
    }

    /** The app started on [route] as a widget tap opens it, its profile set up and its stored settings changed by [settings]; its view model. */
    private fun start(route: String, settings: (VaultSessionState) -> VaultSessionState = { it }): MainViewModel {
        // The settings lambda runs after the onboarding fields are set, so a test's lambda can
        // also override those fields.
        app.vaultStore.update { settings(it.copy(onboardingCompleted = true, userName = "Asha")) }
        // onActivity runs before launch returns, so viewModels already holds this launch's view
        // model.
        scenario = ActivityScenario.launch<MainActivity>(MainActivity.createIntent(app, route)).also { s -> s.onActivity { viewModels += it.viewModel } }
        return viewModels.last()
    }

    /** Runs the main looper until [done] holds (the view model's work resumes on it). */
    private fun <T> await(read: suspend () -> T, done: (T) -> Boolean): T {
        // 2,000 tries, each an idle looper run, a Compose idle wait and a 10 ms sleep, so a wait
        // lasts at least about 20 s before it fails.
        repeat(2_000) {
            ShadowLooper.idleMainLooper()
            rule.waitForIdle()
            val value = runBlocking { read() }
            if (done(value)) return value
            Thread.sleep(10)
        }
        // The message reads the value once more, so it shows the state at the moment of failure.
        throw AssertionError("condition not reached: " + runBlocking { read() })
    }

    @Test
    fun backupRouteWithNoFolderSetsUpAFolderWithAPasswordFromItsSetUpCard() {
        // The Uri that the provider serves for a fresh temporary folder, returned below as the
        // picker's choice.
        val chosen = FolderDocumentsProvider.serve(Files.createTempDirectory("chosen-folder").toFile())
        val vm = start("backup")
        rule.onNodeWithText("Good to know").assertExists()
        rule.onNodeWithText("Keep a copy that updates itself").assertExists()
        rule.onNodeWithText("Set up backup").performScrollTo().performClick()
        rule.onNodeWithText("Save backups to a folder?").assertExists()
        // "abc123" has 6 characters, the least that the field's label allows.
        rule.onNodeWithText("Password (at least 6 characters)").performTextInput("abc123")
        rule.onNodeWithText("Type it again").performTextInput("abc123")
        rule.onNodeWithText("Continue with password").performClick()
        // No picker runs under Robolectric. The test takes the intent that the activity started
        // for a result and hands the activity RESULT_OK with the chosen folder's Uri.
        scenario!!.onActivity {
            val activity = shadowOf(it)
            activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(chosen))
        }
        // The folder is stored as the Uri's string. await returns the matching session, so the
        // password can be checked on the same state.
        val session = await({ vm.sessionState.value }) { it.autoBackupFolder == chosen.toString() }
        assertEquals("abc123", session.autoBackupPassphrase)
    }

    @Test
    fun backupRouteTurnsAutomaticBackupOffFromItsDialog() {
        val folder = FolderDocumentsProvider.serve(Files.createTempDirectory("backup-folder").toFile()).toString()
        // A folder that is already set makes the screen show its Turn off action instead of the
        // set-up card.
        val vm = start("backup") { it.copy(autoBackupFolder = folder) }
        rule.onNodeWithText("Turn off").performScrollTo().performClick()
        rule.onNodeWithText("Turn off automatic backup?").assertExists()
        rule.onNodeWithText("Files already saved stay in the folder.").assertExists()
        // Both the screen's button and the dialog's button read Turn off, and the test takes the
        // last match as the dialog's.
        rule.onAllNodesWithText("Turn off").onLast().performClick()
        await({ vm.sessionState.value.autoBackupFolder }) { it.isEmpty() }
        rule.onNodeWithText("Keep a copy that updates itself").assertExists()
    }

    @Test
    fun settingsRoutePayAndTrackRowTurnsDetectionOnThroughNotificationAccess() {
        // Starts with detection off, so the row shows Off and opens the explanation first.
        start("settings") { it.copy(payAndTrackEnabled = false) }
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Notification access"))
        // Without access, the row's explanation comes first: Continue turns detection on and opens the system's listener settings.
        rule.onNode(hasText("Notification access") and hasText("Off")).performClick()
        rule.onNodeWithText("Continue").performClick()
        rule.waitForIdle()
        // The flag is read from the vault store, not the view model, so the value must already be
        // stored.
        assertTrue(app.vaultStore.load().payAndTrackEnabled)
        scenario!!.onActivity { assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(it).nextStartedActivity.action) }
        // Access granted there: back in the app, the row says so and goes straight to the system's settings.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", app.packageName + "/x")
        // Takes the activity back through a resume, so the screen can read the access state again.
        scenario!!.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        rule.onNode(hasText("Notification access") and hasText("On")).performClick()
        scenario!!.onActivity { assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(it).nextStartedActivity.action) }
    }

    @Test
    fun settingsRouteRenamesTheProfile() {
        start("settings")
        rule.onNodeWithText("Edit your name").performClick()
        // The surrounding spaces are typed on purpose; the stored name below is "Ravi", trimmed.
        rule.onNode(hasSetTextAction()).performTextReplacement("  Ravi ")
        rule.onNodeWithText("Save").performClick()
        // The settings' profile row shows it (the drawer's header too).
        rule.onNode(hasText("Ravi") and hasText("Edit your name")).assertExists()
        assertEquals("Ravi", app.vaultStore.load().userName)
    }

    /**
     * Categories with a deletion time are left out, so a soft-deleted category counts as gone.
     */
    private fun liveCategories() = runBlocking { db.reminderDao().getAll().filter { it.deletedAtEpochMs == null } }

    /** Types [name] into the category sheet and saves it (the sheet's own button, by its click action). */
    private fun saveSheet(name: String, button: String) {
        // The first text field on the sheet is taken to be the name field.
        rule.onAllNodes(hasSetTextAction())[0].performTextReplacement(name)
        // The sheet's button is the last node with that text (a symbol chip may share it).
        rule.onAllNodesWithText(button).onLast().performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun categoriesRouteAddsRenamesAndDeletesACategoryWithItsSubcategoryReassigningTheirRecords() {
        runBlocking { app.syncRepository.seedDemoData() }
        start("categories")
        rule.onNodeWithText("Add").performSemanticsAction(SemanticsActions.OnClick)
        saveSheet("Pets", "Add Category")
        // await returns the whole list, from which the new row is taken for its id.
        val pets = await({ liveCategories() }) { all -> all.any { it.name == "Pets" } }.first { it.name == "Pets" }
        // The scroll is retried until it succeeds, which happens once the list has recomposed to
        // include the new category.
        await({ runCatching { rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Pets")) }.isSuccess }) { it }
        rule.onNodeWithContentDescription("Add child under Pets").performSemanticsAction(SemanticsActions.OnClick)
        saveSheet("Cats", "Add Category")
        val cats = await({ liveCategories() }) { all -> all.any { it.name == "Cats" } }.first { it.name == "Cats" }
        // A child added from the parent's row keeps that parent's id.
        assertEquals(pets.id, cats.parentCategoryId)
        runBlocking {
            // An expense linked to the subcategory, so the delete below has records to reassign.
            db.saveTransaction(TransactionEntity(id = "tx-cat", accountId = "", categoryId = cats.id, txType = "EXPENSE", amountMinor = -900,
                currency = "USD", merchant = "Vet", note = "", sourceTag = "MANUAL", occurredAtEpochMs = 1_700_000_000_000, createdAtEpochMs = 1, updatedAtEpochMs = 1))
        }
        await({ runCatching { rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Pets")) }.isSuccess }) { it }
        rule.onNodeWithContentDescription("Edit Pets").performSemanticsAction(SemanticsActions.OnClick)
        saveSheet("Animals", "Save")
        // The row is found by the old id, so renaming updates the category in place rather than
        // making a new one.
        await({ liveCategories().first { it.id == pets.id }.name }) { it == "Animals" }

        await({ runCatching { rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Animals")) }.isSuccess }) { it }
        rule.onNodeWithContentDescription("Edit Animals").performSemanticsAction(SemanticsActions.OnClick)
        // The last Delete node is taken as the sheet's button.
        rule.onAllNodesWithText("Delete").onLast().performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        // The subcategories' section is the first commit's CategoryScreenContent (variant 0): delete the whole branch.
        await({ rule.onAllNodesWithText("Delete category & all subcategories").fetchSemanticsNodes().size }) { it == 1 }
        rule.onNodeWithText("Delete category & all subcategories").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        // The linked records' section is the first commit's reassign body (CategoryReassignLambda), reassign chosen.
        rule.onNodeWithText("Reassign records & budgets to another category").assertExists()
        rule.onNodeWithText("Replacement Category").assertExists()
        // Confirms the delete. onNodeWithText needs a single Delete node at this point.
        rule.onNodeWithText("Delete").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        // Both the parent and its child must leave the live categories.
        await({ liveCategories().map { it.id } }) { pets.id !in it && cats.id !in it }
        // The vet bill now sits in the suggested same-kind category, a live one.
        val moved = runBlocking { db.ledgerDao().getAll().first { it.id == "tx-cat" }.categoryId }
        // The row must point at a category that is live and of the EXPENSE kind, not merely be
        // non-null.
        assertTrue(moved != null && moved in liveCategories().filter { it.kind == "EXPENSE" }.map { it.id })
    }

    @Test
    fun rulesEditorOfTheCategoriesRouteSavesARuleThatClassifiesAPastedMessage() {
        val now = System.currentTimeMillis()
        // A single EXPENSE category, "food", that the rule can target.
        runBlocking { db.reminderDao().insertAll(listOf(CategoryEntity("food", "Food", "EXPENSE", "", "#000000", null, now, now))) }
        val vm = start("categories")
        rule.onNodeWithContentDescription("Auto-category rules").performClick()
        // The keyword field is picked by its label among the editable fields.
        rule.onNode(hasSetTextAction() and hasText("Keyword match (pipe-separated)")).performTextInput("swiggy")
        rule.onNodeWithText("Select target category").performClick()
        // The picker (a bottom sheet over the dialog, after the default categories): scrolled to Food, its row clicked.
        await({ rule.onAllNodes(hasScrollAction()).fetchSemanticsNodes().size }) { it >= 2 }
        rule.onAllNodes(hasScrollAction()).onLast().performScrollToNode(hasText("Food"))
        rule.onAllNodesWithText("Food").onLast().performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithText("Save Rule").performClick()
        // The rule counts as saved once a stored rule joins the keyword to the food category.
        await({ db.reportDao().getAll() }) { rules -> rules.any { it.matchPattern == "swiggy" && it.targetCategoryId == "food" } }
        // Sends a pasted payment message through the view model's import path, whose text contains
        // the rule's keyword in capitals.
        vm.importFromPastedText("\u20B9250 paid to SWIGGY\nPaid from HDFC Bank \u2022\u20221234. UPI Ref 412345678902")
        // single requires that the import stored exactly one transaction.
        val pasted = await({ db.ledgerDao().getAll() }) { it.isNotEmpty() }.single()
        // A fresh suggester built from the stored categories and rules checks the saved rule
        // against the imported row, apart from the UI.
        val suggestion = runBlocking { CategorySuggester(emptyList(), db.reminderDao().getAll(), db.reportDao().getAll()) }
            .suggest(pasted.merchant, pasted.txType, pasted.note)
        assertEquals("food", suggestion?.categoryId)
    }

    @Test
    fun categorySheetStoresTheNeedPickedInItsEssentialitySection() {
        start("categories")
        rule.onNodeWithText("Add").performClick()
        rule.onAllNodes(hasSetTextAction())[0].performTextReplacement("Gym")
        rule.onNodeWithText("Need").performScrollTo().performClick()
        rule.onAllNodesWithText("Add Category").onLast().performScrollTo().performClick()
        // The Need choice is stored as "NEED" in the category's spendingPriority.
        await({ liveCategories().firstOrNull { it.name == "Gym" }?.spendingPriority }) { it == "NEED" }
    }

    @Test
    fun notificationsRouteStoresChangedQuietHoursAndANudgeSwitch() {
        // Quiet hours start from 22 to 8, which the row shows as "22:00 to 08:00".
        start("notifications") { it.copy(quietStartHour = 22, quietEndHour = 8) }
        rule.onNodeWithText("22:00 to 08:00").performScrollTo().performClick()
        // The first "+" raises the start hour by one, from 22 to 23.
        rule.onAllNodesWithText("+")[0].performClick()
        rule.onNodeWithText("Save").performClick()
        rule.onNodeWithText("23:00 to 08:00").assertExists()
        // The end hour stays at 8.
        assertEquals(23 to 8, app.vaultStore.load().let { it.quietStartHour to it.quietEndHour })
        // The switches after "Send notifications": dues, budgets, detected payments, weekly summary, idle.
        rule.onAllNodes(isToggleable())[4].performScrollTo().performClick()
        // The click turns the weekly summary off, and the test waits until that is stored.
        await({ app.vaultStore.load().nudgeWeekly }) { !it }
    }
}
