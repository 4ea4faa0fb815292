/*
 * Runs one of three transaction-list computations picked by variant and returns the result as Any,
 * which callers must cast. Variant 0 builds a CategorySuggester from the transactions, categories
 * and pairs. Variant 1 searches with the text in extra, and any other value filters by the kind
 * named in extra. sessionState is read only by the MULTIFX filter.
 */
package app.ledger.actions

import app.finance.CategorySuggester
import app.finance.TextNormalizer
import app.ledger.model.CategoryEntity
import app.ledger.model.TransactionEntity
import com.raltezo.app.security.VaultSessionState

class TransactionFilterCoroutine(
    private val variant: Int,
    private val transactions: List<TransactionEntity>,
    private val categories: List<Any>,
    private val pairs: List<Any>,
    private val extra: String,
    private val sessionState: VaultSessionState?,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(): Any = when (variant) {
        0 -> CategorySuggester(transactions, categories, pairs)
        // The cast is unchecked, so for variant 1 the categories list must hold CategoryEntity
        // elements; a wrong element type fails only when associate reads it.
        1 -> searchTransactions(transactions, extra, categories as List<CategoryEntity>)
        else -> filterByKind(transactions, extra)
    }

    private fun searchTransactions(
        items: List<TransactionEntity>,
        query: String,
        categories: List<CategoryEntity>,
    ): List<TransactionEntity> {
        // A blank query returns the input list itself, unfiltered.
        if (query.isBlank()) return items
        val normalized = TextNormalizer.normalize(query)
        // The normalized query is split on whitespace, and each piece loses its leading and
        // trailing non-alphanumerics. For example, a raw piece "(coffee)," becomes coffee, and a
        // lone "--" is dropped.
        val tokens = TextNormalizer.whitespaceRegex.split(normalized)
            .map { it.trim { c -> !c.isLetterOrDigit() } }
            .filter { it.isNotEmpty() }
        val categoryNames = categories.associate { it.id to it.name }
        return buildList {
            outer@ for (item in items) {
                // A query without any letter or digit matches nothing
                if (tokens.isEmpty()) continue
                // Merchant, note, labels, category id list, reference and the primary category's
                // name are joined, with nulls skipped. The result is normalized the same way as
                // the query, so both sides are compared in one form.
                val haystack = TextNormalizer.normalize(
                    listOf(
                        item.merchant,
                        item.note,
                        item.labelsCsv,
                        item.categoryIdsCsv,
                        item.referenceId,
                        categoryNames[item.categoryId],
                    ).filterNotNull().joinToString(" "),
                )
                // Every token must appear as a substring, and a single miss skips the item.
                // Matching is case-sensitive beyond whatever normalize does.
                for (token in tokens) {
                    if (!haystack.contains(token, ignoreCase = false)) continue@outer
                }
                add(item)
            }
        }
    }

    private fun filterByKind(
        items: List<TransactionEntity>,
        kind: String,
    ): List<TransactionEntity> = when (kind) {
        "IMPORT" -> items.filter { it.sourceTag == "IMPORT" }
        "MANUAL" -> items.filter { it.sourceTag == "MANUAL" }
        "PENDING_REVIEW" -> items.filter { it.reviewStatus == "PENDING_REVIEW" }
        "PLANNED" -> items.filter { it.sourceTag == "PLANNED" }
        "MULTIFX" -> items.filter { it.currency != sessionState!!.baseCurrency }
        "GPAY_AUTO", "AUTO" -> items.filter {
            (it.sourceTag == "GPAY_AUTO" || it.sourceTag == "BANK_SYNC") ||
                it.paymentAppName.isBlank().not()
        }
        else -> items
    }
}
