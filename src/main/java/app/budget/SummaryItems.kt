/*
 * Builds each section of a summary screen from one AnalyticsBundle and a CurrencyFormatter, and
 * invoke picks the section by kind. Every branch reads the composer and changed flags from p2 and
 * p3, ignores p1, and then does one of two things: it draws a section, or it calls W when T
 * rejects the changed bits. Most branches pass a title, headline, color and subtitle to
 * SummaryWidgets.showSectionCard, and hand the card body to a separate content object wrapped by
 * m1.l_2.d. Kinds 5 and 6 nest a new SummaryItems of kind 8 or 9 as their body, so this one class
 * draws both the card and its legend or bar chart.
 */
package app.budget

import c1.*
import app.category.BarCharts
import app.category.BarGroup
import app.charts.ChartContent
import app.colors.ThemeColors
import app.finance.AnalyticsBundle
import app.finance.FinanceUtils
import app.insights.InsightContent
import app.language.Strings
import java.util.Locale

// Content of the summary screen's sections; `kind` selects the section (8 and 9 are chart card bodies).
class SummaryItems(
    val summary: AnalyticsBundle,
    val formatter: CurrencyFormatter,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Takes the formatter before the summary and forwards to the primary constructor, so both
     * argument orders build the same instance. Kind 5 below uses this form and kind 6 uses the
     * primary one.
     */
    constructor(formatter: CurrencyFormatter, summary: AnalyticsBundle, kind: Int) : this(summary, formatter, kind)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val composer = p2 as c1.m_2
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                // T receives bit 0 of changed and whether bits 0 and 4 taken together differ from
                // 16. With changed = 16 that second argument is false, and with 0 or 17 it is
                // true. Every branch in this method opens with the same check.
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    val trend = summary.balanceTrend
                    val changeMinor = trend.changeMinor
                    val endBalanceMinor = trend.endBalanceMinor
                    var percent = ""
                    // The bracketed percentage is left out when the period starts at a zero
                    // balance. For example, start 0 and end 5000 give only the signed change with
                    // nothing after it.
                    if (trend.startBalanceMinor != 0L) {
                        // Only a plus sign is added here, because a negative value already formats
                        // with its minus, and the sign follows changeMinor rather than
                        // changePercent. Example: changeMinor 500 with changePercent 12.34 gives "
                        // (+12.3%)". Locale.US keeps the decimal separator a dot.
                        val sign = if (changeMinor > 0L) "+" else ""
                        percent = " ($sign${"%.1f".format(Locale.US, trend.changePercent)}%)"
                    }
                    // The headline color depends only on the sign of the end balance: -1 takes the
                    // negative color, while 0 and above take the positive one.
                    SummaryWidgets.showSectionCard(
                        Strings.label("Balance"),
                        formatter.of(endBalanceMinor),
                        if (endBalanceMinor < 0L) ThemeColors.negativeColor(composerImpl, 1395076436, composer, false)
                        else ThemeColors.positiveColor(composerImpl, 1395076977, composer, false),
                        Strings.label("%s%s in this period", formatter.formatSignedAmount(changeMinor), percent),
                        m1.l_2.d(1166807003, ChartContent(13, trend, formatter), composer),
                        composer, 196608, 16,
                    )
                } else {
                    // Reached when T returns false, in which case nothing of this section is drawn
                    // in this pass.
                    composerImpl.W()
                }
            }
            1 -> {
                val composer = p2 as c1.m_2
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    val accounts = summary.accountRows
                    val title = Strings.label("By account")
                    // The subtitle is null for an empty account list and is built from the count
                    // only when at least one account row exists.
                    val subtitle = if (accounts.isEmpty()) null else FinanceUtils.pluralize(accounts.size, "account")
                    SummaryWidgets.showSectionCard(
                        title, null, 0L, subtitle,
                        m1.l_2.d(-1302133436, RowListContent(accounts, formatter, 0), composer),
                        composer, 196608, 22,
                    )
                } else {
                    composerImpl.W()
                }
            }
            2 -> {
                val composer = p2 as c1.m_2
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    val categories = summary.categoryRows
                    val title = Strings.label("Money in and out by category")
                    // The range label goes through Strings.label as a key, the same way kind 11
                    // and the default kind build their subtitles.
                    val subtitle = Strings.label(summary.range.label)
                    SummaryWidgets.showSectionCard(
                        title, null, 0L, subtitle,
                        m1.l_2.d(-1594519261, RowListContent(categories, formatter, 1), composer),
                        composer, 196608, 22,
                    )
                } else {
                    composerImpl.W()
                }
            }
            3 -> {
                val composer = p2 as c1.m_2
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    val forecast = summary.forecast
                    val projectedMinor = forecast.projectedBalanceMinor
                    val title = Strings.label("Forecast")
                    // Both the headline and its color follow the projected balance, so a
                    // projection below zero takes the negative color whatever the current balance
                    // is.
                    SummaryWidgets.showSectionCard(
                        title,
                        formatter.of(projectedMinor),
                        if (projectedMinor < 0L) ThemeColors.negativeColor(composerImpl, 1949596475, composer, false)
                        else ThemeColors.positiveColor(composerImpl, 1949597016, composer, false),
                        Strings.label(
                            "Expected in %s days, %s from scheduled items",
                            forecast.daysAhead,
                            formatter.formatSignedAmount(forecast.scheduledNetMinor),
                        ),
                        m1.l_2.d(-1886905086, ChartContent(14, forecast, formatter), composer),
                        composer, 196608, 16,
                    )
                } else {
                    composerImpl.W()
                }
            }
            4 -> {
                val composer = p2 as c1.m_2
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // Only the upcoming list is taken from the forecast, but the whole summary
                    // also goes to UpcomingContent. This card passes neither a headline nor a
                    // subtitle.
                    val upcoming = summary.forecast.upcoming
                    val title = Strings.label("Coming up")
                    SummaryWidgets.showSectionCard(
                        title, null, 0L, null,
                        m1.l_2.d(2115676385, UpcomingContent(upcoming, summary, formatter), composer),
                        composer, 196608, 30,
                    )
                } else {
                    composerImpl.W()
                }
            }
            5 -> {
                val composer = p2 as c1.m_2
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    val title = Strings.label("Net cash flow")
                    val range = summary.range
                    // The headline is the signed period net, colored by pickAmountColor. The
                    // subtitle depends on income: with periodInflowMinor above 0 it shows
                    // periodSavingsRatePct (the doubled %% prints one percent sign), and otherwise
                    // it shows a no-income note. Both forms end with the range label after a
                    // bullet.
                    SummaryWidgets.showSectionCard(
                        title,
                        formatter.formatSignedAmount(summary.periodNetMinor),
                        SummaryWidgets.pickAmountColor(summary.periodNetMinor, composer),
                        if (summary.periodInflowMinor > 0L) Strings.label("%s%% of income saved \u2022 %s", summary.periodSavingsRatePct, Strings.label(range.label))
                        else Strings.label("No income recorded \u2022 %s", Strings.label(range.label)),
                        m1.l_2.d(1870493793, SummaryItems(formatter, summary, 8), composer),
                        composer, 196608, 16,
                    )
                } else {
                    composerImpl.W()
                }
            }
            6 -> {
                val composer = p2 as c1.m_2
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    val title = Strings.label("Income and spending over time")
                    val subtitle = Strings.label("Tap a period to read it")
                    // The body is a fresh SummaryItems of kind 9 with the same summary and
                    // formatter, so the bar chart from that branch is drawn inside this card.
                    SummaryWidgets.showSectionCard(
                        title, null, 0L, subtitle,
                        m1.l_2.d(40679306, SummaryItems(summary, formatter, 9), composer),
                        composer, 196608, 22,
                    )
                } else {
                    composerImpl.W()
                }
            }
            7 -> {
                val composer = p2 as c1.m_2
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    val comparison = summary.comparison
                    val title = Strings.label("Compared with the period before")
                    // Each period label is looked up on its own before the two are joined. For
                    // example, "this week" and "last week" give "this week vs last week" when the
                    // lookups return them unchanged.
                    val subtitle = Strings.label(
                        "%s vs %s",
                        Strings.label(comparison.currentLabel),
                        Strings.label(comparison.previousLabel),
                    )
                    SummaryWidgets.showSectionCard(
                        title, null, 0L, subtitle,
                        m1.l_2.d(-1769224279, ChartContent(15, formatter, comparison), composer),
                        composer, 196608, 22,
                    )
                } else {
                    composerImpl.W()
                }
            }
            8 -> {
                val composer = p2 as c1.m_2
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // Kind 8 has no card of its own; it is the body nested by kind 5. It lists the
                    // period's income and spending totals, each as a LegendEntry with null as its
                    // third argument.
                    val entries = arrayOf(
                        LegendEntry(Strings.label("Income"), formatter.of(summary.periodInflowMinor), null),
                        LegendEntry(Strings.label("Spending"), formatter.of(summary.periodOutflowMinor), null),
                    )
                    SummaryWidgets.showLegend(entries, composer, 0)
                } else {
                    composerImpl.W()
                }
            }
            9 -> {
                val composer = p2 as c1.m_2
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    val buckets = summary.cashFlowBuckets
                    // The chart is drawn only if at least one bucket has a nonzero inflow or
                    // outflow. An empty bucket list, or one where every bucket is all zero, takes
                    // the empty-message branch.
                    if (buckets.any { it.inflowMinor != 0L || it.outflowMinor != 0L }) {
                        // Each of the two branches calls b0 with its own key first and q(false)
                        // last, so both paths make the same pair of calls.
                        composerImpl.b0(696656945)
                        // Each bucket becomes one BarGroup, in the same order, carrying its
                        // inflow, outflow and label.
                        val bars = buckets.map { BarGroup(it.inflowMinor, it.outflowMinor, it.label) }
                        val inLabel = Strings.label("In")
                        val outLabel = Strings.label("Out")
                        // The amount formatter reference is remembered until the formatter changes.
                        val formatterChanged = composerImpl.g(formatter)
                        var format: Any? = composerImpl.Q()
                        if (formatterChanged || format === c1.l_2.a) {
                            format = formatter::of
                            composerImpl.l0(format)
                        }
                        // The stored value is cast back to (Long) -> String. The cast holds as
                        // long as what Q returned is the reference set above.
                        @Suppress("UNCHECKED_CAST")
                        BarCharts.showBarChart(bars, inLabel, outLabel, format as (Long) -> String, null, 0.0f, composer, 0, 48)
                        composerImpl.q(false)
                    } else {
                        composerImpl.b0(696559202)
                        SummaryWidgets.showEmptyMessage(Strings.label("No income or spending in this period."), composer, 0)
                        composerImpl.q(false)
                    }
                } else {
                    composerImpl.W()
                }
            }
            10 -> {
                val composer = p2 as c1.m_2
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    val extras = summary.healthExtras
                    val runwayMonths = extras.runwayMonths
                    val title = Strings.label("How long your savings would last")
                    // A null runwayMonths shows an em dash. Otherwise the value is printed with
                    // one decimal and a dot, so 4.0 becomes "4.0" before it is placed into the
                    // months label.
                    val headline = if (runwayMonths != null) {
                        Strings.label("%s months", String.format(Locale.US, "%.1f", runwayMonths))
                    } else {
                        "\u2014"
                    }
                    // The checks run in this order, so missing history comes first. With
                    // hasEnoughHistory false and runwayMonths 3.5, the headline still shows "3.5
                    // months" but the subtitle asks for 30 days of records.
                    val subtitle = if (!extras.hasEnoughHistory) Strings.label("Needs 30 days of records.")
                    else if (runwayMonths == null) Strings.label("Record spending to calculate this.")
                    else Strings.label("At your average spending")
                    SummaryWidgets.showSectionCard(
                        title, headline, 0L, subtitle,
                        m1.l_2.d(-913251329, ChartContent(16, formatter, extras), composer),
                        composer, 196608, 20,
                    )
                } else {
                    composerImpl.W()
                }
            }
            11 -> {
                val composer = p2 as c1.m_2
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    val spendingNature = summary.spendingNature
                    val title = Strings.label("Must, need, want and debt")
                    val subtitle = Strings.label(summary.range.label)
                    SummaryWidgets.showSectionCard(
                        title, null, 0L, subtitle,
                        m1.l_2.d(-1608344656, ChartContent(17, spendingNature, formatter), composer),
                        composer, 196608, 22,
                    )
                } else {
                    composerImpl.W()
                }
            }
            else -> {
                // Any kind outside 0 to 11, such as 12, falls here and shows the daily average.
                // Its body passes spendingNature, the formatter and healthExtras to
                // InsightContent.
                val composer = p2 as c1.m_2
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    val spendingNature = summary.spendingNature
                    val extras = summary.healthExtras
                    val title = Strings.label("Daily average")
                    val dailyAverageMinor = extras.dailyAverageMinor
                    SummaryWidgets.showSectionCard(
                        title, formatter.of(dailyAverageMinor), 0L, Strings.label(summary.range.label),
                        m1.l_2.d(-1181790158, InsightContent(spendingNature, formatter, extras, 12), composer),
                        composer, 196608, 20,
                    )
                } else {
                    composerImpl.W()
                }
            }
        }
    }
}
