/*
 * Projects a 91-day daily balance path from today, with a low and high band, plus budget,
 * savings-goal and month-to-date spending summaries. buildForecast first sums today's balance over
 * liquid and credit accounts, then turns past transactions into signed movements. It builds a
 * dated event calendar from planned payments, reminders, borrowed debts and monthly series
 * detected in history. The remaining discretionary outflows give a daily spend rate and a weekly
 * spread. The balance walk subtracts that rate on top of the cumulative events, and the helper
 * functions below it do currency conversion, date mapping and spend totals.
 */
package app.finance

import app.ledger.model.AccountEntity
import app.ledger.model.BudgetEntity
import app.ledger.model.CategoryEntity
import app.ledger.model.DebtEntity
import app.ledger.model.PlannedPaymentEntity
import app.ledger.model.ReminderEntity
import app.ledger.model.SavingsGoalEntity
import app.ledger.model.TransactionEntity
import app.ledger.ui.source
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlin.math.absoluteValue
import kotlin.math.ceil
import kotlin.math.roundToLong
import kotlin.math.sqrt
import app.finance.names.Forecast

/**
 * Lets a transaction dated up to one day past nowMs through the first filter; the later local-date
 * check still drops anything after today.
 */
private const val DAY_MS = 86_400_000L

object CashFlowForecaster {

    /**
     * Builds one Forecast from these inputs; every amount is expressed in baseCurrency unless a
     * budget or goal currency is named, and nowMs with zone fixes which calendar day counts as
     * today.
     */
    fun buildForecast(
        accounts: List<AccountEntity>,
        transactions: List<TransactionEntity>,
        planned: List<PlannedPaymentEntity>,
        reminders: List<ReminderEntity>,
        debts: List<DebtEntity>,
        goals: List<SavingsGoalEntity>,
        budgets: List<BudgetEntity>,
        categories: List<CategoryEntity>,
        baseCurrency: String,
        nowMs: Long,
        zone: ZoneId,
    ): Forecast {
        val today = toLocalDate(zone, nowMs)
        // Events are collected up to 90 days ahead, which matches the 91 snapshots, days 0 to 90,
        // built below.
        val windowEnd = today.plusDays(90L)

        val typedAccounts = accounts
            .asSequence()
            .filterNot { it.excludeFromStats }
            .filter { it.deletedAtEpochMs == null }
            .filter {
                val type = AccountTypes.normalize(it.accountType)
                type in LIQUID_ACCOUNT_TYPES || type in CREDIT_ACCOUNT_TYPES
            }
            .toList()
        // Ids of the balance-bearing accounts; planned payments tied to any other account are
        // skipped.
        val money = typedAccounts.mapTo(mutableSetOf()) { it.id }
        // Same type filter as above but without the deletion check, so movements on deleted
        // accounts of these types still count as inside the tracked set.
        val counterparties = accounts
            .asSequence()
            .filterNot { it.excludeFromStats }
            .filter {
                val type = AccountTypes.normalize(it.accountType)
                type in LIQUID_ACCOUNT_TYPES || type in CREDIT_ACCOUNT_TYPES
            }
            .mapTo(mutableSetOf()) { it.id }

        // Today's balance across money accounts in base currency; credit accounts
        // only count what is owed on them.
        val startMinor = typedAccounts.sumOf { account ->
            val current = convert(account.balanceMinor, baseCurrency, account.currency)
            // A credit account adds at most zero: a card balance of +5000 adds 0, while -30000
            // adds -30000.
            if (AccountTypes.normalize(account.accountType) in CREDIT_ACCOUNT_TYPES) {
                current.coerceAtMost(0L)
            } else {
                current
            }
        }

        // Every real past movement, classified once. Transfers only count when they
        // cross into or out of the tracked accounts.
        val movements = transactions.mapNotNull { tx ->
            if (tx.deletedAtEpochMs != null || tx.occurredAtEpochMs > nowMs + DAY_MS) return@mapNotNull null
            // Rows awaiting review that have no account are ignored entirely.
            if (tx.reviewStatus == "PENDING_REVIEW" && tx.accountId.isBlank()) return@mapNotNull null
            val date = toLocalDate(zone, tx.occurredAtEpochMs)
            if (date.isAfter(today)) return@mapNotNull null
            // The magnitude is taken here, and the sign comes only from txType below.
            val amount = convert(tx.amountMinor, baseCurrency, tx.currency).absoluteValue
            val inMoney = tx.accountId in counterparties
            val effect = when (tx.txType) {
                "INCOME" -> if (inMoney) amount else 0L
                "EXPENSE" -> if (inMoney) -amount else 0L
                "TRANSFER" -> when {
                    // Money leaving a tracked account for an untracked one is an outflow, and the
                    // reverse is an inflow; transfers between two tracked accounts net to zero.
                    inMoney && tx.transferAccountId !in counterparties -> -amount
                    !inMoney && tx.transferAccountId in counterparties -> amount
                    else -> 0L
                }
                else -> 0L
            }
            // Zero-effect rows are dropped, so every Movement moves the tracked balance.
            if (effect == 0L) return@mapNotNull null
            Movement(tx, date, effect, CategorySuggester.normalizeMerchant(tx.merchant))
        }

        // The near-term calendar, everything already converted to base currency.
        val events = mutableListOf<Expense>()
        // Normalized titles of plans and reminders; detected series and discretionary spend skip
        // payees found here.
        val metCategories = mutableSetOf<String>()
        val activePlans = planned.filter { it.deletedAtEpochMs == null }

        activePlans.forEach { plan ->
            metCategories += CategorySuggester.normalizeMerchant(plan.title)
            // The title is already recorded above, so a plan on an untracked account still
            // suppresses detection of its payee; plans with no account are kept.
            if (plan.accountId != null && plan.accountId !in money) return@forEach
            val amount = convert(plan.amountMinor, baseCurrency, plan.currency).absoluteValue
            if (amount == 0L) return@forEach
            val sign = if (plan.txType.equals("INCOME", ignoreCase = true)) 1L else -1L
            var due = plan.nextDueAtEpochMs
            var guard = 0
            // Walks the occurrences until one falls after windowEnd, for at most 400 iterations.
            // Several overdue outflow occurrences each add an event on today.
            while (!toLocalDate(zone, due).isAfter(windowEnd) && guard++ < 400) {
                val date = toLocalDate(zone, due)
                // Overdue outflows land today; overdue income is dropped.
                if (!date.isBefore(today)) {
                    events += Expense(date, plan.title, sign * amount)
                } else if (sign < 0L) {
                    events += Expense(today, plan.title, sign * amount)
                }
                val next = RepeatCadence.nextDueDate(
                    RepeatCadence.dayOfMonthFor(plan), due, plan.cadence,
                )
                // If nextDueDate returns a time that is not after the current due time, the walk
                // stops rather than repeating the same date.
                if (next <= due) break
                due = next
            }
        }

        reminders.asSequence().filter { it.deletedAtEpochMs == null && it.completedAtEpochMs == null }
            .forEach { reminder ->
                metCategories += CategorySuggester.normalizeMerchant(reminder.title)
                val repeat = reminder.repeat
                val base = reminder.title
                val normalizedBase = CategorySuggester.normalizeMerchant(base)
                // CARD_DUE reminders carry amount 0 and add only a dated marker.
                val amount = if (reminder.kind == "CARD_DUE") {
                    0L
                } else {
                    convert(reminder.amountMinor, baseCurrency, reminder.currency).absoluteValue
                }
                var due = reminder.dueAtEpochMs
                var guard = 0
                while (!toLocalDate(zone, due).isAfter(windowEnd) && guard++ < 100) {
                    // Overdue reminder dates are moved to today.
                    val date = toLocalDate(zone, due).coerceAtLeast(today)
                    // Skips the reminder when a non-detected event with the same normalized title
                    // lies within 20 days. At this point only plans and earlier reminders are in
                    // the list.
                    val matchingPlan = normalizedBase.isNotEmpty() &&
                        events.any { event ->
                            !event.detected &&
                                CategorySuggester.normalizeMerchant(event.title) == normalizedBase &&
                                kotlin.math.abs(ChronoUnit.DAYS.between(event.date, date)) <= 20
                        }
                    // Card-due reminders count zero but still mark their date.
                    if (!matchingPlan && (amount == 0L || !hasNearbyDetected(events, date, -amount))) {
                        // An event is added only when no plan matched and, for non-zero amounts,
                        // no same-amount event lies within three days.
                        events += Expense(date, base, -amount)
                    }
                    // A non-repeating reminder yields at most one event; repeats stop after 100
                    // iterations or when the cadence does not advance.
                    if (repeat == "NONE") break
                    val next = RepeatCadence.nextDueDate(reminder.anchorDay, due, repeat)
                    if (next <= due) break
                    due = next
                }
            }

        // Borrowed debts become outflows; everything else due in the window is money to receive.
        var receivingMinor = 0L
        // Debts without a due date or with a non-positive amount are ignored.
        debts.asSequence()
            .filter { it.deletedAtEpochMs == null && it.amountMinor > 0 && it.dueDateEpochMs != null }
            .forEach { debt ->
                val due = toLocalDate(zone, debt.dueDateEpochMs!!)
                if (due.isAfter(windowEnd)) return@forEach
                val amount = convert(debt.amountMinor, baseCurrency, debt.currency)
                if (debt.direction.equals("BORROWED", ignoreCase = true)) {
                    events += Expense(due.coerceAtLeast(today), debt.personName, -amount)
                } else {
                    // Lent debts add to receivingMinor whenever they are due by windowEnd,
                    // including ones already past due, and never enter the balance path.
                    receivingMinor += amount
                }
            }

        // Detection: anything we already know (plans and reminders above) is excluded.
        fun knownToUser(payee: String): Boolean =
            payee in metCategories

        // Monthly series detected from the last 180 days of history.
        val recurringCategories = mutableSetOf<String>()
        // Planned-source rows, linked rows and rows with no payee are left out of series
        // detection.
        movements.asSequence()
            .filter { it.tx.source != "PLANNED" && it.tx.linkType.isBlank() && it.payee.isNotEmpty() }
            .filter { ChronoUnit.DAYS.between(it.date, today) <= 180 }
            .groupBy { (if (it.effect > 0) "+" else "-") + it.payee }
            .forEach { (_, group) ->
                val sorted = group.sortedBy { it.date }
                // A series needs at least three occurrences, and only its last four are tested.
                if (sorted.size < 3) return@forEach
                val recent = sorted.takeLast(4)
                val gaps = recent.zipWithNext { a, b -> ChronoUnit.DAYS.between(a.date, b.date) }
                // Every gap must be 25 to 35 days: Jan 3, Feb 2, Mar 4 and Apr 3 give gaps of 30,
                // 30 and 30 and pass.
                if (gaps.any { it !in 25L..35L }) return@forEach
                val amounts = recent.map { it.effect.absoluteValue }.sorted()
                // Takes the middle value, or the upper middle for an even count. For 48, 50, 51
                // and 52 it is 51, and each amount must lie within 51/5 = 10 of it, so all four
                // pass.
                val amount = amounts[amounts.size / 2]
                if (amounts.any { (it - amount).absoluteValue > amount / 5 }) return@forEach

                // Every member of an accepted series is marked, even when its payee is already
                // known. Marked rows are then left out of discretionary spend and budget pace.
                sorted.forEach { recurringCategories += it.tx.id }
                val last = sorted.last()
                // Known payees already appear through their plan or reminder, so no detected
                // events are added for them.
                if (knownToUser(last.payee)) return@forEach
                // An occurrence at most a week overdue lands today; a series whose
                // first next occurrence is older than that has gone quiet.
                val signed = if (last.effect > 0) amount else -amount
                var hop = 1L
                while (true) {
                    val occurrence = last.date.plusMonths(hop)
                    if (occurrence.isAfter(windowEnd)) break
                    // If the first projected month is more than a week overdue, the series is
                    // dropped. Later hops that are still that old are skipped, and the loop moves
                    // on to the next month.
                    if (occurrence.isBefore(today.minusDays(7))) {
                        if (hop == 1L) break
                    } else {
                        val date = if (occurrence.isBefore(today)) today else occurrence
                        // A detected occurrence is dropped when a scheduled event of the same
                        // signed amount lies within three days.
                        if (!hasNearbyDetected(events, date, signed)) {
                            events += Expense(date, last.tx.merchant, signed, detected = true)
                        }
                    }
                    hop++
                }
            }

        // Sorted for the returned event list; the stable sort keeps insertion order within a day.
        events.sortBy { it.date }

        // Discretionary spend and how much it wobbles, from the same real history.
        val daysOfHistory = movements.minOfOrNull { it.date }
            ?.let { ChronoUnit.DAYS.between(it, today).toInt() + 1 } ?: 0
        // daysOfHistory runs from the earliest movement through today inclusive; the spending
        // window is capped at 90 days.
        val historyWindow = daysOfHistory.coerceAtMost(90)
        // Discretionary spend covers unlinked, non-planned expenses from the last 90 days that are
        // not in a detected series and not from a known payee.
        val discretionaryMovements = movements
            .filter { it.effect < 0 }
            .filter {
                it.tx.txType == "EXPENSE" &&
                    it.tx.linkType.isBlank() &&
                    it.tx.source != "PLANNED" &&
                    it.tx.id !in recurringCategories &&
                    (it.payee.isEmpty() || it.payee !in metCategories) &&
                    ChronoUnit.DAYS.between(it.date, today) < 90
            }
        val typicalSpending = discretionaryMovements
            .map { it.effect.absoluteValue }
            .sorted()
        // With at least ten outflows, any single spend above ten times the middle value is
        // excluded. A middle value of 2000 excludes a 50000 purchase. With fewer outflows nothing
        // is excluded.
        val median = typicalSpending.takeIf { it.size >= 10 }
            ?.let { it[it.size / 2] * 10 } ?: Long.MAX_VALUE
        val normalSpending = discretionaryMovements.filter { it.effect.absoluteValue <= median }
        // The divisor is at least 14 days, so 7000 spent over 5 days of history gives 500 per day.
        val dailyAverageSpend = normalSpending.sumOf { it.effect.absoluteValue }.toDouble() /
            historyWindow.coerceAtLeast(14)
        // Buckets normal spend by whole weeks back from today, with week 0 covering days 0 to 6.
        // It needs at least two weeks; otherwise it falls back to 0.6 of a week's average spend.
        val weeklySpread = (historyWindow / 7).takeIf { it >= 2 }
            ?.let { weeks ->
                val totals = DoubleArray(weeks)
                normalSpending.forEach {
                    val week = (ChronoUnit.DAYS.between(it.date, today) / 7).toInt()
                    if (week < weeks) totals[week] += it.effect.absoluteValue.toDouble()
                }
                sqrt(totals.variance())
            } ?: (0.6 * (dailyAverageSpend * 7))

        val eventsByDate = events.groupBy { it.date }
        var eventTotal = 0L
        // Each day's expected balance is today's balance plus the cumulative events so far, minus
        // the daily spend times the day offset. For example, 100000 - 20000 - 500 * 10 = 75000 on
        // day 10.
        val snapshots = (0..90).map { dayOffset ->
            val date = today.plusDays(dayOffset.toLong())
            eventTotal += eventsByDate[date]?.sumOf { it.amountMinor }.orZero()
            val spendable = startMinor + eventTotal - (dailyAverageSpend * dayOffset).roundToLong()
            // The band grows with the square root of elapsed weeks. At day 28 with a weekly spread
            // of 7000, the half-width is 2 * 1.28 * 7000 = 17920.
            val halfWidth = (sqrt(dayOffset / 7.0) * (1.28 * weeklySpread)).roundToLong()
            BalanceSnapshot(
                date = date,
                expectedMinor = spendable,
                lowMinor = spendable - halfWidth,
                highMinor = spendable + halfWidth,
            )
        }

        // Days from today to the month's last day; the 10th of a 31-day month gives 21.
        val daysToMonthEnd = ChronoUnit.DAYS.between(today, today.withDayOfMonth(today.lengthOfMonth())).toInt()
        // Looks only at days 0 to 30; the list always holds 91 entries, so the result is never
        // null.
        val lowest = snapshots.take(31).minByOrNull { it.expectedMinor }!!
        // The first day whose expected balance is below zero within the 90 days, or null if there
        // is none.
        val runsOutOn = snapshots.firstOrNull { it.expectedMinor < 0 }?.date

        // Budgets: this month's spend, plus the recent daily pace and the scheduled
        // plans that fall between today and the end of the month.
        val budgetCategoryById = categories.associateBy { it.id }
        val monthStart = today.withDayOfMonth(1)
        val monthEnd = today.withDayOfMonth(today.lengthOfMonth())
        // Only expense rows that CategoryTree treats as visible and counted feed budgets and spend
        // totals.
        val expenseHistory = CategoryTree.visibleTransactions(transactions, accounts)
            .filter { CategoryTree.isCounted(it, nowMs, 4) && it.txType == "EXPENSE" }
        val firstActivityDate = expenseHistory.minOfOrNull { toLocalDate(zone, it.occurredAtEpochMs) }
        val accountWindowDays = firstActivityDate
            ?.let { ChronoUnit.DAYS.between(it, today).toInt() + 1 }
            ?: 0
        val budgetItems = budgets
            .asSequence()
            .filter { it.deletedAtEpochMs == null && it.limitMinor > 0 }
            .map { budget ->
                val spentMinor = expenseHistory
                    .filter { !toLocalDate(zone, it.occurredAtEpochMs).isBefore(monthStart) }
                    .sumOf { sumBudgetSpend(budgetCategoryById, it, budget) }
                // The daily pace leaves out planned rows and detected series members, and is
                // divided by the history length clamped to 14 to 90 days.
                val spentDaily = expenseHistory
                    .filter {
                        it.source != "PLANNED" &&
                            it.id !in recurringCategories &&
                            ChronoUnit.DAYS.between(toLocalDate(zone, it.occurredAtEpochMs), today) < 90
                    }
                    .sumOf { sumBudgetSpend(budgetCategoryById, it, budget) }
                    .toDouble() / accountWindowDays.coerceIn(14, 90)
                val scheduledAmounts = mutableListOf<Pair<LocalDate, Long>>()
                activePlans
                    .filter { it.txType.equals("INCOME", true).not() }
                    .filter { plan ->
                        val budgetCategoryId = budget.categoryId ?: return@filter true
                        // A budget with no category takes every non-income plan, while a category
                        // budget ignores plans that have no category.
                        val planCategoryId = plan.categoryId ?: return@filter false
                        CategoryTree.isInCategory(planCategoryId, budgetCategoryId, budgetCategoryById)
                    }
                    .forEach { plan ->
                        val amount = CurrencyRates.convert(plan.amountMinor, plan.currency, budget.currency)
                            .absoluteValue
                        val due = plan.nextDueAtEpochMs
                        // Lists plan occurrences up to the month's end, at most 62 of them,
                        // keeping only those from today on.
                        scheduledAmounts += generateSequence(due) { previous ->
                            RepeatCadence.nextDueDate(RepeatCadence.dayOfMonthFor(plan), previous, plan.cadence)
                        }
                            .takeWhile { !toLocalDate(zone, it).isAfter(monthEnd) }
                            .take(62)
                            .mapNotNull { occurrence ->
                                val date = toLocalDate(zone, occurrence)
                                if (!date.isBefore(today)) date to amount else null
                            }
                    }

                var projected = spentMinor.toDouble()
                var willExceedOn: LocalDate? = null
                var day = 0
                while (day <= daysToMonthEnd) {
                    val date = today.plusDays(day.toLong())
                    // Day 0 adds only today's scheduled amounts. Each later day also adds the
                    // daily pace.
                    if (day > 0) projected += spentDaily
                    projected += scheduledAmounts.filter { it.first == date }.sumOf { it.second }
                    // Records the first day the projection reaches the limit, but only if spending
                    // is still under it today. With 8000 spent, a 10000 limit, a 500 daily pace
                    // and nothing scheduled, this is today plus 4 days.
                    if (willExceedOn == null && spentMinor < budget.limitMinor && projected >= budget.limitMinor) {
                        willExceedOn = date
                    }
                    // Stops on the month's last day, so daysToMonthEnd + 1 days are walked.
                    if (day == daysToMonthEnd) break
                    day += 1
                }
                BudgetItem(
                    name = budget.name,
                    spentMinor = convert(spentMinor, baseCurrency, budget.currency),
                    projectedMinor = convert(projected.roundToLong(), baseCurrency, budget.currency),
                    limitMinor = convert(budget.limitMinor, baseCurrency, budget.currency),
                    willExceedOn = willExceedOn,
                )
            }
            .toList()

        // Goals: pace from linked deposits made in the last 90 days.
        val goalItems = goals.asSequence()
            .filter { it.deletedAtEpochMs == null && it.status == "ACTIVE" }
            .mapNotNull { goal ->
                val target = goal.targetAmountMinor
                val currency = goal.currency
                // Amounts stay in the goal's currency until the GoalItem converts them; goals
                // already reached are skipped.
                val remaining = target - goal.savedAmountMinor
                if (remaining <= 0L) return@mapNotNull null

                val leg = transactions
                    .filter {
                        it.deletedAtEpochMs == null && it.linkType == "GOAL" && it.linkId == goal.id &&
                            it.txType == "EXPENSE"
                    }
                    .filter {
                        // Only GOAL-linked expense rows dated 0 to 89 days ago count as deposits.
                        ChronoUnit.DAYS.between(toLocalDate(zone, it.occurredAtEpochMs), today) in 0L until 90L
                    }
                val calculatedDate = leg
                    .takeIf { it.isNotEmpty() }
                    ?.let { rows ->
                        val received = rows.sumOf { tx ->
                            CurrencyRates.convert(tx.amountMinor, tx.currency, currency).absoluteValue
                        }
                        val earliest = rows.minOf { tx -> toLocalDate(zone, tx.occurredAtEpochMs) }
                        val daysAvailable = ChronoUnit.DAYS.between(earliest, today).toInt() + 1
                        // The rate is averaged over at least 30 days. For example, 600 received
                        // with the earliest deposit 10 days ago gives 600 / 30 = 20 per day.
                        val dailyRate = received.toDouble() / daysAvailable.coerceAtLeast(30)
                        // With 1000 remaining at 20 per day this gives 50, so the date lands 50
                        // days from today.
                        val estimatedDays = ceil(remaining / dailyRate)
                        // A non-finite estimate, such as one from a zero rate, or one beyond 3650
                        // days yields no date.
                        if (estimatedDays.absoluteValue <= Double.MAX_VALUE && estimatedDays <= 3650.0) {
                            today.plusDays(estimatedDays.toLong())
                        } else {
                            null
                        }
                    }
                val targetDate = goal.targetDateEpochMs?.let { toLocalDate(zone, it.toLong()) }
                // Only a target date after today yields a monthly requirement. For example, 12000
                // remaining over 91 days is about 2.99 months, giving about 4013 per month; a date
                // inside one month asks for the whole remainder.
                val requiredMonthly = targetDate?.takeIf { it.isAfter(today) }?.let { date ->
                    val daysLeft = ChronoUnit.DAYS.between(today, date)
                    val months = (daysLeft / 30.44).coerceAtLeast(1.0)
                    convert(
                        (remaining / months).roundToLong(),
                        baseCurrency,
                        currency,
                    )
                }
                GoalItem(
                    name = goal.name,
                    remainingMinor = convert(remaining, baseCurrency, currency),
                    projectedDate = calculatedDate,
                    targetDate = targetDate,
                    requiredMonthlyMinor = requiredMonthly,
                )
            }
            .toList()

        // Last month's spend up to the same day, only once the history reaches back
        // to the start of last month.
        val lastMonthStart = monthStart.minusMonths(1L)
        // The comparison applies only when the earliest counted expense is no later than the third
        // day of last month.
        val spentLastMonthToDate = if (firstActivityDate != null &&
            !firstActivityDate.isAfter(lastMonthStart.plusDays(2L))
        ) {
            // today.minusMonths(1) clamps to a valid day, so on March 31 this sums up to the last
            // day of February.
            sumSpend(expenseHistory, zone, baseCurrency, lastMonthStart, today.minusMonths(1L))
        } else {
            null
        }

        // Fewer than 14 days of history or fewer than 10 outflow movements gives LEARNING; under
        // 60 days gives ROUGH.
        val confidence = when {
            daysOfHistory < 14 || movements.count { it.effect < 0 } < 10 -> Confidence.LEARNING
            daysOfHistory < 60 -> Confidence.ROUGH
            else -> Confidence.GOOD
        }

        // Takes the snapshot for the current month's last day.
        val thirtyDaysOut = snapshots[daysToMonthEnd]

        return Forecast(
            today = today,
            baseCurrency = baseCurrency,
            confidence = confidence,
            historyDays = daysOfHistory,
            startMinor = startMinor,
            spendPerDayMinor = dailyAverageSpend.roundToLong(),
            points = snapshots,
            events = events,
            thirtyDays = thirtyDaysOut,
            lowestPoint = lowest,
            runsOutOn = runsOutOn,
            budgets = budgetItems,
            goals = goalItems,
            spentThisMonthMinor = sumSpend(expenseHistory, zone, baseCurrency, monthStart, today),
            spentLastMonthToDateMinor = spentLastMonthToDate,
            receivingMinor = receivingMinor,
        )
    }

    /**
     * The argument order differs from CurrencyRates.convert: the amount goes from currency into
     * baseCurrency.
     */
    fun convert(amountMinor: Long, baseCurrency: String, currency: String): Long =
        CurrencyRates.convert(amountMinor, currency, baseCurrency)

    fun toLocalDate(zone: ZoneId, epochMs: Long): LocalDate =
        Instant.ofEpochMilli(epochMs).atZone(zone).toLocalDate()

    /** True when a non-detected event of the same amount lies within three days of [date]. */
    fun hasNearbyDetected(events: List<Expense>, date: LocalDate, amountMinor: Long): Boolean =
        events.any { event ->
            !event.detected &&
                event.amountMinor == amountMinor &&
                kotlin.math.abs(ChronoUnit.DAYS.between(event.date, date)) <= 3
        }

    /** The part of a transaction that falls into the budget's category tree, in budget currency. */
    fun sumBudgetSpend(
        categoryById: Map<String, CategoryEntity>,
        transaction: TransactionEntity,
        budget: BudgetEntity,
    ): Long {
        val amountInBudgetCurrency = CurrencyRates.convert(
            transaction.amountMinor,
            transaction.currency,
            budget.currency,
        ).absoluteValue
        // A budget without a category takes the whole absolute amount.
        val budgetCategoryId = budget.categoryId ?: return amountInBudgetCurrency
        // Splits the amount among the transaction's collected labels and keeps only the pieces
        // whose category is the budget's category or lies under it; pieces with a null category
        // add nothing.
        return LedgerUtils.splitAmountEvenly(
            amountInBudgetCurrency,
            LedgerUtils.collectLabels(transaction),
        ).sumOf { (categoryId, amountMinor) ->
            if (categoryId != null &&
                (categoryId == budgetCategoryId ||
                    CategoryTree.isInCategory(categoryId, budgetCategoryId, categoryById))
            ) {
                amountMinor
            } else {
                0L
            }
        }
    }

    /** Total spend between [from] and [to] inclusive, in base currency. */
    fun sumSpend(
        transactions: List<TransactionEntity>,
        zone: ZoneId,
        baseCurrency: String,
        from: LocalDate,
        to: LocalDate,
    ): Long =
        transactions
            .filter {
                // Both ends are inclusive, by local date in zone.
                val date = toLocalDate(zone, it.occurredAtEpochMs)
                !date.isBefore(from) && !date.isAfter(to)
            }
            .sumOf { CurrencyRates.convert(it.amountMinor, it.currency, baseCurrency).absoluteValue }
}

/**
 * Compared after AccountTypes.normalize; accounts of other types are left out of the balance and
 * out of the movements.
 */
val LIQUID_ACCOUNT_TYPES = setOf(
    "CASH", "CHECKING", "SAVINGS", "DEBIT_CARD", "SHARED", "OVERDRAFT",
)
val CREDIT_ACCOUNT_TYPES = setOf("CREDIT_CARD", "CARD")

/**
 * Days with no events add zero to the running event total.
 */
private fun Long?.orZero(): Long = this ?: 0L

/** Sample variance of the weekly spends. */
private fun DoubleArray.variance(): Double {
    val mean = average()
    // Divides by n - 1; the caller passes at least two weeks. For weekly totals of 1000 and 3000
    // the result is 2000000, and its square root is about 1414.
    return sumOf { (it - mean) * (it - mean) } / (size - 1)
}
