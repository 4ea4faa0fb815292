package app.budget

import c1.*
import app.finance.AnalyticsBundle
import app.language.Strings
import app.ui.screens.ComposeContentLambda
import app.coroutine.l0_2
import app.coroutine.m_2

class ScheduledAndPlacesContent : Function3<Any?, Any?, Any?, Any?> {
    @JvmField val kind: Int
    @JvmField val summary: AnalyticsBundle
    @JvmField val entries: ArrayList<*>
    @JvmField val formatter: CurrencyFormatter

    /**
     * Argument order alone picks the kind: summary first gives kind 1.
     */
    constructor(
        summary: AnalyticsBundle,
        entries: ArrayList<*>,
        formatter: CurrencyFormatter,
    ) {
        kind = 1
        this.summary = summary
        this.entries = entries
        this.formatter = formatter
    }

    /**
     * Entries first gives kind 0; because the two parameter types differ, swapping the first two
     * arguments still compiles and silently selects the other section.
     */
    constructor(
        entries: ArrayList<*>,
        summary: AnalyticsBundle,
        formatter: CurrencyFormatter,
    ) {
        kind = 0
        this.entries = entries
        this.summary = summary
        this.formatter = formatter
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as m_2
                val changed = p3 as Int
                val paramsChanged = (changed and 0x11) != 16
                val composerImpl = composer as l0_2
                if (composerImpl.T(changed and 1, paramsChanged)) {
                    val upcoming = entries
                    if (upcoming.isEmpty()) {
                        composerImpl.b0(-529841754)
                        BudgetUiGlueKt.showCaption(
                            Strings.localize("Nothing scheduled in the next %s days.", summary.range.days),
                            composer,
                            0,
                        )
                        composerImpl.q(false)
                    } else {
                        composerImpl.b0(-529669952)
                        // TransactionRowContent kind 0 casts its first argument to
                        // PlannedTimelineItem, so the entries listed here need to be of that type.
                        BudgetUiGlueKt.showList(
                            upcoming,
                            4,
                            true,
                            m1.l_2.d(2015440723, TransactionRowContent(formatter, 0), composer),
                            composer,
                            3504,
                            0,
                        )
                        composerImpl.q(false)
                    }
                } else {
                    composerImpl.W()
                }
            }

            else -> {
                val composer = p2 as m_2
                val changed = p3 as Int
                val paramsChanged = (changed and 0x11) != 16
                val composerImpl = composer as l0_2
                if (composerImpl.T(changed and 1, paramsChanged)) {
                    // The subtitle passes summary.primary.name through Strings.localize, and the
                    // body is a ComposeContentLambda built from 19, entries and formatter.
                    BudgetUiGlueKt.showSectionCard(
                        Strings.localize("Top places"),
                        null,
                        0L,
                        Strings.localize(summary.primary.name),
                        m1.l_2.d(-886413100, ComposeContentLambda(19, entries, formatter), composer),
                        composer,
                        196608,
                        22,
                    )
                } else {
                    composerImpl.W()
                }
            }
        }
        return Unit
    }
}
