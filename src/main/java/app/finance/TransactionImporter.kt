/*
 * Turns the text of an imported file, either JSON or delimited text, into a batch of transaction
 * drafts or a single error message. parseImportFile picks the format from the first character. The
 * JSON path finds an array of objects and reads each field from a list of alternative keys. The
 * CSV path guesses the delimiter, splits the text with splitCsv, finds a header row and maps its
 * columns. Both paths share parseAmount to turn money text into signed minor units,
 * normalizeCurrency, and classifyType for type words. Both also use one DateTally per call with a
 * detected date order, and skip entries whose amount is missing or zero or whose date cannot be
 * resolved. decodeBytes is a separate step that turns raw file bytes into text using the
 * byte-order mark.
 */
package app.finance

import app.dates.DateTally
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlin.math.absoluteValue
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull

/**
 * Holds only read-only configuration, so nothing carries over between calls; each parseImportFile
 * call creates its own DateTally.
 */
object TransactionImporter {
    /**
     * Only used to decode a generic JsonElement tree, never a typed class.
     */
    private val jsonParser = Json { ignoreUnknownKeys = true }

    /**
     * Scanned front to back, and the first symbol found anywhere in the text wins. The prefixed
     * dollar forms must stay ahead of the bare "$": "CA$12" reaches "CA$" and gives CAD before "$"
     * could give USD.
     */
    private val currencySymbols = listOf(
        "₹" to "INR", "€" to "EUR", "£" to "GBP",
        "¥" to "JPY", "US$" to "USD", "CA$" to "CAD", "C$" to "CAD",
        "AU$" to "AUD", "A$" to "AUD", "SG$" to "SGD", "S$" to "SGD", "$" to "USD"
    )

    /**
     * Matches a code only when no letter touches it on either side, ignoring case. "USD 12" and
     * "12usd" match, but "usdt" does not. The optional dot lets "Rs." be removed as one token.
     */
    private val currencyCodePattern = Regex(
        "(?i)(?<![a-z])(rs\\.?|inr|usd|eur|gbp|jpy|cad|aud|sgd|aed|chf)(?![a-z])"
    )

    /**
     * Both the minor-unit JSON field and parseAmount reject larger absolute values, so the sum of
     * two accepted amounts still fits in a Long.
     */
    private val maxMinorAmount = Long.MAX_VALUE / 2

    // Canonical UUID; an id cell is only kept as source id when it matches.
    private val uuidPattern = Regex(
        "[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}"
    )

    /**
     * Maps a transaction-type cell to an import type. Interprets free-text vocabulary:
     * - outflow (expense): `-`, `Dr`, `D`, `Expense`, `Exp`, `Debit`, `Outflow`, `Withdrawal`, `Spent`, `Paid`
     * - inflow  (income):  `+`, `Cr`, `C`, `Income`, `Inc`, `Credit`, `Inflow`, `Deposit`, `Received`, `Salary`
     * - anything containing `transfer`: transfer
     * Returns null for empty or unrecognised values.
     */
    private fun classifyType(rawType: String): String? {
        // Lower-casing with Locale.US keeps the mapping independent of the device locale, for
        // example the Turkish dotted and dotless i.
        val normalized = rawType.trim().lowercase(Locale.US)
        if (normalized.isEmpty()) return null
        // Whole-cell tokens are checked first, so short codes such as "d", "c", "cr" or "-" count
        // only when they are the entire cell, never as part of a longer word.
        when (normalized) {
            "-", "dr", "d", "expense", "exp", "debit", "outflow", "withdrawal", "spent", "paid",
            -> return "EXPENSE"

            "+", "cr", "c", "income", "inc", "credit", "inflow", "deposit", "received", "salary",
            -> return "INCOME"

            "transfer" -> return "TRANSFER"
        }
        // Substring fallback, with expense words checked before income words: "Debit Card Payment"
        // gives EXPENSE, and a cell holding both "debit" and "credit" also gives EXPENSE.
        if (normalized.contains("expense") || normalized.contains("debit") ||
            normalized.contains("withdraw") || normalized.contains("outflow")
        ) {
            return "EXPENSE"
        }
        if (normalized.contains("income") || normalized.contains("credit") ||
            normalized.contains("deposit") || normalized.contains("inflow")
        ) {
            return "INCOME"
        }
        // Reached only when no expense or income word is present, so "Bank Transfer" gives
        // TRANSFER but "transfer debit" gives EXPENSE.
        if (normalized.contains("transfer")) return "TRANSFER"
        // Null lets callers fall back to the amount's sign or to the debit or credit column the
        // amount came from.
        return null
    }

    fun decodeBytes(bytes: ByteArray): String {
        val text = when {
            // A leading FF FE selects little-endian UTF-16, and the two mark bytes are skipped
            // rather than decoded.
            bytes.size >= 2 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xFE.toByte() ->
                String(bytes, 2, bytes.size - 2, Charsets.UTF_16LE)
            bytes.size >= 2 && bytes[0] == 0xFE.toByte() && bytes[1] == 0xFF.toByte() ->
                String(bytes, 2, bytes.size - 2, Charsets.UTF_16BE)
            // The three-byte UTF-8 mark is skipped the same way. Text without any mark is decoded
            // as UTF-8.
            bytes.size >= 3 && bytes[0] == 0xEF.toByte() && bytes[1] == 0xBB.toByte() && bytes[2] == 0xBF.toByte() ->
                String(bytes, 3, bytes.size - 3, Charsets.UTF_8)
            else -> String(bytes, Charsets.UTF_8)
        }
        // Also removes a U+FEFF left at the start, plus every NUL character. NULs appear between
        // letters when two-byte-encoded text without a mark is read as UTF-8.
        return text.removePrefix("\uFEFF").replace("\u0000", "")
    }

    /** Exact (whole-cell) header lookup, without a contains-match fallback. */
    private fun findExactColumn(headers: List<String>, vararg names: String): Int? =
        names.firstNotNullOfOrNull { headers.indexOf(it).takeIf { idx -> idx >= 0 } }

    /** Exact-match header lookup first, then a contains-match fallback. */
    private fun findColumnIndex(headers: List<String>, vararg names: String): Int? {
        // All exact matches are tried before any contains-match, in the order the names are given.
        // With headers ["updated date", "date"], the name "date" picks index 1, not index 0.
        for (name in names) {
            headers.indexOfFirst { it == name }.takeIf { it >= 0 }?.let { return it }
        }
        for (name in names) {
            // Contains-match fallback: the name "date" finds "value date" or "transaction date".
            // The first name that hits any header wins, not the leftmost header.
            headers.indexOfFirst { it.contains(name) }.takeIf { it >= 0 }?.let { return it }
        }
        return null
    }

    /**
     * Uses content, so JSON numbers and booleans come back as their text. Objects and arrays are
     * not primitives and are passed over for the next key.
     */
    private fun JsonObject.getFirstPrimitive(vararg keys: String): String? {
        for (key in keys) {
            val value = (this[key] as? JsonPrimitive)?.content?.trim()
            // The "null" check skips both a JSON null, whose content is the text null, and the
            // literal string "null". Blank values also move on to the next key.
            if (!value.isNullOrEmpty() && !value.equals("null", ignoreCase = true)) {
                return value
            }
        }
        return null
    }

    /**
     * Same key order and skipping as getFirstPrimitive, but contentOrNull gives null for a JSON
     * null before the text check runs.
     */
    private fun JsonObject.getFirstString(vararg keys: String): String? {
        for (key in keys) {
            val value = this[key]?.run {
                (this as? JsonPrimitive)?.contentOrNull?.trim()
            }
            if (!value.isNullOrEmpty() && !value.equals("null", ignoreCase = true)) {
                return value
            }
        }
        return null
    }

    private fun normalizeCurrency(rawCurrency: String?): String? {
        val value = rawCurrency?.trim().orEmpty()
        if (value.isEmpty()) return null

        // A symbol is found anywhere in the text, so "€" alone and "12 €" both give EUR.
        for ((symbol, code) in currencySymbols) {
            if (value == symbol || symbol in value) return code
        }

        val upper = value.uppercase(Locale.US)
        return when {
            // Any three ASCII letters are accepted as a code without checking a list: "eur" gives
            // "EUR", while "Rs" or "rupees" give null.
            upper.length == 3 && upper.all { it in 'A'..'Z' } -> upper
            else -> null
        }
    }

    private fun parseAmount(
        rawAmount: String,
        rowCurrencyHint: String?,
        defaultCurrency: String
    ): ParsedAmount? {
        val raw = rawAmount.trim()
        // Empty cells and dash or N/A placeholders mean "no amount", not zero.
        if (raw.isEmpty() || raw == "-" || raw == "--" || raw.equals("N/A", ignoreCase = true)) {
            return null
        }

        var inferredCurrency: String? = null
        // Currency from a symbol takes priority over a currency code written in the text.
        for ((symbol, code) in currencySymbols) {
            if (symbol in raw) {
                inferredCurrency = code
                break
            }
        }

        if (inferredCurrency == null) {
            // "Rs. 1,200" matches "Rs.", which is upper-cased to "RS.", loses its dot to become
            // "RS", and maps to INR. Other codes are checked by normalizeCurrency.
            inferredCurrency = currencyCodePattern.find(raw)
                ?.value
                ?.uppercase(Locale.US)
                ?.replace(".", "")
                ?.let { if (it == "RS") "INR" else normalizeCurrency(it) }
        }

        // Negative markers are read from the raw text before cleaning: accounting parentheses
        // "(45.00)", a trailing minus "45.00-", a leading minus, or a whole-word Dr/Debit such as
        // "45 Dr".
        val accountingParen = raw.startsWith("(") && raw.endsWith(")")
        val trailingSign = raw.endsWith("-") && !raw.startsWith("-")
        val leadingSign = raw.startsWith("-")
        val drToken = raw.contains(Regex("(?i)\\b(dr|debit)\\b"))

        // Code tokens and Dr/Cr words are removed before stripping because their dots would
        // otherwise survive. "Rs. 1,200" would become ".1,200" and then parse as 1.2 instead of
        // 1200.
        val cleaned = currencyCodePattern
            .replace(raw, " ")
            .replace(Regex("(?i)\\b(dr|cr|debit|credit)\\b"), " ")
        // Keeps only digits, both separators and sign characters.
        val stripped = Regex("[^\\d.,\\-+]").replace(cleaned, "")
        if (stripped.isEmpty()) return null

        // Any single marker makes the value negative, but a "+" never forces it positive.
        val hasSign = stripped.startsWith("-") || leadingSign || trailingSign || accountingParen || drToken
        // Signs are removed from the whole string, including any in the middle, so magnitude holds
        // only digits and separators.
        var magnitude = stripped.replace("-", "").replace("+", "")
        if (magnitude.isEmpty()) return null

        val dotCount = magnitude.count { it == '.' }
        val commaCount = magnitude.count { it == ',' }

        when {
            // Separator rules: no separator, or a single dot, is left as is, so "1.234" reads as
            // 1.234.
            dotCount == 0 && commaCount == 0 -> {}
            dotCount == 1 && commaCount == 0 -> {}
            // A single comma followed by exactly three digits, with digits before it, is a
            // thousands separator: "1,234" gives 1234. Otherwise it is a decimal comma: "12,5"
            // gives 12.5, and ",500" gives 0.500.
            dotCount == 0 && commaCount == 1 -> {
                val decimals = magnitude.substringAfter(',')
                magnitude = if (decimals.length == 3 && magnitude.substringBefore(',').isNotEmpty()) {
                    magnitude.replace(",", "")
                } else {
                    magnitude.replace(',', '.')
                }
            }
            // Repeated dots are grouping marks: "1.234.567" gives 1234567.
            dotCount > 1 && commaCount == 0 -> magnitude = magnitude.replace(".", "")
            // Repeated commas are grouping marks, including Indian grouping: "1,23,456" gives
            // 123456.
            commaCount > 1 && dotCount == 0 -> magnitude = magnitude.replace(",", "")
            else -> {
                // The separator that appears last is the decimal separator.
                val commaLast = magnitude.lastIndexOf(',') > magnitude.lastIndexOf('.')
                // "1.234,56" has the comma last and gives 1234.56. "1,234.56" has the dot last and
                // gives 1234.56.
                magnitude = if (commaLast) {
                    magnitude.replace(".", "").replace(',', '.')
                } else {
                    magnitude.replace(",", "")
                }
            }
        }

        // Leftover shapes such as a lone "." fail to parse and give null instead of an exception.
        val decimal = try {
            // Only a positive value is negated, so a zero magnitude stays zero and is later
            // treated as no amount.
            magnitude.toBigDecimal().let { if (hasSign && it > BigDecimal.ZERO) it.negate() else it }
        } catch (e: Throwable) {
            return null
        }

        // The digit count comes from the row's currency, then the currency found in the text, then
        // the default. With two digits, 12.345 becomes 1234.5 and rounds half-up to 1235. A value
        // that does not fit a Long makes longValueExact throw, which gives null.
        val minor = runCatching {
            decimal
                .movePointRight(FinanceUtils.minorUnitDigits(rowCurrencyHint ?: inferredCurrency ?: defaultCurrency))
                .setScale(0, RoundingMode.HALF_UP)
                .longValueExact()
        }.getOrNull()?.takeIf { it.absoluteValue <= maxMinorAmount } ?: return null

        // The hint holds only the currency found in the text; the row's own currency is applied by
        // the caller.
        return ParsedAmount(minorUnits = minor, currencyHint = inferredCurrency)
    }

    /**
     * RFC-4180-ish CSV splitter: handles quoted cells, `""` escapes, delimiters inside quotes, and
     * quoted cells containing newlines. A per-line `split(delimiter)` would mis-split `"Coffee, beans"`.
     */
    fun splitCsv(content: String, delimiter: Char): List<List<String>> {
        // Cells are added to row, and row is added to rows at each unquoted line break.
        val rows = mutableListOf<List<String>>()
        var row = mutableListOf<String>()
        val cell = StringBuilder()
        var inQuotes = false
        var i = 0

        // Trimming also removes spaces at the ends of quoted cells.
        fun endCell() {
            row.add(cell.toString().trim())
            cell.setLength(0)
        }

        while (i < content.length) {
            val c = content[i]
            when {
                // Inside quotes, a doubled quote gives one literal quote. Any other quote only
                // flips the quoted state and is not copied, so a cell written "a"b becomes ab.
                c == '"' -> {
                    if (inQuotes && i + 1 < content.length && content[i + 1] == '"') {
                        cell.append('"')
                        i++
                    } else {
                        inQuotes = !inQuotes
                    }
                }
                // A delimiter or line break inside quotes is kept as cell text, so quoted cells
                // can span lines.
                c == delimiter && !inQuotes -> endCell()
                (c == '\n' || c == '\r') && !inQuotes -> {
                    // CRLF is taken as a single break, so Windows line endings do not produce
                    // empty rows. A blank line still produces a row with one empty cell, which
                    // callers filter out.
                    if (c == '\r' && i + 1 < content.length && content[i + 1] == '\n') i++
                    endCell()
                    rows.add(row.toList())
                    row = mutableListOf()
                }
                else -> cell.append(c)
            }
            i++
        }

        // Adds a last row that has no trailing newline. An unclosed quote makes the rest of the
        // input one cell.
        if (cell.isNotEmpty() || row.isNotEmpty()) {
            endCell()
            rows.add(row.toList())
        }

        return rows
    }

    /**
     * referenceMillis is the base for a per-entry fallback value, one second apart for each
     * position, passed to DateTally.resolve. defaultCurrency supplies the currency and minor-unit
     * digits when an entry names none.
     */
    fun parseImportFile(
        referenceMillis: Long,
        content: String,
        defaultCurrency: String
    ): ImportBatch {
        // An unrecognised default such as "dollars" normalizes to null and falls back to USD.
        val defaultCode = normalizeCurrency(defaultCurrency) ?: "USD"
        val cleanedContent = content.removePrefix("\uFEFF").trim()
        if (cleanedContent.isEmpty()) {
            return ImportBatch.Error("Selected file is empty.")
        }

        // The format is chosen only by the first non-blank character. Text starting with "[" or
        // "{" that is not valid JSON is reported as a JSON error, never retried as CSV.
        val isJson = cleanedContent.startsWith("{") || cleanedContent.startsWith("[")
        
        if (isJson) {
            val jsonRoot = runCatching {
                jsonParser.decodeFromString<JsonElement>(cleanedContent)
            }.getOrNull() ?: return ImportBatch.Error("Invalid JSON file format.")

            val list = when (jsonRoot) {
                is JsonArray -> jsonRoot
                is JsonObject -> {
                    // Well-known list keys are tried in this order. If none holds an array, the
                    // first array among the object's values is used.
                    val keys = listOf("transactions", "records", "data", "expenses", "items", "entries", "history", "rows")
                    var foundList: JsonArray? = null
                    for (key in keys) {
                        val element = jsonRoot[key]
                        if (element is JsonArray) {
                            foundList = element
                            break
                        }
                    }
                    if (foundList == null) {
                        for (value in jsonRoot.values) {
                            if (value is JsonArray) {
                                foundList = value
                                break
                            }
                        }
                    }
                    foundList
                }
                else -> null
            }?.takeIf { it.isNotEmpty() } ?: return ImportBatch.Error("No transaction list found inside JSON file.")

            val importedDrafts = mutableListOf<ImportedTxDraft>()
            // The same keys drive both date-order detection and each item's date lookup.
            val dateKeys = arrayOf("occurredAt", "occurred_at", "occurredAtEpochMs", "date", "timestamp", "createdAt", "created_at", "time")
            val tally = DateTally()
            // Order is detected once from every item's date text. The second argument is
            // MONTH_FIRST only when the default currency is USD.
            val order = DateParser.detectDateOrder(
                list.mapNotNull { element ->
                    (element as? JsonObject)?.getFirstString(*dateKeys)
                },
                if (defaultCode == "USD") DateOrder.MONTH_FIRST else DateOrder.DAY_FIRST
            )

            // The index counts non-object elements too, so each item's fallback value depends on
            // its position in the array.
            for ((i, element) in list.withIndex()) {
                val obj = element as? JsonObject ?: continue

                val extractedCode = normalizeCurrency(
                    obj.getFirstString("currency", "ccy", "currencyCode")
                )

                // An integer minor-unit field takes priority. A zero, non-integer or oversized
                // value falls through to the text amount fields, which are parsed with the item's
                // currency as hint.
                val parsedAmount = obj.getFirstPrimitive("amountMinor", "amount_minor", "valueMinor")
                    ?.toLongOrNull()
                    ?.takeIf { it != 0L && it.absoluteValue <= maxMinorAmount }
                    ?.let { ParsedAmount(minorUnits = it, currencyHint = null) }
                    ?: obj.getFirstPrimitive("amount", "value", "total", "price", "cost", "sum")
                        ?.let { parseAmount(it, extractedCode, defaultCode) }

                if (parsedAmount == null || parsedAmount.minorUnits == 0L) continue

                val rawType = obj.getFirstString("txType", "tx_type", "type", "kind", "direction", "flow")
                // An explicit boolean flag beats any type text: true gives EXPENSE and false gives
                // INCOME.
                val expenseFlag = (obj["isExpense"] ?: obj["is_expense"] ?: obj["expense"])
                    ?.let { (it as? JsonPrimitive)?.booleanOrNull }

                val resolvedType = when {
                    expenseFlag == true -> "EXPENSE"
                    expenseFlag == false -> "INCOME"
                    // Type text that classifyType cannot read falls back to the amount's sign,
                    // just as a missing type does.
                    !rawType.isNullOrBlank() -> classifyType(rawType)
                        ?: if (parsedAmount.minorUnits < 0L) "EXPENSE" else "INCOME"
                    else -> if (parsedAmount.minorUnits < 0L) "EXPENSE" else "INCOME"
                }

                // "category" and "note" are the last fallbacks, so the same text can appear as
                // both title and category.
                val title = obj.getFirstString("merchant", "title", "description", "payee", "name", "item", "narration", "category", "note")
                    ?.takeIf { it.isNotBlank() } ?: "Imported Transaction"
                
                val note = obj.getFirstString("note", "memo", "remarks", "comment", "details") ?: ""
                val category = obj.getFirstString("category", "categoryName", "category_name", "group")
                
                val accountName = obj.getFirstString("account", "accountName", "account_name", "wallet", "paymentMode")

                // An array of tags becomes one comma-joined string without blanks. A single
                // primitive is kept as written.
                val labels = (obj["labelsCsv"] ?: obj["labels_csv"] ?: obj["labels"] ?: obj["tags"] ?: obj["tag"])?.let { element ->
                    when (element) {
                        is JsonArray -> element.mapNotNull { (it as? JsonPrimitive)?.contentOrNull?.trim() }
                            .filter { it.isNotEmpty() }
                            .joinToString(",")
                        is JsonPrimitive -> element.contentOrNull?.trim() ?: ""
                        else -> ""
                    }
                } ?: ""

                // Currency priority is the item's currency field, then the currency found in the
                // amount text, then the default.
                val finalCurrency = extractedCode ?: parsedAmount.currencyHint ?: defaultCode
                // An item whose date cannot be resolved is skipped. DateTally keeps the counts and
                // the example reported at the end.
                val occurredAt = tally.resolve(
                    obj.getFirstString(*dateKeys) ?: "", order,
                    referenceMillis - i * 1_000L
                ) ?: continue

                // The sign is set by type: EXPENSE is stored negative, while INCOME and TRANSFER
                // are stored positive, whatever sign the source had. Text fields are cut to 160 or
                // 400 characters.
                importedDrafts.add(
                    ImportedTxDraft(
                        title = title.take(160),
                        amountMinor = when (resolvedType) {
                            "EXPENSE" -> -parsedAmount.minorUnits.absoluteValue
                            "INCOME" -> parsedAmount.minorUnits.absoluteValue
                            else -> parsedAmount.minorUnits.absoluteValue
                        },
                        txType = resolvedType,
                        currencyCode = finalCurrency,
                        note = note.take(400),
                        categoryName = category,
                        accountName = accountName,
                        labelsCsv = labels.take(160),
                        occurredAtEpochMillis = occurredAt
                    )
                )
            }

            // When nothing was imported, an unreadable date example gives a more specific message
            // than the generic one.
            if (importedDrafts.isEmpty()) {
                return ImportBatch.Error(
                    tally.unreadableExample?.let {
                        "No entries had a readable date (for example \"$it\")."
                    } ?: "No valid transaction objects found inside JSON file."
                )
            }
            return ImportBatch.Transactions(
                importedDrafts,
                sourceLabel = "JSON",
                dateRejectedCount = tally.unreadableDates,
                dateRejectedExample = tally.unreadableExample,
                undatedCount = tally.undated
            )
        }

        // Only the first 12 lines are sampled, so a quoted multi-line cell may be cut short in the
        // sample.
        val sampleLines = cleanedContent.lineSequence().take(12).joinToString("\n")
        // Each candidate scores ten points per sampled row with at least two cells, plus the
        // widest row. For 12 comma rows of 5 columns, a comma scores 125 and a semicolon scores 1.
        // On a tie the earlier candidate in the list wins.
        val delimiter = listOf(',', ';', '\t', '|').maxByOrNull { candidate ->
            val sampleRows = splitCsv(sampleLines, candidate).filter { row ->
                row.isNotEmpty() && row.any { it.isNotBlank() }
            }
            val populatedRows = sampleRows.count { it.size >= 2 }
            val columns = sampleRows.maxOfOrNull { it.size } ?: 0
            populatedRows * 10 + columns
        } ?: ','

        // A leading apostrophe is dropped only when the next character is in
        // CsvSanitizer.CSV_FORMULA_CHARS; other apostrophes stay. Rows that are entirely blank are
        // removed afterwards.
        val rows = splitCsv(cleanedContent, delimiter)
            .map { row ->
                row.map { cell ->
                    if (cell.startsWith("'") && cell.drop(1).firstOrNull()?.let { it in CsvSanitizer.CSV_FORMULA_CHARS } == true) {
                        cell.drop(1)
                    } else {
                        cell
                    }
                }
            }
            .filter { row -> row.any { it.isNotBlank() } }
        // At least two non-blank rows are needed: a header and one data row.
        if (rows.size < 2) return ImportBatch.Error("File does not contain enough rows to import.")

        var headerIndex = -1
        var amountCol: Int? = null
        var debitCol: Int? = null
        var creditCol: Int? = null
        var typeCol: Int? = null
        var merchantCol: Int? = null
        var categoryCol: Int? = null
        var noteCol: Int? = null
        var dateCol: Int? = null
        var currencyCol: Int? = null
        var accountCol: Int? = null
        var labelsCol: Int? = null
        var transferAccountCol: Int? = null
        var statusCol: Int? = null
        var idCol: Int? = null

        // Searches at most the first 15 rows and never the last row, so at least one data row
        // always follows the header.
        for (index in 0 until minOf(rows.size - 1, 15)) {
            val row = rows[index]
            val cleanedHeaders = row.map { it.lowercase(Locale.US).trim() }
            // A row becomes the header only if it has an amount, debit or credit column plus at
            // least one description, category, note or date column. The first such row wins.
            if (cleanedHeaders.size >= 2) {
                val debitIdx = findColumnIndex(cleanedHeaders, "debit amt", "withdrawal amt", "debit", "withdrawal", "outflow", "spent", "paid")
                val creditIdx = findColumnIndex(cleanedHeaders, "credit amt", "deposit amt", "credit", "deposit", "inflow", "received")
                val amountIdx = findColumnIndex(cleanedHeaders, "amount", "net amount", "value", "total", "sum", "price", "cost", "amt")
                if (amountIdx != null || debitIdx != null || creditIdx != null) {
                    val merchantIdx = findColumnIndex(cleanedHeaders, "merchant", "title", "description", "payee", "narration", "particulars", "name", "item", "vendor", "counterparty", "recipient", "remark", "details", "summary", "desc")
                    val categoryIdx = findColumnIndex(cleanedHeaders, "category", "cat", "group")
                    val noteIdx = findColumnIndex(cleanedHeaders, "note", "memo", "comment", "notes", "remarks", "subcategory", "sub-category")
                    val dateIdx = findColumnIndex(cleanedHeaders, "date", "occurred", "timestamp", "time", "created", "posted", "value date")
                    if (merchantIdx != null || categoryIdx != null || noteIdx != null || dateIdx != null) {
                        headerIndex = index
                        amountCol = amountIdx
                        debitCol = debitIdx
                        creditCol = creditIdx
                        merchantCol = merchantIdx
                        categoryCol = categoryIdx
                        noteCol = noteIdx
                        dateCol = dateIdx
                        typeCol = findColumnIndex(cleanedHeaders, "txtype", "tx_type", "transaction type", "type", "kind", "dr/cr", "d/c", "direction", "flow", "income/expense")
                        currencyCol = findColumnIndex(cleanedHeaders, "currency", "curr", "ccy")
                        accountCol = findColumnIndex(cleanedHeaders, "account", "wallet", "bank", "card", "payment mode", "mode")
                        labelsCol = findColumnIndex(cleanedHeaders, "labels", "label", "tags", "tag")
                        // Exact matching is used here because a contains-match on "id" would also
                        // hit headers such as "paid" or "valid".
                        transferAccountCol = findExactColumn(cleanedHeaders, "transferaccount", "transfer account", "to account")
                        statusCol = findExactColumn(cleanedHeaders, "status")
                        idCol = findExactColumn(cleanedHeaders, "id")
                        break
                    }
                }
            }
        }

        // All three columns stay null when no header row was found, so past this check headerIndex
        // is always a real index.
        if (amountCol == null && debitCol == null && creditCol == null) {
            return ImportBatch.Error("Could not recognize transaction columns. Include headers like Amount (or Debit/Credit) and Description/Merchant/Category.")
        }

        val parsedTransactions = mutableListOf<ImportedTxDraft>()
        // Order is detected from the date cells of the data rows only, with the same USD-based
        // preference as JSON.
        val order = DateParser.detectDateOrder(
            rows.drop(headerIndex + 1).mapNotNull { row ->
                dateCol?.let { row.getOrNull(it) }
            },
            if (defaultCode == "USD") DateOrder.MONTH_FIRST else DateOrder.DAY_FIRST
        )

        val tally = DateTally()
        for ((offset, row) in rows.drop(headerIndex + 1).withIndex()) {
            val rowCurrency = normalizeCurrency(currencyCol?.let { row.getOrNull(it) })
            // Without a type column this passes an empty string, which classifies as null.
            val rowType = classifyType(typeCol?.let { row.getOrNull(it) } ?: "")

            val debitParsed = debitCol?.let { row.getOrNull(it) }
                ?.let { parseAmount(it, rowCurrency, defaultCode) }
            val creditParsed = creditCol?.let { row.getOrNull(it) }
                ?.let { parseAmount(it, rowCurrency, defaultCode) }

            var finalType: String? = null
            var finalMinorValue: Long? = null
            var finalCurrencyHint: String? = null

            // A debit is used only when the credit is absent or zero, and a credit is used the
            // same way. Debit "500" with credit "0" counts as a debit.
            if (debitParsed != null && debitParsed.minorUnits != 0L && (creditParsed == null || creditParsed.minorUnits == 0L)) {
                finalType = rowType ?: "EXPENSE"
                finalMinorValue = -debitParsed.minorUnits.absoluteValue
                finalCurrencyHint = debitParsed.currencyHint
            } else if (creditParsed != null && creditParsed.minorUnits != 0L && (debitParsed == null || debitParsed.minorUnits == 0L)) {
                finalType = rowType ?: "INCOME"
                finalMinorValue = creditParsed.minorUnits.absoluteValue
                finalCurrencyHint = creditParsed.currencyHint
            } else {
                val parsed = amountCol?.let { row.getOrNull(it) }
                    ?.let { parseAmount(it, rowCurrency, defaultCode) }
                if (parsed != null && parsed.minorUnits != 0L) {
                    // A type column value overrides the sign. TRANSFER keeps a positive magnitude.
                    finalType = rowType ?: if (parsed.minorUnits < 0L) "EXPENSE" else "INCOME"
                    finalMinorValue = when (finalType) {
                        "INCOME" -> parsed.minorUnits.absoluteValue
                        "EXPENSE" -> -parsed.minorUnits.absoluteValue
                        else -> parsed.minorUnits.absoluteValue
                    }
                    finalCurrencyHint = parsed.currencyHint
                }
            }

            // Rows without a usable non-zero amount are skipped silently and are not counted
            // anywhere.
            if (finalType != null && finalMinorValue != null && finalMinorValue != 0L) {
                val txType = finalType!!
                val minorValue = finalMinorValue!!
                // Currency priority is the row's currency column, then the currency found in the
                // amount text, then the default.
                val txCurrency = rowCurrency ?: finalCurrencyHint ?: defaultCode

                val merchantRaw = merchantCol?.let { row.getOrNull(it) }?.trim()?.takeIf { it.isNotEmpty() }
                val catRaw = categoryCol?.let { row.getOrNull(it) }?.trim()?.takeIf { it.isNotEmpty() }
                val noteRaw = noteCol?.let { row.getOrNull(it) }?.trim()?.takeIf { it.isNotEmpty() }

                // Title falls back through merchant, then category, then note.
                val titleValue = merchantRaw ?: catRaw ?: noteRaw ?: "Imported Transaction"
                val noteValue = noteCol?.let { row.getOrNull(it) }?.trim() ?: ""
                val catValue = catRaw
                val accValue = accountCol?.let { row.getOrNull(it) }?.trim()?.takeIf { it.isNotEmpty() }
                val labelsValue = labelsCol?.let { row.getOrNull(it) }?.trim() ?: ""
                val dateStr = dateCol?.let { row.getOrNull(it) }?.trim() ?: ""
                // Data row n, counted from 0, gets a fallback value of referenceMillis minus (n +
                // 1) seconds.
                val epochDate = tally.resolve(dateStr, order, referenceMillis - (offset + 1) * 1_000L)
                if (epochDate == null) continue

                parsedTransactions.add(
                    ImportedTxDraft(
                        title = titleValue.take(160),
                        amountMinor = when (txType) {
                            "EXPENSE" -> -minorValue.absoluteValue
                            "INCOME" -> minorValue.absoluteValue
                            else -> minorValue.absoluteValue
                        },
                        txType = txType,
                        currencyCode = txCurrency,
                        note = noteValue.take(400),
                        categoryName = catValue,
                        accountName = accValue,
                        labelsCsv = labelsValue.take(160),
                        occurredAtEpochMillis = epochDate,
                        transferAccount = transferAccountCol?.let { row.getOrNull(it) }?.trim()?.takeIf { it.isNotEmpty() },
                        status = statusCol?.let { row.getOrNull(it) }?.trim()?.uppercase(Locale.US)?.takeIf { it.isNotEmpty() },
                        sourceId = idCol?.let { row.getOrNull(it) }?.trim()?.takeIf { it.matches(uuidPattern) }
                    )
                )
            }
        }
        if (parsedTransactions.isEmpty()) {
            return ImportBatch.Error(
                tally.unreadableExample?.let {
                    "No rows had a readable date (for example \"$it\")."
                } ?: "No valid transaction rows found inside ${if (delimiter == '\t') "TSV" else "CSV"} file."
            )
        }

        // Only a tab delimiter is labelled TSV. Semicolon and pipe files are labelled CSV.
        return ImportBatch.Transactions(
            transactions = parsedTransactions,
            sourceLabel = if (delimiter == '\t') "TSV" else "CSV",
            dateRejectedCount = tally.unreadableDates,
            dateRejectedExample = tally.unreadableExample,
            undatedCount = tally.undated
        )
    }

    /**
     * minorUnits is signed. currencyHint holds only the currency found in the amount text.
     */
    data class ParsedAmount(val minorUnits: Long, val currencyHint: String?)

    /**
     * A parse returns either a batch of transactions or a message for the user, never both.
     */
    sealed interface ImportBatch {
        /**
         * The counts and the example come from the DateTally used during the parse.
         */
        data class Transactions(
            val transactions: List<ImportedTxDraft>,
            val sourceLabel: String,
            val dateRejectedCount: Int = 0,
            /** Example of a date value that could not be read. */
            val dateRejectedExample: String? = null,
            val undatedCount: Int = 0
        ) : ImportBatch
        data class Error(val message: String) : ImportBatch
    }

    /**
     * txType is always "EXPENSE", "INCOME" or "TRANSFER". amountMinor is negative only for
     * EXPENSE.
     */
    data class ImportedTxDraft(
        val title: String,
        val amountMinor: Long,
        val txType: String,
        val currencyCode: String,
        val note: String,
        val categoryName: String?,
        val accountName: String?,
        val labelsCsv: String,
        val occurredAtEpochMillis: Long,
        val transferAccount: String? = null,
        /** Upper-cased status cell, or null when absent. */
        val status: String? = null,
        /** Source id, kept only when it is a UUID. */
        val sourceId: String? = null
    )
}
