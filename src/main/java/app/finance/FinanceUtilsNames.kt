package app.finance

import app.ledger.model.PlannedPaymentEntity

// The names FinanceUtils reads a friend's share and a planned bill's auto-pay by.

val FriendShare.shareMinor: Long get() = amountMinor
val PlannedPaymentEntity.enabled: Boolean get() = autoPay

// CategorySuggester's names for the rules it is given and FinanceUtils' rule and keyword matches.
typealias MerchantRule = app.ledger.model.MagicRuleEntity
fun matchCategoryRule(merchant: String, note: String, rules: List<MerchantRule>) = FinanceUtils.categoryRule(merchant, note, rules)
fun containsKeyword(text: String, phrase: String): Boolean = FinanceUtils.containsWord(text, phrase)

// TransactionImporter's names for the minor-unit digits and the spreadsheet formula characters.
fun FinanceUtils.minorUnitDigits(currency: String): Int = CurrencyFormatter.minorUnitDigits(currency)
object CsvSanitizer {
    val CSV_FORMULA_CHARS: CharArray get() = FinanceUtils.FORMULA_PREFIXES
}

// The report bundle's row names, the merchant normalizer's word lists, the forecast day and the comma setting.
typealias SpendingByParentRow = BreakdownItem
typealias SpendingBySubcategoryRow = BreakdownItem
typealias SpendingByLabelRow = BreakdownItem
val separatorRegex: Regex get() = CategorySuggester.handleRegex
val nonLetterRegex: Regex get() = CategorySuggester.nonLetterRegex
val stopWords: Set<String> get() = CategorySuggester.stopWords
fun CashFlowForecaster.toLocalDate2(zone: java.time.ZoneId, epochMs: Long) = toLocalDate(zone, epochMs)
fun NumberFormats.usesCommaDecimal(): Boolean = usesCommaDecimal
