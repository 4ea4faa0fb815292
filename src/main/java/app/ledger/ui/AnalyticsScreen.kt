/*
 * Builds the Compose analytics screen from the view model's flows. Archived accounts and their
 * planned payments are dropped first. The date range, the report and two expense heatmaps are then
 * derived, each remembered against its own inputs. The selected tab index decides which single tab
 * body fills the lazy list. The preset menu and the chained start and end pickers feed
 * resolveRange, whose result feeds ReportBuilder. CSV export either goes through the document
 * picker, with the text parked in pendingCsv between launch and result, or is handed to the view
 * model's share path; a dialog edits a card's credit limit.
 */
@file:JvmName("AnalyticsScreen")

package app.ledger.ui

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.finance.AnalyticsDateRange
import app.finance.CardUtilizationRow
import app.finance.DailySpendCell
import app.finance.DatePreset
import app.finance.MonthlyHeatmapData
import app.finance.ReportBuilder
import app.finance.RollingHeatmapData
import app.finance.filterVisibleTransactions
import app.finance.formatMinorPlain
import app.finance.heatLevel
import app.finance.isCountedTransaction
import app.finance.isFxRateKnown
import app.finance.parseMinor
import app.finance.toBaseMinor
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.ledger.actions.accountsFlow
import app.ledger.actions.holdingsFlow
import app.ledger.components.DatePickerModal
import app.ledger.components.ScreenHeader
import app.ledger.components.ScreenHorizontalPadding
import app.ledger.format.CurrencyFormatter
import app.ledger.model.TransactionEntity
import app.ledger.theme.accentColor
import app.ledger.theme.screenBackground
import app.ledger.theme.surfaceColor
import app.ledger.theme.textPrimary
import app.ledger.theme.textSecondary
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/** Unified Analytics screen: 5 internal tabs with a single date-range selector. */
private val tabs = listOf("Balance", "Cash flow", "Spending", "Debt", "Reports")

/**
 * Analytics screen: a header with the date-range menu, the tab strip and a
 * scrollable list with the selected tab's content.
 */
@Composable
fun analyticsContent(
    vm: MainViewModel,
    onBack: (() -> Unit)?,
    onOpenSettings: () -> Unit,
) {
    // The context is only used by the share path in the Reports tab.
    val ctx = LocalContext.current
    // Each collectAsState recomposes the screen on every emission of its flow. accounts serves the
    // archive filter and the limit dialog, while allAccounts serves the visibility filters and the
    // Debt tab.
    val accounts by vm.accountsFlow.collectAsState()
    val allAccounts by vm.allAccountsFlow.collectAsState()
    val categories by vm.categoriesFlow.collectAsState()
    val transactions by vm.transactionsFlow.collectAsState()
    val planned by vm.plannedFlow.collectAsState()

    // Leave archived accounts out of the analytics
    val filteredAccounts =
        remember(accounts) {
            // Recomputed only when the accounts list itself changes, not on every recomposition.
            accounts.filter { !it.archived }
        }

    // Keyed on both lists, so a change to transactions or to any account's state rebuilds the
    // visible set.
    val visibleTransactions =
        remember(transactions, allAccounts) {
            filterVisibleTransactions(transactions, allAccounts)
        }

    // Planned payments of archived accounts are dropped
    val visiblePlanned =
        remember(planned, allAccounts) {
            // A HashSet gives a constant-time membership test for each planned payment instead of
            // a scan of the account list.
            val archivedIds = allAccounts.filter { it.archived }.mapTo(HashSet()) { it.id }
            planned.filter { it.accountId !in archivedIds }
        }

    // Counts the archived accounts in accounts. For example, 7 accounts with 2 archived gives 5
    // filtered and 2 hidden; this count goes to the Balance tab.
    val hiddenAccountCount = accounts.size - filteredAccounts.size
    val holdings by vm.holdingsFlow.collectAsState()
    val summary by vm.summaryFlow.collectAsState()
    val baseCurrency = summary.baseCurrency
    val hideAmounts = summary.hideBalances
    // The formatter is rebuilt on each recomposition, so a change to the base currency or to
    // hideBalances takes effect immediately.
    val fmt = CurrencyFormatter(baseCurrency, hideAmounts)

    // The tab, the preset, the custom bounds and the picker flags survive configuration changes
    // through rememberSaveable. editingLimit and pendingCsv use plain remember and are not
    // restored.
    val selectedTab = rememberSaveable { mutableIntStateOf(0) }
    var preset by rememberSaveable { mutableStateOf(DatePreset.THIS_MONTH) }
    var customStart by rememberSaveable { mutableStateOf<Long?>(null) }
    var customEnd by rememberSaveable { mutableStateOf<Long?>(null) }
    var showStartPicker by rememberSaveable { mutableStateOf(false) }
    var showEndPicker by rememberSaveable { mutableStateOf(false) }
    var editingLimit by remember { mutableStateOf<CardUtilizationRow?>(null) }
    // Held as a MutableState object rather than a delegate so that launchCsvSave can write it and
    // the launcher callback can read it.
    val pendingCsv = remember { mutableStateOf<String?>(null) }

    // The callback runs when the document picker returns; CreateDocument yields a null Uri when
    // the user cancels.
    val exportLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.CreateDocument("text/csv")) { uri ->
            val csv = pendingCsv.value
            if (uri != null && csv != null) {
                // The save happens only when both a destination and the parked text exist.
                vm.saveCsv(uri, csv)
            }
            // Cleared on every outcome, including cancel, so an old CSV is never written by a
            // later picker result.
            pendingCsv.value = null
        }
    // Frozen until the transactions list changes, so the range, the report and the pickers all see
    // one instant across recompositions.
    val nowMs = remember(transactions) { System.currentTimeMillis() }

    // Currencies without a known exchange rate
    val missingFxCurrencies =
        remember(filteredAccounts, visibleTransactions, holdings) {
            (filteredAccounts.map { it.currency } + visibleTransactions.map { it.currency } + holdings.map { it.currency })
                .distinct()
                .filter { !isFxRateKnown(it) }
        }

    // Recomputed when the preset, either custom bound or nowMs changes.
    val range =
        remember(preset, customStart, customEnd, nowMs) {
            resolveRange(preset, customStart, customEnd, nowMs)
        }

    // nowMs is not a key here, but it changes only with transactions, and those also change
    // visibleTransactions, which is a key.
    val report =
        remember(categories, filteredAccounts, visibleTransactions, visiblePlanned, holdings, baseCurrency, range) {
            ReportBuilder.buildReport(
                filteredAccounts,
                categories,
                visibleTransactions,
                visiblePlanned,
                holdings,
                baseCurrency,
                range,
                nowMs,
            )
        }

    // Both heatmaps ignore the selected range. They always cover the current month and the recent
    // weeks.
    val monthlyHeatmap =
        remember(visibleTransactions, baseCurrency) {
            buildMonthlyHeatmap(visibleTransactions, baseCurrency)
        }

    // Uses the default of 12 weeks.
    val rollingHeatmap =
        remember(visibleTransactions, baseCurrency) {
            buildRollingHeatmap(visibleTransactions, baseCurrency)
        }

    val listState = rememberLazyListState()
    // One list state is shared by all tabs, so each tab switch scrolls back to the first item.
    LaunchedEffect(selectedTab.intValue) {
        listState.scrollToItem(0)
    }

    Column(
        modifier = Modifier.fillMaxSize().background(screenBackground()),
    ) {
        ScreenHeader(
            title = Strings.get("Analytics"),
            onBack = onBack,
            modifier = Modifier.padding(horizontal = ScreenHorizontalPadding),
            actions = {
                DatePresetMenu(preset) { selected ->
                    preset = selected
                    // Picking Custom opens the start picker; a start pick then chains to the end
                    // picker.
                    if (selected == DatePreset.CUSTOM) showStartPicker = true
                }
            },
        )

        // The index passed back is the position in tabs, which the when below maps 0 to 4.
        AnalyticsTabStrip(
            onSelect = { selectedTab.intValue = it },
            selectedIndex = selectedTab.intValue,
        )

        // weight(1f) gives the list all the height left below the header and the tab strip.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f),
            state = listState,
            contentPadding = PaddingValues(16.dp, 12.dp, 16.dp, 32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Tab content
            when (selectedTab.intValue) {
                // Each tab is a single item, so the tab composable lays out all of its own
                // sections.
                0 -> item { BalanceTab(report, fmt, hiddenAccountCount, missingFxCurrencies) }
                1 -> item { CashflowTab(report, fmt, monthlyHeatmap, rollingHeatmap) }
                2 -> item { SpendingTab(report, fmt, categories, visibleTransactions) }
                // Setting editingLimit opens the credit-limit dialog further down.
                3 -> item { DebtTab(report, fmt, allAccounts, onEditLimit = { editingLimit = it }) }
                4 ->
                    item {
                        // The Reports tab supplies the file stamp, name and text; saving goes
                        // through the picker, and sharing goes through the view model.
                        ReportsContent(nowMs, report, baseCurrency, visibleTransactions, mutableStateOf(categories), mutableStateOf(accounts),
                            mutableStateOf(holdings), fmt, exportLauncher, vm, ctx, pendingCsv).invoke(this, currentComposer, 0)
                    }
            }
        }
    }

    // While showStartPicker is true, only the start picker shows. The end picker appears once
    // showStartPicker is cleared and showEndPicker has been set by a start pick.
    if (showStartPicker) {
        // Without a chosen start, the picker opens 30 days back
        val initial = customStart ?: (nowMs - 30L * 86_400_000L)
        // The 30-day fallback is 30 × 86,400,000 ms, which is 2,592,000,000 ms before nowMs.
        DatePickerModal(
            initial,
            { picked ->
                customStart = picked
                // Chains straight to the end picker after a start is chosen.
                showEndPicker = true
            },
            { showStartPicker = false },
            Strings.get("Start date"),
        )
    } else if (showEndPicker) {
        // Without a chosen end, the picker opens on the frozen now.
        val initial = customEnd ?: nowMs
        DatePickerModal(
            initial,
            { picked ->
                customEnd = picked
                // Re-asserts CUSTOM after the end pick, so resolveRange uses both picked bounds.
                preset = DatePreset.CUSTOM
            },
            { showEndPicker = false },
            Strings.get("End date"),
        )
    }

    // Copied to a local val so the null check smart-casts; the delegated var cannot be smart-cast.
    val editing = editingLimit
    if (editing != null) {
        // Looked up among the active accounts. If none is found, the currency falls back to the
        // base currency.
        val account = accounts.firstOrNull { it.id == editing.accountId }
        val currency = account?.currency ?: baseCurrency
        val limitText =
            remember(editing.accountId) {
                // A limit of zero or none starts as an empty field. Keying on accountId resets the
                // text when a different card is edited.
                val initial = account?.creditLimitMinor?.takeIf { it > 0L }?.let { formatMinorPlain(it, currency) }
                mutableStateOf(initial ?: "")
            }
        // A blank field clears the limit
        val parsedLimit: Long? =
            if (limitText.value.isBlank()) 0L else parseMinor(limitText.value, currency)
        // parsedLimit is recomputed on each keystroke. A null from parseMinor disables Save, while
        // a blank field sends 0L.
        AlertDialog(
            onDismissRequest = { editingLimit = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        if (parsedLimit != null) {
                            // The dialog closes only after a successful parse has been passed to
                            // the view model.
                            vm.setCreditLimit(editing.accountId, parsedLimit)
                            editingLimit = null
                        }
                    },
                    enabled = parsedLimit != null,
                ) {
                    Text(Strings.get("Save"))
                }
            },
            dismissButton = {
                TextButton(onClick = { editingLimit = null }) {
                    Text(Strings.get("Cancel"))
                }
            },
            title = { Text(editing.accountName) },
            text = {
                OutlinedTextField(
                    value = limitText.value,
                    onValueChange = { limitText.value = it },
                    label = { Text(currency) },
                    singleLine = true,
                )
            },
            containerColor = surfaceColor(),
        )
    }
}

/** Start and end of the selected preset, with a label for the header. */
private fun resolveRange(
    preset: DatePreset,
    customStart: Long?,
    customEnd: Long?,
    now: Long,
): AnalyticsDateRange {
    // The end is the last millisecond of the custom end day or of today, in the default time zone.
    val end = Calendar.getInstance()
    end.timeInMillis = if (preset == DatePreset.CUSTOM && customEnd != null) customEnd else now
    end.set(Calendar.HOUR_OF_DAY, 23)
    end.set(Calendar.MINUTE, 59)
    end.set(Calendar.SECOND, 59)
    end.set(Calendar.MILLISECOND, 999)
    val start = Calendar.getInstance()
    // The start begins as the midnight of the end's own day; each preset then moves it back.
    start.timeInMillis = end.timeInMillis
    start.set(Calendar.HOUR_OF_DAY, 0)
    start.set(Calendar.MINUTE, 0)
    start.set(Calendar.SECOND, 0)
    start.set(Calendar.MILLISECOND, 0)
    when (preset) {
        // Counting today, -27 gives 28 days, which is 4 weeks; -83 likewise gives 84 days, which
        // is 12 weeks.
        DatePreset.LAST_4_WEEKS -> start.add(Calendar.DAY_OF_YEAR, -27)
        DatePreset.LAST_12_WEEKS -> start.add(Calendar.DAY_OF_YEAR, -83)
        // Runs from the first of the end's month up to the end day.
        DatePreset.THIS_MONTH -> start.set(Calendar.DAY_OF_MONTH, 1)
        DatePreset.LAST_3_MONTHS -> {
            // This snaps to the first and then steps back two months. For example, an end on May
            // 20 gives a start on Mar 1, covering three calendar months.
            start.set(Calendar.DAY_OF_MONTH, 1)
            start.add(Calendar.MONTH, -2)
        }
        DatePreset.LAST_6_MONTHS -> {
            start.set(Calendar.DAY_OF_MONTH, 1)
            start.add(Calendar.MONTH, -5)
        }
        DatePreset.LAST_12_MONTHS -> {
            start.set(Calendar.DAY_OF_MONTH, 1)
            start.add(Calendar.MONTH, -11)
        }
        // A custom start is truncated to its own midnight. Without one, -29 yields 30 days
        // counting the end day.
        DatePreset.CUSTOM ->
            if (customStart != null) {
                start.timeInMillis = customStart
                start.set(Calendar.HOUR_OF_DAY, 0)
                start.set(Calendar.MINUTE, 0)
                start.set(Calendar.SECOND, 0)
                start.set(Calendar.MILLISECOND, 0)
            } else {
                start.add(Calendar.DAY_OF_YEAR, -29)
            }
    }
    // The bounds are swapped if a custom start falls after the custom end, so from is never after
    // to.
    val from = minOf(start.timeInMillis, end.timeInMillis)
    val to = maxOf(start.timeInMillis, end.timeInMillis)
    // Locale.US fixes the month names whatever the device language is.
    val shortFormat = SimpleDateFormat("MMM d", Locale.US)
    val longFormat = SimpleDateFormat("MMM d, yy", Locale.US)
    // Ranges longer than 180 days also show the year
    val label =
        if ((to - from) / 86_400_000L + 1L > 180L) {
            // The day count is (to - from) / 86,400,000 + 1. LAST_12_WEEKS spans 84 days minus 1
            // ms, which divides down to 83, plus 1 gives 84, so it gets the short label.
            longFormat.format(Date(from)) + " - " + longFormat.format(Date(to))
        } else {
            shortFormat.format(Date(from)) + " - " + shortFormat.format(Date(to))
        }
    // The preset is returned with the bounds so consumers know how the range was chosen.
    return AnalyticsDateRange(preset, from, to, label)
}

/** Expense totals per day of the current month, in the base currency. */
private fun buildMonthlyHeatmap(
    transactions: List<TransactionEntity>,
    baseCurrency: String,
): MonthlyHeatmapData {
    // Reads the clock itself rather than using the screen's nowMs.
    val now = System.currentTimeMillis()
    val today = Calendar.getInstance()
    today.timeInMillis = now
    val year = today.get(Calendar.YEAR)
    val month = today.get(Calendar.MONTH)
    // Every field below the year is set, so only the first of the month at 00:00 remains from the
    // current time.
    val monthStart = Calendar.getInstance()
    monthStart.set(Calendar.YEAR, year)
    monthStart.set(Calendar.MONTH, month)
    monthStart.set(Calendar.DAY_OF_MONTH, 1)
    monthStart.set(Calendar.HOUR_OF_DAY, 0)
    monthStart.set(Calendar.MINUTE, 0)
    monthStart.set(Calendar.SECOND, 0)
    monthStart.set(Calendar.MILLISECOND, 0)
    val startMs = monthStart.timeInMillis
    // Gives 28 to 31, the length of the cell arrays.
    val daysInMonth = monthStart.getActualMaximum(Calendar.DAY_OF_MONTH)
    // A clone keeps monthStart fixed; endMs is the exclusive first instant of the next month.
    val nextMonth = monthStart.clone() as Calendar
    nextMonth.add(Calendar.MONTH, 1)
    val endMs = nextMonth.timeInMillis
    // Empty cells before the first day in a week starting on Monday
    val leadingBlanks = (monthStart.get(Calendar.DAY_OF_WEEK) + 5) % 7
    val title = SimpleDateFormat("MMMM yyyy", Locale.US).format(Date(startMs))
    val dayFormat = SimpleDateFormat("MMM d", Locale.US)
    // Slot i holds the total and count for day i+1.
    val totals = LongArray(daysInMonth)
    val counts = IntArray(daysInMonth)
    val cal = Calendar.getInstance()
    for (tx in transactions) {
        // Only counted expenses add to the totals; the amounts are converted to the base currency
        // and summed as absolute values.
        if (isCountedTransaction(tx, now) && tx.type == "EXPENSE") {
            val ts = tx.dateMs
            if (ts >= startMs && ts < endMs) {
                cal.timeInMillis = ts
                // The coerceIn keeps the index inside the arrays even for a boundary timestamp.
                val idx = (cal.get(Calendar.DAY_OF_MONTH) - 1).coerceIn(0, daysInMonth - 1)
                totals[idx] = abs(toBaseMinor(tx.amountMinor, tx.currency, baseCurrency)) + totals[idx]
                counts[idx]++
            }
        }
    }
    // The month's largest day total; heatLevel scales each cell against it.
    val maxMinor = totals.maxOrNull() ?: 0L
    val totalMinor = totals.sum()
    val activeDays = counts.count { it > 0 }
    val isCurrentMonth = today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) == month
    val todayDay = if (isCurrentMonth) today.get(Calendar.DAY_OF_MONTH) else -1
    val days =
        (0 until daysInMonth).map { i ->
            val day = i + 1
            val dayCal = monthStart.clone() as Calendar
            dayCal.set(Calendar.DAY_OF_MONTH, day)
            val dayMs = dayCal.timeInMillis
            val amount = totals[i]
            // In the current month, the days after today are flagged as future. For example, on
            // the 10th, days 11 to 31 are flagged.
            val isFuture = isCurrentMonth && day > todayDay
            val label = dayFormat.format(Date(dayMs))
            DailySpendCell(dayMs, day, label, amount, counts[i], heatLevel(amount, maxMinor), isFuture)
        }
    // leadingBlanks lets the grid place day 1 under its weekday column.
    return MonthlyHeatmapData(title, leadingBlanks, days, activeDays, maxMinor, totalMinor, todayDay)
}

/** Expense totals per day for the last [weeks] full weeks, ending with the current one. */
private fun buildRollingHeatmap(
    transactions: List<TransactionEntity>,
    baseCurrency: String,
    weeks: Int = 12,
): RollingHeatmapData {
    val now = System.currentTimeMillis()
    // The weeks argument is clamped to 4 to 26. The default of 12 gives 84 cells.
    val weekCount = weeks.coerceIn(4, 26)
    val endOfToday = Calendar.getInstance()
    endOfToday.timeInMillis = now
    // The last millisecond of today; any cell starting after it is marked as future.
    endOfToday.set(Calendar.HOUR_OF_DAY, 23)
    endOfToday.set(Calendar.MINUTE, 59)
    endOfToday.set(Calendar.SECOND, 59)
    endOfToday.set(Calendar.MILLISECOND, 999)
    val endOfTodayMs = endOfToday.timeInMillis
    val todayStart = Calendar.getInstance()
    todayStart.timeInMillis = now
    todayStart.set(Calendar.HOUR_OF_DAY, 0)
    todayStart.set(Calendar.MINUTE, 0)
    todayStart.set(Calendar.SECOND, 0)
    todayStart.set(Calendar.MILLISECOND, 0)
    // Days since Monday
    val weekdayOffset = (todayStart.get(Calendar.DAY_OF_WEEK) + 5) % 7
    val weekStart = todayStart.clone() as Calendar
    // weekStart is the Monday at 00:00 of the current week.
    weekStart.add(Calendar.DAY_OF_MONTH, -weekdayOffset)
    val gridStart = weekStart.clone() as Calendar
    // With 12 weeks, the grid starts 77 days before this Monday, so the current week is the last
    // row.
    gridStart.add(Calendar.DAY_OF_MONTH, -(weekCount - 1) * 7)
    val gridStartMs = gridStart.timeInMillis
    val dayCount = weekCount * 7
    val gridEnd = gridStart.clone() as Calendar
    // gridEnd is the next Monday at 00:00 and is exclusive. The rest of this week is inside the
    // grid but flagged as future.
    gridEnd.add(Calendar.DAY_OF_MONTH, dayCount)
    val gridEndMs = gridEnd.timeInMillis
    val totals = LongArray(dayCount)
    val counts = IntArray(dayCount)
    // Keyed by year * 1000 + day of year
    val indexByDay = HashMap<Long, Int>(weekCount * 14)
    val dayStartMs = LongArray(dayCount)
    val dayOfMonth = IntArray(dayCount)
    val cursor = gridStart.clone() as Calendar
    // The cursor adds calendar days rather than fixed milliseconds, so every cell starts at a
    // local midnight even across daylight-saving changes.
    for (i in 0 until dayCount) {
        indexByDay[cursor.get(Calendar.YEAR) * 1000L + cursor.get(Calendar.DAY_OF_YEAR)] = i
        dayStartMs[i] = cursor.timeInMillis
        dayOfMonth[i] = cursor.get(Calendar.DAY_OF_MONTH)
        cursor.add(Calendar.DAY_OF_MONTH, 1)
    }
    val cal = Calendar.getInstance()
    for (tx in transactions) {
        if (isCountedTransaction(tx, now) && tx.type == "EXPENSE") {
            val ts = tx.dateMs
            if (ts >= gridStartMs && ts < gridEndMs) {
                cal.timeInMillis = ts
                // A timestamp whose day has no cell is skipped.
                val idx = indexByDay[cal.get(Calendar.YEAR) * 1000L + cal.get(Calendar.DAY_OF_YEAR)]
                if (idx != null) {
                    totals[idx] = abs(toBaseMinor(tx.amountMinor, tx.currency, baseCurrency)) + totals[idx]
                    counts[idx]++
                }
            }
        }
    }
    val maxMinor = totals.maxOrNull() ?: 0L
    val dayFormat = SimpleDateFormat("MMM d", Locale.US)
    val days =
        (0 until dayCount).map { i ->
            val dayMs = dayStartMs[i]
            val label = dayFormat.format(Date(dayMs))
            val amount = totals[i]
            // Days after today are flagged as future.
            DailySpendCell(dayMs, dayOfMonth[i], label, amount, counts[i], heatLevel(amount, maxMinor), dayMs > endOfTodayMs)
        }
    val activeDays = counts.count { it > 0 }
    val totalMinor = totals.sum()
    // activeDays counts the days that had at least one expense.
    return RollingHeatmapData(weekCount, days, activeDays, maxMinor, totalMinor)
}

/** Keeps the CSV until the document picker returns, then opens it. */
private fun launchCsvSave(
    launcher: ManagedActivityResultLauncher<String, Uri?>,
    stamp: String,
    pendingCsv: MutableState<String?>,
    name: String,
    csv: String,
) {
    pendingCsv.value = csv
    // Order matters: the text must be parked before the picker opens, because only the launcher
    // callback writes it. The picker suggests "spendbook_<name>_<stamp>.csv".
    launcher.launch("spendbook_" + name + "_" + stamp + ".csv")
}

/**
 * Builds the same file name pattern as the save path and passes the text, the title and the
 * text/csv type to vm.exportShare. The callback is built from handle, ctx and vm.
 */
private fun shareCsv(
    vm: MainViewModel,
    stamp: String,
    handle: e0.c_2,
    ctx: Context,
    title: String,
    name: String,
    csv: String,
) {
    val fileName = "spendbook_${name}_$stamp.csv"
    vm.exportShare(fileName, csv, title, "text/csv", ExportShareCallback(handle, ctx, vm))
}

/**
 * A button showing the current preset's label, opening a menu of every preset.
 */
@Composable
private fun DatePresetMenu(
    preset: DatePreset,
    onSelect: (DatePreset) -> Unit,
) {
    // The expansion state is local; the menu closes before onSelect runs.
    var expanded by remember { mutableStateOf(false) }
    Box {
        TextButton(
            onClick = { expanded = true },
            contentPadding = PaddingValues(start = 12.dp, end = 6.dp),
        ) {
            Text(Strings.get(preset.label))
        }
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            // Items follow the declaration order of DatePreset.
            DatePreset.entries.forEach { option ->
                DropdownMenuItem(
                    text = { Text(Strings.get(option.label)) },
                    onClick = {
                        expanded = false
                        onSelect(option)
                    },
                )
            }
        }
    }
}

/**
 * A horizontally scrolling row of tabs, each a selectable column with a title and an underline
 * bar.
 */
@Composable
private fun AnalyticsTabStrip(
    onSelect: (Int) -> Unit,
    selectedIndex: Int,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // idx is the position in tabs, which analyticsContent maps to a tab body.
        tabs.forEachIndexed { idx, title ->
            val selected = selectedIndex == idx
            Column(
                modifier =
                    Modifier
                        .selectable(selected = selected, role = Role.Tab, onClick = { onSelect(idx) })
                        .padding(horizontal = 10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The selected tab differs in text color and weight, and in the accent underline
                // below.
                Text(
                    text = Strings.get(title),
                    modifier = Modifier.padding(top = 12.dp, bottom = 10.dp),
                    color = if (selected) textPrimary() else textSecondary(),
                    fontSize = 14.sp,
                    fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                )
                // Underline of the selected tab
                Spacer(
                    Modifier
                        .width(24.dp)
                        .height(3.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(if (selected) accentColor() else Color.Transparent),
                )
            }
        }
    }
}

/**
 * The analytics screen as its lowered restart lambda redraws it (ScreenActionHandler, mode 0): [analyticsContent]
 * with [onBack] and [onOpenSettings] in a restart group.
 */
@JvmName("Content")
fun analyticsScreenContent(vm: MainViewModel, onBack: Function0<Any?>?, onOpenSettings: Function0<Any?>, composer: androidx.compose.runtime.Composer, changed: Int) {
    val restart = composer.startRestartGroup(1459127651)
    val body: @Composable () -> Unit = { analyticsContent(vm, onBack?.let { back -> { back() } }, { onOpenSettings() }) }
    app.raltezo.ui.uncheckedCast<(androidx.compose.runtime.Composer, Int) -> Unit>(body)(restart, 0)
    restart.endRestartGroup()?.updateScope(app.raltezo.ui.uncheckedCast(ScreenActionHandler(vm, onBack, onOpenSettings, changed, 0)))
}

/**
 * The tab strip as its lowered restart lambda redraws it (androidx.activity.compose.l_2, kind 2): [AnalyticsTabStrip]
 * over [selectedIndex], a tap handing the tab's index to [onSelect], in a restart group.
 */
@JvmName("tabRow")
fun analyticsTabRow(onSelect: Function1<Any?, Any?>, selectedIndex: Int, composer: androidx.compose.runtime.Composer, changed: Int) {
    val restart = composer.startRestartGroup(-1707210473)
    val body: @Composable () -> Unit = { AnalyticsTabStrip({ onSelect(it) }, selectedIndex) }
    app.raltezo.ui.uncheckedCast<(androidx.compose.runtime.Composer, Int) -> Unit>(body)(restart, 0)
    restart.endRestartGroup()?.updateScope(app.raltezo.ui.uncheckedCast(androidx.activity.compose.l_2(onSelect, selectedIndex, 2)))
}

/** The tab titles ([tabs]) as the lowered Java pieces read them (InitialValueSupplier's tab state). */
@JvmField
val analyticsTabs: List<String> = tabs

/** [launchCsvSave] under the name the report cards' Java save actions call (ExportReportAction, ExportCsvAction). */
fun launchCsvExport(launcher: ManagedActivityResultLauncher<String, Uri?>, stamp: String, pendingCsv: MutableState<String?>, name: String, csv: String) =
    launchCsvSave(launcher, stamp, pendingCsv, name, csv)

/** [shareCsv] under the name the report cards' Java share actions call (ShareReportAction, ShareCsvAction). */
fun exportCsv(vm: MainViewModel, stamp: String, handle: e0.c_2, ctx: Context, title: String, name: String, csv: String) =
    shareCsv(vm, stamp, handle, ctx, title, name, csv)
