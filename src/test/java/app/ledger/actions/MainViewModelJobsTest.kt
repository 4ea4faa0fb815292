/*
 * Exercises MainViewModel against the app's real database under Robolectric. Each test seeds the
 * demo data, builds a view model, starts a job and then polls the database or the view model's
 * message and flows until the expected state appears. The view model's coroutines resume on the
 * main looper, so every wait idles that looper between reads. The demo seed leaves one active
 * account, which several counts below include.
 */
package app.ledger.actions

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.ledger.model.AccountEntity
import app.ledger.model.AccountKind
import app.ledger.model.ChildPolicy
import app.ledger.model.ReservedNames
import app.ledger.model.ShoppingListEntity
import app.ledger.model.addShoppingItem
import app.ledger.model.TransactionEntity
import app.ledger.ui.DeleteActionHandler
import com.raltezo.app.RalteZoApplication
import com.raltezo.app.data.local.LedgerDatabase
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The everyday jobs run through MainViewModel, built as MainActivity builds it, on the app's own database. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelJobsTest {
    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()
    private val db get() = app.database
    private lateinit var vm: MainViewModel

    @Before
    fun start() = runBlocking {
        app.syncRepository.seedDemoData()
        vm = MainViewModel(app)
    }

    @After
    fun stop() {
        LedgerDatabase.instance = null
    }

    /** Runs the main looper until [done] holds (the view model's work resumes on it). */
    private fun <T> awaitValue(read: suspend () -> T, done: (T) -> Boolean): T {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            val value = runBlocking { read() }
            if (done(value)) return value
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached: " + runBlocking { read() })
    }

    private fun account(id: String, type: String = "CHECKING", balance: Long = 0L) =
        AccountEntity(id = id, name = id, accountType = type, currency = "USD", balanceMinor = balance, createdAtEpochMs = 1L, updatedAtEpochMs = 1L)

    /**
     * Waits instead of asserting, because balances change only when the view model's write lands;
     * a missing account reads as null and never matches.
     */
    private fun balanceOf(id: String, expected: Long) =
        awaitValue({ db.accountDao().findById(id)?.balanceMinor }) { it == expected }

    private fun addAccounts(vararg accounts: AccountEntity) {
        accounts.forEach { vm.addAccount(it) }
        // One more than the accounts added, because the demo seed's account is active too.
        awaitValue({ db.accountDao().getActiveAccounts().size }) { it == accounts.size + 1 }
    }

    @Test
    fun onboardingSetsTheChosenCurrencyOnTheSeededWalletAndWelcomes() {
        vm.sessionState.value = vm.sessionManager.update { it.copy(userName = "Asha", baseCurrency = "INR") }
        vm.viewModelScope.launch { SignUpJob2(vm, "INR", false, "Asha", "", "").run() }
        awaitValue({ vm.lastMessage.value }) { it == "Welcome, Asha!" }
        // The check reads the one active account, the seeded wallet, which must now be in INR.
        assertEquals("INR", runBlocking { db.accountDao().getActiveAccounts().single().currency })
    }

    @Test
    fun expenseIncomeTransferEditAndDeleteMoveTheBalances() {
        addAccounts(account("bank"), account("cash", "CASH"))
        // A fixed category id that the demo seed is expected to provide; the budget and delete
        // tests use the same id.
        val food = "22222222-2222-4222-8222-222222222201"
        val save: suspend (String, Long, String?) -> Unit = { type, amount, to ->
            vm.insertTransaction("Lunch", "", listOf(food), null, null, "", type, amount, "USD", "USD", "bank", to, null, false)
        }
        // The three inserts run in order in one coroutine. Bank: 0 − 500 + 1,000 − 200 = 300.
        // Cash: 0 + 200 = 200.
        vm.viewModelScope.launch { save("EXPENSE", 500, null); save("INCOME", 1_000, null); save("TRANSFER", 200, "cash") }
        balanceOf("bank", 300L)
        balanceOf("cash", 200L)

        val expense = runBlocking { db.ledgerDao().getAll().single { it.txType == "EXPENSE" } }
        // The expense is stored as a negative amount even though it was entered as 500.
        assertEquals(-500L, expense.amountMinor)
        // Raising the expense from 500 to 700 takes a further 200: 300 − 200 = 100.
        vm.updateTransaction(expense.id, "EXPENSE", 700, "USD", "bank", null, food, null, "", "Lunch", "", "", null)
        balanceOf("bank", 100L)
        assertEquals("Saved", awaitValue({ vm.lastMessage.value }) { it != null })

        // Deleting the 700 expense puts it back: 100 + 700 = 800.
        vm.viewModelScope.launch { ActionSuspendLambda(11, vm, expense.id).run() }
        balanceOf("bank", 800L)
        awaitValue({ vm.lastMessage.value }) { it == "Transaction deleted and balance updated" }
    }

    @Test
    fun recordsSearchFilterAndClassifyingAPendingPayment() {
        addAccounts(account("bank"))
        runBlocking {
            db.saveTransaction(TransactionEntity(id = "p1", accountId = "bank", txType = "EXPENSE", amountMinor = -250, currency = "USD", merchant = "Blue Bottle Coffee", note = "", sourceTag = "GPAY_AUTO", occurredAtEpochMs = 5, createdAtEpochMs = 5, updatedAtEpochMs = 5, reviewStatus = "PENDING_REVIEW"))
            db.saveTransaction(TransactionEntity(id = "m1", accountId = "bank", txType = "EXPENSE", amountMinor = -900, currency = "USD", merchant = "Rent", note = "", sourceTag = "MANUAL", occurredAtEpochMs = 6, createdAtEpochMs = 6, updatedAtEpochMs = 6))
        }
        // A collector stays on filteredTransactions while the test reads its value, and is
        // cancelled at the end.
        val collector = vm.viewModelScope.launch { vm.filteredTransactions.collect {} }
        vm.searchQueryState.value = "coffee"
        // The query matches the pending row's merchant despite the difference in case, and does
        // not match the other row.
        assertEquals(listOf("p1"), awaitValue({ vm.filteredTransactions.value.map { it.id } }) { it == listOf("p1") })
        vm.searchQueryState.value = ""
        vm.setFilter("PENDING_REVIEW")
        awaitValue({ vm.filteredTransactions.value.map { it.id } }) { it == listOf("p1") }

        val groceries = "22222222-2222-4222-8222-222222222202"
        // Giving the pending row a category confirms it, so it drops out of the pending filter and
        // the list becomes empty.
        vm.updateTransaction("p1", "EXPENSE", 250, "USD", "bank", null, groceries, null, "", "Blue Bottle Coffee", "", "", null)
        awaitValue({ vm.filteredTransactions.value }) { it.isEmpty() }
        val classified = runBlocking { db.ledgerDao().getById("p1")!! }
        assertEquals("CONFIRMED", classified.reviewStatus)
        assertEquals(groceries, classified.categoryId)
        collector.cancel()
    }

    @Test
    fun accountsEditExcludePayOffAndDeleteAfterTheImpactCheck() {
        addAccounts(account("bank", balance = 5_000), account("card", "CREDIT_CARD", balance = -1_200))
        // The stored row shows the edit cleaned up: the institution is trimmed and only the last
        // four digits of the number are kept.
        vm.updateAccount(account("card", "CREDIT_CARD"), account("card", "CREDIT_CARD").copy(name = "Visa", institution = " Acme Bank ", lastFour = "4111 1111 1111 1234", creditLimitMinor = 50_000))
        val card = awaitValue({ db.accountDao().findById("card")!! }) { it.name == "Visa" }
        assertEquals(listOf("Acme Bank", "1234", "50000"), listOf(card.institution, card.lastFour, card.creditLimitMinor.toString()))

        vm.updateAccountToggle("bank", true)
        awaitValue({ db.accountDao().findById("bank")!!.excludeFromStats }) { it }

        // Pays 1,200 from bank to card: card −1,200 + 1,200 = 0, and bank 5,000 − 1,200 = 3,800.
        vm.payOffAccount(card, "bank", 1_200)
        balanceOf("card", 0L)
        balanceOf("bank", 3_800L)

        // The repayment is the one record tied to the card.
        val impact = runBlocking { vm.loadDeletionImpact(card) }
        assertEquals(1, impact.transactionCount)
        vm.deleteAccount(card, "bank")
        awaitValue({ db.accountDao().findById("card") }) { it == null }
        // The repayment would now run from the bank to itself, so the move drops it; the balance stays.
        assertTrue(runBlocking { db.ledgerDao().getAll() }.isEmpty())
        balanceOf("bank", 3_800L)
    }

    @Test
    fun categoriesAddWithPriorityAndDeleteReassigningRecords() {
        addAccounts(account("bank"))
        // This addAccount overload, given a name, type, icon and colour, creates the row that
        // reminderDao then lists by name.
        vm.addAccount("Pets", "EXPENSE", null, "pets", "#112233", "", null, null, null)
        val pets = awaitValue({ db.reminderDao().getAll().firstOrNull { it.name == "Pets" } }) { it != null }!!
        var saved: Boolean? = null
        // saveCategory reports through its last callback, and saved takes that callback's first
        // argument.
        vm.viewModelScope.launch { vm.saveCategory("Vet", "EXPENSE", "pets", "#445566", pets.id, "MUST", "", {}, { ok, _ -> saved = ok }) }
        awaitValue({ saved }) { it == true }
        val vet = runBlocking { db.reminderDao().getAll().single { it.name == "Vet" } }
        assertEquals(listOf(pets.id, "MUST"), listOf(vet.parentCategoryId, vet.spendingPriority))

        val general = "22222222-2222-4222-8222-222222222208"
        vm.viewModelScope.launch {
            vm.insertTransaction("Checkup", "", listOf(vet.id), null, null, "", "EXPENSE", 300, "USD", "USD", "bank", null, null, false)
        }
        awaitValue({ db.ledgerDao().getAll().size }) { it == 1 }
        // Deleting the parent with DELETE_CHILDREN_SUBTREE takes its child Vet with it, and
        // REASSIGN_TO_TARGET moves Vet's record to the general id.
        runBlocking { db.deleteCategory(pets.id, ChildPolicy.DELETE_CHILDREN_SUBTREE, null, AccountKind.REASSIGN_TO_TARGET, general) }
        assertEquals(general, runBlocking { db.ledgerDao().getAll().single() }.categoryId)
    }

    @Test
    fun aChecklistLoggedTwiceBooksOneExpenseAndRefusesTheRepeat() {
        // logChecklistExpense (PendingItemConverter): the items become one expense off the account; the same items
        // again match the stored conversion signature and book nothing.
        runBlocking<Unit> {
            db.accountDao().upsert(account("wallet", balance = 10_000))
            db.summaryDao().insertAll(listOf(ShoppingListEntity(id = "list", title = "Weekly", createdAtEpochMs = 1L, updatedAtEpochMs = 1L)))
            addShoppingItem(db, "list", "Milk", 6_000, null, null, null)
        }
        // The checklist's item ids, read from categoryDao by the list id.
        val itemIds = runBlocking { db.categoryDao().findByName("list") }.map { it.id }
        repeat(2) { runBlocking { vm.logChecklistExpense("list", itemIds, "wallet", null, 6_000, "USD", "Weekly", false, {}, {}) } }
        // The second call is refused with this message.
        assertEquals("Already logged as an expense (no duplicate created)", vm.messageState.value)
        // Only one expense left the wallet: 10,000 − 6,000 = 4,000.
        balanceOf("wallet", 4_000)
    }

    @Test
    fun budgetAddedForACategoryShowsInTheBudgetsFlowAndIsDeleted() {
        val collector = vm.viewModelScope.launch { vm.budgets.collect {} }
        // A budget for the same seeded category id used as food above, with a limit of 20,000
        // minor units.
        vm.viewModelScope.launch { vm.addBudget("Food", "22222222-2222-4222-8222-222222222201", 20_000, "USD") }
        awaitValue({ vm.lastMessage.value }) { it == "Budget \"Food\" added" }
        val budget = awaitValue({ vm.budgets.value }) { it.isNotEmpty() }.single()
        assertEquals(listOf("Food", "22222222-2222-4222-8222-222222222201", "20000"), listOf(budget.name, budget.categoryId, budget.limitMinor.toString()))

        // This job deletes the budget by its id; the message and the empty flow confirm it.
        vm.viewModelScope.launch { ActionSuspendLambda(4, vm, budget.id).run() }
        awaitValue({ vm.lastMessage.value }) { it == "Budget deleted" }
        awaitValue({ vm.budgets.value }) { it.isEmpty() }
        collector.cancel()
    }

    @Test
    fun goalSavedFundedFromAnAccountPausedAndDeleted() {
        addAccounts(account("bank", balance = 10_000))
        // A goal with a target of 1,000 and 200 already saved, linked to the bank account.
        vm.saveGoal(null, "Bike", 1_000, 200, "USD", "bike", "#000000", "bank", null)
        val goal = awaitValue({ db.goalDao().loadAll().firstOrNull() }) { it != null }!!

        // Adding 800 brings the saved amount to 200 + 800 = 1,000, the target, so the goal is
        // REACHED. Only the 800 leaves the bank: 10,000 − 800 = 9,200.
        vm.addGoalFunds(goal, 800, "bank", true)
        val funded = awaitValue({ db.goalDao().findByName(goal.id)!! }) { it.savedAmountMinor == 1_000L }
        assertEquals("REACHED", funded.status)
        balanceOf("bank", 9_200L)
        awaitValue({ vm.lastMessage.value }) { it == "Goal reached!" }

        // Raising the target to 5,000 with 1,000 saved puts the goal back to ACTIVE.
        vm.saveGoal(funded, "Bike", 5_000, funded.savedAmountMinor, "USD", "bike", "#000000", "bank", null)
        awaitValue({ db.goalDao().findByName(goal.id)!!.status }) { it == "ACTIVE" }
        vm.toggleGoalPaused(runBlocking { db.goalDao().findByName(goal.id)!! })
        awaitValue({ db.goalDao().findByName(goal.id)!!.status }) { it == "PAUSED" }

        // deleteGoal returns its message directly instead of posting it.
        assertEquals("Goal deleted", vm.deleteGoal(runBlocking { db.goalDao().findByName(goal.id)!! }))
        awaitValue({ db.goalDao().loadAll() }) { it.isEmpty() }
    }

    @Test
    fun languageThemeAndCurrencySettingsPersist() {
        vm.setLanguage("hi")
        vm.setThemeMode("FLOW_DARK")
        // The currency is entered with spaces and in lower case. It is stored trimmed and
        // upper-cased as EUR, both in the session and on the active account.
        vm.setCurrency(" eur ")
        awaitValue({ db.accountDao().getActiveAccounts().single().currency }) { it == "EUR" }
        val stored = vm.sessionManager.load()
        assertEquals(listOf("hi", "FLOW_DARK", "EUR"), listOf(stored.appLanguage, stored.themeMode, stored.baseCurrency))
        assertNotNull(vm.lastMessage.value)
        assertTrue(vm.lastMessage.value!!.contains("EUR"))
    }

    @Test
    fun resetClearsTheChosenSectionsThenEverythingStartingFresh() {
        addAccounts(account("bank"))
        vm.viewModelScope.launch {
            vm.insertTransaction("Lunch", "", emptyList(), null, null, "", "EXPENSE", 500, "USD", "USD", "bank", null, null, false)
            vm.addBudget("Food", null, 20_000, "USD")
        }
        // One transaction in the ledger and one budget in creditDao make two rows.
        awaitValue({ db.ledgerDao().getAll().size + db.creditDao().getAll().size }) { it == 2 }
        awaitValue({ vm.lastMessage.value.orEmpty() }) { it.startsWith("Budget") }
        vm.searchQueryState.value = "lunch"

        // Clearing only confirmed transactions empties the ledger and keeps the budget, and it
        // also resets the search query and the filter.
        vm.resetData(setOf(ReservedNames.CONFIRMED_TRANSACTIONS), false, false, true)
        awaitValue({ vm.lastMessage.value }) { it == "Cleared Confirmed transactions" }
        assertTrue(runBlocking { db.ledgerDao().getAll() }.isEmpty())
        assertEquals(1, runBlocking { db.creditDao().getAll().size })
        assertEquals(listOf("", "ALL"), listOf(vm.searchQueryState.value, vm.filterState.value))

        // With every section and the first flag set, all data goes and the app starts over with a
        // fresh Cash Wallet at zero.
        vm.resetData(ReservedNames.entries.toSet(), true, false, true)
        awaitValue({ vm.lastMessage.value.orEmpty() }) { it.startsWith("Deleted all data") }
        assertTrue(runBlocking { db.creditDao().getAll() }.isEmpty())
        val wallet = runBlocking { db.accountDao().getActiveAccounts() }.single()
        assertEquals(listOf("Cash Wallet", "0"), listOf(wallet.name, wallet.balanceMinor.toString()))
    }

    @Test
    fun deletingTheChosenCategoriesRemovesThemAndSaysHowMany() {
        val chosen = mutableStateOf(setOf("22222222-2222-4222-8222-222222222201"))
        val handler = DeleteActionHandler(vm, chosen, mutableStateOf(true), mutableStateOf<Any?>(null), 1)
        // Called with a different id, the handler still removes the chosen category, empties the
        // selection and reports how many it removed.
        handler("22222222-2222-4222-8222-222222222202")
        awaitValue({ vm.lastMessage.value.orEmpty() }) { it.startsWith("Removed") }
        assertTrue(chosen.value.isEmpty())
        assertTrue(runBlocking { db.reminderDao().getAll() }.single { it.id == "22222222-2222-4222-8222-222222222201" }.deletedAtEpochMs != null)
    }
}
