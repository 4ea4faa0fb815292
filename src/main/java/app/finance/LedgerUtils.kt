/*
 * Helpers for category data on ledger records. They collect a record's category ids without
 * duplicates, split a minor-unit amount evenly across such labels, and walk a parent lookup map up
 * to a category's topmost ancestor. The object also exposes a fixed set of category ids and a
 * case-insensitive keyword pattern. No state changes between calls.
 */
package app.finance

import app.ledger.model.CategoryEntity
import app.ledger.model.TransactionEntity

object LedgerUtils {

    val fixedCategoryIds = setOf(
        "22222222-2222-4222-8222-222222222202",
        "22222222-2222-4222-8222-222222222209",
        "22222222-2222-4222-8222-222222222203",
        "22222222-2222-4222-8222-222222222205",
        "22222222-2222-4222-8222-222222222207",
        "22222222-2222-4222-8222-222222222213",
        "22222222-2222-4222-8222-222222222215"
    )

    /**
     * The \b word boundaries prevent partial matches, so "ev" matches only as a whole word and not
     * inside "every".
     */
    val essentialsPattern = Regex(
        "(?i)\\b(grocer\\w*|fuel|petrol|diesel|ev|rent(?:al)?|utilit\\w*|" +
            "electric(?:ity|al)?|water|gas|bills?|health\\w*|medic\\w*|doctors?|" +
            "pharma\\w*|transport\\w*|commut\\w*|metro|bus(?:es)?|edu|" +
            "education\\w*|tuition|emis?|loans?|debts?|tax(?:es)?|insur\\w*)\\b"
    )

    /** The record's category ids, primary first (collectLabels), under the records rows' name. */
    fun categoryIds(transaction: TransactionEntity): ArrayList<String> = collectLabels(transaction)

    /**
     * The trimmed primary id comes first. CSV entries are trimmed, blank ones are dropped, and any
     * already present are skipped, so primary "a" with CSV "b, a,,b" yields [a, b].
     */
    fun collectLabels(transaction: TransactionEntity): ArrayList<String> {
        val labels = arrayListOf<String>()

        val primary = transaction.categoryId
            ?.trim()
            ?.takeIf { it.isNotEmpty() }

        if (primary != null) {
            labels += primary
        }

        // A null or blank primary together with a blank CSV gives an empty list.
        if (transaction.categoryIdsCsv.isBlank()) {
            return labels
        }

        transaction.categoryIdsCsv
            .split(',')
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .forEach { value ->
                if (!labels.contains(value)) {
                    labels += value
                }
            }

        return labels
    }

    fun splitAmountEvenly(totalMinor: Long, labels: List<String>): List<Pair<String?, Long>> {
        if (labels.isEmpty()) {
            // With no labels, the whole amount goes to a single null label.
            return listOf(Pair(null, totalMinor))
        }

        if (labels.size == 1) {
            return listOf(Pair(labels.first(), totalMinor))
        }

        val count = labels.size.toLong()
        // floorDiv keeps the remainder between 0 and count-1 even for negative totals, and the
        // first remainder labels each get one extra unit. For example, 10 over three labels gives
        // 4, 3, 3, while -10 gives base -4 and remainder 2, so -3, -3, -4. The parts always sum to
        // the total.
        val base = totalMinor.floorDiv(count)
        val remainder = totalMinor - (base * count)

        return labels.mapIndexed { index, label ->
            Pair(
                label,
                base + if (index.toLong() < remainder) 1L else 0L
            )
        }
    }

    fun resolveRootNode(
        categoryId: String?,
        lookupMap: Map<String, CategoryEntity>
    ): CategoryEntity? {
        if (categoryId.isNullOrBlank()) return null

        val result = arrayListOf<CategoryEntity>()
        val seen = hashSetOf<String>()
        var currentId: String? = categoryId

        // Walks up the parent chain; the seen set stops on cycles.
        while (!currentId.isNullOrBlank() && seen.add(currentId)) {
            // An id missing from the map ends the walk. If the starting id itself is missing, the
            // result stays empty and null is returned.
            val node = lookupMap[currentId] ?: break
            result += node
            currentId = node.parentCategoryId
        }

        // The chain is collected from the given id upward, so the first element after reversing is
        // the last node reached. That is the root, or the node just before a missing parent or a
        // repeated id.
        return result.asReversed().firstOrNull()
    }
}
