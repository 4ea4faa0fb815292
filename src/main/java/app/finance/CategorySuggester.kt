package app.finance

import androidx.activity.result.DefaultValueProvider
import app.ledger.model.CategoryEntity
import app.ledger.model.TransactionEntity
import kotlin.math.pow

/**
 * Builds an in-memory history index so typing a merchant can suggest the
 * category the user has mostly picked for that merchant. Recency-weighted with
 * a 180-day half-life so old habits are outweighed by recent ones. Only
 * `CONFIRMED`, non-deleted transactions without a link type are counted, and
 * only when their non-deleted category has the same income/expense kind.
 */
class CategorySuggester(
    transactions: List<TransactionEntity>,
    categories: List<CategoryEntity>,
    private val rules: List<MerchantRule>,
) {
    /**
     * Deleted categories are left out, so history and rules that point to them are ignored.
     */
    private val categoriesByKey = categories
        .filter { it.deletedAtEpochMs == null }
        .associateBy { it.id }

    /**
     * Keyed by "txType|merchantKey", then by category id. The type prefix keeps income and expense
     * history apart.
     */
    private val historyByMerchant = HashMap<String, HashMap<String, RunningTotal>>()
    private val historyByFirstWord = HashMap<String, HashMap<String, RunningTotal>>()

    init {
        // Read once, so every weight shares one reference time. Weights are fixed here and do not
        // decay later.
        val nowMs = System.currentTimeMillis()
        for (tx in transactions) {
            val catId = tx.categoryId ?: continue
            val cat = categoriesByKey[catId] ?: continue // skip deleted categories
            if (tx.deletedAtEpochMs != null) continue
            if (!tx.linkType.isNullOrBlank()) continue
            if (tx.reviewStatus != "CONFIRMED") continue
            // Income categories only count for income transactions, and non-income categories only
            // for non-income ones.
            if ((cat.kind == "INCOME") != (tx.txType == "INCOME")) continue

            val merchantKey = normalizeMerchant(tx.merchant)
            if (merchantKey.isEmpty()) continue

            // Clamped at zero, so a future-dated transaction weighs 1 and never more.
            val ageDays = ((nowMs - tx.occurredAtEpochMs) / (1_000.0 * 60 * 60 * 24)).coerceAtLeast(0.0)
            // 180 days old gives 0.5, 360 days gives 0.25, and today gives 1.0.
            val weight = 0.5.pow(ageDays / 180.0)

            accumulate(tx, cat, weight, historyByMerchant, merchantKey)
            // Must match the first-word derivation in suggest, or lookups miss these buckets.
            val firstWord = merchantKey.substringBefore(' ').takeIf { it.length >= 4 } // skip short first words
            if (firstWord != null) {
                accumulate(tx, cat, weight, historyByFirstWord, firstWord)
            }
        }
    }

    fun suggest(merchant: String, txType: String, note: String): CategorySuggestion? {
        // Any other type gets no suggestion.
        if (txType != "EXPENSE" && txType != "INCOME") return null

        val ruleId = matchCategoryRule(merchant, note, rules).categoryId
        val ruleCategory = ruleId?.let { categoriesByKey[it] }
        // A rule wins only if its category still exists and has the matching kind. Otherwise
        // history is tried.
        if (ruleId != null && ruleCategory != null && (ruleCategory.kind == "INCOME") == (txType == "INCOME")) {
            return CategorySuggestion(
                categoryId = ruleId,
                source = SuggestionSource.RULE,
                timesUsed = 0,
                confident = true,
            )
        }

        val key = normalizeMerchant(merchant)
        if (key.isEmpty()) return null

        // One past use is enough to suggest. Confident needs at least 2 uses and a 75% weight
        // share, e.g. weights 3.0 against 1.0.
        val byMerchant = historyByMerchant["$txType|$key"].pickBest(minCount = 1, minShare = 0.60)
        if (byMerchant != null) {
            return CategorySuggestion(
                categoryId = byMerchant.first,
                source = SuggestionSource.HISTORY,
                timesUsed = byMerchant.second,
                confident = byMerchant.second >= 2 && byMerchant.third >= 0.75,
            )
        }

        val firstWord = key.substringBefore(' ').takeIf { it.length >= 4 }
        if (firstWord != null) {
            // This bucket pools every merchant sharing the first word, so it needs more uses and a
            // larger share, and it is never confident.
            val byWord = historyByFirstWord["$txType|$firstWord"].pickBest(minCount = 2, minShare = 0.75)
            if (byWord != null) {
                return CategorySuggestion(
                    categoryId = byWord.first,
                    source = SuggestionSource.HISTORY,
                    timesUsed = byWord.second,
                    confident = false,
                )
            }
        }

        // No history yet: light processing-time categorization catches the
        // common brand/keyword case without asking users to remember every
        // merchant they have ever bought from.
        if (txType != "EXPENSE") return null
        val rule = keywordRules.value
            .firstOrNull { containsKeyword(key, it.first) }
            ?: return null
        val categoryName = rule.second.firstOrNull { name ->
            categoriesByKey[name]?.let {
                (it.kind == "INCOME") == (txType == "INCOME")
            } == true
        } ?: return null
        return CategorySuggestion(
            categoryId = categoryName,
            source = SuggestionSource.KNOWN_NAME,
            timesUsed = 0,
            confident = false,
        )
    }

    companion object {
        // Used by normalizeMerchant to strip UPI handles, punctuation and
        // filler words from a merchant name.
        val handleRegex = "@[\\w.\\-]+".toRegex()
        /**
         * Applied after handleRegex, so a handle's letters never survive as words. Digits and
         * punctuation become spaces, e.g. "Shop#12" becomes "shop".
         */
        val nonLetterRegex = "[^\\p{L}\\p{M}\\s]+".toRegex()
        /**
         * Matched against lowercased words, so entries must stay lowercase.
         */
        val stopWords = setOf(
            "upi", "pvt", "ltd", "private", "limited", "india", "payment",
            "payments", "paid", "to", "the", "store", "pos", "ref",
            "txn", "transaction", "www", "com", "in", "online", "via",
            "from", "at", "mr", "mrs",
        )

        // Keywords found in a merchant name, each with the category ids to try in order.
        val categoryRules: Lazy<List<Pair<String, List<String>>>> = lazy {
            listOf(
                Pair("Coffee", listOf("coffee", "cafe", "starbucks", "dunkin")),
                Pair("Groceries", listOf("market", "groceries", "bigbasket", "blinkit", "dmart", "costco")),
                Pair("Fuel", listOf("petrol", "fuel", "ola", "uber", "indian oil", "bharat petroleum")),
                Pair("Dining", listOf("restaurant", "dining", "swiggy", "zomato", "eats", "pizza")),
                Pair("Utilities", listOf("electricity", "water bill", "internet", "broadband", "jio", "airtel")),
                Pair("Salary", listOf("salary", "payroll", "wages", "income")),
                Pair("Transport", listOf("metro", "bus", "train", "cab", "transport")),
                Pair("Health", listOf("pharmacy", "hospital", "clinic", "doctor", "medical")),
                Pair("Other", listOf("ambulance", "emergency room")),
            )
        }

        /**
         * The table suggest() reads: each keyword with the built-in category ids to try in order, a subcategory first
         * where there is one, then its parent. It is the table the first commit's own initializer builds
         * (DefaultValueProvider kind 19); [categoryRules] pairs category names with keywords, which are not ids.
         */
        @Suppress("UNCHECKED_CAST")
        val keywordRules: Lazy<List<Pair<String, List<String>>>> =
            lazy { DefaultValueProvider(19).invoke() as List<Pair<String, List<String>>> }

        /** Lowercases a merchant name and drops handles, punctuation and filler words. */
        fun normalizeMerchant(merchant: String): String =
            merchant.lowercase()
                .replace(handleRegex, " ")
                .replace(nonLetterRegex, " ")
                .split(' ')
                .filter { it.isNotEmpty() && it !in stopWords }
                .joinToString(" ")

        /** Adds [weight] and one use to [category]'s total in the bucket for the transaction's type and [key]. */
        private fun accumulate(
            tx: TransactionEntity,
            category: CategoryEntity,
            weight: Double,
            history: HashMap<String, HashMap<String, RunningTotal>>,
            key: String,
        ) {
            val bucket = history.getOrPut("${tx.txType}|$key") { HashMap() }
            // Each category's weight and use count start at zero the first time it is seen in a
            // bucket.
            val total = bucket.getOrPut(category.id) { RunningTotal().apply { scale = 0.0; count = 0 } }
            total.scale += weight
            total.count++
        }

        /**
         * Returns the category with the highest weight in a bucket, with its
         * use count and its share of the bucket's total weight, or null when
         * the count is below [minCount] or the share below [minShare].
         */
        private fun Map<String, RunningTotal>?.pickBest(minCount: Int, minShare: Double): Triple<String, Int, Double>? {
            if (this == null || isEmpty()) return null
            // The count is raw uses, but the share is by weight, so recent picks dominate.
            val totalWeight = values.sumOf { it.scale }
            val best = maxByOrNull { it.value.scale } ?: return null
            // A zero total weight gives a share of 0, which fails any positive minShare.
            val share = if (totalWeight > 0) best.value.scale / totalWeight else 0.0
            return if (best.value.count < minCount || share < minShare) null
            else Triple(best.key, best.value.count, share)
        }
    }
}
