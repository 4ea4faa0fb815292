package app.finance

import java.time.LocalDate
import java.time.ZoneId

// The finance names app/reminders/ReminderDispatcher.kt and DashboardLoader.kt import, for what app.finance holds
// under other names.

/** The kinds of nudge text: [ReminderType], as the dispatcher names it. */
typealias ReminderKind = ReminderType

/** An instant's calendar date in [zone]. */
fun localDateOf(zone: ZoneId, epochMs: Long): LocalDate = CashFlowForecaster.toLocalDate(zone, epochMs)

/** The category walks of [LedgerUtils] (resolveRootNode: an entry's topmost category). */
typealias CategoryMatcher = LedgerUtils

/** A typed price in [currency]'s minor units, or null when the text is no amount (CurrencyFormatter.parseMinorUnitsLocale). */
fun String.toMoneyMinorUnits(currency: String): Long? = CurrencyFormatter.parseMinorUnitsLocale(this, currency)

/** One movement read off a PDF statement: [StatementRow], as app/background/PdfStatementImporter.kt names it. */
typealias RawTransaction = StatementRow

/** NudgeInput's name for the items falling due that a nudge reminds of. */
typealias RecurringRule = DueItem

/** ReportBuilder's name for the holdings' gain (market value less cost). */
val PortfolioSummary.gainMinor: Long get() = gainValueMinor
