package app.finance

import java.time.LocalDate
import java.time.ZoneId

/**
 * Joins for app.layout.SwitchLambda: its `AppLanguage` is the nudge voice [Language] (ordinals 2 and 4 the Hindi
 * voices), `toLocalDate` is the forecaster's, and `formatAmountInput(text, currency, decimalPlaces)` is the amount
 * field's sanitizer.
 */
typealias AppLanguage = Language

fun toLocalDate(zone: ZoneId, epochMs: Long): LocalDate = CashFlowForecaster.toLocalDate(zone, epochMs)

fun formatAmountInput(raw: String, currency: String, decimalPlaces: Int?): String =
    CurrencyFormatter.sanitizeAmount(raw, currency, decimalPlaces = decimalPlaces)
