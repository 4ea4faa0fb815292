/*
 * Opens Home from a plain launcher intent on a window 3,000 dp tall and checks the money stories,
 * the month-end forecast card and its PNG share, and an expense added through the add-transaction
 * form. startHome marks the profile set up, seeds a $1,000.00 bank account plus whatever its block
 * adds, then launches. All reading goes through texts, which collects every window's texts in tree
 * order and keeps retrying with settle between reads until a condition accepts them; click builds
 * on it. Between tests the database singleton and FileProvider's cached share roots are cleared,
 * the latter also before each test.
 */
package app.ledger.ui

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.core.content.FileProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ledger.model.AccountEntity
import app.ledger.model.TransactionEntity
import com.raltezo.app.MainActivity
import com.raltezo.app.RalteZoApplication
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.settle
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Home from the launcher: the money stories and their forecast card, "This month", and the add-transaction form. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class HomeStoriesTest {
    /**
     * An empty rule: it reaches the Compose content of the activity each test launches.
     */
    @get:Rule
    val rule = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()

    /**
     * The scenario is closed by use in each test; this only resets shared static state.
     */
    @After
    fun closeDatabase() {
        LedgerDatabase.instance = null
        forgetShareRoots()
    }

    /** FileProvider keeps the share folder it first saw for the process; each test's app has its own, so forget it. */
    @Before
    fun forgetShareRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /** The texts of every window, in tree order, once [done] accepts them. */
    private fun texts(done: (List<String>) -> Boolean): List<String> {
        // Pre-order walk: a node's own Text values (a list, since merged text can hold several)
        // come before its children's.
        fun walk(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::walk)
        // isRoot over the unmerged tree yields one root per window, so dialogs and cards in their
        // own windows are read too; false lets the read return an empty list when no root exists
        // yet.
        fun read() = rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes(false).flatMap(::walk)
        // Up to 2,000 tries; on success it reads again and returns that fresh list.
        repeat(2_000) { if (done(read())) return read(); settle(1) }
        // A last read; if it still fails the condition, assertTrue fails with the whole text list
        // as its message.
        return read().also { assertTrue(it.toString(), done(it)) }
    }

    /**
     * hasText matches the exact text, not a substring; the click happens only once such a
     * clickable node exists.
     */
    private fun click(text: String) = texts { rule.onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        .also { rule.onNode(hasText(text) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick) }

    /** A profile with a $1,000.00 bank account, opened from the launcher after [seed]. */
    private fun startHome(seed: suspend LedgerDatabase.() -> Unit = {}): ActivityScenario<MainActivity> {
        app.vaultStore.update { it.copy(onboardingCompleted = true, userName = "Asha", baseCurrency = "USD") }
        runBlocking {
            // 100_000 minor units is $1,000.00; the fixed timestamps of 1 leave the account out of
            // the seeded records' dates.
            app.database.accountDao().upsert(AccountEntity(id = "bank", name = "HDFC Savings", accountType = "CHECKING", currency = "USD",
                balanceMinor = 100_000, createdAtEpochMs = 1L, updatedAtEpochMs = 1L))
            // seed runs with the database as receiver inside the same runBlocking, so all its
            // records exist before the launch.
            app.database.seed()
        }
        // No route extra, so the app opens on Home as from the launcher.
        return ActivityScenario.launch(Intent(app, MainActivity::class.java))
    }

    @Test
    fun theStoriesComeFromTheRecordsAndTheMonthEndStoryShowsTheNextThirtyDaysAndSharesAPng() {
        // Milliseconds in one day.
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        startHome {
            // +$2,000.00 income, 20 days back.
            saveTransaction(record("Salary", 200_000, now - 20 * day))
            // Ten -$10.00 expenses on days 19, 17, … 1 back (i = 0 gives 19, i = 9 gives 1): 1,000
            // + 2,000 - 100 gives the $2,900.00 in hand.
            for (i in 0 until 10) saveTransaction(record("Lunch $i", -1_000, now - (19 - 2 * i) * day))
        }.use {
            // The strip: the forecast's stories (the lowest day, the month end, what is due), each circle opens its card.
            texts { it.containsAll(listOf("Tight day", "Month end", "Coming up")) }
            val circle = rule.onNode(hasText("Month end") and hasClickAction()).fetchSemanticsNode()
            // The circle's click action carries "Open forecast" as its accessibility label.
            assertEquals("Open forecast", circle.config[SemanticsActions.OnClick].label)
            rule.onNode(hasText("Month end") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
            // The card: the money expected at month end, below today's $2,900.00 as the spending goes on, and the next 30 days.
            val card = texts { "Next 30 days" in it }
            // In tree order the expected amount is the text just before its explanation line.
            val monthEnd = card[card.indexOf("Expected money in hand on the last day of the month, after card dues.") - 1]
            // The text is turned into a number by dropping "$" and commas, e.g. "$2,450.00"
            // becomes 2450.0.
            assertTrue(monthEnd, monthEnd.removePrefix("$").replace(",", "").toDouble() < 2_900.0)
            // The value is the text just after its "In hand today" label.
            assertEquals("$2,900.00", card[card.indexOf("In hand today") + 1])
            // Opening the card records the story in the vault as "MONTH_END:" plus today's ISO
            // date, e.g. "MONTH_END:" followed by yyyy-MM-dd.
            texts { "MONTH_END:${LocalDate.now()}" in app.vaultStore.load().seenStories }
            click("Share")
            var chooser: Intent? = null
            // The shadow application reports the share chooser once it has been started; the loop
            // waits for it.
            texts { chooser = shadowOf(app).nextStartedActivity; chooser != null }
            // The chooser carries the actual share intent in EXTRA_INTENT, and that intent carries
            // the file URI in EXTRA_STREAM.
            val sent = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            val uri = sent.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
            assertEquals(listOf("image/png", "raltezo-forecast.png"), listOf(sent.type, uri.lastPathSegment))
            // A PNG file begins with one signature byte followed by the ASCII "PNG", so bytes 1 to
            // 3 of the cached file must read "PNG".
            assertEquals("PNG", String(File(app.cacheDir, "share/raltezo-forecast.png").readBytes(), 1, 3))
            // Closed, the card's window goes (the home shows again).
            rule.onNodeWithContentDescription("Close").performSemanticsAction(SemanticsActions.OnClick)
            texts { "Next 30 days" !in it && "Net worth" in it }
        }
    }

    @Test
    fun anExpenseAddedFromHomeShowsItsCategorysNameAndCountsInThisMonth() {
        startHome().use {
            texts { "This month" in it }
            rule.onNodeWithContentDescription("Add Transaction").performSemanticsAction(SemanticsActions.OnClick)
            // Picking the category chip also fills the form's category field.
            click("Groceries")
            // The chip and the category field both name it; the field shows no raw id.
            val form = texts { it.count { t -> t == "Groceries" } == 2 }
            // No text may contain the digits of a raw category id.
            assertTrue(form.toString(), form.none { "2222" in it })
            rule.onNode(hasSetTextAction() and hasText("Amount")).performTextInput("12.50")
            // The save button's label carries the typed amount.
            click("Save Expense ($12.50)")
            // Waits until the text two places after "This month" is the new $12.50.
            val home = texts { t -> t.indexOf("This month").let { it >= 0 && t.getOrNull(it + 2) == "$12.50" } }
            assertEquals(listOf("Spent", "$12.50"), home.subList(home.indexOf("This month") + 1, home.indexOf("This month") + 3))
        }
    }

    /**
     * The sign picks the type (negative gives EXPENSE, zero or positive INCOME), the id is reused
     * as the merchant, and all three timestamps are [at].
     */
    private fun record(id: String, amount: Long, at: Long) = TransactionEntity(id = id, accountId = "bank", txType = if (amount < 0) "EXPENSE" else "INCOME",
        amountMinor = amount, currency = "USD", merchant = id, note = "", sourceTag = "MANUAL", occurredAtEpochMs = at, createdAtEpochMs = at, updatedAtEpochMs = at)
}
