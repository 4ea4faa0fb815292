package com.raltezo.app

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Instant
import java.time.ZoneId
import java.nio.file.Files
import org.robolectric.Shadows.shadowOf
import androidx.work.WorkManager
import com.raltezo.app.data.local.LedgerDatabase
import app.ledger.model.AccountEntity
import app.ledger.model.HoldingEntity
import app.ledger.model.PlannedPaymentEntity
import org.robolectric.annotation.Config
import app.ledger.model.SavingsGoalEntity
import app.ledger.model.TransactionEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import app.raltezo.ui.viewModel
import androidx.lifecycle.viewModelScope

/** The start as a user meets it: RalteZoApplication, then MainActivity from a launcher tap, a widget and a share. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    companion object {
        private lateinit var server: Process
        private lateinit var serverDir: File

        // stubs/sync-server on a loopback port, set before the application (its SupabaseSyncClient) is created.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            serverDir = Files.createTempDirectory("sync-server").toFile()
            server = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "stubs/sync-server/SyncServer.java", "0", serverDir.path)
                .redirectErrorStream(true).start()
            System.setProperty("raltezo.supabase.url", "http://127.0.0.1:" + server.inputStream.bufferedReader().readLine().substringAfterLast(':'))
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.destroy()
            System.clearProperty("raltezo.supabase.url")
        }
    }

    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()

    private var started: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    @After
    fun closeDatabase() {
        // The closed activity's view-model work ends before the next test starts.
        val work = started?.get()?.viewModel?.viewModelScope?.coroutineContext?.get(kotlinx.coroutines.Job)
        started?.pause()?.stop()?.destroy()
        work?.let { job -> repeat(500) { if (job.children.none()) return@let; settle(1) } }
        LedgerDatabase.instance = null
    }

    private fun start(intent: Intent) = Robolectric.buildActivity(MainActivity::class.java, intent).also { started = it }.setup().get().also { settle() }

    /** Lets the app run until [read] gives a value [done] accepts (database work comes back on the main looper). */
    private fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        repeat(2_000) { read().let { if (done(it)) return it }; settle(1) }
        return read()
    }

    /** The texts of the merged nodes marked selected (the drawer's entry of the open route). */
    private fun selectedTexts(activity: MainActivity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            if (node.config.getOrNull(SemanticsProperties.Selected) == true) {
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            }
            node.children.forEach(::walk)
        }
        walk(mergedNode(activity, "Settings").let { generateSequence(it) { n -> n.parent }.last() })
        return texts
    }

    /** The merged nodes [match] accepts in every window the app shows (sheets and dialogs are windows of their own). */
    private fun nodes(match: (SemanticsNode) -> Boolean): List<SemanticsNode> {
        val found = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { if (match(node)) found += node; node.children.forEach(::walk) }
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        fun roots(view: android.view.View): List<androidx.compose.ui.platform.ViewRootForTest> = when (view) {
            is androidx.compose.ui.platform.ViewRootForTest -> listOf(view)
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        views.filterIsInstance<android.view.View>().flatMap(::roots).forEach { walk(it.semanticsOwner.rootSemanticsNode) }
        return found
    }

    /** The last shown node (the topmost window's) whose texts or content descriptions include [text], once the app shows one. */
    private fun shown(text: String): SemanticsNode = await({
        nodes { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true || text in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
    }) { it.isNotEmpty() }.last()

    private fun press(text: String) { shown(text).config[SemanticsActions.OnClick].action!!.invoke(); settle() }

    private fun type(label: String, text: String) { shown(label).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text)); settle() }

    /** A signed-in profile with a USD bank account and what [seed] adds, opened on [route] as a widget tap opens it. */
    private fun startOn(route: String, seed: suspend LedgerDatabase.() -> Unit = {}): MainActivity {
        // Sheets ask for frames without end: frames come only as settle moves the clock.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        app.vaultStore.update { it.copy(onboardingCompleted = true, userName = "Asha") }
        runBlocking {
            app.database.accountDao().upsert(AccountEntity(id = "bank", name = "HDFC Savings", accountType = "CHECKING", currency = "USD", balanceMinor = 100_000, createdAtEpochMs = 1L, updatedAtEpochMs = 1L))
            app.database.seed()
        }
        return start(MainActivity.createIntent(app, route))
    }

    @Test
    fun aFreshStartAsksForTheProfileAndThenOpensHomeOnTheSeededWallet() {
        val activity = start(Intent(app, MainActivity::class.java))
        assertTrue(screenTexts(activity).toString(), "Welcome to RalteZo" in await({ screenTexts(activity) }) { "Welcome to RalteZo" in it })
        for (work in listOf("raltezo_periodic_sync", "ledger_nudges", "raltezo_periodic_update_check")) {
            assertEquals(work, 1, WorkManager.getInstance(app).getWorkInfosForUniqueWork(work).get().size)
        }

        // A blank name is refused by the sign-up's own check (MultiLambda), with its message, and the setup stays.
        completeProfile(activity, "  ", "EUR")
        assertEquals("Enter your name", activity.viewModel.lastMessage.value)
        assertFalse(app.vaultStore.load().onboardingCompleted)

        completeProfile(activity, "Asha", "EUR")
        val wallets = await({ runBlocking { app.database.accountDao().getActiveAccounts() } }) { it.singleOrNull()?.currency == "EUR" }
        assertEquals("EUR", wallets.single().currency)
        assertTrue(app.vaultStore.load().onboardingCompleted)
        assertTrue(screenTexts(activity).toString(), "Welcome, Asha!" in await({ screenTexts(activity) }) { "Welcome, Asha!" in it })
        assertEquals(listOf("Home"), await({ selectedTexts(activity) }) { it == listOf("Home") })
    }

    @Test
    fun aFreshInstallsProfileSetupSignsUpAgainstTheSyncServerAndOpensHome() {
        // Online on a validated network, the setup shows its account fields.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED).forEach { shadowOf(caps).addCapability(it) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val activity = start(Intent(app, MainActivity::class.java))
        fun type(field: String, text: String) = mergedNode(activity, field).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        type("Email", "asha@example.org")
        // A password under 6 characters keeps Continue disabled (ProfileSetupScreen's check).
        type("Password", "12345")
        completeProfile(activity, "Asha", "EUR")
        assertTrue(SemanticsProperties.Disabled in mergedNode(activity, "Continue").config)
        assertFalse(app.vaultStore.load().onboardingCompleted)

        type("Password", "secret1")
        completeProfile(activity, "Asha", "EUR")
        assertFalse(await({ app.vaultStore.load().accessToken }) { !it.isNullOrBlank() }.isNullOrBlank())
        assertEquals("asha@example.org", app.vaultStore.load().userEmail)
        assertTrue(File(serverDir, "users.json").readText().contains("asha@example.org"))
        assertEquals(listOf("Home"), await({ selectedTexts(activity) }) { it == listOf("Home") })
    }

    @Test
    fun aWidgetRouteOpensItsScreen() {
        app.vaultStore.update { it.copy(onboardingCompleted = true, userName = "Asha") }
        val activity = start(MainActivity.createIntent(app, "records"))
        // The records screen's own "All" filter chip and the drawer's Records entry are selected.
        assertEquals(listOf("All", "Records"), await({ selectedTexts(activity) }) { it == listOf("All", "Records") })
    }

    @Test
    fun theCategoriesRouteRefusesAnEmptyNameAndAddsACategoryThroughItsSheet() {
        app.vaultStore.update { it.copy(onboardingCompleted = true, userName = "Asha") }
        val activity = start(MainActivity.createIntent(app, "categories"))
        fun saveSheet(name: String) {
            nodes { SemanticsActions.SetText in it.config }.first().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(name))
            settle()
            nodes { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Add Category" } == true }.last()
                .config[SemanticsActions.OnClick].action!!.invoke()
            settle()
        }
        mergedNode(activity, "Add").config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        saveSheet(" ")
        assertEquals("Category name is required", await({ activity.viewModel.lastMessage.value }) { it == "Category name is required" })
        saveSheet("Pets")
        val names = await({ runBlocking { app.database.reminderDao().getAll().filter { it.deletedAtEpochMs == null }.map { it.name } } }) { "Pets" in it }
        assertTrue(names.toString(), "Pets" in names)
    }

    @Test
    fun theBudgetsTabsFormRefusesAnEmptyAmountAndSavesABudgetShowingTheMonthsSpending() {
        val now = System.currentTimeMillis() - 60_000
        startOn("budgets") { saveTransaction(TransactionEntity(id = "r1", accountId = "bank", txType = "EXPENSE", amountMinor = -900, currency = "USD", merchant = "Rent", note = "", sourceTag = "MANUAL", occurredAtEpochMs = now, createdAtEpochMs = now, updatedAtEpochMs = now)) }
        // The tab's Add budget opens its form; Save stays disabled while the amount is empty, then runs addBudget.
        press("Add budget")
        assertTrue(SemanticsProperties.Disabled in shown("Save").config)
        type("Name", "Monthly")
        type("USD", "100")
        press("Save")
        // The tab's summary: the month's $9.00 spent of the $100.00 limit, $91.00 left to spend.
        shown("Spent $9.00")
        shown("$91.00")
    }

    @Test
    fun theGoalsTabSavesAGoalThenAddsFundsToItAndPausesIt() {
        val activity = startOn("budgets")
        press("Goals")
        press("New goal")
        type("Name", "Trip")
        type("Target (USD)", "500")
        press("Save")
        fun goal() = runBlocking { app.database.goalDao().loadAll() }.singleOrNull()
        assertEquals(50_000L, await({ goal()?.targetAmountMinor }) { it == 50_000L })
        // The goal's card (LedgerItemCard, GoalProgressCardContent): Add money opens the add-funds sheet.
        press("Add money")
        nodes { SemanticsActions.SetText in it.config }.last().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("120"))
        settle()
        press("Add")
        assertEquals(12_000L, await({ goal()?.unlinkedSavedMinor }) { it == 12_000L })
        assertEquals("Contribution added to goal", await({ activity.viewModel.lastMessage.value }) { it == "Contribution added to goal" })
        press("Pause")
        assertEquals("PAUSED", await({ goal()?.status }) { it == "PAUSED" })
        shown("Resume")
    }

    @Test
    fun thePlannedTabApprovesAMonthlyBillIntoAnExpenseAndMovesItsNextDateOn() {
        val due = System.currentTimeMillis() - 86_400_000L
        fun day(ms: Long) = Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).toLocalDate()
        startOn("budgets") { budgetDao().upsert(PlannedPaymentEntity(id = "p1", accountId = "bank", title = "Rent", amountMinor = 50_000, cadence = "MONTHLY", nextDueAtEpochMs = due, createdAtEpochMs = 1L, updatedAtEpochMs = 1L, anchorDay = day(due).dayOfMonth)) }
        press("Planned")
        // The planned card (PaymentCardContent3): Mark paid (PlannedActionInvoker, PlannedPaymentCoroutine) books the
        // bill as an expense from its account and moves it a month on.
        press("Mark paid")
        val next = await({ runBlocking { app.database.budgetDao().getByIds(listOf("p1")) }.single().nextDueAtEpochMs }) { it > due }
        assertEquals(day(due).plusMonths(1), day(next))
        val paid = runBlocking { app.database.ledgerDao().getAll() }.single { it.merchant == "Rent" }
        assertEquals(listOf("bank", "EXPENSE", -50_000L, due), listOf(paid.accountId, paid.txType, paid.amountMinor, paid.occurredAtEpochMs))
    }

    @Test
    fun theDatesScreenSavesAReminderAndItsDeleteRemovesIt() {
        startOn("dates")
        // The floating New reminder button opens the screen's own form (ReminderForm), due now until a date is picked.
        val before = System.currentTimeMillis()
        press("New reminder")
        type("Title", "Car insurance")
        press("Insurance")
        press("Once")
        press("Save")
        val saved = await({ runBlocking { app.database.personDao().getAll() } }) { it.isNotEmpty() }.single()
        assertEquals(listOf("Car insurance", "INSURANCE", "NONE"), listOf(saved.title, saved.kind, saved.repeat))
        assertTrue(saved.dueAtEpochMs >= before)
        // Its row (TransactionRowContent) opens its form, whose Delete removes the reminder after its confirm.
        press("Car insurance")
        press("Delete")
        press("Delete")
        assertTrue(await({ runBlocking { app.database.personDao().getById(saved.id) }?.deletedAtEpochMs }) { it != null } != null)
    }

    @Test
    fun withAppLockOnTheStartShowsOnlyTheLockScreen() {
        app.vaultStore.update { it.copy(onboardingCompleted = true, appLockEnabled = true) }
        val activity = start(Intent(app, MainActivity::class.java))
        val texts = await({ screenTexts(activity) }) { "Use screen lock" in it }
        assertTrue(texts.toString(), "Use screen lock" in texts && "Settings" !in texts)
    }

    @Test
    fun aSharedPaymentTextEndsAsAPendingTransaction() {
        val share = Intent(Intent.ACTION_SEND).setClass(app, MainActivity::class.java).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "HDFC Bank\nRs.1,250.50 debited from A/c XX1234 to SWIGGY on 12-05-24. UPI Ref No 412345678901.")
        start(share)
        val captured = await({ runBlocking { app.database.ledgerDao().getAll() } }) { it.isNotEmpty() }.single()
        assertEquals(listOf("PENDING_REVIEW", "SWIGGY", -125050L), listOf(captured.reviewStatus, captured.merchant, captured.amountMinor))
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** The texts of all windows, once they hold all of [expected] (checked). */
    private fun texts(vararg expected: String): List<String> {
        val texts = await({ nodes { true }.flatMap { it.texts() } }) { it.containsAll(expected.toList()) }
        assertTrue(texts.toString(), texts.containsAll(expected.toList()))
        return texts
    }

    /** Taps the clickable node showing [text] ([index] of them, from the last: a sheet's over the screen's; the drawer's entry when [drawer]). */
    private fun tap(text: String, index: Int = -1, drawer: Boolean = false) {
        val found = await({ nodes { SemanticsActions.OnClick in it.config && text in it.texts() && (!drawer || SemanticsProperties.Selected in it.config) } }) { it.isNotEmpty() }
        (if (index < 0) found.lastOrNull() else found.getOrNull(index))?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: error("no $text: ${texts()}")
        settle()
    }

    /** Types [text] into the text field [index] (counting the fields of all windows). */
    private fun type(index: Int, text: String) {
        nodes { SemanticsActions.SetText in it.config }[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }

    private fun tx(id: String, account: String, amount: Long, category: String?, at: Long) = TransactionEntity(id = id, accountId = account,
        categoryId = category?.let { "22222222-2222-4222-8222-2222222222$it" }, txType = if (amount < 0) "EXPENSE" else "INCOME", amountMinor = amount,
        currency = "USD", merchant = id, note = "", sourceTag = "MANUAL", occurredAtEpochMs = at, createdAtEpochMs = at, updatedAtEpochMs = at)

    private val now = System.currentTimeMillis() - 60_000

    /**
     * The profile set and the test's data, on the app's seeded categories and cash wallet: a bank account and a credit
     * card, expenses in three categories (dining 01, groceries 02, transport 03) in the last minute of last month, a holding, a goal.
     */
    private fun enterData() = runBlocking {
        // The account sheet shows a popup, whose frames never end: frames come only as settle moves the clock.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        app.vaultStore.update { it.copy(onboardingCompleted = true, userName = "Asha") }
        app.syncRepository.seedDemoData()
        val db = app.database
        val lastMonth = java.time.LocalDate.now().withDayOfMonth(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli() - 60_000
        db.accountDao().upsert(AccountEntity(id = "bank", name = "HDFC Savings", accountType = "CHECKING", currency = "USD", balanceMinor = 200_000, createdAtEpochMs = 1L, updatedAtEpochMs = 1L))
        db.accountDao().upsert(AccountEntity(id = "visa", name = "Visa Card", accountType = "CREDIT_CARD", currency = "USD", creditLimitMinor = 100_000, createdAtEpochMs = 1L, updatedAtEpochMs = 1L))
        for (t in listOf(tx("Bonus", "bank", 40_000, null, lastMonth), tx("Bistro", "visa", -5_000, "01", lastMonth),
            tx("Bazaar", "bank", -2_000, "02", lastMonth), tx("Taxi", "bank", -3_000, "03", lastMonth))) db.saveTransaction(t)
        db.recurringDao().upsert(HoldingEntity(id = "h1", symbol = "ACME", name = "Acme Corp", assetClass = "STOCKS", exchange = "NYSE", quantity = 4.0,
            avgCostMinor = 10_000, currentPriceMinor = 12_500, currency = "USD", createdAtEpochMs = 1L, updatedAtEpochMs = 1L))
        db.goalDao().insertAll(listOf(SavingsGoalEntity("g1", "Trip", 50_000, 12_500, "USD", null, "flight", "#4CAF50", null, "ACTIVE", 1L, 1L, null, true, null)))
    }

    /** This month's records: a salary and expenses in the same three categories. */
    private fun enterThisMonth() = runBlocking {
        for (t in listOf(tx("Salary", "bank", 50_000, null, now), tx("Blue Bottle", "visa", -3_000, "01", now), tx("Market", "bank", -6_000, "02", now),
            tx("Metro", "bank", -1_000, "03", now))) app.database.saveTransaction(t)
    }

    /** Home, accounts and investments from the launcher (a tall screen, so that the lists compose all their items). */
    @Test
    @Config(qualifiers = "w411dp-h3000dp")
    fun homeShowsTheEnteredDataAnAccountIsAddedAndEditedAndAHoldingsPriceMovesThePortfolio() {
        enterData()
        enterThisMonth()
        val activity = start(Intent(app, MainActivity::class.java))
        activity.viewModel.addBudget("Monthly", null, 20_000, "USD")
        // Net worth ($2,780.00 in the bank, $80.00 owed on the card), this month's in and out, the budget's spending,
        // the goal's progress and the recent records.
        val home = texts("Blue Bottle", "Market", "Metro", "Trip", "$125.00 of $500.00", "Monthly")
        assertEquals(listOf("$2,700.00", "Assets", "$2,780.00", "Debt", "$80.00"), home.subList(home.indexOf("Net worth") + 1, home.indexOf("Net worth") + 6))
        assertEquals(listOf("Spent", "$100.00", "Income", "$500.00", "Saved 80%"), home.subList(home.indexOf("This month") + 1, home.indexOf("This month") + 6))
        assertEquals(listOf("Monthly", "$200.00"), home.subList(home.indexOf("Budgets") + 2, home.indexOf("Budgets") + 4))

        // Accounts: a new wallet through the editor sheet, then a card's detail sheet and its Edit renaming the account.
        tap("Accounts", drawer = true)
        tap("Add account")
        texts("Exclude from statistics and analytics")
        type(0, "Holiday Fund")
        type(1, "250")
        tap("Add account")
        val holiday = { a: List<AccountEntity> -> a.any { it.name == "Holiday Fund" && it.balanceMinor == 25_000L } }
        assertTrue(holiday(await({ runBlocking { app.database.accountDao().getActiveAccounts() } }, holiday)))
        tap("HDFC Savings")
        texts("30-Day Balance Trend")
        tap("Edit")
        texts("Edit account")
        type(0, "Travel Bank")
        tap("Save changes")
        assertEquals("Travel Bank", await({ runBlocking { app.database.accountDao().findById("bank")?.name } }) { it == "Travel Bank" })

        // Investments: ACME's price goes from $125.00 to $150.00 and the portfolio total from $500.00 to $600.00.
        tap("Investments", drawer = true)
        texts("Total Portfolio Value", "$500.00")
        tap("Acme Corp")
        texts("Update ACME")
        type(0, "150")
        tap("Save Price")
        texts("$600.00", "+$200.00 (+50.00%) vs Cost Basis")
    }

    /**
     * Analytics from the launcher: the forecast, the empty chart of a month with no spending, then, with this month's records,
     * the comparison with last month, the heatmap, spending by category and the CSV statement shared.
     */
    @Test
    @Config(qualifiers = "w411dp-h3000dp")
    fun analyticsShowsTheForecastTheEmptyMonthThenTheMonthsSpendingComparisonHeatmapAndSharesTheCsvReport() {
        enterData()
        val due = now + 3 * 86_400_000L
        runBlocking { app.database.budgetDao().upsert(PlannedPaymentEntity(id = "p1", accountId = "bank", title = "Internet", amountMinor = 5_000, cadence = "MONTHLY",
            nextDueAtEpochMs = due, createdAtEpochMs = now, updatedAtEpochMs = now, anchorDay = java.util.Calendar.getInstance().apply { timeInMillis = due }.get(java.util.Calendar.DAY_OF_MONTH))) }
        start(Intent(app, MainActivity::class.java))
        tap("Analytics & Insights", drawer = true)
        // The Balance tab's forecast: $2,300.00 now, less the planned $50.00 bill.
        val balance = texts("Forecast", "Expected in 30 days, -$50.00 from scheduled items", "Internet")
        assertEquals("$2,250.00", balance[balance.indexOf("Forecast") + 1])
        tap("Cash flow")
        texts("No income or spending in this period.")

        enterThisMonth()
        val flow = texts("Before: $400.00", "Before: $100.00", "Before: +$300.00",
            java.text.SimpleDateFormat("MMMM yyyy", java.util.Locale.US).format(java.util.Date(now)) + " • 1 day with spending", "Peak: $100.00")
        assertFalse(flow.toString(), "No income or spending in this period." in flow)
        tap("Weeks")
        texts("Last 12 weeks • 2 days with spending")
        tap("Spending", index = 0)
        val spending = nodes { true }.map { it.texts() }
        for (row in listOf(listOf("Groceries", "60.0%"), listOf("Dining & Coffee", "30.0%"), listOf("Transport & Commute", "10.0%"))) {
            assertTrue(spending.toString(), spending.any { it.containsAll(row) })
        }

        // The income and expense statement's Share: its CSV, written to the share folder, goes to the share sheet.
        tap("Reports", index = 0)
        tap("Share", index = 1)
        val chooser = await({ shadowOf(app).nextStartedActivity }) { it != null }
        val sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val csv = File(app.cacheDir, "share/" + sent.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!.lastPathSegment).readText()
        for (row in listOf("Blue Bottle", "Market", "Metro", "Salary")) assertTrue(csv, csv.lines().any { row in it })
    }

}
