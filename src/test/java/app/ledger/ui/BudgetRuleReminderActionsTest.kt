/*
 * Starts MainActivity on a route through Robolectric.buildActivity with the choreographer paused.
 * Each test seeds data through the DAOs or the view model. Instead of a compose test rule, nodes
 * are found by walking the semantics tree of every window's compose root, which
 * WindowManagerGlobal's view list is read by reflection to reach, so dialog windows are included.
 * A press invokes a node's OnClick action directly and then settles. Results are checked by
 * polling the database or the view model's lastMessage.
 */
package app.ledger.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.finance.CategorySuggester
import app.language.LanguageManager
import app.ledger.model.CategoryEntity
import app.ledger.model.MagicRuleEntity
import app.ledger.model.ReminderEntity
import app.raltezo.ui.viewModel
import com.raltezo.app.MainActivity
import com.raltezo.app.RalteZoApplication
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.settle
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A budget removed, an auto-category rule deleted and important dates marked done, each on the started app's own screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class BudgetRuleReminderActionsTest {
    /**
     * The application object supplies the database, the vault store and nothing else these tests
     * touch.
     */
    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()
    /**
     * A getter, so app.database is read anew on each use rather than kept from construction.
     */
    private val db get() = app.database

    @After
    fun closeDatabase() {
        // Clears the shared LedgerDatabase.instance after each test, so the next test does not
        // start with this one's instance held there.
        LedgerDatabase.instance = null
    }

    /** The profile set up, then MainActivity opened on [route] as a widget tap opens it. */
    private fun startOn(route: String): MainActivity {
        // Pauses Robolectric's choreographer, so frames are not run on their own schedule.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        app.vaultStore.update { it.copy(onboardingCompleted = true, userName = "Asha") }
        // setup() takes the activity through create, start and resume before the first settle.
        return Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, route)).setup().get().also { settle() }
    }

    /**
     * Polls up to 2,000 times and returns the first value [done] accepts. On a timeout it returns
     * one last read without failing, so the caller's assertion reports what was actually there.
     */
    private fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        repeat(2_000) { read().let { if (done(it)) return it }; settle(1) }
        return read()
    }

    /** The merged nodes showing a text or description [match] accepts, in every window (dialogs are windows of their own). */
    private fun nodes(match: (String) -> Boolean): List<SemanticsNode> {
        val found = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) {
            // A node is collected if any of its Text entries or any of its content descriptions is
            // accepted; its children are always walked, so nested matches are kept too.
            if (n.config.getOrNull(SemanticsProperties.Text)?.any { match(it.text) } == true ||
                n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any(match)) found += n
            n.children.forEach(::walk)
        }
        // Reads WindowManagerGlobal's private mViews list by reflection to get the root view of
        // every window, not just the activity's.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        // Descends through ViewGroups and collects each compose root (ViewRootForTest); other leaf
        // views contribute nothing.
        fun roots(v: android.view.View): List<androidx.compose.ui.platform.ViewRootForTest> = when (v) {
            is androidx.compose.ui.platform.ViewRootForTest -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Non-View entries in the list are skipped.
        views.filterIsInstance<android.view.View>().flatMap(::roots).forEach { walk(it.semanticsOwner.rootSemanticsNode) }
        return found
    }

    /** The nodes showing [text], once there are any (checked). */
    private fun shown(text: String) = await({ nodes { it == text } }) { it.isNotEmpty() }.also { assertTrue("no $text", it.isNotEmpty()) }

    /** Taps the first node showing [text], or the last one (the topmost window's: a dialog's confirm). */
    private fun press(text: String, last: Boolean = false) {
        // Fails through the !! if the chosen node has no click action; shown() has already
        // asserted that at least one node matched.
        shown(text).let { if (last) it.last() else it.first() }.config[SemanticsActions.OnClick].action!!.invoke()
        // Settles after every press so the click's effects run before the next lookup.
        settle()
    }

    @Test
    fun aBudgetCardShowsItsNameAndLimitAndItsRemoveDeletesTheBudgetAfterItsConfirm() {
        val activity = startOn("budgets")
        // Limits in minor units: 30_000 is shown as $300.00 and 12_000 as $120.00.
        activity.viewModel.addBudget("Groceries cap", null, 30_000, "USD")
        activity.viewModel.addBudget("Fun money", null, 12_000, "USD")
        // Each budget's card (CategorySummaryContent, BudgetCard): its name and spent of its limit.
        listOf("Groceries cap", "Fun money", "$0.00 of $300.00", "$0.00 of $120.00").forEach { shown(it) }
        // Read before the removal, so the removed budget can be matched by name and checked by id
        // afterwards.
        val budgets = runBlocking { db.creditDao().getAll() }
        // Which card's Remove comes first is not fixed, so the dialog title is read next to learn
        // which budget is being removed.
        press("Remove")
        // Remove asks first (DialogRequestAction payload 3); the dialog's Remove (DeletePromptAction) removes that budget.
        val title = await({ nodes { it.startsWith("Remove \"") } }) { it.isNotEmpty() }.first().config[SemanticsProperties.Text]
            .first { it.text.startsWith("Remove \"") }.text
        // single() also requires the title to name exactly one of the two budgets.
        val removed = budgets.single { title == "Remove \"${it.name}\"?" }
        // The card's Remove is still on screen, so last = true picks the dialog's confirm.
        press("Remove", last = true)
        assertEquals("Budget deleted", await({ activity.viewModel.lastMessage.value }) { it == "Budget deleted" })
        val after = runBlocking { db.creditDao().getByIds(budgets.map { it.id }) }
        // Only the removed budget has a deletion time; both rows are still returned by getByIds.
        assertEquals(listOf(removed.id), after.filter { it.deletedAtEpochMs != null }.map { it.id })
    }

    @Test
    fun aRulesDeleteRuleDeletesItAfterItsConfirmAndItNoLongerClassifiesANewMatchingRecord() {
        val now = System.currentTimeMillis()
        runBlocking {
            // Two expense categories, food and taxi, are seeded through reminderDao; the rules
            // below point at them.
            db.reminderDao().insertAll(listOf(CategoryEntity("food", "Food", "EXPENSE", "", "#000000", null, now, now),
                CategoryEntity("taxi", "Taxi", "EXPENSE", "", "#000000", null, now, now)))
            // Rule r1 maps its keyword to food and r2 maps its keyword to taxi, both enabled.
            db.reportDao().insertAll(listOf(MagicRuleEntity("r1", "swiggy", "food", "Food", true, now, now, null, true),
                MagicRuleEntity("r2", "uber", "taxi", "Taxi", true, now, now, null, true)))
        }
        val activity = startOn("categories")
        press("Auto-category rules")
        // The rules are listed by label: Food's Delete rule asks first (StateActionLambda kind 12); its confirm deletes the rule.
        press("Delete rule")
        // The delete asks for confirmation before doing anything.
        shown("Delete this rule?")
        // last = true presses the dialog's Delete rather than the row's own button.
        press("Delete", last = true)
        // r1 is still returned, now with a deletion time.
        val rules = await({ runBlocking { db.reportDao().getAll() } }) { rules -> rules.any { it.id == "r1" && it.deletedAtEpochMs != null } }
        // The other rule must be untouched.
        assertNull(rules.single { it.id == "r2" }.deletedAtEpochMs)
        // Pasted text containing r1's keyword creates a record through the app's import path.
        activity.viewModel.importFromPastedText("\u20B9250 paid to SWIGGY\nPaid from HDFC Bank \u2022\u20221234. UPI Ref 412345678902")
        val pasted = await({ runBlocking { db.ledgerDao().getAll() } }) { it.isNotEmpty() }.single()
        // The suggester is given every rule row, including the deleted r1, so the next check shows
        // that a deleted rule no longer matches.
        val suggester = runBlocking { CategorySuggester(emptyList(), db.reminderDao().getAll(), db.reportDao().getAll()) }
        assertNotEquals("food", suggester.suggest(pasted.merchant, pasted.txType, pasted.note)?.categoryId)
        // The remaining rule still classifies: a merchant with r2's keyword maps to taxi.
        assertEquals("taxi", suggester.suggest("UBER TRIP", pasted.txType, "")?.categoryId)
    }

    @Test
    fun markDoneMovesAMonthlyReminderToItsNextMonthAndCompletesAOneOff() {
        val now = System.currentTimeMillis()
        // Converts epoch milliseconds to a date in the system zone, so the comparison is by
        // calendar day and not by exact time.
        fun day(ms: Long) = Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).toLocalDate()
        // Due one day (86_400_000 ms) from now.
        val due = now + 86_400_000L
        runBlocking {
            db.personDao().upsert(ReminderEntity(id = "m1", title = "Rent", kind = "BILL", dueAtEpochMs = due, repeat = "MONTHLY", amountMinor = 50_000,
                currency = "USD", accountId = null, note = "", remindDaysBefore = 3, createdAtEpochMs = now, updatedAtEpochMs = now))
            // The one-off is due a day after the monthly one, so Rent is listed first at the
            // start.
            db.personDao().upsert(ReminderEntity(id = "o1", title = "Passport", kind = "DOCUMENT", dueAtEpochMs = due + 86_400_000L, repeat = "NONE",
                amountMinor = 0, currency = "USD", accountId = null, note = "", remindDaysBefore = 7, createdAtEpochMs = now, updatedAtEpochMs = now))
        }
        val activity = startOn("dates")
        // The rows are TransactionRowContent's: Rent's Mark done (DueItemAction kind 7) rolls it a month on.
        press("Mark done")
        // Polls until Rent's due time has moved past its old value.
        val next = await({ runBlocking { db.personDao().getById("m1") }!!.dueAtEpochMs }) { it > due }
        // One calendar month on, with LocalDate.plusMonths clamping at month ends (January 31
        // becomes the last day of February).
        assertEquals(day(due).plusMonths(1), day(next))
        // The expected message formats the new due date as "d MMM yyyy" in the app's current
        // locale.
        val message = "Done. Next one: " + SimpleDateFormat("d MMM yyyy", LanguageManager.currentLocale()).format(Date(next))
        assertEquals(message, await({ activity.viewModel.lastMessage.value }) { it == message })
        // Rent is now later on; the one-off Passport comes first and its Mark done completes it.
        press("Mark done")
        // await returns the completion time, which must no longer be null.
        assertTrue(await({ runBlocking { db.personDao().getById("o1") }!!.completedAtEpochMs }) { it != null } != null)
        // The monthly reminder was rolled forward, not completed.
        assertNull(runBlocking { db.personDao().getById("m1") }!!.completedAtEpochMs)
    }
}
