/*
 * Turns a Forecast into a list of ForecastCard values for display, each with a title looked up by
 * tone and language, a colour tone, an emoji, a translated explanation and detail rows.
 * buildForecastCards collects cards inside buildList. When readiness is LEARNING it returns early
 * with a learning card and possibly a schedule card. Otherwise it adds a month-end card and a
 * schedule card every time, and adds tight-day, budget, goal and pace cards only when their
 * conditions hold. The result is then sorted so BAD cards lead and GOOD cards trail. Titles come
 * from the tone maps through messageFor, while explanations and row labels go through the caller's
 * translate function.
 */
package app.finance

import java.time.LocalDate
import java.time.temporal.ChronoUnit

/** Builds clear, user-language cards from the forecast. */
object ForecastCards {

    /**
     * Callers get the cards already ordered by tone, except on the learning path. The translate
     * function is applied only to explanation sentences and row labels, never to titles.
     */
    fun buildForecastCards(
        forecast: Forecast,
        language:AppLanguage,
        translate:(String)->String,
    ): List<ForecastCard> {
      val cards = buildList<ForecastCard> {
        // These locals only shorten reads of forecast fields used several times below.
        val firstUnsafeDate = forecast.runsOutOn
        val lowestPoint = forecast.lowest
        val average = forecast.dailySpendMinor
        val cash = forecast.startMinor
        // Keeps outgoing or zero-amount events dated from today up to 7 days ahead, inclusive.
        // between is negative for past dates, so they drop out. An event 7 days ahead gives 7 and
        // is kept; one 8 days ahead is not.
        val due = forecast.events.filter {
            it.amountMinor <= 0 &&
            ChronoUnit.DAYS.between(forecast.today, it.date).let { gap -> gap in 0..7 }
        }
        // Declared as a local function so the learning path and the normal path share one
        // definition. amount is the positive total owed, or null when that total is 0. Tone is BAD
        // when the total exceeds cash in hand. For example, dues of 3000 and 2500 against cash of
        // 5000 total 5500, which is BAD. A negative cash makes even an empty list BAD, since 0 >
        // cash.
        fun scheduleCard() = ForecastCard(
            kind = CardKind.COMING_UP,
            title = messageFor(
                if (due.isEmpty()) ForecastTone.QUIET else ForecastTone.COMING,
                language,
            ),
            amount = due.sumOf { -it.amountMinor }.takeIf { it > 0 },
            tone = if (due.sumOf { -it.amountMinor } > cash) CardTone.BAD
                else if (due.isEmpty()) CardTone.GOOD else CardTone.INFO,
            emoji = "📅",
            explanation = translate(if (due.isEmpty()) "Nothing is due in the next 7 days." else "Due in the next 7 days."),
            rows = due.take(5).map {
                // Rows show at most the first 5 due events. A zero-amount event gets a null amount
                // and shows only its title and date.
                CardRow(it.title, (-it.amountMinor).takeIf { amount -> amount > 0 }, it.date)
            },
        )

        // A LEARNING forecast skips every projection card below and shows only the learning card.
        if (forecast.readiness == ForecastReadiness.LEARNING) {
            add(ForecastCard(
                kind = CardKind.LEARNING,
                title = messageFor(ForecastTone.LEARNING, language),
                amount = null,
                tone = CardTone.INFO,
                emoji = "🌱",
                explanation = translate(
                    "A forecast needs about two weeks of records and at least 10 expenses. Keep adding them and it gets sharper."
                ),
                learningDays = forecast.daysOfHistory,
            ))
            // On this path the schedule card appears only when something is due. The normal path
            // at the end always adds it.
            if (due.isNotEmpty()) add(scheduleCard())
            // While still learning, the cards keep the order they were added in.
            return toList()
        }

        // From here on the readiness is anything but LEARNING.
        val monthEnd = forecast.monthEnd
        // A 30-day estimate of everyday spending, used only as the yardstick for a thin month end.
        val safeEveryday = average*30
        // True when the run-out date falls on or before the month-end date, since !isAfter also
        // accepts an equal date.
        val fallsShort = firstUnsafeDate != null && !firstUnsafeDate.isAfter(monthEnd.date)
        // The branches are checked in order, so a shortfall wins over thinness. For example, an
        // average of 200 gives 6000, whose quarter is 1500. An expected 1200 is THIN. An expected
        // 2000 is also THIN if the low scenario is negative.
        val tone = when {
            monthEnd.expectedMinor < 0 || fallsShort -> ForecastTone.MONTH_SHORT
            monthEnd.expectedMinor < safeEveryday/4 ||
            monthEnd.lowMinor < 0 -> ForecastTone.MONTH_THIN
            else -> ForecastTone.MONTH_GOOD
        }
        // This card is always present outside the learning path. Its rows set today's cash beside
        // the low and high scenarios and the daily average.
        add(ForecastCard(
            kind = CardKind.MONTH_END,
            title = messageFor(tone, language),
            amount = monthEnd.expectedMinor,
            tone = when (tone) {
                ForecastTone.MONTH_THIN -> CardTone.WATCH
                ForecastTone.MONTH_SHORT -> CardTone.BAD
                else -> CardTone.GOOD
            },
            emoji = "🔮",
            explanation = translate("Expected money in hand on the last day of the month, after card dues."),
            date = monthEnd.date,
            rows = listOf(
                CardRow(translate("In hand today"), cash),
                CardRow(translate("If you spend more"), monthEnd.lowMinor),
                CardRow(translate("If you spend less"), monthEnd.highMinor),
                CardRow(translate("Everyday spending per day"), average),
            ),
        ))

        // A run-out date more than 60 days after today is ignored. A date on or before today
        // passes, since its gap is 0 or negative.
        val badDay = firstUnsafeDate
            ?.takeIf { ChronoUnit.DAYS.between(forecast.today, it) <= 60 }
        // Uses the forecast point on the run-out date. It falls back to the overall lowest point
        // when there is no run-out date or no point matches that date.
        val minimum = badDay?.let { date ->
            forecast.points.firstOrNull { it.date == date }
        } ?: lowestPoint
        // Shown when a run-out date is close, or when the lowest point lies on some day other than
        // today.
        if (badDay != null || minimum.date != forecast.today) {
            val dateNeeded = badDay != null
            // Only the minimum's own expected figure decides the title, tone and emoji, not
            // whether a run-out date was found.
            val goesNegative = minimum.expectedMinor < 0
            add(ForecastCard(
                kind = CardKind.TIGHT_DAY,
                title = messageFor(
                    if (goesNegative) ForecastTone.TIGHT_SHORT else ForecastTone.TIGHT_OK,
                    language,
                ),
                amount = minimum.expectedMinor,
                tone = if (goesNegative) CardTone.BAD else CardTone.INFO,
                emoji = if (goesNegative) "🚨" else "📉",
                explanation = translate(
                    if (dateNeeded) "On this day the expected figure first goes below zero."
                    else "The lowest expected figure in the next 30 days."
                ),
                date = minimum.date,
                rows = forecast.events
                    .filter { ChronoUnit.DAYS.between(it.date, minimum.date) in 0L..6L && it.amountMinor < 0 }
                    .take(5)
                    .map { CardRow(it.title, -it.amountMinor, it.date) },
            ))
        }

        // Added even when nothing is due, in which case it carries the QUIET title and a GOOD tone
        // unless cash is negative.
        add(scheduleCard())

        // Picks the budget with the highest projected-to-limit ratio. The limit is floored at 1 so
        // a zero limit cannot divide by zero. For example, 4000 against a limit of 2000 gives 2.0
        // and beats 9000 against 10000 at 0.9. With no budgets, no card is added.
        forecast.budgets
            .maxByOrNull { it.projectedMinor.toDouble() / maxOf(it.limitMinor, 1) }
            ?.let { budget ->
            val spentNow = budget.spentMinor
            val limit = budget.limitMinor
            val projected = budget.projectedMinor
            // Spending that has already reached the limit is checked before the projection, so an
            // exhausted budget reads as OVER even if the projection is lower.
            val tone = if (spentNow>=limit) ForecastTone.BUDGET_OVER
                else if (projected>limit) ForecastTone.BUDGET_RISK else ForecastTone.BUDGET_FINE
            // The amount is the projected month-end spend, and limit carries the budget limit. The
            // crossing row and date appear only when crossesOn is set.
            add(ForecastCard(
                kind = CardKind.BUDGET,
                title = messageFor(tone, language),
                amount = projected,
                tone = when (tone) {
                    ForecastTone.BUDGET_OVER -> CardTone.BAD
                    ForecastTone.BUDGET_RISK -> CardTone.WATCH
                    else -> CardTone.GOOD
                },
                emoji = "🎯",
                explanation = translate("Expected spending in this budget by month end."),
                limit = limit,
                date = budget.crossesOn,
                budgetName = budget.name,
                rows = listOfNotNull(
                    CardRow(translate("Spent so far"), spentNow),
                    CardRow(translate("Limit"), limit),
                    budget.crossesOn?.let { CardRow(translate("Limit reached around"), date = it) },
                ),
            ))
        }

        // Takes the goal with the earliest target date. Goals without a target rank as
        // LocalDate.MAX, so one is picked only if no goal has a target, and then the first such
        // goal wins.
        forecast.goals.minByOrNull { it.targetDate ?: LocalDate.MAX }?.let { goal ->
            val reachedOn = goal.reachedOn
            val targetAt = goal.targetDate
            // With no projected reach date the goal is IDLE. It is LATE only when the reach date
            // is strictly after the target. A goal without a target that has a reach date counts
            // as ON.
            val tone = when {
                reachedOn == null -> ForecastTone.GOAL_IDLE
                targetAt != null && reachedOn.isAfter(targetAt) -> ForecastTone.GOAL_LATE
                else -> ForecastTone.GOAL_ON
            }
            // IDLE and LATE both map to WATCH. The goal's name is passed in the budgetName field.
            add(ForecastCard(
                kind = CardKind.GOAL,
                title = messageFor(tone, language),
                amount = goal.remainingMinor,
                tone = if (tone == ForecastTone.GOAL_ON) CardTone.GOOD else CardTone.WATCH,
                emoji = "🏁",
                explanation = translate("Still to save for this goal."),
                date = reachedOn,
                budgetName = goal.name,
                rows = listOfNotNull(
                    reachedOn?.let { CardRow(translate("Full at this pace by"), date = it) },
                    targetAt?.let { CardRow(translate("Your target date"), date = it) },
                    goal.neededPerMonthMinor?.let { CardRow(translate("Needed per month"), it) },
                ),
            ))
        }

        // Comparison runs only when last month's spend for the same days is positive and today is
        // at least the 5th of the month.
        val comparisonMonth = forecast.spentSameDaysLastMonthMinor
            ?.takeIf { it > 0 && forecast.today.dayOfMonth >= 5 }
        if (comparisonMonth != null) {
            val currentMonth = forecast.spentThisMonthMinor
            val gap = currentMonth - comparisonMonth
            // Requires a gap of at least 10% of last month's figure. For example, against 4000,
            // spending 4300 gives 3000 < 4000 and no card, while 4400 gives 4000 >= 4000 and a
            // card. A zero gap never passes, so the else branches below mean strictly more spent.
            if (kotlin.math.abs(gap)*10 >= comparisonMonth) {
                add(ForecastCard(
                    kind = CardKind.PACE,
                    title = messageFor(
                        if (currentMonth < comparisonMonth) ForecastTone.PACE_LESS
                        else ForecastTone.PACE_MORE,
                        language,
                    ),
                    amount = kotlin.math.abs(gap),
                    tone = if (currentMonth<comparisonMonth) CardTone.GOOD else CardTone.WATCH,
                    emoji = if (currentMonth<comparisonMonth) "🐢" else "🏎️",
                    explanation = translate(
                        if (currentMonth<comparisonMonth) "Less spent than in the same days of last month."
                        else "More spent than in the same days of last month."
                    ),
                    rows = listOf(
                        CardRow(translate("This month so far"), currentMonth),
                        CardRow(translate("Same days last month"), comparisonMonth),
                    ),
                ))
            }
        }
      }
      // Ranks BAD, WATCH, INFO, GOOD from 0 to 3. sortedBy is stable, so cards with the same tone
      // keep the order they were added in.
      return cards.sortedBy {
        when (it.tone) {
            CardTone.BAD -> 0
            CardTone.WATCH -> 1
            CardTone.INFO -> 2
            CardTone.GOOD -> 3
        }
      }
    }

    /**
     * Plain Hindi titles without emoji, chosen for HINDI_LABELS.
     */
    private val hindiLabels = mapOf(
        ForecastTone.LEARNING to "आपका रिकॉर्ड जमा हो रहा है",
        ForecastTone.MONTH_GOOD to "महीने का अंत ठीक दिख रहा है",
        ForecastTone.MONTH_THIN to "महीने के अंत में पैसे कम रहेंगे",
        ForecastTone.MONTH_SHORT to "महीने के अंत से पहले पैसे कम पड़ सकते हैं",
        ForecastTone.TIGHT_OK to "इस महीने का सबसे कम बैलेंस वाला दिन",
        ForecastTone.TIGHT_SHORT to "बैलेंस शून्य से नीचे जा सकता है",
        ForecastTone.COMING to "अगले 7 दिन में देय",
        ForecastTone.QUIET to "इस हफ़्ते कुछ देय नहीं",
        ForecastTone.BUDGET_FINE to "बजट सही चल रहा है",
        ForecastTone.BUDGET_RISK to "बजट पार हो सकता है",
        ForecastTone.BUDGET_OVER to "बजट पार हो गया",
        ForecastTone.GOAL_ON to "लक्ष्य समय पर है",
        ForecastTone.GOAL_LATE to "लक्ष्य पीछे चल रहा है",
        ForecastTone.GOAL_IDLE to "इस लक्ष्य में हाल में बचत नहीं हुई",
        ForecastTone.PACE_LESS to "पिछले महीने से कम खर्च",
        ForecastTone.PACE_MORE to "पिछले महीने से ज़्यादा खर्च",
    )

    /**
     * Plain English titles without emoji, chosen for ENGLISH_INDIA.
     */
    private val englishLabels = mapOf(
        ForecastTone.LEARNING to "Collecting your history",
        ForecastTone.MONTH_GOOD to "Month end looks fine",
        ForecastTone.MONTH_THIN to "Month end looks tight",
        ForecastTone.MONTH_SHORT to "You may run short before month end",
        ForecastTone.TIGHT_OK to "Your lowest day this month",
        ForecastTone.TIGHT_SHORT to "You may go below zero",
        ForecastTone.COMING to "Due in the next 7 days",
        ForecastTone.QUIET to "Nothing due this week",
        ForecastTone.BUDGET_FINE to "Budget on track",
        ForecastTone.BUDGET_RISK to "Budget may be crossed",
        ForecastTone.BUDGET_OVER to "Budget crossed",
        ForecastTone.GOAL_ON to "Goal on track",
        ForecastTone.GOAL_LATE to "Goal behind schedule",
        ForecastTone.GOAL_IDLE to "No recent savings for this goal",
        ForecastTone.PACE_LESS to "Lower spending than last month",
        ForecastTone.PACE_MORE to "Higher spending than last month",
    )

    /**
     * Hinglish titles with emoji, chosen for HINGLISH.
     */
    private val hinglishMessages = mapOf(
        ForecastTone.LEARNING to "Abhi aapko jaan raha hoon 🤓",
        ForecastTone.MONTH_GOOD to "Month end sorted lag raha hai 😎",
        ForecastTone.MONTH_THIN to "Month end thoda tight hai 😬",
        ForecastTone.MONTH_SHORT to "Month se pehle paisa khatam ho sakta hai 🚨",
        ForecastTone.TIGHT_OK to "Sabse patla din bhi sambhal jayega 💪",
        ForecastTone.TIGHT_SHORT to "Is din wallet haath khade kar dega 🙈",
        ForecastTone.COMING to "Aane wale 7 din ka kharcha 👀",
        ForecastTone.QUIET to "7 din shaanti. Enjoy 🧘",
        ForecastTone.BUDGET_FINE to "Budget abhi line mein hai ✅",
        ForecastTone.BUDGET_RISK to "Yeh budget fisalne wala hai 🛝",
        ForecastTone.BUDGET_OVER to "Budget ne limit paar kar di 💥",
        ForecastTone.GOAL_ON to "Sapna time pe aa raha hai ✨",
        ForecastTone.GOAL_LATE to "Goal ko thodi aur khuraak chahiye 🍼",
        ForecastTone.GOAL_IDLE to "Goal akela pada hai 🥺",
        ForecastTone.PACE_LESS to "Pichhle mahine se kam kharcha. Wah! 👏",
        ForecastTone.PACE_MORE to "Kharcha pichhle mahine se tez hai 🏎️",
    )

    /**
     * Hindi titles with emoji, chosen for HINDI.
     */
    private val hindiMessages = mapOf(
        ForecastTone.LEARNING to "अभी आपको समझ रहा हूँ 🤓",
        ForecastTone.MONTH_GOOD to "महीने का अंत आराम से निकलेगा 😎",
        ForecastTone.MONTH_THIN to "महीने के अंत में हाथ थोड़ा तंग रहेगा 😬",
        ForecastTone.MONTH_SHORT to "महीना खत्म होने से पहले पैसे खत्म हो सकते हैं 🚨",
        ForecastTone.TIGHT_OK to "सबसे तंग दिन भी निकल जाएगा 💪",
        ForecastTone.TIGHT_SHORT to "इस दिन बटुआ हाथ खड़े कर देगा 🙈",
        ForecastTone.COMING to "अगले 7 दिन का खर्च 👀",
        ForecastTone.QUIET to "7 दिन शांति है। मज़े करो 🧘",
        ForecastTone.BUDGET_FINE to "बजट अभी काबू में है ✅",
        ForecastTone.BUDGET_RISK to "यह बजट फिसलने वाला है 🛝",
        ForecastTone.BUDGET_OVER to "बजट सीमा पार कर गया 💥",
        ForecastTone.GOAL_ON to "सपना समय पर पूरा होगा ✨",
        ForecastTone.GOAL_LATE to "लक्ष्य को थोड़ी और खुराक चाहिए 🍼",
        ForecastTone.GOAL_IDLE to "लक्ष्य अकेला पड़ा है 🥺",
        ForecastTone.PACE_LESS to "पिछले महीने से कम खर्च। वाह! 👏",
        ForecastTone.PACE_MORE to "खर्च पिछले महीने से तेज़ है 🏎️",
    )

    /**
     * getValue throws NoSuchElementException for a tone missing from the chosen map. Each of the
     * five maps lists the same 16 tones that buildForecastCards passes in.
     */
    fun messageFor(tone: ForecastTone, language: AppLanguage): String =
        when (language) {
            AppLanguage.HINGLISH -> hinglishMessages
            AppLanguage.HINDI -> hindiMessages
            AppLanguage.ENGLISH_INDIA -> englishLabels
            AppLanguage.HINDI_LABELS -> hindiLabels
            else -> englishMessages
        }.getValue(tone)

    /**
     * English titles with emoji, the default for unlisted languages.
     */
    private val englishMessages = mapOf(
        ForecastTone.LEARNING to "Still getting to know you 🤓",
        ForecastTone.MONTH_GOOD to "Month end is looking comfy 😎",
        ForecastTone.MONTH_THIN to "Month end could get snug 😬",
        ForecastTone.MONTH_SHORT to "The money may run out before the month does 🚨",
        ForecastTone.TIGHT_OK to "Even your thinnest day holds up 💪",
        ForecastTone.TIGHT_SHORT to "Your wallet taps out on this day 🙈",
        ForecastTone.COMING to "Here comes the next 7 days 👀",
        ForecastTone.QUIET to "7 quiet days. Enjoy 🧘",
        ForecastTone.BUDGET_FINE to "Budget is behaving ✅",
        ForecastTone.BUDGET_RISK to "This budget is about to slip 🛝",
        ForecastTone.BUDGET_OVER to "This budget has left the building 💥",
        ForecastTone.GOAL_ON to "Your goal is on schedule ✨",
        ForecastTone.GOAL_LATE to "This goal needs feeding 🍼",
        ForecastTone.GOAL_IDLE to "This goal feels forgotten 🥺",
        ForecastTone.PACE_LESS to "Spending less than last month. Nice! 👏",
        ForecastTone.PACE_MORE to "Spending faster than last month 🏎️",
    )


}
