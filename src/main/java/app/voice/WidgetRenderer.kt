/*
 * Renders this app's four home-screen widget kinds as RemoteViews and pushes them to
 * AppWidgetManager. buildSnapshot reads vault settings, accounts, transactions and shopping data
 * and condenses them into a WidgetRenderSnapshot of display strings, counts and a theme. The four
 * build*Views methods turn a snapshot, plus the widget's size options, into themed views and click
 * PendingIntents, using themePalette for colours. updateAllWidgets and updateWidgetIds build
 * snapshots off the main thread while holding a shared mutex, then apply the views on the main
 * dispatcher. refreshWidgets is the fire-and-forget entry point and replaces any refresh still in
 * flight.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.voice

import android.app.KeyguardManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RemoteViews

import com.raltezo.app.MainActivity
import com.raltezo.app.R
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.security.VaultStore
import com.raltezo.app.widget.CompactActionBarWidgetProvider
import com.raltezo.app.widget.CompactFinanceWidgetProvider
import com.raltezo.app.widget.QuickExpenseWidgetProvider
import com.raltezo.app.widget.QuickTransactionOverlayActivity
import com.raltezo.app.widget.SmartPasteTrampolineActivity
import com.raltezo.app.widget.SpendShoppingWidgetProvider
import com.raltezo.app.widget.VoiceShoppingOverlayActivity
import com.raltezo.app.widget.WidgetListPickerActivity
import com.raltezo.app.widget.WidgetShoppingActionReceiver

import app.finance.AccountTypes
import app.finance.CategoryTree
import finance.CurrencyConverter
import app.voice.palette.WidgetPaletteTokens
import app.ledger.model.loadAllAccounts
import app.ledger.model.getAll
import app.finance.CurrencyFormatter
import app.finance.QuantityUnits

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import kotlin.math.abs

/**
 * A singleton, so the mutex, coroutine scope and pending refresh job are shared by every caller in
 * the process.
 */
object WidgetRenderer {

    /**
     * Shared by updateAllWidgets and updateWidgetIds, so two refreshes never interleave their
     * snapshot reads and widget writes.
     */
    private val updateMutex = Mutex()
    /**
     * The SupervisorJob keeps one failed refresh from cancelling the scope for later launches. The
     * handler logs any uncaught exception instead of letting it crash the process.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, t ->
        Log.e("WidgetRenderer", "Coroutine context failure", t)
    })
    @Volatile
    private var refreshJob: Job? = null

    /**
     * Whether the system configuration is in night mode.
     */
    @JvmStatic
    fun isDarkTheme(context: Context): Boolean {
        // uiMode packs several fields, so the night bits are masked out first.
        // UI_MODE_NIGHT_UNDEFINED and UI_MODE_NIGHT_NO both give false.
        val nightModeFlags = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return nightModeFlags == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Maps each theme to its drawables and ARGB text colours. The hex literals are unsigned 32-bit
     * values, and toInt() reinterprets them as the signed Int the view setters expect.
     */
    @JvmStatic
    fun themePalette(style: WidgetTheme): WidgetPaletteTokens {
        // This when has no else branch, so every WidgetTheme value needs a case here. Adding a
        // theme will not compile until it has a palette.
        return when (style) {
            WidgetTheme.PREMIUM_BLACK -> {
                WidgetPaletteTokens(
                    backgroundRes = R.drawable.widget_bg_premium_black,
                    wellRes = R.drawable.widget_well_premium_black,
                    circleBtnRes = R.drawable.widget_circle_btn_premium_black,
                    chipRes = R.drawable.widget_chip_premium_black,
                    primaryInkColor = 0xFFFAFAFC.toInt(),
                    secondaryLabelColor = 0xFFD1D5DB.toInt(),
                    mutedColor = 0xFF9CA3AF.toInt(),
                    accentColor = 0xFF10B981.toInt(),
                )
            }
            WidgetTheme.FLOW_DARK -> {
                WidgetPaletteTokens(
                    backgroundRes = R.drawable.widget_bg_flow_dark,
                    wellRes = R.drawable.widget_well_flow_dark,
                    circleBtnRes = R.drawable.widget_circle_btn_flow_dark,
                    chipRes = R.drawable.widget_chip_flow_dark,
                    primaryInkColor = 0xFFEBF6F0.toInt(),
                    secondaryLabelColor = 0xFFA7C4B5.toInt(),
                    mutedColor = 0xFF7DA894.toInt(),
                    accentColor = 0xFF10B981.toInt(),
                )
            }
            WidgetTheme.LIGHT -> {
                WidgetPaletteTokens(
                    backgroundRes = R.drawable.widget_bg_light,
                    wellRes = R.drawable.widget_well_light,
                    circleBtnRes = R.drawable.widget_circle_btn_light,
                    chipRes = R.drawable.widget_chip_light,
                    primaryInkColor = 0xFF0F172A.toInt(), // Slate900
                    secondaryLabelColor = 0xFF334155.toInt(), // Slate700
                    mutedColor = 0xFF64748B.toInt(), // Slate500
                    accentColor = 0xFF059669.toInt(), // Emerald600
                )
            }
        }
    }

    /**
     * 1. Compact Finance Widget
     */
    @JvmStatic
    fun buildCompactFinanceViews(
        context: Context,
        snapshot: WidgetRenderSnapshot,
        options: Bundle?,
    ): RemoteViews {
        // Builds the smallest finance widget: currency chip, today's spend, liquid balance, an
        // add-expense button and a voice button. Every colour and background is set on each build,
        // so a theme change takes effect on the next update.
        val views = RemoteViews(context.packageName, R.layout.widget_compact_finance)
        val palette = themePalette(snapshot.themeStyle)

        // Adaptive breakpoints by min width (dp); 0 means unknown
        val minW = options?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 160) ?: 160
        // getInt returns the default when the key is absent and 160 when options is null. A
        // reported 0 falls outside 1..140, so unknown sizes get the full layout. For example, minW
        // 130 gives the "+ Exp" label, while minW 0 or 200 gives "+ Expense".
        val isUltraCompact = minW in 1..140

        // 1. Root container & Tint Overrides
        views.setInt(R.id.widget_root, "setBackgroundResource", palette.backgroundRes)
        // The brand label uses the accent colour, while the lock icon below only appears when the
        // snapshot masks amounts.
        views.setTextColor(R.id.mini_brand_label, palette.accentColor)

        // Lock icon status
        views.setViewVisibility(
            R.id.mini_lock_icon,
            if (snapshot.isMasked) View.VISIBLE else View.GONE
        )
        // setColorFilter is called by name through RemoteViews, so it tints the icon drawable
        // without a custom view.
        views.setInt(R.id.mini_lock_icon, "setColorFilter", palette.mutedColor)

        // 2. Tinted Currency Chip
        views.setInt(R.id.mini_currency_pill, "setBackgroundResource", palette.chipRes)
        views.setTextColor(R.id.mini_currency_pill, palette.secondaryLabelColor)
        // baseCurrency arrives already upper-cased by buildSnapshot.
        views.setTextViewText(R.id.mini_currency_pill, snapshot.baseCurrency)

        // 3. Spend / Balance Dedicated Columns
        views.setInt(R.id.mini_spend_well, "setBackgroundResource", palette.wellRes)
        views.setTextColor(R.id.mini_today_label, palette.mutedColor)
        views.setTextColor(R.id.mini_today_spend_value, palette.primaryInkColor)
        // The display strings are already masked by buildSnapshot when needed, so this builder
        // never sees raw amounts.
        views.setTextViewText(R.id.mini_today_spend_value, snapshot.todaySpendDisplay)

        views.setInt(R.id.mini_balance_well, "setBackgroundResource", palette.wellRes)
        views.setTextColor(R.id.mini_balance_label, palette.mutedColor)
        views.setTextColor(R.id.mini_liquid_balance_value, palette.accentColor)
        views.setTextViewText(R.id.mini_liquid_balance_value, snapshot.liquidBalanceDisplay)

        // 4. Action Footers
        views.setTextViewText(R.id.btn_mini_add_expense, if (isUltraCompact) "+ Exp" else "+ Expense")
        
        // Hide mic below 146dp
        views.setViewVisibility(R.id.btn_mini_voice, if (minW in 1..145) View.GONE else View.VISIBLE)
        // The mic has a cutoff of 145 dp, different from the label's 140. At minW 143 the label is
        // already "+ Exp" and the mic is hidden. At 146 and above the mic shows.
        views.setInt(R.id.btn_mini_voice, "setBackgroundResource", palette.circleBtnRes)
        views.setInt(R.id.icon_mini_voice, "setColorFilter", palette.primaryInkColor)

        // 5. Pending Intents (FLAG_IMMUTABLE, Unique RequestCodes)
        val reqMain = 101
        // These codes are reused with the same targets in the other builders. The expense and
        // voice actions get different codes so the system cannot treat them as one PendingIntent,
        // since intents that differ only in extras are matched as equal.
        val reqExpense = 102
        val reqVoice = 108

        // The header and the metrics column both open the app home screen through the same
        // PendingIntent.
        val openIntent = MainActivity.createIntent(context, "home")
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing matching PendingIntent.
        // FLAG_IMMUTABLE stops the launcher from changing the intent when it fires it.
        val openPendingIntent = PendingIntent.getActivity(
            context, reqMain, openIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        views.setOnClickPendingIntent(R.id.mini_header_container, openPendingIntent)
        views.setOnClickPendingIntent(R.id.mini_metrics_col, openPendingIntent)

        // The overlay opens in expense mode and waits for manual entry. The voice variant below
        // differs only by autoStartVoice.
        val addExpenseIntent = QuickTransactionOverlayActivity.createIntent(context, initialMode = "EXPENSE")
        views.setOnClickPendingIntent(
            R.id.btn_mini_add_expense,
            PendingIntent.getActivity(
                context, reqExpense, addExpenseIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            ),
        )

        // Even when the mic view is hidden at narrow widths, its click intent is still attached.
        // It takes effect once the widget grows past 145 dp.
        val voiceExpensePendingIntent = PendingIntent.getActivity(
            context, reqVoice,
            QuickTransactionOverlayActivity.createIntent(
                context = context,
                initialMode = "EXPENSE",
                autoStartVoice = true
            ),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        views.setOnClickPendingIntent(R.id.btn_mini_voice, voiceExpensePendingIntent)

        return views
    }

    /**
     * 2. Compact Action Bar Widget
     */
    @JvmStatic
    fun buildCompactActionBarViews(
        context: Context,
        snapshot: WidgetRenderSnapshot,
        options: Bundle?,
    ): RemoteViews {
        // Builds the action-bar widget: the compact metrics plus a pending-review chip, an
        // optional monthly strip, and buttons for expense, voice, income and smart paste.
        val views = RemoteViews(context.packageName, R.layout.widget_compact_action_bar)
        val palette = themePalette(snapshot.themeStyle)

        // 1. Root background & Tint Overrides
        views.setInt(R.id.widget_root, "setBackgroundResource", palette.backgroundRes)
        views.setTextColor(R.id.widget_brand_label, palette.accentColor)

        // Lock icon status
        views.setViewVisibility(
            R.id.widget_lock_icon,
            if (snapshot.isMasked) View.VISIBLE else View.GONE
        )
        views.setInt(R.id.widget_lock_icon, "setColorFilter", palette.mutedColor)

        // 2. Tinted Currency Chip & Pending Chip
        views.setInt(R.id.widget_currency_pill, "setBackgroundResource", palette.chipRes)
        views.setTextColor(R.id.widget_currency_pill, palette.secondaryLabelColor)
        views.setTextViewText(R.id.widget_currency_pill, snapshot.baseCurrency)

        // The pending chip also stays hidden while masked, so the count of transactions awaiting
        // review does not show on a locked or hidden-balance widget.
        val pendingCount = snapshot.pendingReviewCount
        if (pendingCount > 0 && !snapshot.isMasked) {
            views.setViewVisibility(R.id.widget_pending_pill, View.VISIBLE)
            views.setInt(R.id.widget_pending_pill, "setBackgroundResource", palette.chipRes)
            views.setTextViewText(R.id.widget_pending_pill, "$pendingCount PENDING")
        } else {
            views.setViewVisibility(R.id.widget_pending_pill, View.GONE)
        }

        // 3. Spend / Balance Layered Wells
        views.setInt(R.id.widget_spend_well, "setBackgroundResource", palette.wellRes)
        views.setTextColor(R.id.widget_today_spend_label, palette.mutedColor)
        views.setTextColor(R.id.widget_today_spend_value, palette.primaryInkColor)
        views.setTextViewText(R.id.widget_today_spend_value, snapshot.todaySpendDisplay)

        views.setInt(R.id.widget_balance_well, "setBackgroundResource", palette.wellRes)
        views.setTextColor(R.id.widget_liquid_balance_label, palette.mutedColor)
        views.setTextColor(R.id.widget_liquid_balance_value, palette.accentColor)
        views.setTextViewText(R.id.widget_liquid_balance_value, snapshot.liquidBalanceDisplay)

        // 4. Responsive / Adaptive Rules (based on min height & width)
        val minH = options?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 120) ?: 120
        // The defaults differ from the finance widget's (120 high, 260 wide), so with no options
        // the monthly strip is hidden and every button is shown.
        val minW = options?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 260) ?: 260

        // Show / Hide monthly line strip
        if (minH >= 180) {
            // The strip needs at least 180 dp of height. For example, minH 179 hides it and minH
            // 180 shows inflow and outflow. The inflow and outflow strings already carry their
            // sign, or dots when masked.
            views.setViewVisibility(R.id.widget_monthly_strip, View.VISIBLE)
            views.setInt(R.id.widget_monthly_strip, "setBackgroundResource", palette.wellRes)
            views.setTextColor(R.id.widget_monthly_label, palette.mutedColor)
            views.setTextViewText(R.id.widget_monthly_inflow, snapshot.monthlyInflowDisplay)
            views.setTextViewText(R.id.widget_monthly_outflow, snapshot.monthlyOutflowDisplay)
        } else {
            // Only visibility changes in this branch. The strip's text is not reset, but it cannot
            // be seen.
            views.setViewVisibility(R.id.widget_monthly_strip, View.GONE)
        }

        // Responsive labels / icon-only scaling
        val isUltraCompact = minW in 1..215
        // The cutoffs are 215 for the short label and 225 for the smart-paste button. For example,
        // minW 220 shows "+ Expense" but hides smart paste, and minW 210 shortens the label and
        // hides smart paste.
        views.setTextViewText(R.id.btn_add_expense, if (isUltraCompact) "+ Exp" else "+ Expense")
        // A reported width of 0 falls outside 1..225, so smart paste stays visible when the size
        // is unknown.
        views.setViewVisibility(R.id.btn_smart_paste, if (minW in 1..225) View.GONE else View.VISIBLE)

        // Circular action button tints
        views.setInt(R.id.btn_voice_list, "setBackgroundResource", palette.circleBtnRes)
        views.setInt(R.id.btn_smart_paste, "setBackgroundResource", palette.circleBtnRes)
        views.setInt(R.id.btn_add_income, "setBackgroundResource", palette.circleBtnRes)

        // The voice and paste icons take the primary ink colour, while income uses the accent
        // colour so it stands apart from the expense actions.
        views.setInt(R.id.icon_voice_list, "setColorFilter", palette.primaryInkColor)
        views.setInt(R.id.icon_smart_paste, "setColorFilter", palette.primaryInkColor)
        views.setInt(R.id.icon_add_income, "setColorFilter", palette.accentColor)

        // 5. Intents (FLAG_IMMUTABLE, Unique RequestCodes)
        val reqMain = 101
        // The voice and expense actions get separate codes because their intents differ only in
        // the auto-start extra.
        val reqAddExpense = 102
        val reqVoice = 108
        val reqAddIncome = 105
        val reqPaste = 104

        val openIntent = MainActivity.createIntent(context, "home")
        // The header, metrics row and monthly strip all share this open-home PendingIntent.
        val openPendingIntent = PendingIntent.getActivity(
            context, reqMain, openIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        views.setOnClickPendingIntent(R.id.widget_header_container, openPendingIntent)
        views.setOnClickPendingIntent(R.id.widget_metrics_row, openPendingIntent)
        // This strip can be hidden by the height rule, but its click target is still set, ready
        // for when it is shown.
        views.setOnClickPendingIntent(R.id.widget_monthly_strip, openPendingIntent)

        val addExpenseIntent = QuickTransactionOverlayActivity.createIntent(context, initialMode = "EXPENSE")
        views.setOnClickPendingIntent(
            R.id.btn_add_expense,
            PendingIntent.getActivity(
                context, reqAddExpense, addExpenseIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            ),
        )

        // This is the same voice-expense intent and request code 108 as the other builders use.
        val voiceExpensePendingIntent = PendingIntent.getActivity(
            context, reqVoice,
            QuickTransactionOverlayActivity.createIntent(
                context = context,
                initialMode = "EXPENSE",
                autoStartVoice = true
            ),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        views.setOnClickPendingIntent(R.id.btn_voice_list, voiceExpensePendingIntent)

        val addIncomeIntent = QuickTransactionOverlayActivity.createIntent(context, initialMode = "INCOME")
        views.setOnClickPendingIntent(
            R.id.btn_add_income,
            PendingIntent.getActivity(
                context, reqAddIncome, addIncomeIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            ),
        )

        // Smart paste launches a trampoline activity with no animation. NEW_TASK is needed when
        // starting an activity from outside an activity context, and CLEAR_TOP drops any
        // activities above an existing instance of this one in its task.
        val smartPasteIntent = Intent(context, SmartPasteTrampolineActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
        views.setOnClickPendingIntent(
            R.id.btn_smart_paste,
            PendingIntent.getActivity(
                context, reqPaste, smartPasteIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            ),
        )

        return views
    }

    /**
     * 3. Quick Expense Widget Builder
     */
    @JvmStatic
    fun buildQuickExpenseViews(
        context: Context,
        snapshot: WidgetRenderSnapshot,
        options: Bundle?,
    ): RemoteViews {
        // Builds the quick-expense widget: today's spend text, a brand pill that opens the app,
        // and expense, voice and income buttons. No masking branch is needed here because the
        // spend string is already masked.
        val views = RemoteViews(context.packageName, R.layout.widget_quick_expense)
        val palette = themePalette(snapshot.themeStyle)

        val minW = options?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 250) ?: 250
        // A width of 205 dp or less, but not an unknown 0, hides the brand pill. For example, minW
        // 200 hides it and minW 250 (the default) shows it.
        val isCompactToken = minW in 1..205

        // 1. Root background & Typography Tints
        views.setInt(R.id.widget_root, "setBackgroundResource", palette.backgroundRes)
        views.setTextColor(R.id.quick_brand_label, palette.accentColor)
        views.setTextColor(R.id.quick_today_spend_text, palette.secondaryLabelColor)
        // Today's spend is shown in the secondary label colour, not the primary ink used by the
        // other widgets.
        views.setTextViewText(R.id.quick_today_spend_text, snapshot.todaySpendDisplay)

        // Brand pill hidden on narrow widgets
        views.setViewVisibility(
            R.id.quick_brand_pill,
            if (isCompactToken) View.GONE else View.VISIBLE
        )

        // 2. Circular background themes
        views.setInt(R.id.btn_quick_voice_expense, "setBackgroundResource", palette.circleBtnRes)
        // The expense button has no tint set here; only the voice and income circles take palette
        // backgrounds and tints.
        views.setInt(R.id.icon_quick_voice, "setColorFilter", palette.primaryInkColor)

        views.setInt(R.id.btn_quick_add_income, "setBackgroundResource", palette.circleBtnRes)
        views.setInt(R.id.icon_quick_income, "setColorFilter", palette.accentColor)

        // 3. Intents (FLAG_IMMUTABLE, Unique RequestCodes)
        val reqMain = 101
        val reqAddExpense = 102
        val reqVoice = 108
        // Code 105 is paired with the income overlay intent below, the same pairing the action-bar
        // widget uses.
        val reqUpgrade = 105

        // The home shortcut is attached to the brand pill, so it is unreachable while the pill is
        // hidden at compact widths.
        val openIntent = MainActivity.createIntent(context, "home")
        views.setOnClickPendingIntent(
            R.id.quick_brand_pill,
            PendingIntent.getActivity(
                context, reqMain, openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            ),
        )

        // This is the manual expense overlay, code 102, the same pairing as in the other builders.
        val addIntent = QuickTransactionOverlayActivity.createIntent(context, initialMode = "EXPENSE")
        views.setOnClickPendingIntent(
            R.id.btn_quick_add_expense,
            PendingIntent.getActivity(
                context, reqAddExpense, addIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            ),
        )

        // This is the voice-started expense overlay, code 108, shared with the other builders.
        val voiceExpensePendingIntent = PendingIntent.getActivity(
            context, reqVoice,
            QuickTransactionOverlayActivity.createIntent(
                context = context,
                initialMode = "EXPENSE",
                autoStartVoice = true
            ),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        views.setOnClickPendingIntent(R.id.btn_quick_voice_expense, voiceExpensePendingIntent)

        val addIncomeIntent = QuickTransactionOverlayActivity.createIntent(context, initialMode = "INCOME")
        views.setOnClickPendingIntent(
            R.id.btn_quick_add_income,
            PendingIntent.getActivity(
                context, reqUpgrade, addIncomeIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            ),
        )

        return views
    }

    /**
     * 4. Spend / Shopping Widget Builder (Multi-Instance Persistent Selections)
     */
    @JvmStatic
    fun buildSpendShoppingViews(
        context: Context,
        snapshot: WidgetRenderSnapshot,
        options: Bundle?,
        appWidgetId: Int,
    ): RemoteViews {
        // Builds the shopping-list widget for one appWidgetId. The snapshot decides between three
        // states: no list at all, a list with no items, or up to five item rows with a progress
        // bar. Request codes are derived from the widget id so that several placed copies keep
        // separate click targets.
        val views = RemoteViews(context.packageName, R.layout.widget_spend_shopping_list)
        val palette = themePalette(snapshot.themeStyle)

        // 1. Root geometry & Tinted Backgrounds
        views.setInt(R.id.widget_root, "setBackgroundResource", palette.backgroundRes)
        views.setTextColor(R.id.shopping_list_title, palette.primaryInkColor)

        // Dropdown switcher tint
        views.setInt(R.id.shopping_switch_icon, "setColorFilter", palette.mutedColor)

        // Shopping progress badge & bar tints
        views.setInt(R.id.shopping_progress_badge, "setBackgroundResource", palette.chipRes)
        views.setTextColor(R.id.shopping_progress_badge, palette.accentColor)
        views.setTextColor(R.id.shopping_est_total, palette.accentColor)

        // Open List button tints
        views.setInt(R.id.btn_shopping_open_list, "setBackgroundResource", palette.chipRes)
        views.setTextColor(R.id.btn_shopping_open_list, palette.primaryInkColor)

        // Compute multi-instance safe offsets
        val safeAppWidgetId = if (appWidgetId < 0) 0 else appWidgetId
        // Negative ids become 0 before the modulo, so codes never fall below their base. For
        // example, widget 73 gives open 129, add 126 and switcher 223. The switcher's intent
        // carries the widget id, so its code is unique per widget.
        val reqOpenList = 106 + (safeAppWidgetId % 50)
        // The switcher code is not reduced modulo 50, because it must stay distinct for every
        // widget id.
        val reqAddItem = 103 + (safeAppWidgetId % 50)
        // For example, widget 73 gives a switcher code of 223.
        val reqSwitcherBase = 150 + safeAppWidgetId

        // 2. Open the active list in the app
        val openListIntent = MainActivity.createIntent(
            context = context,
            action = "shopping_lists",
            listId = snapshot.activeListId
        )
        // This intent opens the active list in the app. It is reused by the single-list title tap
        // and by the "+N more items" link.
        val openListPendingIntent = PendingIntent.getActivity(
            context, reqOpenList, openListIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        views.setOnClickPendingIntent(R.id.btn_shopping_open_list, openListPendingIntent)

        // 3. Add-item overlay for the active list
        val addItemIntent = Intent(context, VoiceShoppingOverlayActivity::class.java).apply {
            // A blank or null list id is left off the intent, so the overlay receives no list
            // extra in that case. MANUAL is always sent as the initial mode, so the overlay does
            // not start voice input.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION)
            // activeListId is a val property of the snapshot, which lets Kotlin smart-cast it to
            // non-null after the null check.
            if (snapshot.activeListId != null && !snapshot.activeListId.isBlank()) {
                putExtra("extra_list_id", snapshot.activeListId)
            }
            // Without an active list, this PendingIntent is still attached to the add button, but
            // it carries only the mode extra.
            putExtra("extra_initial_mode", "MANUAL")
        }
        // The add-item PendingIntent is also reused by the "list is empty" container further down.
        val addItemPendingIntent = PendingIntent.getActivity(
            context, reqAddItem, addItemIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        views.setOnClickPendingIntent(R.id.btn_shopping_add_item, addItemPendingIntent)

        // 4. Build UI Binding based on snapshot outcome
        if (!snapshot.hasActiveList) {
            // This branch runs when no undeleted list exists. It shows a generic title, hides the
            // progress widgets, and points every tappable area at list creation.
            views.setTextViewText(R.id.shopping_list_title, "SHOPPING LISTS")
            views.setViewVisibility(R.id.shopping_switch_icon, View.GONE)
            views.setViewVisibility(R.id.shopping_est_total, View.GONE)
            views.setViewVisibility(R.id.shopping_progress_badge, View.GONE)
            // The progress bar is reset to 0 of 100 so a previous list's progress does not linger.
            views.setProgressBar(R.id.shopping_progress_bar, 100, 0, false)

            // Show empty container with CTA
            views.setInt(R.id.shopping_empty_container, "setBackgroundResource", palette.wellRes)
            // The empty container is the only body section shown; the all-done and items
            // containers are hidden so the three states stay mutually exclusive.
            views.setViewVisibility(R.id.shopping_empty_container, View.VISIBLE)
            views.setViewVisibility(R.id.shopping_all_done_container, View.GONE)
            views.setViewVisibility(R.id.shopping_items_container, View.GONE)

            views.setTextColor(R.id.shopping_empty_text, palette.mutedColor)

            // Empty CTA intents (FLAG_IMMUTABLE)
            val reqCreateList = 107
            // This opens the lists screen without a list id, and it uses fixed code 107 because
            // the target is the same for every widget.
            val createListIntent = MainActivity.createIntent(
                context = context,
                action = "shopping_lists"
            )
            val createListPendingIntent = PendingIntent.getActivity(
                context, reqCreateList, createListIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
            views.setOnClickPendingIntent(R.id.btn_create_shopping_list, createListPendingIntent)
            views.setOnClickPendingIntent(R.id.shopping_empty_container, createListPendingIntent)
            // With no list, the title area also leads to list creation instead of a picker.
            views.setOnClickPendingIntent(R.id.shopping_list_switcher, createListPendingIntent)
        } else {
            // Bind Title & Switchers
            val wTitle = snapshot.activeListTitle.uppercase(Locale.ROOT)
            // The title is upper-cased with Locale.ROOT so the result does not change with the
            // device language.
            views.setTextViewText(R.id.shopping_list_title, wTitle)
            // listCount counts every undeleted list, not only the active one. The dropdown arrow
            // only appears when there is a list to switch to.
            val hasMultiple = snapshot.listCount > 1
            views.setViewVisibility(R.id.shopping_switch_icon, if (hasMultiple) View.VISIBLE else View.GONE)

            // Launch List Picker when clicking the dropdown (only if multiple lists)
            val switcherPendingIntent = if (hasMultiple && appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                // The picker needs a real widget id to know which widget's selection to store. For
                // INVALID_APPWIDGET_ID (0), the title falls back to opening the list.
                val pickerIntent = Intent(context, WidgetListPickerActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    // The id is passed under the plain key "appWidgetId", not
                    // AppWidgetManager.EXTRA_APPWIDGET_ID.
                    putExtra("appWidgetId", appWidgetId)
                }
                PendingIntent.getActivity(
                    context, reqSwitcherBase, pickerIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
            } else {
                // If single list, clicking title opens the list in app directly
                openListPendingIntent
            }
            // The switcher container is the click target, not only the arrow icon, so the whole
            // title row responds.
            views.setOnClickPendingIntent(R.id.shopping_list_switcher, switcherPendingIntent)

            // Progress badge
            views.setViewVisibility(R.id.shopping_progress_badge, View.VISIBLE)
            // The badge shows checked items over all items, counting every item and not just the
            // visible rows. For example, 3 of 8 items gives "3/8".
            views.setTextViewText(R.id.shopping_progress_badge, "${snapshot.checkedCount}/${snapshot.totalCount}")
            // Integer division rounds down. For example, 3 of 8 gives 300 / 8 = 37. An empty list
            // gives 0 instead of dividing by zero, and coerceIn keeps the value within the bar's
            // 0..100 range.
            views.setProgressBar(R.id.shopping_progress_bar, 100, if (snapshot.totalCount > 0) ((snapshot.checkedCount * 100) / snapshot.totalCount).coerceIn(0, 100) else 0, false)

            // The estimated total is only shown when the list has items, even if it would format
            // as zero.
            if (snapshot.totalCount > 0) {
                views.setViewVisibility(R.id.shopping_est_total, View.VISIBLE)
                views.setTextViewText(R.id.shopping_est_total, "Est. ${snapshot.estimatedTotalDisplay}")
            } else {
                views.setViewVisibility(R.id.shopping_est_total, View.GONE)
            }

            // From here the list exists, so the create-list CTA is always hidden.
            views.setViewVisibility(R.id.shopping_empty_container, View.GONE)

            // A list with no items shows a prompt whose whole area opens the add-item overlay.
            if (snapshot.checklistRows.isEmpty()) {
                views.setViewVisibility(R.id.shopping_items_container, View.GONE)
                views.setViewVisibility(R.id.shopping_all_done_container, View.VISIBLE)
                views.setInt(R.id.shopping_all_done_container, "setBackgroundResource", palette.wellRes)
                views.setTextColor(R.id.shopping_all_done_text, palette.mutedColor)

                // The raw title is used here, not the upper-cased header, so the prompt reads in
                // normal case.
                views.setTextViewText(R.id.shopping_all_done_text, "${snapshot.activeListTitle} is empty • Tap + Add Item")
                views.setOnClickPendingIntent(R.id.shopping_all_done_container, addItemPendingIntent)
            } else {
                // The list has items, so rows are filled slot by slot below.
                views.setViewVisibility(R.id.shopping_all_done_container, View.GONE)
                views.setViewVisibility(R.id.shopping_items_container, View.VISIBLE)

                // Read responsive metrics
                val minH = options?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 200) ?: 200
                // The same options are read again here with shopping-specific defaults: 200 high
                // and 260 wide, which gives three rows with prices shown.
                val minW = options?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 260) ?: 260

                // The row count grows with height, from 2 up to the 5 row slots in the layout. For
                // example, minH 200 gives 3 rows. A height of 0 or any value above 285 gives 5.
                val maxItems = when (minH) {
                    in 1..155 -> 2
                    in 156..215 -> 3
                    in 216..285 -> 4
                    else -> 5
                }
                // Prices need at least 210 dp of width. An unknown width of 0 hides them.
                val showPrice = minW >= 210

                // View ids per row slot
                val rowIds = listOf(R.id.shopping_row_0, R.id.shopping_row_1, R.id.shopping_row_2, R.id.shopping_row_3, R.id.shopping_row_4)
                // These lists are indexed in step, so position i names the row, check, text,
                // quantity and price views of the same slot.
                val checkIds = listOf(R.id.shopping_check_0, R.id.shopping_check_1, R.id.shopping_check_2, R.id.shopping_check_3, R.id.shopping_check_4)
                val textIds = listOf(R.id.shopping_item_text_0, R.id.shopping_item_text_1, R.id.shopping_item_text_2, R.id.shopping_item_text_3, R.id.shopping_item_text_4)
                val qtyIds = listOf(R.id.shopping_item_qty_0, R.id.shopping_item_qty_1, R.id.shopping_item_qty_2, R.id.shopping_item_qty_3, R.id.shopping_item_qty_4)
                val priceIds = listOf(R.id.shopping_item_price_0, R.id.shopping_item_price_1, R.id.shopping_item_price_2, R.id.shopping_item_price_3, R.id.shopping_item_price_4)

                // All five slots are visited every time so that slots left over from a longer
                // earlier render get hidden.
                for (i in 0 until 5) {
                    // getOrNull returns null for slots beyond the item count, which sends them to
                    // the hide branch.
                    val row = snapshot.checklistRows.getOrNull(i)
                    // A slot is shown only when it is within the height limit and has an item.
                    // Rows are already sorted by item id in buildSnapshot.
                    if (i < maxItems && row != null) {
                        views.setViewVisibility(rowIds[i], View.VISIBLE)

                        // Row bg well
                        views.setInt(rowIds[i], "setBackgroundResource", palette.wellRes)

                        // Checkbox tick marks
                        val iconRes = if (row.isCompleted) R.drawable.ic_widget_checkbox_checked else R.drawable.ic_widget_checkbox_unchecked
                        // The checkbox drawable and tint both follow the completed state: accent
                        // colour when checked, muted when not.
                        views.setImageViewResource(checkIds[i], iconRes)
                        views.setInt(checkIds[i], "setColorFilter", if (row.isCompleted) palette.accentColor else palette.mutedColor)

                        views.setTextViewText(textIds[i], row.name)
                        views.setTextColor(textIds[i], if (row.isCompleted) palette.mutedColor else palette.primaryInkColor)
                        // Completed items get strike-through and muted text. ANTI_ALIAS_FLAG is
                        // kept in both cases because setPaintFlags replaces all flags at once.
                        views.setInt(textIds[i], "setPaintFlags", if (row.isCompleted) Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG else Paint.ANTI_ALIAS_FLAG)

                        // Display quantity field
                        if (row.quantity.isNotBlank()) {
                            // The quantity was preformatted by buildSnapshot. A blank string means
                            // there is no quantity, so the view is hidden.
                            views.setViewVisibility(qtyIds[i], View.VISIBLE)
                            views.setTextViewText(qtyIds[i], row.quantity)
                            views.setTextColor(qtyIds[i], palette.mutedColor)
                        } else {
                            views.setViewVisibility(qtyIds[i], View.GONE)
                        }

                        // Price column only when wide enough
                        if (showPrice && row.price.isNotBlank()) {
                            // The price is blank when no positive estimate exists, and dots when
                            // masked. Either way it needs the width check as well.
                            views.setViewVisibility(priceIds[i], View.VISIBLE)
                            views.setTextViewText(priceIds[i], row.price)
                            views.setTextColor(priceIds[i], if (row.isCompleted) palette.mutedColor else palette.accentColor)
                        } else {
                            views.setViewVisibility(priceIds[i], View.GONE)
                        }

                        // Row tap toggles the item via broadcast
                        val safeAppId = if (appWidgetId < 0) 0 else appWidgetId
                        // Each row needs its own request code because every toggle intent has the
                        // same component and action and differs only in the item id extra, which
                        // PendingIntent matching ignores. With a shared code, FLAG_UPDATE_CURRENT
                        // would point every row at the last item bound. The widget id picks a band
                        // of ten codes and the slot adds 0 to 4. For example, widget 37 gives codes
                        // 570 to 574.
                        val actionReqCode = 200 + (safeAppId * 10) + i
                        // The broadcast carries only the item id. Its action string is what the
                        // receiver matches on.
                        val toggleIntent = Intent(context, WidgetShoppingActionReceiver::class.java).apply {
                            action = "com.raltezo.app.widget.ACTION_TOGGLE_SHOPPING_ITEM"
                            putExtra("extra_shopping_item_id", row.itemId)
                        }
                        // getBroadcast delivers to WidgetShoppingActionReceiver without opening
                        // any UI, so a row tap toggles the item in place.
                        val toggleIntentPI = PendingIntent.getBroadcast(
                            context, actionReqCode, toggleIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                        )
                        views.setOnClickPendingIntent(rowIds[i], toggleIntentPI)
                    } else {
                        views.setViewVisibility(rowIds[i], View.GONE)
                    }
                }

                // Render more items indicator
                val moreItemsCount = (snapshot.checklistRows.size - maxItems).coerceAtLeast(0)
                // This counts items that did not fit, measured against maxItems. For example, 7
                // items with 3 rows gives "+4 more items", and 2 items with 5 rows gives 0, which
                // hides the label.
                if (moreItemsCount > 0) {
                    views.setViewVisibility(R.id.shopping_more_count, View.VISIBLE)
                    views.setTextViewText(R.id.shopping_more_count, "+$moreItemsCount more items")
                    views.setTextColor(R.id.shopping_more_count, palette.mutedColor)
                    // Tapping the overflow label opens the full list in the app.
                    views.setOnClickPendingIntent(R.id.shopping_more_count, openListPendingIntent)
                } else {
                    views.setViewVisibility(R.id.shopping_more_count, View.GONE)
                }
            }
        }

        return views
    }

    /**
     * Refreshes every placed widget; serialized through updateMutex.
     */
    suspend fun updateAllWidgets(context: Context) {
        // Uses the application context so the work is not tied to the caller's activity or
        // receiver, which may be gone by the time the coroutine resumes.
        val appContext = context.applicationContext
        // The whole pass (querying ids, building snapshots, applying views) runs under the lock,
        // so a concurrent updateWidgetIds waits until it finishes.
        updateMutex.withLock {
            // The placed ids are looked up for each of the four provider classes. A kind with no
            // placed widgets yields an empty array, and its loop does nothing.
            val widgetMgr = AppWidgetManager.getInstance(appContext)
            val compactActionIds = widgetMgr.getAppWidgetIds(ComponentName(appContext, CompactActionBarWidgetProvider::class.java))
            val spendShoppingIds = widgetMgr.getAppWidgetIds(ComponentName(appContext, SpendShoppingWidgetProvider::class.java))
            val compactFinanceIds = widgetMgr.getAppWidgetIds(ComponentName(appContext, CompactFinanceWidgetProvider::class.java))
            val quickExpenseIds = widgetMgr.getAppWidgetIds(ComponentName(appContext, QuickExpenseWidgetProvider::class.java))

            val totalWidgets = compactFinanceIds.size + compactActionIds.size + quickExpenseIds.size + spendShoppingIds.size
            // With no placed widgets, the method returns before any database or vault work.
            if (totalWidgets == 0) {
                return
            }

            // Build general snapshot for non-list widgets
            val generalSnapshot = buildSnapshot(appContext)

            // Build list-specific snapshots for spend shopping widgets
            val spendSnapshots = mutableMapOf<Int, WidgetRenderSnapshot>()
            // Each shopping widget gets its own snapshot because its selected list is looked up by
            // widget id. The finance figures inside are computed again for each one.
            spendShoppingIds.forEach { id ->
                spendSnapshots[id] = buildSnapshot(appContext, appWidgetId = id)
            }

            // Snapshots are built on the calling dispatcher (IO when started from refreshWidgets),
            // and only the RemoteViews building and updateAppWidget calls switch to the main
            // thread.
            withContext(Dispatchers.Main.immediate) {
                compactActionIds.forEach { id ->
                    widgetMgr.updateAppWidget(id, buildCompactActionBarViews(appContext, generalSnapshot, widgetMgr.getAppWidgetOptions(id)))
                }
                // The fallback to generalSnapshot cannot trigger here, since every shopping id was
                // put into the map above. It keeps the lookup non-null.
                spendShoppingIds.forEach { id ->
                    widgetMgr.updateAppWidget(
                        id,
                        buildSpendShoppingViews(appContext, spendSnapshots[id] ?: generalSnapshot, widgetMgr.getAppWidgetOptions(id), id)
                    )
                }
                compactFinanceIds.forEach { id ->
                    widgetMgr.updateAppWidget(id, buildCompactFinanceViews(appContext, generalSnapshot, widgetMgr.getAppWidgetOptions(id)))
                }
                quickExpenseIds.forEach { id ->
                    widgetMgr.updateAppWidget(id, buildQuickExpenseViews(appContext, generalSnapshot, widgetMgr.getAppWidgetOptions(id)))
                }
            }
        }
    }

    /**
     * Updates the given widget IDs of one widget kind.
     */
    suspend fun updateWidgetIds(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        kind: WidgetKind,
    ) {
        // An empty id array returns before taking the lock or reading any data.
        if (appWidgetIds.isEmpty()) return
        // The application context is used for the same reason as in updateAllWidgets.
        val appContext = context.applicationContext
        // This shares updateMutex with updateAllWidgets, so a targeted update and a full refresh
        // never overlap.
        updateMutex.withLock {
            // The general snapshot is always built, even for shopping-only calls, because it is
            // the fallback for any id that has no per-widget snapshot.
            val generalSnapshot = buildSnapshot(appContext)
            // kind only controls whether per-widget snapshots are built. The view builder is
            // chosen later from each widget's provider class, so an id of another kind still
            // renders correctly.
            val spendSnapshotsById: Map<Int, WidgetRenderSnapshot> = if (kind != WidgetKind.SHOPPING_LIST) {
                emptyMap()
            } else {
                // For example, ids [12, 15] give a map of 12 and 15 to their own snapshots, each
                // resolving that widget's saved list selection.
                appWidgetIds.associateWith { id -> buildSnapshot(appContext, appWidgetId = id) }
            }

            // Switches to the main thread for views and updates, as in updateAllWidgets.
            withContext(Dispatchers.Main.immediate) {
                appWidgetIds.forEach { appWidgetId ->
                    val info = appWidgetManager.getAppWidgetInfo(appWidgetId) ?: return@forEach

                    // A widget whose info is null (for example, one already removed) is skipped
                    // before this point, so options are only read for live widgets.
                    val options = appWidgetManager.getAppWidgetOptions(appWidgetId)

                    // The builder is chosen by comparing the provider's class name. A provider not
                    // listed here gets no update.
                    val rootView = if (info.provider.className == CompactFinanceWidgetProvider::class.java.name) {
                        buildCompactFinanceViews(appContext, generalSnapshot, options)
                    } else if (info.provider.className == CompactActionBarWidgetProvider::class.java.name) {
                        buildCompactActionBarViews(appContext, generalSnapshot, options)
                    } else if (info.provider.className == QuickExpenseWidgetProvider::class.java.name) {
                        buildQuickExpenseViews(appContext, generalSnapshot, options)
                    } else if (info.provider.className == SpendShoppingWidgetProvider::class.java.name) {
                        buildSpendShoppingViews(
                            context = appContext,
                            snapshot = spendSnapshotsById[appWidgetId] ?: generalSnapshot,
                            options = options,
                            appWidgetId = appWidgetId
                        )
                    } else return@forEach

                    // Each widget receives a full RemoteViews, which replaces whatever it showed
                    // before.
                    appWidgetManager.updateAppWidget(appWidgetId, rootView)
                }
            }
        }
    }

    /**
     * Cancels a running refresh and starts a new one.
     */
    @JvmStatic
    fun refreshWidgets(context: Context) {
        // The application context is captured so the launched job does not hold on to the caller's
        // context.
        val appContext = context.applicationContext
        // Cancellation is cooperative. A job still waiting for the mutex stops there, while one
        // already past it may finish its current step before it notices.
        refreshJob?.cancel()
        // The job runs on the IO-backed scope, and failures go to the scope's logging handler, not
        // back to the caller.
        refreshJob = scope.launch {
            updateAllWidgets(appContext)
        }
    }

    /**
     * Builds a WidgetRenderSnapshot for one moment in time. database, vaultStore and nowMs can be
     * passed in to override the defaults. appWidgetId is used only to pick that widget's saved
     * shopping list; null or 0 means use the first list.
     */
    suspend fun buildSnapshot(
        context: Context,
        database: LedgerDatabase? = null,
        vaultStore: VaultStore? = null,
        nowMs: Long = System.currentTimeMillis(),
        appWidgetId: Int? = null,
    ): WidgetRenderSnapshot {
        // Vault settings supply the base currency, the masking flags, the theme mode and the
        // per-widget list selections.
        val vault = vaultStore ?: VaultStore(context)
        val snapshot = vault.load()
        // All data is loaded in full on every call. The figures below are filtered in memory.
        val db = database ?: LedgerDatabase.getInstance(context)
        val accounts = db.accountDao().loadAllAccounts()
        val transactions = db.ledgerDao().getAll()
        // These records are treated as the shopping lists: they are filtered by deletion time and
        // supply each list's id and title.
        val shoppingLists = db.summaryDao().getAll()

        // Shopping active list matching
        val lists = shoppingLists.filter { it.deletedAtEpochMs == null }.sortedBy { it.id }
        // 0 is treated the same as null, which is also the value of
        // AppWidgetManager.INVALID_APPWIDGET_ID, so no selection is looked up for it.
        val safeAppWidgetId = when {
            appWidgetId == null -> null
            appWidgetId == 0 -> null
            else -> appWidgetId
        }
        // Selections are keyed by the widget id as a string. For example, widget 42 reads the key
        // "42".
        val persistedListId = safeAppWidgetId?.let { snapshot.widgetListSelections[it.toString()] }
        // A saved id that no longer matches an undeleted list falls back to the lowest-id list, so
        // a deleted selection never leaves the widget blank while other lists exist.
        val activeList = when {
            persistedListId != null -> lists.find { it.id == persistedListId } ?: lists.firstOrNull()
            else -> lists.firstOrNull()
        }

        // Lists are sorted by id, so "first" means the lowest id. With no lists, there are no
        // items and the widget shows its create-list state.
        val activeItems = if (activeList != null) {
            // Items are fetched by the active list's id.
            db.itemDao().findByName(activeList.id)
        } else {
            emptyList()
        }

        // The merged transaction list is used for both the daily and the monthly totals.
        // pendingReviewCount below counts the raw transactions instead.
        val resolvedTransactions = CategoryTree.mergeTransactions(transactions, db.accountDao().loadAccountLinks())

        val targetCurrency = snapshot.baseCurrency
        // The device's default time zone sets where today begins and ends.
        val zone = TimeZone.getDefault()

        // Spend day filter
        val cal = Calendar.getInstance(zone).apply { timeInMillis = nowMs }
        // The calendar is moved back to local midnight of nowMs. For example, 14:30 becomes
        // 00:00:00.000 of the same day.
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        val startOfDayMs = cal.timeInMillis
        // DAY_OF_YEAR addition rolls over month and year ends, and on a daylight-saving change it
        // moves to the next local midnight, so the day can be 23 or 25 hours long.
        cal.add(Calendar.DAY_OF_YEAR, 1)
        // The end is inclusive, 1 ms before the next midnight, which is why the range check below
        // uses "..".
        val endOfDayMs = cal.timeInMillis - 1L

        // This total is in minor units of the base currency.
        var todaySpendBaseMinor = 0L
        for (tx in resolvedTransactions) {
            // Deleted transactions are skipped before the effectiveness check.
            if (tx.deletedAtEpochMs != null) continue
            if (CategoryTree.isEffectiveAt(tx, nowMs, zone)) {
                // Here the type matches "EXPENSE" in any letter case. The monthly tally below
                // compares types exactly.
                if (tx.txType.equals("EXPENSE", ignoreCase = true)) {
                    if (tx.occurredAtEpochMs in startOfDayMs..endOfDayMs) {
                        // abs makes the result the same whether expenses are stored as negative or
                        // positive amounts. For example, amounts of -1250 and 800 give a total of
                        // 2050.
                        todaySpendBaseMinor += abs(CurrencyConverter.toBase(tx.amountMinor, tx.currency, targetCurrency))
                    }
                }
            }
        }

        // This sums only non-liability accounts that are not investment or insurance.
        var liquidBalanceBaseMinor = 0L
        for (acc in accounts) {
            if (acc.deletedAtEpochMs != null) continue
            // Liabilities are skipped using the raw type, and the investment and insurance check
            // uses the normalized type.
            if (AccountTypes.isLiability(acc.accountType)) continue
            val cleanType = AccountTypes.normalize(acc.accountType)
            if (cleanType == "INVESTMENT" || cleanType == "INSURANCE") continue
            var valInBase = CurrencyConverter.toBase(acc.balanceMinor, acc.currency, targetCurrency)
            // A negative balance counts as zero, so it cannot reduce the total. For example,
            // balances of 500, -200 and 300 give 800.
            if (valInBase < 0) valInBase = 0L
            liquidBalanceBaseMinor += valInBase
        }

        // Current month's inflow vs outflow
        val monthCal = Calendar.getInstance().apply { timeInMillis = nowMs }
        // The month start uses Calendar.getInstance(), which applies the default zone. It is set
        // to 00:00 on day 1 of the current month.
        monthCal.set(Calendar.DAY_OF_MONTH, 1)
        monthCal.set(Calendar.HOUR_OF_DAY, 0)
        monthCal.set(Calendar.MINUTE, 0)
        monthCal.set(Calendar.SECOND, 0)
        monthCal.set(Calendar.MILLISECOND, 0)
        // There is no upper bound, so anything dated after nowMs within or beyond this month is
        // also included if it is effective.
        val monthStart = monthCal.timeInMillis
        // This counts undeleted transactions whose status is exactly "PENDING_REVIEW".
        val pendingReviewCount = transactions.count { it.deletedAtEpochMs == null && it.reviewStatus == "PENDING_REVIEW" }

        // Both totals are absolute amounts in base minor units. Their signs are added when they
        // are displayed.
        var inflowMinor = 0L
        var outflowMinor = 0L
        for (tx in resolvedTransactions) {
            // This isEffectiveAt call passes no zone, unlike the one for today's spend.
            if (CategoryTree.isEffectiveAt(tx, nowMs)) {
                if (tx.occurredAtEpochMs >= monthStart) {
                    val valInBase = abs(CurrencyConverter.toBase(tx.amountMinor, tx.currency, snapshot.baseCurrency))
                    // Only the exact strings "INCOME" and "EXPENSE" are tallied. Any other type
                    // adds to neither total.
                    when (tx.txType) {
                        "INCOME" -> inflowMinor += valInBase
                        "EXPENSE" -> outflowMinor += valInBase
                    }
                }
            }
        }

        // getSystemService can return null. In that case the device is treated as unlocked.
        val keyguardManager = context.getSystemService(KeyguardManager::class.java)
        // && binds tighter than ||, so this reads as: a manager exists and either the keyguard or
        // the device is locked.
        val isAppLocked = keyguardManager != null && keyguardManager.isKeyguardLocked ||
            keyguardManager != null && keyguardManager.isDeviceLocked
        // Amounts are masked when the user hides balances, or when the device is locked and
        // lock-screen display is off. For example, with hideBalances false, a locked device and
        // showWidgetsOnLockScreen false, the result is masked.
        val showMasked = snapshot.hideBalances || (isAppLocked && !snapshot.showWidgetsOnLockScreen)

        // Masking for these two values is left to CurrencyFormatter's masked parameter.
        val todayDispVal = CurrencyFormatter.format(todaySpendBaseMinor, snapshot.baseCurrency, masked = showMasked)
        val liquidDispVal = CurrencyFormatter.format(liquidBalanceBaseMinor, snapshot.baseCurrency, masked = showMasked)

        // The monthly figures use a fixed "••••" when masked and otherwise add an explicit sign
        // before the formatted amount.
        val inflowDispVal = if (showMasked) "••••" else "+" + CurrencyFormatter.format(inflowMinor, snapshot.baseCurrency)
        val outflowDispVal = if (showMasked) "••••" else "-" + CurrencyFormatter.format(outflowMinor, snapshot.baseCurrency)

        // Map checked items
        val checklistRows = activeItems.sortedBy { it.id }.map { item ->
            val qty = QuantityUnits.format(item.quantityValue, item.quantityUnit, item.quantityLabel)
            // A price of zero or less gives an empty string, which the row builder reads as no
            // price. The masking check only applies to real prices.
            val price = when {
                item.estimatedPriceMinor <= 0L -> ""
                showMasked -> "••••"
                else -> CurrencyFormatter.format(item.estimatedPriceMinor, snapshot.baseCurrency)
            }
            // The snapshot keeps only the fields the widget rows need: the item id for the toggle
            // broadcast, plus display strings and the completed flag.
            ChecklistRow(
                itemId = item.id,
                name = item.name,
                quantity = qty,
                price = price,
                isCompleted = item.checked
            )
        }

        // Calculate shopping completion metrics
        val checkedCount = activeItems.count { it.checked }
        // Negative estimates count as zero in the total. For example, estimates of 250, -50 and 0
        // total 250.
        val totalEstimatedPriceMinor = activeItems.sumOf { it.estimatedPriceMinor.coerceAtLeast(0L) }
        // The total is masked with the same dots as the other amounts.
        val totalEstimatedPriceDisp = if (showMasked) "••••" else CurrencyFormatter.format(totalEstimatedPriceMinor, snapshot.baseCurrency)

        // Read shared theme styling mode; unknown modes follow the system night mode
        val darkUiEnabled = isDarkTheme(context)
        // The returned value is compared against three mode names. Any other value follows the
        // system night mode: FLOW_DARK when dark, LIGHT otherwise.
        val widgetTheme = when (cd.l_2.O(snapshot.themeMode)) {
            "FLOW_DARK" -> WidgetTheme.FLOW_DARK
            "PREMIUM_DARK" -> WidgetTheme.PREMIUM_BLACK
            "LIGHT" -> WidgetTheme.LIGHT
            else -> if (darkUiEnabled) WidgetTheme.FLOW_DARK else WidgetTheme.LIGHT
        }

        // The snapshot holds only display-ready values. Raw amounts never reach the view builders,
        // so masking is decided entirely in this method.
        return WidgetRenderSnapshot(
            themeStyle = widgetTheme,
            baseCurrency = snapshot.baseCurrency.uppercase(Locale.ROOT),
            todaySpendDisplay = todayDispVal,
            liquidBalanceDisplay = liquidDispVal,
            monthlyInflowDisplay = inflowDispVal,
            monthlyOutflowDisplay = outflowDispVal,
            pendingReviewCount = pendingReviewCount,
            isMasked = showMasked,
            // Multi-list
            hasActiveList = activeList != null,
            activeListId = activeList?.id,
            activeListTitle = activeList?.title?.let { if (it.isBlank()) null else it } ?: "Shopping List",
            listCount = lists.size,
            checkedCount = checkedCount,
            totalCount = activeItems.size,
            estimatedTotalDisplay = totalEstimatedPriceDisp,
            checklistRows = checklistRows,
        )
    }
}
