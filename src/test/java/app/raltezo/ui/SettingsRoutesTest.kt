package app.raltezo.ui

import android.net.Uri
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.hasScrollAction
import org.junit.Assert.assertFalse
import androidx.compose.ui.test.isToggleable
import android.provider.Settings
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.language.LanguageManager
import app.ledger.actions.MainViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import app.ledger.ui.NavGraphLambda
import app.vault.PinHasher
import java.util.Base64
import app.ledger.model.CategoryEntity
import app.finance.CategorySuggester
import app.ledger.model.TransactionEntity
import app.theme.ProvideTheme
import app.theme.lightColors
import com.raltezo.app.RalteZoApplication
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.stubs.documents.FolderDocumentsProvider
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The settings, categories, notifications and backup routes, each composed as AppNavGraph registers it, over the app's own database. */
@RunWith(RobolectricTestRunner::class)
class SettingsRoutesTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()
    private val db get() = app.database

    private val viewModels = mutableListOf<MainViewModel>()

    @After
    fun stop() {
        // The view models' collectors and writes stop before the database closes under them.
        viewModels.forEach { it.viewModelScope.cancel() }
        LanguageManager.setLanguage(app, "en")
        LedgerDatabase.instance?.close()
        LedgerDatabase.instance = null
    }

    /** [route] alone on a NavHost, its content the route lambda [content] builds from the NavHostController. */
    private fun show(route: String, vm: MainViewModel, content: (androidx.navigation.NavHostController) -> Any) =
        rule.setContent(routeContent(route, content))

    private fun routeContent(route: String, content: (androidx.navigation.NavHostController) -> Any): @Composable () -> Unit = {
        val nav = rememberNavController()
        ProvideTheme(lightColors) {
            NavHost(nav, route) {
                composable(route, content = uncheckedCast(composableLambdaInstance(1, true, content(nav))))
            }
        }
    }

    /** Runs the main looper until [done] holds (the view model's work resumes on it). */
    private fun <T> await(read: suspend () -> T, done: (T) -> Boolean): T {
        repeat(2_000) {
            ShadowLooper.idleMainLooper()
            rule.waitForIdle()
            val value = runBlocking { read() }
            if (done(value)) return value
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached: " + runBlocking { read() })
    }

    @Test
    fun backupRouteWithNoFolderSetsUpAFolderWithAPasswordFromItsSetUpCard() {
        val chosen = FolderDocumentsProvider.serve(Files.createTempDirectory("chosen-folder").toFile())
        val vm = MainViewModel(app).also { viewModels += it }
        show("backup", vm) { nav -> IconRouteLambda(vm, nav, 1) }
        rule.onNodeWithText("Good to know").assertExists()
        rule.onNodeWithText("Keep a copy that updates itself").assertExists()
        rule.onNodeWithText("Set up backup").performScrollTo().performClick()
        rule.onNodeWithText("Save backups to a folder?").assertExists()
        rule.onNodeWithText("Password (at least 6 characters)").performTextInput("abc123")
        rule.onNodeWithText("Type it again").performTextInput("abc123")
        rule.onNodeWithText("Continue with password").performClick()
        val activity = org.robolectric.Shadows.shadowOf(rule.activity)
        val picker = activity.nextStartedActivityForResult
        activity.receiveResult(picker.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(chosen))
        val session = await({ vm.sessionState.value }) { it.autoBackupFolder == chosen.toString() }
        assertEquals("abc123", session.autoBackupPassphrase)
    }

    @Test
    fun backupRouteTurnsAutomaticBackupOffFromItsDialog() {
        val folder = FolderDocumentsProvider.serve(Files.createTempDirectory("backup-folder").toFile()).toString()
        val vm = MainViewModel(app).also { viewModels += it }
        vm.sessionState.value = vm.sessionManager.update { it.copy(autoBackupFolder = folder) }
        show("backup", vm) { nav -> IconRouteLambda(vm, nav, 1) }
        rule.onNodeWithText("Turn off").performScrollTo().performClick()
        rule.onNodeWithText("Turn off automatic backup?").assertExists()
        rule.onNodeWithText("Files already saved stay in the folder.").assertExists()
        rule.onAllNodesWithText("Turn off").onLast().performClick()
        await({ vm.sessionState.value.autoBackupFolder }) { it.isEmpty() }
        rule.onNodeWithText("Keep a copy that updates itself").assertExists()
    }

    @Test
    fun settingsRouteTurnsPaymentDetectionOffOnceAccessIsGranted() {
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", app.packageName + "/x")
        val vm = MainViewModel(app).also { viewModels += it }
        show("settings", vm) { nav -> NavGraphLambda(vm, nav, { _: Any? -> }, 1) }
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Detect payments"))
        rule.onNodeWithText("On").assertExists()
        rule.onNode(isToggleable()).performClick()
        rule.waitForIdle()
        assertFalse(app.vaultStore.load().payAndTrackEnabled)
        rule.onNodeWithText("Paused").assertExists()
    }

    @Test
    fun settingsRouteRenamesTheProfile() {
        val vm = MainViewModel(app).also { viewModels += it }
        vm.sessionState.value = vm.sessionManager.update { it.copy(userName = "Asha") }
        show("settings", vm) { nav -> NavGraphLambda(vm, nav, { _: Any? -> }, 1) }
        rule.onNodeWithText("Edit your name").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("  Ravi ")
        rule.onNodeWithText("Save").performClick()
        rule.onNodeWithText("Ravi").assertExists()
        assertEquals("Ravi", app.vaultStore.load().userName)
    }

    @Test
    fun settingsRouteSetsAPinThatUnlocksWithItself() {
        val vm = MainViewModel(app).also { viewModels += it }
        show("settings", vm) { nav -> NavGraphLambda(vm, nav, { _: Any? -> }, 1) }
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Change PIN"))
        rule.onNodeWithText("Change PIN").performClick()
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("4826")
        rule.onAllNodes(hasSetTextAction())[1].performTextInput("4826")
        rule.onNodeWithText("Save").performClick()
        val vault = app.vaultStore.load()
        assertTrue(vault.appLockEnabled)
        val salt = Base64.getDecoder().decode(vault.pinSaltBase64)
        assertArrayEquals(Base64.getDecoder().decode(vault.pinHashBase64), PinHasher.hash("4826", salt))
    }

    private fun showCategories(vm: MainViewModel) = rule.setContent {
        val nav = rememberNavController()
        val lambda = NavGraphLambda(vm, rememberCoroutineScope(), rememberDrawerState(DrawerValue.Closed), 2)
        ProvideTheme(lightColors) {
            NavHost(nav, "categories") { composable("categories", content = uncheckedCast(composableLambdaInstance(1, true, lambda))) }
        }
    }

    private fun liveCategories() = runBlocking { db.reminderDao().getAll().filter { it.deletedAtEpochMs == null } }

    /** Types [name] into the category sheet and saves it (the sheet's own button). */
    private fun saveSheet(name: String, button: String) {
        rule.onAllNodes(hasSetTextAction())[0].performTextReplacement(name)
        // The sheet's button is the last node with that text (a symbol chip may share it).
        rule.onAllNodesWithText(button).onLast().performScrollTo().performClick()
    }

    @Test
    fun categoriesRouteAddsRenamesAndDeletesACategoryWithItsSubcategoryReassigningTheirRecords() {
        runBlocking { app.syncRepository.seedDemoData() }
        val vm = MainViewModel(app).also { viewModels += it }
        showCategories(vm)
        rule.onNodeWithText("Add").performClick()
        saveSheet("Pets", "Add Category")
        val pets = await({ liveCategories() }) { all -> all.any { it.name == "Pets" } }.first { it.name == "Pets" }
        await({ runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasText("Pets")) }.isSuccess }) { it }
        rule.onNodeWithContentDescription("Add child under Pets").performClick()
        saveSheet("Cats", "Add Category")
        val cats = await({ liveCategories() }) { all -> all.any { it.name == "Cats" } }.first { it.name == "Cats" }
        assertEquals(pets.id, cats.parentCategoryId)
        runBlocking {
            db.saveTransaction(TransactionEntity(id = "tx-cat", accountId = "", categoryId = cats.id, txType = "EXPENSE", amountMinor = -900,
                currency = "USD", merchant = "Vet", note = "", sourceTag = "MANUAL", occurredAtEpochMs = 1_700_000_000_000, createdAtEpochMs = 1, updatedAtEpochMs = 1))
        }
        await({ runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasText("Pets")) }.isSuccess }) { it }
        rule.onNodeWithContentDescription("Edit Pets").performClick()
        saveSheet("Animals", "Save")
        await({ liveCategories().first { it.id == pets.id }.name }) { it == "Animals" }

        await({ runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasText("Animals")) }.isSuccess }) { it }
        rule.onNodeWithContentDescription("Edit Animals").performClick()
        rule.onAllNodesWithText("Delete").onLast().performScrollTo().performClick()
        // The subcategories' section is the first commit's CategoryScreenContent (variant 0): delete the whole branch.
        await({ rule.onAllNodesWithText("Delete category & all subcategories").fetchSemanticsNodes().size }) { it == 1 }
        rule.onNodeWithText("Delete category & all subcategories").performScrollTo().performClick()
        // The linked records' section is the first commit's reassign body (CategoryReassignLambda), reassign chosen.
        rule.onNodeWithText("Reassign records & budgets to another category").assertExists()
        rule.onNodeWithText("Replacement Category").assertExists()
        rule.onNodeWithText("Delete").performScrollTo().performClick()
        await({ liveCategories().map { it.id } }) { pets.id !in it && cats.id !in it }
        // The vet bill now sits in the suggested same-kind category, a live one.
        val moved = runBlocking { db.ledgerDao().getAll().first { it.id == "tx-cat" }.categoryId }
        assertTrue(moved != null && moved in liveCategories().filter { it.kind == "EXPENSE" }.map { it.id })
    }

    @Test
    fun categorySheetRefusesAnEmptyNameWithTheAppsMessage() {
        val vm = MainViewModel(app).also { viewModels += it }
        showCategories(vm)
        rule.onNodeWithText("Add").performClick()
        saveSheet("   ", "Add Category")
        // The refusal is the database's message, reported through the view model (the app's snackbar shows it).
        await({ vm.lastMessage.value }) { it == "Category name is required" }
        assertTrue(liveCategories().none { it.name.isBlank() })
    }

    @Test
    fun rulesEditorOfTheCategoriesRouteSavesARuleThatClassifiesAPastedMessage() {
        val now = System.currentTimeMillis()
        runBlocking { db.reminderDao().insertAll(listOf(CategoryEntity("food", "Food", "EXPENSE", "", "#000000", null, now, now))) }
        val vm = MainViewModel(app).also { viewModels += it }
        showCategories(vm)
        rule.onNodeWithContentDescription("Auto-category rules").performClick()
        rule.onNode(hasSetTextAction() and hasText("Keyword match (pipe-separated)")).performTextInput("swiggy")
        rule.onNodeWithText("Select target category").performClick()
        // The picker (a bottom sheet over the dialog, after the default categories): scrolled to Food, its row clicked.
        await({ rule.onAllNodes(hasScrollAction()).fetchSemanticsNodes().size }) { it >= 2 }
        rule.onAllNodes(hasScrollAction()).onLast().performScrollToNode(hasText("Food"))
        rule.onAllNodesWithText("Food").onLast().performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithText("Save Rule").performClick()
        await({ db.reportDao().getAll() }) { rules -> rules.any { it.matchPattern == "swiggy" && it.targetCategoryId == "food" } }
        vm.importFromPastedText("\u20B9250 paid to SWIGGY\nPaid from HDFC Bank \u2022\u20221234. UPI Ref 412345678902")
        val pasted = await({ db.ledgerDao().getAll() }) { it.isNotEmpty() }.single()
        val suggestion = runBlocking { CategorySuggester(emptyList(), db.reminderDao().getAll(), db.reportDao().getAll()) }
            .suggest(pasted.merchant, pasted.txType, pasted.note)
        assertEquals("food", suggestion?.categoryId)
    }

    @Test
    fun categorySheetStoresTheNeedPickedInItsEssentialitySection() {
        val vm = MainViewModel(app).also { viewModels += it }
        showCategories(vm)
        rule.onNodeWithText("Add").performClick()
        rule.onAllNodes(hasSetTextAction())[0].performTextReplacement("Gym")
        rule.onNodeWithText("Need").performScrollTo().performClick()
        rule.onAllNodesWithText("Add Category").onLast().performScrollTo().performClick()
        await({ liveCategories().firstOrNull { it.name == "Gym" }?.spendingPriority }) { it == "NEED" }
    }

    @Test
    fun notificationsRouteStoresChangedQuietHoursAndANudgeSwitch() {
        val vm = MainViewModel(app).also { viewModels += it }
        vm.sessionState.value = vm.sessionManager.update { it.copy(quietStartHour = 22, quietEndHour = 8) }
        show("notifications", vm) { nav -> IconRouteLambda(vm, nav, 0) }
        rule.onNodeWithText("22:00 to 08:00").performScrollTo().performClick()
        rule.onAllNodesWithText("+")[0].performClick()
        rule.onNodeWithText("Save").performClick()
        rule.onNodeWithText("23:00 to 08:00").assertExists()
        assertEquals(23 to 8, app.vaultStore.load().let { it.quietStartHour to it.quietEndHour })
        // The switches after "Send notifications": dues, budgets, detected payments, weekly summary, idle.
        rule.onAllNodes(isToggleable())[4].performScrollTo().performClick()
        await({ app.vaultStore.load().nudgeWeekly }) { !it }
    }
}
