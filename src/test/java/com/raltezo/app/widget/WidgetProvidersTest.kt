/*
 * Places each widget on Robolectric's AppWidgetManager, lets its provider draw, then reads the
 * rendered texts and taps buttons to see which activity and extras each PendingIntent starts.
 * Every test starts from a checking account with $500.00, a credit card with $900.00, and one
 * $12.50 expense stamped now. The place helper binds and updates one provider, awaitView polls the
 * main looper until a predicate on the view holds, and tap reads back the intent a click started.
 * The boot test goes through the platform broadcast and WorkManager instead of a direct update.
 */
package com.raltezo.app.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.ledger.model.AccountEntity
import app.ledger.model.ShoppingListEntity
import app.ledger.model.TransactionEntity
import app.ledger.model.addShoppingItem
import com.raltezo.app.R
import com.raltezo.app.data.local.LedgerDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The four widgets drawn by their providers, with Robolectric's AppWidgetManager as the home screen. */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class WidgetProvidersTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val host = shadowOf(AppWidgetManager.getInstance(context))
    private val db get() = LedgerDatabase.getInstance(context)
    /**
     * Taken once per test instance and used as every row's timestamp, so the expense counts as
     * today's and this month's.
     */
    private val now = System.currentTimeMillis()

    @Before
    fun enterData() = runBlocking {
        // 500_00 minor units is the $500.00 liquid balance the widgets show. The card's 900_00 is
        // expected to stay out of it.
        db.accountDao().upsert(AccountEntity(id = "bank", name = "Bank", accountType = "CHECKING", currency = "USD",
            balanceMinor = 500_00, createdAtEpochMs = now, updatedAtEpochMs = now))
        db.accountDao().upsert(AccountEntity(id = "card", name = "Card", accountType = "CREDIT_CARD", currency = "USD",
            balanceMinor = 900_00, createdAtEpochMs = now, updatedAtEpochMs = now))
        // Expenses are stored negative: -12_50 is $12.50 spent, shown as today's spend and as the
        // "-$12.50" outflow.
        db.ledgerDao().upsert(TransactionEntity(id = "coffee", accountId = "bank", txType = "EXPENSE", amountMinor = -12_50,
            currency = "USD", merchant = "Cafe", note = "", sourceTag = "MANUAL", occurredAtEpochMs = now,
            createdAtEpochMs = now, updatedAtEpochMs = now))
    }

    @After
    fun closeDatabase() {
        LedgerDatabase.instance = null
    }

    /**
     * Places a widget as a launcher does (binds an id to the provider) and hands the provider the
     * system's update broadcast (Robolectric's sendBroadcast would reach all four providers, whose
     * filters are alike); the drawing runs in the background and lands on the main looper.
     */
    private fun place(provider: Class<out AppWidgetProvider>, id: Int, options: Bundle = Bundle(), drawn: (View) -> Boolean): View {
        host.addBoundWidget(id, AppWidgetProviderInfo().apply { this.provider = ComponentName(context, provider) })
        // The options are stored before the update so the provider can read them while drawing; an
        // empty Bundle sets no size.
        AppWidgetManager.getInstance(context).updateAppWidgetOptions(id, options)
        // Creates a fresh provider through its no-argument constructor. onReceive hands the update
        // action and ids to its update handling.
        provider.getDeclaredConstructor().newInstance().onReceive(context, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .setClass(context, provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        return awaitView(id, drawn)
    }

    /**
     * Up to 500 rounds, 10 ms apart. Each round runs queued main-looper work and then tests the
     * host's current view. A null view or a false predicate keeps waiting, and running out fails
     * with the widget id.
     */
    private fun awaitView(id: Int, drawn: (View) -> Boolean): View {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            val view = host.getViewFor(id)
            if (view != null && drawn(view)) return view
            Thread.sleep(10)
        }
        throw AssertionError("widget $id was not drawn")
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** Taps a view; its RemoteViews click sends the PendingIntent, and the started activity's intent is read back. */
    private fun View.tap(id: Int): Intent {
        findViewById<View>(id)!!.performClick()
        // nextStartedActivity removes the oldest recorded start, so each tap must be read back
        // before the next tap or the intents pair up with the wrong buttons.
        return shadowOf(this@WidgetProvidersTest.context as Application).nextStartedActivity
    }

    /**
     * Gives the target's short class name, e.g. "QuickTransactionOverlayActivity" from its fully
     * qualified name.
     */
    private fun Intent.opens() = component!!.className.substringAfterLast('.')

    @Test
    fun compactFinanceShowsTodaysSpendAndLiquidBalanceWithItsButtons() {
        // The predicate waits until the balance text is non-empty, so the assertions read
        // filled-in values.
        val view = place(CompactFinanceWidgetProvider::class.java, 1) { it.text(R.id.mini_liquid_balance_value).isNotEmpty() }
        // The credit card is a liability and stays out of the liquid balance.
        assertEquals("$500.00", view.text(R.id.mini_liquid_balance_value))
        assertEquals("$12.50", view.text(R.id.mini_today_spend_value))
        assertEquals("USD", view.text(R.id.mini_currency_pill))
        assertEquals("QuickTransactionOverlayActivity", view.tap(R.id.btn_mini_add_expense).opens())
        // getBooleanExtra defaults to false, so the check fails if the voice button's intent lacks
        // the extra.
        assertEquals(true, view.tap(R.id.btn_mini_voice).getBooleanExtra("extra_start_voice", false))
        assertEquals("home", view.tap(R.id.mini_metrics_col).getStringExtra("extra_widget_route"))
    }

    @Test
    fun actionBarShowsTheMonthsFlowsWhenTallEnough() {
        // A minimum height of 200 dp is what the test counts as tall enough for the monthly flows
        // to be drawn.
        val tall = Bundle().apply { putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 200) }
        val view = place(CompactActionBarWidgetProvider::class.java, 2, tall) { it.text(R.id.widget_monthly_outflow).isNotEmpty() }
        // Flows carry a sign: the one $12.50 expense gives "-$12.50" outflow, and no income gives
        // "+$0.00".
        assertEquals("-$12.50", view.text(R.id.widget_monthly_outflow))
        assertEquals("+$0.00", view.text(R.id.widget_monthly_inflow))
        assertEquals("$500.00", view.text(R.id.widget_liquid_balance_value))
        assertEquals("INCOME", view.tap(R.id.btn_add_income).getStringExtra("extra_tx_type"))
        assertEquals("SmartPasteTrampolineActivity", view.tap(R.id.btn_smart_paste).opens())
    }

    @Test
    fun quickExpenseShowsTodaysSpend() {
        val view = place(QuickExpenseWidgetProvider::class.java, 3) { it.text(R.id.quick_today_spend_text).isNotEmpty() }
        assertEquals("$12.50", view.text(R.id.quick_today_spend_text))
        assertEquals("EXPENSE", view.tap(R.id.btn_quick_add_expense).getStringExtra("extra_tx_type"))
    }

    @Test
    fun afterABootThePlacedWidgetsAreRedrawn() {
        // Installs the test WorkManager before the broadcast, so boot handling can enqueue work
        // and the unique-work query below can see it.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        // Id 4 is bound but never sent an update, so a drawn view can only come from the boot
        // handling.
        host.addBoundWidget(4, AppWidgetProviderInfo().apply { provider = ComponentName(context, QuickExpenseWidgetProvider::class.java) })
        // A real broadcast, unlike place: it reaches every registered receiver for the action.
        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        val view = awaitView(4) { it.text(R.id.quick_today_spend_text).isNotEmpty() }
        assertEquals("$12.50", view.text(R.id.quick_today_spend_text))
        // The reminders' periodic nudge run is enqueued again.
        val work = androidx.work.WorkManager.getInstance(context)
        // Polls the unique work "ledger_nudges" for up to 10 s, 20 ms apart, since it may be
        // enqueued after the widget is drawn.
        val until = System.currentTimeMillis() + 10_000
        while (work.getWorkInfosForUniqueWork("ledger_nudges").get().isEmpty() && System.currentTimeMillis() < until) Thread.sleep(20)
        // Exactly one entry, in state ENQUEUED: the periodic work is waiting for its next run.
        assertEquals(listOf(androidx.work.WorkInfo.State.ENQUEUED), work.getWorkInfosForUniqueWork("ledger_nudges").get().map { it.state })
    }
}
