/*
 * Builds the analytics bundle for a ledger. buildReport drops soft-deleted records, converts every
 * amount to the base currency and derives each view in turn: range totals, a net-worth trend,
 * account rows, category breakdowns, a forecast from planned payments, cash-flow buckets and a
 * comparison with the preceding period. It then calls the helper builders for category shares, tag
 * shares, spending nature, debt and health. selectWindow must run before buildDebtReport and
 * buildHealthExtras, because both read the j3_2 value it returns. The object keeps no mutable
 * state, so each builder works only from its arguments.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package app.finance

import app.ledger.model.AccountEntity
import app.ledger.model.CategoryEntity
import app.ledger.model.HoldingEntity
import app.ledger.model.PlannedPaymentEntity
import app.ledger.model.TransactionEntity
import app.ui.lambda.TextMapper
import app.ledger.model.parentId
import app.ledger.model.title
import app.ledger.ui.tags
import com.google.android.gms.internal.ads.j3_2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * The only member value is debtPattern, an immutable regex. It matches the whole words emi, emis,
 * loan, loans or credit card in any case, so "Home loan EMI" matches while "Loaner" does not.
 */
object ReportBuilder {

    /** Matches planned payment titles that look like debt repayments. */
    val debtPattern = Regex("(?i)\\b(emis?|loans?|credit card)\\b")

    /* ----------------------------------------------------------------- *
     *  Filtered transaction window
     * ----------------------------------------------------------------- */

    fun startOfDay(epochMs: Long): Long {
        // Calendar.getInstance uses the device's default zone, so the result is local midnight:
        // 14:30 local becomes 00:00 of the same local day.
        val c = Calendar.getInstance()
        c.timeInMillis = epochMs
        c.set(Calendar.HOUR_OF_DAY, 0)
        c.set(Calendar.MINUTE, 0)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        return c.timeInMillis
    }

    /**
     * Slices the transactions to the averaging window: a whole number of
     * 30.4375-day months (at least 90 requested days when history allows).
     * Less than 30 days of history yields an empty window with 0 months.
     */
    fun selectWindow(
        all: List<TransactionEntity>,
        range: AnalyticsDateRange,
        nowEpochMs: Long
    ): j3_2 {
        // Caps the window end at the last millisecond of today (local midnight plus 86,399,999
        // ms), so a range ending in the future stops at today.
        val endMs = minOf(range.endEpochMs, startOfDay(nowEpochMs) + 86_399_999L)
        val inWindow = all.filter { it.occurredAtEpochMs <= endMs }
        // History length is measured from the earliest transaction up to endMs across all
        // transactions, not only those in the requested range.
        val minEpoch = inWindow.minOfOrNull { it.occurredAtEpochMs }
        val r = emptyList<TransactionEntity>()
        // With no transactions up to endMs, the result holds an empty list and 0 in the slot that
        // otherwise carries monthsUsed.
        if (minEpoch == null) return j3_2(r, 0, 6)

        // Counts whole days inclusively. An earliest entry at local midnight and an endMs at
        // 23:59:59.999 two days later give 2 + 1 = 3 days.
        val daysAvail = ((endMs - startOfDay(minEpoch)) / 86_400_000L).toInt() + 1
        if (daysAvail < 30) {
            return j3_2(r, 0, 6)
        }

        // requestedDays is measured the same way from the range start, so it can exceed daysAvail
        // when the range reaches back before the first transaction.
        val requestedDays = ((endMs - startOfDay(range.startEpochMs)) / 86_400_000L).toInt() + 1
        // Example: 30 requested days with 200 days of history give max(30, 90) = 90, then min(90,
        // 200) = 90, then 90 / 30 = 3 months. With 45 days of history, min(90, 45) / 30 = 1 month.
        // Integer division drops a partial month, and the outer maxOf keeps at least one.
        val monthsUsed = maxOf(1, minOf(maxOf(requestedDays, 90), daysAvail) / 30)
        val monthLen = 30.4375
        // Three months × 30.4375 = 91.3125, which rounds to 91 days; one month rounds to 30.
        val avgDays = (monthsUsed * monthLen).roundToInt()
        // Steps back avgDays − 1 whole days from endMs, capped at the available history, then
        // snaps to midnight so the first day counts in full. For 91 days ending today, the window
        // starts at midnight 90 days before today.
        val avgStartMs = startOfDay(endMs - (minOf(avgDays, daysAvail) - 1L) * 86_400_000L)
        // Filters the full list rather than inWindow; both bounds are inclusive, so entries after
        // endMs stay excluded either way.
        val sliced = all.filter { it.occurredAtEpochMs in avgStartMs..endMs }
        return j3_2(sliced, monthsUsed, 6)
    }

    /* ----------------------------------------------------------------- *
     *  Credit and debt
     * ----------------------------------------------------------------- */

    fun buildDebtReport(
        accounts: List<AccountEntity>,
        planned: List<PlannedPaymentEntity>,
        window: j3_2,
        categories: Map<String, CategoryEntity>,
        base: String
    ): CreditAndDebtReport {
        // Used to resolve transfer targets and the account of each expense in the window.
        val accountById = accounts.associateBy { it.id }
        val cardRows = ArrayList<CardUtilizationRow>()
        val obligations = ArrayList<RecurringDebtRow>()
        var cardOutstanding = 0L
        var cardLimits = 0L
        var loanOutstanding = 0L

        for (account in accounts) {
            // Each account enters at most one branch, chosen by its normalised type; any other
            // type adds nothing to the report.
            val type = AccountTypes.normalize(account.accountType)
            val limitRaw = account.creditLimitMinor
            val balance = CurrencyConverter.convert(account.balanceMinor, account.currency, base)
            // Only a negative converted balance counts as owed, so a card or loan with a positive
            // balance owes 0.
            val owed = if (balance < 0L) abs(balance) else 0L

            // A CREDIT_CARD always qualifies. A plain CARD qualifies only with a positive raw
            // limit or a negative balance, so a card in credit with no limit is left out.
            if (type == "CREDIT_CARD" || (type == "CARD" && (limitRaw > 0L || balance < 0L))) {
                // A negative raw limit is clamped to 0 before conversion and is then treated as no
                // limit.
                val limit = CurrencyConverter.convert(limitRaw.coerceAtLeast(0L), account.currency, base)
                val available = if (limit > 0L) (limit - owed).coerceAtLeast(0L) else 0L
                // Utilization is owed as a percentage of limit: 25,000 owed on a 100,000 limit
                // gives 25.0. Without a limit it stays null rather than dividing by zero.
                val utilization = if (limit > 0L) (owed.toDouble() / limit * 100.0).toFloat() else null
                cardRows.add(
                    CardUtilizationRow(account.id, account.name, account.lastFour, owed, limit, available, utilization)
                )
                cardOutstanding += owed
                // Every card's owed amount adds to cardOutstanding, but only cards with a limit
                // add to cardLimits, so overall utilization can exceed 100.
                if (limit > 0L) cardLimits += limit
                if (owed > 0L) {
                    // When lastFour is present, the label appends two bullet characters and those
                    // digits.
                    val label = if (!account.lastFour.isBlank()) "Credit Card \u2022\u2022" + account.lastFour else "Credit Card"
                    // Card rows pass owed for both amount arguments; overdraft and loan rows pass
                    // 0L for the second. The last argument is true for every account row and false
                    // for the planned rows built below.
                    obligations.add(RecurringDebtRow(account.id, account.name, label, owed, owed, true))
                }
            } else if (type == "OVERDRAFT") {
                val limit = CurrencyConverter.convert(limitRaw.coerceAtLeast(0L), account.currency, base)
                // Unlike the card branch, available is computed even without a limit; a limit of 0
                // then yields 0.
                val available = (limit - owed).coerceAtLeast(0L)
                val utilization = if (limit > 0L) (owed.toDouble() / limit * 100.0).toFloat() else null
                // Overdraft rows join cardRows with an empty lastFour, so they count toward card
                // utilization totals.
                cardRows.add(CardUtilizationRow(account.id, account.name, "", owed, limit, available, utilization))
                cardOutstanding += owed
                if (limit > 0L) cardLimits += limit
                if (owed > 0L) {
                    obligations.add(RecurringDebtRow(account.id, account.name, "Overdraft", owed, 0L, true))
                }
            } else if (type == "LOAN") {
                // Loan balances feed only loanOutstanding and the total debt, not the utilization
                // figures.
                loanOutstanding += owed
                if (owed > 0L) {
                    // Falls back to "Loan Account" when the institution is blank.
                    val label = if (account.institution.isBlank()) "Loan Account" else account.institution
                    obligations.add(RecurringDebtRow(account.id, account.name, label, owed, 0L, true))
                }
            }
        }

        // Scheduled debt repayments, normalised to a monthly amount
        var scheduledMonthly = 0L
        for (plan in planned) {
            val cadence = plan.cadence
            val amount = plan.amountMinor
            // Only positive EXPENSE plans count. A plan matches by a debt-payment category, or
            // otherwise by a title matching debtPattern.
            if (plan.txType.equals("EXPENSE", ignoreCase = true) && amount > 0L &&
                (isDebtPaymentCategory(plan.categoryId, categories) || debtPattern.containsMatchIn(plan.title))
            ) {
                val amountBase = abs(CurrencyConverter.convert(amount, plan.currency, base))
                // A weekly amount becomes 52/12 of itself, so 1,000 weekly gives 4,333.33, rounded
                // to 4,333. A yearly 12,000 gives 1,000. Every other cadence, including unknown
                // ones, is taken as already monthly.
                val monthly = when (cadence.uppercase(Locale.US)) {
                    "WEEKLY" -> (amountBase * 52.0 / 12.0).roundToLong()
                    "YEARLY" -> (amountBase / 12.0).roundToLong()
                    else -> amountBase
                }
                scheduledMonthly += monthly
                // Turns a cadence such as "WEEKLY" into "Weekly", giving labels like "Weekly
                // scheduled".
                val cadenceLabel = cadence.lowercase(Locale.ROOT).replaceFirstChar { it.uppercase(Locale.ROOT) }
                obligations.add(
                    RecurringDebtRow(plan.id, plan.title, cadenceLabel + " scheduled", amountBase, monthly, false)
                )
            }
        }

        val cardPayments = HashMap<String, Long>()
        val cardSpend = HashMap<String, Long>()
        var income = 0L
        var debtPayments = 0L
        @Suppress("UNCHECKED_CAST")
        val windowTxns = window.r as List<TransactionEntity>
        // Each window transaction is converted and made absolute, so the sign of stored amounts
        // does not affect these sums.
        for (t in windowTxns) {
            val amount = abs(CurrencyConverter.convert(t.amountMinor, t.currency, base))
            if (t.txType == "INCOME") {
                income += amount
            } else if (t.txType == "TRANSFER") {
                val target = t.transferAccountId?.let { accountById[it] }
                if (isCardAccount(target)) {
                    // target cannot be null here, because isCardAccount returns false for null.
                    cardPayments.merge(target!!.id, amount) { a, b -> a + b }
                } else if (target != null && AccountTypes.normalize(target.accountType) == "LOAN") {
                    debtPayments += amount
                }
            } else if (t.txType == "EXPENSE") {
                // Card spending is summed per card so that excessCardPayments can subtract it from
                // that card's payments. A card expense in a debt-payment category also adds to
                // debtPayments below.
                if (isCardAccount(accountById[t.accountId])) {
                    cardSpend.merge(t.accountId, amount) { a, b -> a + b }
                }
                if (isDebtPaymentCategory(t.categoryId, categories)) {
                    debtPayments += amount
                }
            }
        }

        // Example: paying 50,000 to a card that saw 30,000 of spending contributes 20,000, to
        // which loan transfers and debt-category expenses are added.
        val debtOutflow = excessCardPayments(cardPayments, cardSpend) + debtPayments
        val monthlyIncome = window.l(income)
        // Takes the larger of the scheduled monthly total and the observed outflow after window.l,
        // so either source alone can set the figure.
        val monthlyDebt = maxOf(scheduledMonthly, window.l(debtOutflow))
        // Debt-to-income is a percentage: 20,000 against 80,000 gives 25.0. It is null when the
        // income figure is 0.
        val debtToIncome = if (monthlyIncome > 0L) (monthlyDebt.toDouble() / monthlyIncome * 100.0).toFloat() else null
        val overallUtilization =
            if (cardLimits > 0L) (cardOutstanding.toDouble() / cardLimits * 100.0).toFloat() else null
        // Only card and overdraft rows are sorted. Obligations keep the order in which accounts,
        // then plans, were visited.
        val sortedCards = cardRows.sortedWith(RecordComparator(2))
        return CreditAndDebtReport(
            sortedCards,
            cardOutstanding,
            cardLimits,
            overallUtilization,
            loanOutstanding,
            cardOutstanding + loanOutstanding,
            window.q > 0,
            monthlyIncome,
            monthlyDebt,
            debtToIncome,
            obligations
        )
    }

    /* ----------------------------------------------------------------- *
     *  Financial health
     * ----------------------------------------------------------------- */

    fun buildHealthExtras(
        accounts: List<AccountEntity>,
        holdings: List<HoldingEntity>,
        planned: List<PlannedPaymentEntity>,
        categories: Map<String, CategoryEntity>,
        base: String,
        days: Long,
        spend: Long,
        assets: AssetSummary,
        window: j3_2
    ): FinancialHealthExtras {
        @Suppress("UNCHECKED_CAST")
        val windowTxns = window.r as Iterable<TransactionEntity>
        // holdingsSummary supplies both the market value used below and the gainMinor that is
        // passed through unchanged.
        val holdingsValue = RecurrenceCalculator.holdingsSummary(base, holdings)
        val holdingsTotal = holdingsValue.marketValueMinor

        // Credit-like accounts are excluded first. Of the rest, INVESTMENT and INSURANCE go to
        // investAccounts and every other type goes to liquidAccounts.
        val assetAccounts = accounts.filter { !AccountTypes.isCreditLike(it.accountType) }
        val investAccounts = ArrayList<AccountEntity>()
        val liquidAccounts = ArrayList<AccountEntity>()
        for (a in assetAccounts) {
            val type = AccountTypes.normalize(a.accountType)
            if (type != "INVESTMENT" && type != "INSURANCE") {
                liquidAccounts.add(a)
                continue
            }
            investAccounts.add(a)
        }
        // Both sums ignore negative balances, so an overdrawn account lowers neither total.
        val liquidTotal = sumPositiveBalances(base, liquidAccounts)
        val investTotal = sumPositiveBalances(base, investAccounts)
        // grossAssets adds holdings to the account-based assets, so the netWorth computed here
        // exceeds assets.netWorth by holdingsTotal; both values are returned.
        val grossAssets = assets.assetsMinor + holdingsTotal
        val netWorth = grossAssets - assets.liabilitiesMinor

        var expenseTotal = 0L
        for (t in windowTxns.filter { it.txType == "EXPENSE" }) {
            expenseTotal += abs(CurrencyConverter.convert(t.amountMinor, t.currency, base))
        }
        val monthlyExpense = window.l(expenseTotal)
        // Runway in months: 300,000 liquid against a monthly expense of 100,000 gives 3.0. It is
        // null when there is no monthly expense.
        val runwayMonths = if (monthlyExpense > 0L) (liquidTotal.toDouble() / monthlyExpense).toFloat() else null
        // Integer division with days floored at 1: a spend of 10,000 over 7 days gives 1,428.
        val dailySpend = spend / (if (days >= 1L) days else 1L)

        // Yearly premiums of planned payments in this category
        var annualPremiums = 0L
        for (plan in planned) {
            val amount = plan.amountMinor
            if (plan.txType.equals("EXPENSE", ignoreCase = true) && amount > 0L) {
                val node = LedgerUtils.resolveCategory(plan.categoryId, categories)
                // Only plans whose resolved category is this fixed id add to annualPremiums.
                if (node?.id == "22222222-2222-4222-8222-222222222204") {
                    var yearly = abs(CurrencyConverter.convert(amount, plan.currency, base))
                    // Annualises the amount: weekly × 52, yearly unchanged, every other cadence ×
                    // 12. So 500 monthly gives 6,000.
                    when (plan.cadence.uppercase(Locale.US)) {
                        "WEEKLY" -> yearly *= 52L
                        "YEARLY" -> {}
                        else -> yearly *= 12L
                    }
                    annualPremiums += yearly
                }
            }
        }
        // Runs only when no plan matched, or when the matched plans summed to 0.
        if (annualPremiums == 0L) {
            // No planned premiums: extrapolate from actual spending in the window
            val matched = windowTxns.filter {
                it.txType == "EXPENSE" &&
                    LedgerUtils.resolveCategory(it.categoryId, categories)?.id == "22222222-2222-4222-8222-222222222204"
            }
            var paid = 0L
            for (t in matched) {
                paid += abs(CurrencyConverter.convert(t.amountMinor, t.currency, base))
            }
            // The window.l result for the matched spending is multiplied by 12 to give a yearly
            // figure.
            annualPremiums = window.l(paid) * 12L
        }
        return FinancialHealthExtras(
            liquidTotal,
            holdingsTotal + investTotal,
            holdingsValue.gainMinor,
            grossAssets,
            assets.liabilitiesMinor,
            assets.netWorth,
            netWorth,
            window.q > 0,
            monthlyExpense,
            runwayMonths,
            annualPremiums,
            dailySpend
        )
    }

    /**
     * Converts each balance before clamping, so a negative balance contributes 0 whatever its
     * currency.
     */
    fun sumPositiveBalances(base: String, accounts: List<AccountEntity>): Long {
        var total = 0L
        for (a in accounts) {
            total += CurrencyConverter.convert(a.balanceMinor, a.currency, base).coerceAtLeast(0L)
        }
        return total
    }

    /* ----------------------------------------------------------------- *
     *  Master report (banking: total balance = assets − liabilities)
     * ----------------------------------------------------------------- */

    /**
     * Assembles every analytical view for the selected [range], in the [base] currency.
     *
     * @param accounts All user accounts.
     * @param categories Flat category tree.
     * @param transactions All transactions.
     * @param planned All planned payments.
     * @param holdings All investment holdings.
     * @param base Base display currency code.
     * @param range Currently selected date range.
     * @param nowMs Current time.
     */
    fun buildReport(
        accounts: List<AccountEntity>,
        categories: List<CategoryEntity>,
        transactions: List<TransactionEntity>,
        planned: List<PlannedPaymentEntity>,
        holdings: List<HoldingEntity>,
        base: String,
        range: AnalyticsDateRange,
        nowMs: Long
    ): AnalyticsBundle {
        val startMs = range.startEpochMs
        val endMs = range.endEpochMs

        // Soft-deleted records are dropped up front and every later step uses these lists, while
        // holdings are passed on as given.
        val safeAccounts = accounts.filter { it.deletedAtEpochMs == null }
        val safeTree = categories.filter { it.deletedAtEpochMs == null }
        val catMap = safeTree.associateBy { it.id }
        val safeTxns = transactions.filter { it.deletedAtEpochMs == null }
        val safePlanned = planned.filter { it.deletedAtEpochMs == null }

        // liveTxns feeds the trend, the period comparison and selectWindow. inRange further limits
        // it to the selected range, inclusive at both ends.
        val liveTxns = safeTxns.filter { TransactionFilter.isCounted(it, nowMs, 4) }
        val inRange = liveTxns.filter { it.occurredAtEpochMs in startMs..endMs }

        var rangeIncome = 0L
        var rangeSpend = 0L
        inRange.forEach { t ->
            val base2 = abs(CurrencyConverter.convert(t.amountMinor, t.currency, base))
            when (t.txType) {
                "INCOME" -> rangeIncome += base2
                "EXPENSE" -> rangeSpend += base2
            }
        }
        val rangeNet = rangeIncome - rangeSpend
        // Savings rate as a whole percentage, clamped to −999..100. Income of 100,000 with a spend
        // of 75,000 gives 25; no income gives 0.
        val savingsPct = if (rangeIncome > 0L) {
            ((rangeNet.toDouble() / rangeIncome * 100.0).roundToLong().toInt()).coerceIn(-999, 100)
        } else 0

        val spanMs = endMs - startMs
        // Inclusive day count: midnight to 23:59:59.999 of the same day gives 0 + 1 = 1.
        val spanDays = spanMs / 86_400_000L + 1L
        val avgDays = spanDays.coerceAtLeast(1L)

        var assetsTotal = 0L
        var liabilitiesTotal = 0L
        for (a in safeAccounts) {
            if (a.deletedAtEpochMs == null) {
                val bal = CurrencyConverter.convert(a.balanceMinor, a.currency, base)
                // Each converted balance lands on one side by its sign, so a card with a positive
                // balance counts as an asset.
                if (bal >= 0L) assetsTotal += bal else liabilitiesTotal += abs(bal)
            }
        }
        val assets = AssetSummary(assetsTotal, liabilitiesTotal, assetsTotal - liabilitiesTotal)

        val currentNetWorth = assets.netWorth
        val liveAccountIds = HashSet<String>().apply { safeAccounts.forEach { add(it.id) } }
        // A transaction counts for the trend if either its account or its transfer target is live.
        val trendTxns = liveTxns.filter { it.accountId in liveAccountIds || it.transferAccountId in liveAccountIds }

        // Net worth history: walk back from today's balance by the movements after each point
        val safeEndMs = minOf(endMs, nowMs)
        // resolvedStart never precedes the range start, and it moves later when the earliest
        // account or transaction comes after it.
        val resolvedStart = findStartAnchor(range.startEpochMs, safeEndMs, trendTxns, safeAccounts)
        val rawSpanMs = safeEndMs - resolvedStart

        // A span under one day is widened to one day, so the points spread over at least 24 hours.
        val actualSpan = if (rawSpanMs < 86_400_000L) 86_400_000L else rawSpanMs

        // Up to 35 days, there is one point per day plus one, clamped to 2..15. A 7-day span gives
        // 8 points, and a 30-day span gives 31, clamped to 15. Longer spans use 12 points.
        val pointsCount = if (actualSpan <= 35L * 86_400_000L) {
            ((actualSpan / 86_400_000L).toInt() + 1).coerceIn(2, 15)
        } else {
            12
        }

        val trendFormat = SimpleDateFormat("MMM d", Locale.US)
        // Points are spaced evenly from resolvedStart, and the last is pinned to safeEndMs so
        // rounding cannot shift it. With a 10-day span and 11 points, point 5 falls 5 days after
        // the start.
        val pointEpochs = (0 until pointsCount).map { i ->
            val last = pointsCount - 1
            if (i == last) safeEndMs else {
                val proportion = actualSpan.toDouble() * i
                (proportion / last.coerceAtLeast(1)).roundToLong() + resolvedStart
            }
        }

        val trendPoints = pointEpochs.map { epoch ->
            var change = 0L
            // For each point, sums the movement of the transactions that DateRangeFilter(1, epoch,
            // nowMs) admits, then subtracts that sum from the current net worth.
            for (t in trendTxns.asSequence().filter(DateRangeFilter(1, epoch, nowMs))) {
                val amount = abs(CurrencyConverter.convert(t.amountMinor, t.currency, base))
                val onLive = t.accountId in liveAccountIds
                // Income adds and expense subtracts only on live accounts. Any other type is
                // treated as a transfer: it adds when it enters a live account and subtracts when
                // it leaves one, so a transfer between two live accounts nets to 0.
                change += when (t.txType) {
                    "INCOME" -> if (onLive) amount else 0L
                    "EXPENSE" -> if (onLive) -amount else 0L
                    else -> (if (t.transferAccountId in liveAccountIds) amount else 0L) - (if (onLive) amount else 0L)
                }
            }
            TrendPoint(epoch, currentNetWorth - change, trendFormat.format(Date(epoch)))
        }

        // The fallbacks apply only to an empty list, which cannot occur here because pointsCount
        // is at least 2.
        val startBal = trendPoints.firstOrNull()?.valueMinor ?: currentNetWorth
        val endBal = trendPoints.lastOrNull()?.valueMinor ?: currentNetWorth
        val minBal = trendPoints.minOfOrNull { it.valueMinor } ?: currentNetWorth
        val maxBal = trendPoints.maxOfOrNull { it.valueMinor } ?: currentNetWorth
        val deltaBal = endBal - startBal
        // The change is taken relative to the absolute start, so its sign follows the direction of
        // movement: −50,000 to −25,000 gives +50%. A zero start gives 0 rather than a division by
        // zero.
        val pct = if (startBal == 0L) 0f
        else (deltaBal.toDouble() / abs(startBal) * 100.0).toFloat()

        val trend = BalanceTrendReport(trendPoints, startBal, endBal, minBal, maxBal, deltaBal, pct)

        // Accounts distribution relative proportions
        val liquid = assets.assetsMinor.coerceAtLeast(1L).toFloat()
        val debt = assets.liabilitiesMinor.coerceAtLeast(1L).toFloat()
        val accountRows = safeAccounts.map { a ->
            val type = a.accountType
            val live = CurrencyConverter.convert(a.balanceMinor, a.currency, base)
            // isDebt holds for a negative balance or a credit-like type. progress, however, is
            // chosen by sign alone, so a credit-like account in credit is measured against assets.
            val isDebt = live < 0L || AccountTypes.isCreditLike(type)
            // Example: 25,000 out of 100,000 total assets gives 0.25; results are clamped to 0..1.
            val progress = if (live < 0L) {
                (abs(live) / debt).coerceIn(0f, 1f)
            } else {
                (live / liquid).coerceIn(0f, 1f)
            }
            AccountBalanceRow(
                a.id,
                a.name,
                type,
                AccountTypes.displayName(type),
                a.currency,
                a.balanceMinor,
                live,
                isDebt,
                progress
            )
        }.sortedWith(RecordComparator(0))

        // Income and expense per top-level category
        val incomeMap = HashMap<String, Long>()
        val expenseMap = HashMap<String, Long>()
        val countMap = HashMap<String, Int>()
        val nameMap = HashMap<String, String>()
        val hexMap = HashMap<String, String>()

        for (t in inRange) {
            if (t.txType != "INCOME" && t.txType != "EXPENSE") continue
            val amt = abs(CurrencyConverter.convert(t.amountMinor, t.currency, base))
            if (amt == 0L) continue

            // Category ids are resolved, duplicates are merged and unresolvable ids are dropped
            // before splitAmount divides the amount among them.
            val buckets = LedgerUtils.categoryIdsOf(t)
                .map { bid -> LedgerUtils.resolveCategory(bid, catMap)?.id ?: "__uncat__" }
                .distinct()
                .filter { it != "__uncat__" }
                .ifEmpty { emptyList() }
            val allocs = LedgerUtils.splitAmount(amt, buckets)

            // A null id, or one missing from catMap, is booked under "__uncat__" with the label
            // Uncategorized and the default colour.
            for ((bid, amount) in allocs) {
                val node = if (bid != null) catMap[bid] else null
                val id = node?.id ?: "__uncat__"
                val label = node?.name ?: "Uncategorized"
                // putIfAbsent keeps the first name and colour seen for each id.
                nameMap.putIfAbsent(id, label)
                val color = node?.colorHex ?: "#64748B"
                hexMap.putIfAbsent(id, color)
                if (t.txType == "INCOME") {
                    incomeMap[id] = (incomeMap[id] ?: 0L) + amount
                } else {
                    expenseMap[id] = (expenseMap[id] ?: 0L) + amount
                }
                // The count rises once per allocation, so a transaction split across two
                // categories counts once in each.
                countMap[id] = (countMap[id] ?: 0) + 1
            }
        }

        // Rows exist only for ids that received an allocation, and each row's net is its income
        // minus its expense.
        val rows = nameMap.keys.map { key ->
            val inc = incomeMap[key] ?: 0L
            val exp = expenseMap[key] ?: 0L
            BreakdownItem(
                key,
                nameMap[key] ?: "Other",
                hexMap[key] ?: "#64748B",
                inc,
                exp,
                inc - exp,
                countMap[key] ?: 0
            )
        }.sortedWith(RecordComparator(1))

        // Forecast logic — scoped 30 to 120 days
        val activeHorizonDays = avgDays.toInt().coerceIn(30, 120)
        val forecastHorizon = activeHorizonDays * 86_400_000L
        val forecastEnd = nowMs + forecastHorizon

        val safeAccountMap = safeAccounts.associateBy({ it.id }, { it.name })
        // today is local midnight, so a payment due earlier today is not treated as overdue.
        val today = startOfDay(nowMs)

        val timeline = ArrayList<RawEvent>()
        for (plan in safePlanned) {
            if (plan.deletedAtEpochMs != null) continue
            val amount = plan.amountMinor
            // Plans with a non-positive amount are skipped. The converted amount is kept absolute,
            // and its sign is applied later from txType.
            if (amount <= 0L) continue
            val absoluteAmount = abs(CurrencyConverter.convert(amount, plan.currency, base))
            var cursor = plan.nextDueEpochMs
            // An overdue plan yields one item at its original due date, flagged true and with an
            // "_overdue" id suffix, before its cursor is advanced toward today.
            if (cursor < today) {
                timeline.add(
                    PlannedTimelineItem(
                        plan.id + "_overdue",
                        plan.title,
                        plan.txType,
                        plan.cadence,
                        cursor,
                        absoluteAmount,
                        true,
                        plan.autoPay,
                        plan.accountId?.let { safeAccountMap[it] }
                    )
                )
                // Skip the missed occurrences up to today
                var skipped = 0
                // Takes at most 24 steps, and stops early if nextOccurrence does not move the date
                // forward, so a stuck schedule cannot spin.
                while (cursor < today) {
                    if (skipped >= 24) break
                    val next = RecurrenceCalculator.nextOccurrence(
                        RecurrenceCalculator.scheduleOf(plan), cursor, plan.cadence
                    )
                    if (next <= cursor) break
                    skipped++
                    cursor = next
                }
            }

            // Propagate forward up to twenty-four instances
            var loops = 0
            // Emits at most 24 occurrences per plan up to forecastEnd, inclusive. Each id takes
            // the loop count as a suffix, for example plan.id + "_0".
            while (cursor <= forecastEnd && loops < 24) {
                // Occurrences still before today are passed over without adding an item.
                if (cursor < today) {
                    // Reached when the skip loop stopped after 24 steps short of today; these
                    // steps do not count toward loops.
                    val past = cursor
                    cursor = RecurrenceCalculator.nextOccurrence(RecurrenceCalculator.scheduleOf(plan), past, plan.cadence)
                    if (cursor <= past) break
                    continue
                }
                timeline.add(
                    PlannedTimelineItem(
                        plan.id + "_" + loops,
                        plan.title,
                        plan.txType,
                        plan.cadence,
                        cursor,
                        absoluteAmount,
                        false,
                        plan.autoPay,
                        plan.accountId?.let { safeAccountMap[it] }
                    )
                )
                val current = cursor
                cursor = RecurrenceCalculator.nextOccurrence(RecurrenceCalculator.scheduleOf(plan), current, plan.cadence)
                // A next date that does not move forward ends this plan's projection instead of
                // repeating the same date.
                if (cursor <= current) break
                loops += 1
            }
        }
        // The sort order set by RecordComparator(3) decides the order in which the running balance
        // below accumulates.
        val projections = timeline.sortedWith(RecordComparator(3))

        val forecastFormat = SimpleDateFormat("MMM d", Locale.US)
        // The forecast starts from the account-based net worth, without holdings.
        val startingBalance = assets.netWorth
        var forecastWalker = startingBalance
        var forecastIncomeAccumulator = 0L
        var forecastOutflowAccumulator = 0L

        // Each event's balance is the running total after that event. INCOME adds, and every other
        // type, transfers included, subtracts; overdue items count like the rest.
        val forecastEvents = projections.map { event ->
            val isIncome = event.txType.equals("INCOME", ignoreCase = true)
            val impact = if (isIncome) event.amountBaseMinor else -event.amountBaseMinor

            if (impact >= 0L) forecastIncomeAccumulator += impact
            else forecastOutflowAccumulator += abs(impact)

            forecastWalker += impact
            ReportGroup(
                event.id,
                event.title,
                event.txType,
                event.cadence,
                event.dueAtEpochMs,
                forecastFormat.format(Date(event.dueAtEpochMs)),
                event.amountBaseMinor,
                forecastWalker,
                event.isOverdue,
                event.autoPay,
                event.accountName
            )
        }

        // Eight evenly spaced balance points across the horizon
        val stepMs = forecastHorizon / 7
        val forecastPoints = (0 until 8).map { i ->
            val atMs = i * stepMs + nowMs
            var balance = startingBalance
            for (event in projections) {
                // Overdue due dates are clamped to nowMs, so they already count at the Today
                // point.
                if (maxOf(event.dueAtEpochMs, nowMs) <= atMs) {
                    balance += if (event.txType.equals("INCOME", ignoreCase = true)) {
                        event.amountBaseMinor
                    } else {
                        -event.amountBaseMinor
                    }
                }
            }
            val label = if (i == 0) "Today" else forecastFormat.format(Date(atMs))
            TrendPoint(atMs, balance, label)
        }

        val forecast = BalanceForecastReport(
            activeHorizonDays,
            startingBalance,
            forecastWalker,
            forecastWalker - startingBalance,
            forecastIncomeAccumulator,
            forecastOutflowAccumulator,
            forecastPoints,
            forecastEvents
        )

        // Cash flow buckets: monthly for spans over 92 days, weekly otherwise
        val monthly = spanDays > 92L
        val monthFormat = SimpleDateFormat("MMM yy", Locale.US)
        val weekFormat = SimpleDateFormat("MMM d", Locale.US)
        val slots = ArrayList<BucketSlot>()
        val slotCursor = Calendar.getInstance()
        slotCursor.timeInMillis = startMs
        if (monthly) slotCursor.set(Calendar.DAY_OF_MONTH, 1)
        slotCursor.set(Calendar.HOUR_OF_DAY, 0)
        slotCursor.set(Calendar.MINUTE, 0)
        slotCursor.set(Calendar.SECOND, 0)
        slotCursor.set(Calendar.MILLISECOND, 0)
        var slotCount = 0
        // Stops at endMs or after 26 slots, whichever comes first. Each slot ends 1 ms before the
        // next begins, and the last slot is clipped to endMs. A 30-day range gives 5 weekly slots.
        while (slotCursor.timeInMillis <= endMs && slotCount < 26) {
            val slotStart = slotCursor.timeInMillis
            val label = if (monthly) monthFormat.format(Date(slotStart)) else weekFormat.format(Date(slotStart))
            if (monthly) slotCursor.add(Calendar.MONTH, 1) else slotCursor.add(Calendar.DAY_OF_YEAR, 7)
            val slotEnd = minOf(slotCursor.timeInMillis - 1L, endMs)
            slots.add(BucketSlot(slotStart, slotEnd, label))
            slotCount++
        }
        for (t in inRange) {
            // Searches the slots in order for the one containing the transaction; a transaction
            // outside every slot adds to none.
            val slot = slots.firstOrNull { it.startEpochMs <= t.occurredAtEpochMs && t.occurredAtEpochMs <= it.endEpochMs }
            if (slot != null) {
                val amount = abs(CurrencyConverter.convert(t.amountMinor, t.currency, base))
                if (t.txType == "INCOME") {
                    slot.incomeMinor += amount
                } else if (t.txType == "EXPENSE") {
                    slot.expenseMinor += amount
                }
            }
        }
        val cashFlow = slots.map {
            CashFlowBucket(it.label, it.incomeMinor, it.expenseMinor, it.incomeMinor - it.expenseMinor)
        }

        // Comparison with the preceding period of equal length
        val previousEnd = startMs - 1L
        // The previous period matches the range in length, is at least one day long, and ends 1 ms
        // before startMs. A 31-day range is compared with the 31 days just before it.
        val previousStart = previousEnd - maxOf(spanMs + 1L, 86_400_000L) + 1L
        val currentTxns = liveTxns.filter { it.occurredAtEpochMs in startMs..endMs }
        val previousTxns = liveTxns.filter { it.occurredAtEpochMs in previousStart..previousEnd }
        var currentIncome = 0L
        var currentExpense = 0L
        var previousIncome = 0L
        var previousExpense = 0L
        val currentByCategory = HashMap<String, Long>()
        val previousByCategory = HashMap<String, Long>()
        val periodNames = HashMap<String, String>()
        // The callbacks run inside accumulatePeriod before it returns, so all four totals are set
        // before they are read below. Both calls share periodNames, so the first name stored for
        // an id wins.
        accumulatePeriod(base, periodNames, catMap, currentTxns, currentByCategory) { inc, exp ->
            currentIncome = inc
            currentExpense = exp
        }
        accumulatePeriod(base, periodNames, catMap, previousTxns, previousByCategory) { inc, exp ->
            previousIncome = inc
            previousExpense = exp
        }
        val periodFormat = SimpleDateFormat("MMM d", Locale.US)
        val previousLabel = periodFormat.format(Date(previousStart)) + " - " + periodFormat.format(Date(previousEnd))
        // Ids from both periods are merged, and a category absent from one period counts as 0
        // there. Five rows are kept after sorting.
        val movers = (currentByCategory.keys + previousByCategory.keys).distinct().map { key ->
            val cur = currentByCategory[key] ?: 0L
            val prev = previousByCategory[key] ?: 0L
            PeriodMoverRow(periodNames[key] ?: "Other", cur, prev, cur - prev)
        }.sortedWith(RecordComparator(4)).take(5)
        // Percentage change: 50,000 to 60,000 gives 20.0. It is null when the previous value is 0,
        // which avoids a division by zero.
        val incomeChange = if (previousIncome > 0L) {
            (currentIncome - previousIncome).toFloat() / previousIncome * 100f
        } else null
        val expenseChange = if (previousExpense > 0L) {
            (currentExpense - previousExpense).toFloat() / previousExpense * 100f
        } else null
        val comparison = PeriodComparisonReport(
            range.label,
            previousLabel,
            currentIncome,
            previousIncome,
            currentExpense,
            previousExpense,
            currentIncome - currentExpense,
            previousIncome - previousExpense,
            incomeChange,
            expenseChange,
            movers
        )

        // The first call groups expenses by resolved top-level categories; the second uses each
        // transaction's own category ids with path labels.
        val topLevelShares = buildCategoryShares(inRange, catMap, base, true)
        val leafShares = buildCategoryShares(inRange, catMap, base, false)

        // Expense split by tags
        val tagTotals = HashMap<String, Long>()
        val tagCounts = HashMap<String, Int>()
        val palette = listOf("#059669", "#0284C7", "#D97706", "#8B5CF6", "#EC4899", "#14B8A6")
        for (t in inRange) {
            val tags = t.tags
            if (t.txType != "EXPENSE") continue
            val amount = abs(CurrencyConverter.convert(t.amountMinor, t.currency, base))
            if (amount <= 0L || tags.isBlank()) continue
            // Tags are comma-separated. Each is trimmed, stripped of leading # characters and
            // lowercased, and repeats are dropped, so "#Food, food ,Travel" gives food and travel.
            val tagList = tags.split(',')
                .map { it.trim().trimStart('#').lowercase(Locale.US) }
                .filter { it.isNotEmpty() }
                .distinct()
            if (tagList.isEmpty()) continue
            // The expense amount is divided among its tags, and null keys from splitAmount are
            // skipped.
            for ((tag, share) in LedgerUtils.splitAmount(amount, tagList)) {
                if (tag == null) continue
                tagTotals[tag] = (tagTotals[tag] ?: 0L) + share
                tagCounts[tag] = (tagCounts[tag] ?: 0) + 1
            }
        }
        // Shares are fractions of the tagged total, not of all spending. Colours cycle through the
        // six-entry palette by sort rank.
        val tagTotal = tagTotals.values.sum()
        val tagShares = if (tagTotal <= 0L) {
            emptyList()
        } else {
            tagTotals.entries.sortedWith(RecordComparator(6)).mapIndexed { index, (tag, amount) ->
                ShareItem(
                    tag,
                    "#" + tag,
                    palette[index % palette.size],
                    amount,
                    tagCounts[tag] ?: 0,
                    (amount.toFloat() / tagTotal).coerceIn(0f, 1f)
                )
            }
        }

        // selectWindow receives the whole live history rather than the selected range, so the debt
        // and health averages can reach past the range.
        val nature = buildSpendingNature(inRange, safeAccounts, catMap, base)
        val window = selectWindow(liveTxns, range, nowMs)
        val debtReport = buildDebtReport(safeAccounts, safePlanned, window, catMap, base)
        // avgDays and rangeSpend come from the selected range and yield the daily spend figure.
        val health = buildHealthExtras(
            safeAccounts, holdings, safePlanned, catMap, base, avgDays, rangeSpend, assets, window
        )

        return AnalyticsBundle(
            range,
            trend,
            accountRows,
            rows,
            forecast,
            rangeIncome,
            rangeSpend,
            rangeNet,
            savingsPct,
            cashFlow,
            comparison,
            topLevelShares,
            leafShares,
            tagShares,
            nature,
            debtReport,
            health
        )
    }

    /**
     * Sums income and expense of [txns], adds expense per top-level category to [totals]
     * and records category names in [names]; reports the two sums to [onTotals].
     */
    fun accumulatePeriod(
        base: String,
        names: HashMap<String, String>,
        categories: Map<String, CategoryEntity>,
        txns: List<TransactionEntity>,
        totals: HashMap<String, Long>,
        onTotals: (Long, Long) -> Unit
    ) {
        // Income is summed whole. Expenses are also split across their resolved categories, and
        // ids that do not resolve are dropped.
        var income = 0L
        var expense = 0L
        for (t in txns) {
            val amount = abs(CurrencyConverter.convert(t.amountMinor, t.currency, base))
            if (t.txType == "INCOME") {
                income += amount
                continue
            }
            if (t.txType == "EXPENSE") {
                expense += amount
                val ids = LedgerUtils.categoryIdsOf(t)
                    .map { LedgerUtils.resolveCategory(it, categories)?.id ?: "__uncat__" }
                    .distinct()
                    .filter { it != "__uncat__" }
                for ((id, share) in LedgerUtils.splitAmount(amount, ids)) {
                    // A null id from splitAmount goes to "__uncat__", and names keep the first
                    // label stored for each key.
                    val key = id ?: "__uncat__"
                    val name = if (id != null) categories[id]?.name ?: "Uncategorized" else "Uncategorized"
                    names.putIfAbsent(key, name)
                    totals[key] = (totals[key] ?: 0L) + share
                }
            }
        }
        // onTotals is called exactly once, after the loop, with the two sums.
        onTotals(income, expense)
    }

    /** Expense shares per category; top-level categories when [topLevel], else the assigned ones. */
    fun buildCategoryShares(
        txns: List<TransactionEntity>,
        categories: Map<String, CategoryEntity>,
        base: String,
        topLevel: Boolean
    ): List<ShareItem> {
        val totals = HashMap<String, Long>()
        val counts = HashMap<String, Int>()
        val names = HashMap<String, String>()
        val colors = HashMap<String, String>()
        var total = 0L
        for (t in txns) {
            if (t.txType != "EXPENSE") continue
            val amount = abs(CurrencyConverter.convert(t.amountMinor, t.currency, base))
            if (amount <= 0L) continue
            // total includes every positive expense, and each share below is a fraction of it.
            total += amount
            var ids: List<String> = LedgerUtils.categoryIdsOf(t)
            // For top-level shares, ids are resolved, dropped when unresolvable and deduplicated.
            // Leaf shares keep the raw ids as returned.
            if (topLevel) {
                ids = ids.map { LedgerUtils.resolveCategory(it, categories)?.id }.filterNotNull().distinct()
            }
            for ((id, share) in LedgerUtils.splitAmount(amount, ids)) {
                val node = if (id != null) categories[id] else null
                // An id missing from categories falls to "__uncat__".
                val key = node?.id ?: "__uncat__"
                // Leaf rows show the path label from TransactionFilter.pathLabel, while top-level
                // rows show the plain name.
                val label = if (!topLevel && node != null) {
                    TransactionFilter.pathLabel(node.id, categories)
                } else {
                    node?.name ?: "Uncategorized"
                }
                names.putIfAbsent(key, label)
                colors.putIfAbsent(key, node?.colorHex ?: "#64748B")
                totals[key] = (totals[key] ?: 0L) + share
                counts[key] = (counts[key] ?: 0) + 1
            }
        }
        // With no positive expense the result is empty, which also avoids dividing by zero below.
        if (total <= 0L) return emptyList()
        return totals.entries.sortedWith(RecordComparator(5)).map { (id, amount) ->
            ShareItem(
                id,
                names[id] ?: "Uncategorized",
                colors[id] ?: "#64748B",
                amount,
                counts[id] ?: 0,
                (amount.toFloat() / total).coerceIn(0f, 1f)
            )
        }
    }

    /** Splits spending by essentiality, weekday/weekend and top payees. */
    fun buildSpendingNature(
        txns: List<TransactionEntity>,
        accounts: List<AccountEntity>,
        categories: Map<String, CategoryEntity>,
        base: String
    ): SpendingNatureSummary {
        val accountById = accounts.associateBy { it.id }
        val cardPayments = HashMap<String, Long>()
        val cardSpend = HashMap<String, Long>()
        val payeeTotals = HashMap<String, Long>()
        val payeeCounts = HashMap<String, Int>()
        val calendar = Calendar.getInstance()
        var firstLevel = 0L
        var savingsTransfers = 0L
        var weekday = 0L
        var weekend = 0L
        var secondLevel = 0L
        var thirdLevel = 0L
        for (t in txns) {
            val amount = abs(CurrencyConverter.convert(t.amountMinor, t.currency, base))
            if (amount <= 0L) continue
            if (t.txType == "EXPENSE") {
                if (isCardAccount(accountById[t.accountId])) {
                    cardSpend.merge(t.accountId, amount) { a, b -> a + b }
                }
                // The weekday is read in the default zone, and Saturday and Sunday count as
                // weekend.
                calendar.timeInMillis = t.occurredAtEpochMs
                val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
                if (dayOfWeek != Calendar.SUNDAY && dayOfWeek != Calendar.SATURDAY) {
                    weekday += amount
                } else {
                    weekend += amount
                }
                // Each category share is classified. Essentiality.forCategory is consulted first,
                // and the chain fallback runs only when it returns null.
                for ((categoryId, share) in LedgerUtils.splitAmount(amount, LedgerUtils.categoryIdsOf(t))) {
                    var nature = Essentiality.forCategory(categoryId, categories)
                    if (nature == null) {
                        // Root-first chain of the category and its parents
                        val chain: List<CategoryEntity> = if (categoryId != null && !categoryId.isBlank()) {
                            val path = ArrayList<CategoryEntity>()
                            val seen = HashSet<String>()
                            var cursor: String? = categoryId
                            // seen stops the walk on a cycle in parent links, a missing node also
                            // ends it, and asReversed puts the root first.
                            while (cursor != null && !cursor.isBlank() && seen.add(cursor)) {
                                val node = categories[cursor] ?: break
                                path.add(node)
                                cursor = node.parentId
                            }
                            path.asReversed()
                        } else {
                            emptyList()
                        }
                        // A category counts as a need when any id in its chain is in
                        // needCategoryIds or the joined chain text matches needKeywords; otherwise
                        // it is a want.
                        val isNeed = chain.any { it.id in LedgerUtils.needCategoryIds } ||
                            LedgerUtils.needKeywords.containsMatchIn(chain.joinToString(" ", transform = TextMapper(16)))
                        nature = if (isNeed) Essentiality.NEED else Essentiality.WANT
                    }
                    // Buckets follow the enum's declaration order
                    when (nature.ordinal) {
                        // Ordinal 0 adds to firstLevel, 1 to secondLevel and 2 to thirdLevel; any
                        // further constant throws.
                        0 -> firstLevel += share
                        1 -> secondLevel += share
                        2 -> thirdLevel += share
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // Payees are keyed by trimmed title and receive the whole amount, not per-category
                // shares. Blank titles are grouped under "General Expense".
                var payee = t.title.trim()
                if (payee.isBlank()) payee = "General Expense"
                payeeTotals[payee] = (payeeTotals[payee] ?: 0L) + amount
                payeeCounts[payee] = (payeeCounts[payee] ?: 0) + 1
                continue
            }
            if (t.txType == "TRANSFER") {
                val target = t.transferAccountId?.let { accountById[it] }
                val targetType = if (target != null) AccountTypes.normalize(target.accountType) else null
                if (isCardAccount(target)) {
                    cardPayments.merge(target!!.id, amount) { a, b -> a + b }
                } else if (targetType in setOf("LOAN", "SAVINGS", "INVESTMENT", "INSURANCE")) {
                    savingsTransfers += amount
                }
            }
        }
        // Outflow counts the card payments that exceed that card's spending, plus transfers into
        // loan, savings, investment or insurance accounts.
        val transfersOut = excessCardPayments(cardPayments, cardSpend) + savingsTransfers
        val totalOut = firstLevel + secondLevel + thirdLevel + transfersOut
        // The floor of 1 prevents division by zero, and each ratio below is also guarded by
        // totalOut > 0.
        val totalScale = totalOut.coerceAtLeast(1L).toFloat()
        val weekTotal = (weekday + weekend).coerceAtLeast(1L).toFloat()
        // Payee shares are relative to weekday plus weekend spend, which is all expense: 20,000
        // out of 100,000 gives 0.2.
        val topPayees = payeeTotals.entries.sortedWith(RecordComparator(7)).take(5).map { (name, amount) ->
            ShareItem(
                name,
                name,
                "#059669",
                amount,
                payeeCounts[name] ?: 0,
                (amount / weekTotal).coerceIn(0f, 1f)
            )
        }
        return SpendingNatureSummary(
            firstLevel,
            if (totalOut > 0L) firstLevel / totalScale else 0f,
            secondLevel,
            thirdLevel,
            transfersOut,
            totalOut,
            if (totalOut > 0L) secondLevel / totalScale else 0f,
            if (totalOut > 0L) thirdLevel / totalScale else 0f,
            if (totalOut > 0L) transfersOut / totalScale else 0f,
            weekday,
            weekend,
            topPayees
        )
    }

    fun isCardAccount(account: AccountEntity?): Boolean {
        // A null account is never a card. Both CREDIT_CARD and CARD count here, whereas
        // buildDebtReport needs a limit or a debt before it counts a CARD.
        if (account != null) {
            if (setOf("CREDIT_CARD", "CARD").contains(AccountTypes.normalize(account.accountType))) {
                return true
            }
        }
        return false
    }

    /** True when the category descends from the debt-payment category but not from its excluded children. */
    fun isDebtPaymentCategory(categoryId: String?, categories: Map<String, CategoryEntity>): Boolean {
        // Builds the root-first ancestor chain with the same cycle guard used in
        // buildSpendingNature.
        val chain: List<CategoryEntity> = if (categoryId != null && !categoryId.isBlank()) {
            val path = ArrayList<CategoryEntity>()
            val seen = HashSet<String>()
            var cursor: String? = categoryId
            while (cursor != null && !cursor.isBlank() && seen.add(cursor)) {
                val node = categories[cursor] ?: break
                path.add(node)
                cursor = node.parentId
            }
            path.asReversed()
        } else {
            emptyList()
        }
        val ids = chain.map { it.id }
        // The chain must contain the fixed parent id and none of the three excluded ids. Because
        // the chain holds ancestors, a descendant of an excluded id is excluded too.
        if (ids.contains("22222222-2222-4222-8222-222222222215")) {
            return ids.none {
                it == "33333333-3333-4333-8333-333333331501" ||
                    it == "33333333-3333-4333-8333-333333331502" ||
                    it == "33333333-3333-4333-8333-333333331503"
            }
        }
        // Null, blank or unknown ids produce an empty chain, and so false.
        return false
    }

    /** Sum of card payments that exceed the spending on the same card. */
    fun excessCardPayments(payments: HashMap<String, Long>, spend: HashMap<String, Long>): Long {
        // Per card, only payments above that card's spending count: paying 50,000 against 30,000
        // spent adds 20,000, and paying 10,000 against 30,000 adds 0. Spending on a card with no
        // payments is ignored.
        var total = 0L
        for ((id, paid) in payments) {
            total += (paid - (spend[id] ?: 0L)).coerceAtLeast(0L)
        }
        return total
    }

    /** Moves the trend start up to the earliest account or transaction day, leaving at least one day. */
    fun findStartAnchor(
        rangeStartMs: Long,
        endMs: Long,
        txns: List<TransactionEntity>,
        accounts: List<AccountEntity>
    ): Long {
        var start = rangeStartMs
        // Account creation times and transaction dates are pooled; when both lists are empty, the
        // range start is returned unchanged.
        val earliest = (accounts.map { it.createdAtEpochMs } + txns.map { it.occurredAtEpochMs }).minOrNull()
        if (earliest != null) {
            // Moves the start later to the earliest day, but never past one day before endMs and
            // never before rangeStartMs. With a range a year back and the first record 10 days
            // ago, the start becomes midnight 10 days ago.
            start = maxOf(start, minOf(startOfDay(earliest), endMs - 86_400_000L))
        }
        return start
    }
}
