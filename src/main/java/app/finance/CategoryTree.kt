/*
 * Stateless helpers over category, account and transaction entities. Parent chains are walked by
 * ancestorsOf, which pathLabel, fullName and isInCategory build on. buildCategoryTree nests active
 * categories under their parents and places each category in at most one full subtree, and
 * pruneTree then narrows that tree to a search query. The remaining functions check whether a
 * transaction is due by the end of the local day, resolve an account from last four digits or a
 * name, convert between local days and UTC midnights, and rewrite transfers that touch accounts
 * excluded from stats.
 */
package app.finance

import app.ledger.model.AccountEntity
import app.ledger.model.CategoryEntity
import app.ledger.model.TransactionEntity
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

object CategoryTree {
    // Walks up the parent chain; the result runs from the topmost ancestor down to the category itself.
    fun ancestorsOf(
        categoryId: String?,
        catMap: Map<String, CategoryEntity>
    ): List<CategoryEntity> {
        // A null or blank id yields an empty chain rather than a lookup.
        if (categoryId.isNullOrBlank()) return emptyList()
        val out = mutableListOf<CategoryEntity>()
        val seen = mutableSetOf<String>()
        var cursor: String? = categoryId
        while (!cursor.isNullOrBlank() && seen.add(cursor)) {
            val c = catMap[cursor] ?: break
            out.add(c)
            cursor = c.parentCategoryId
        }
        // asReversed gives a reversed view of out, not a copy.
        return out.asReversed()
    }

    /**
     * Joins names root first, e.g. "Food › Groceries", and returns an empty string for an unknown
     * or blank id.
     */
    @JvmStatic
    fun pathLabel(
        categoryId: String?,
        catMap: Map<String, CategoryEntity>
    ): String = ancestorsOf(categoryId, catMap).joinToString(" › ") { it.name }

    /** [pathLabel] under the name the list cards call it by (AccountListItem). */
    @JvmStatic
    fun fullName(categoryId: String?, catMap: Map<String, CategoryEntity>): String = pathLabel(categoryId, catMap)

    /**
     * A null kind keeps every kind, and otherwise kind is compared ignoring case, while deleted
     * categories are always dropped.
     */
    fun buildCategoryTree(kind: String?, categories: List<CategoryEntity>): List<CategoryTreeNode> {
        val active = categories
            .filter { it.deletedAtEpochMs == null && (kind == null || it.kind.equals(kind, ignoreCase = true)) }
        val activeIds = active.map { it.id }.toHashSet()
        // A parent that is itself, deleted, of another kind or absent sends the category to the
        // root bucket.
        val byParent = active.groupBy { category ->
            category.parentCategoryId?.takeIf { it != category.id && it in activeIds } ?: "__ROOT__"
        }
        val emitted = HashSet<String>(active.size)

        fun buildNode(category: CategoryEntity, depth: Int): CategoryTreeNode {
            // This guard keeps a category from being expanded twice, so the recursion ends even
            // when parents form a cycle.
            if (!emitted.add(category.id)) return CategoryTreeNode(category, depth, emptyList())
            // Siblings sort by lowercase name, and equal names fall back to creation time through
            // the initialAmountMinor extension below.
            val children = (byParent[category.id] ?: emptyList())
                .sortedWith(compareBy({ it.name.lowercase(Locale.US) }, { it.initialAmountMinor }))
                .mapNotNull { if (it.id in emitted) null else buildNode(it, depth + 1) }
            return CategoryTreeNode(category, depth, children)
        }

        val roots = (byParent["__ROOT__"] ?: emptyList())
            .sortedWith(compareBy({ it.name.lowercase(Locale.US) }, { it.initialAmountMinor }))
            .map { buildNode(it, 0) }
        // Categories not reached from a root (e.g. caught in a parent cycle) are appended as extra roots.
        val residualRoots = active
            .filter { it.id !in emitted }
            .sortedWith(compareBy({ it.name.lowercase(Locale.US) }, { it.initialAmountMinor }))
            .mapNotNull { if (it.id in emitted) null else buildNode(it, 0) }
        return roots + residualRoots
    }

    /**
     * Breadth-first walk over non-deleted children, returned in visit order. The root is neither
     * checked for existence nor for deletion, and with includeSelf false it is never added, even
     * when a cycle leads back to it.
     */
    fun collectDescendantIds(
        rootId: String,
        categories: List<CategoryEntity>,
        includeSelf: Boolean
    ): LinkedHashSet<String> {
        val activeRoot = rootId
        val live = categories.filter { it.deletedAtEpochMs == null && it.parentCategoryId != null }

        val childrenMap = live.groupBy { it.parentCategoryId!! }

        val out = linkedSetOf<String>()
        if (includeSelf) out.add(activeRoot)
        val queue = ArrayDeque<String>()
        queue.addLast(activeRoot)
        val visited = hashSetOf(activeRoot)
        while (queue.isNotEmpty()) {
            val pid = queue.removeFirst()
            val children = childrenMap[pid].orEmpty()
            for (c in children) {
                // visited stops cycles and keeps a child reached twice from being added twice.
                if (visited.add(c.id)) {
                    out.add(c.id)
                    queue.addLast(c.id)
                }
            }
        }
        return out
    }

    /**
     * Deleted, linked, and pending-review-without-account transactions are never due. Otherwise a
     * transaction is due when it occurred by 23:59:59.999 of nowMs's day in zone, so at 10:00 a
     * transaction at 22:00 today is due and one at midnight tomorrow is not.
     */
    fun isDueOn(tx: TransactionEntity, nowMs: Long, zone: TimeZone): Boolean {
        if (tx.deletedAtEpochMs != null) return false
        if (!tx.linkType.isBlank()) return false
        if (tx.reviewStatus == "PENDING_REVIEW" && tx.accountId.isBlank()) return false
        val txDate = tx.occurredAtEpochMs
        val todayEnd = Calendar.getInstance(zone).apply {
            timeInMillis = nowMs
            set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59); set(Calendar.MILLISECOND, 999)
        }.timeInMillis
        return txDate <= todayEnd
    }
    /**
     * Reads the device's default zone on every call.
     */
    fun isDueNow(tx: TransactionEntity, nowMs: Long = System.currentTimeMillis()): Boolean {
        val zone = TimeZone.getDefault()
        return isDueOn(tx, nowMs, zone)
    }

    /**
     * A matching node is kept whole with all its original children, a non-matching one survives
     * only with its matching descendants, and depths stay unchanged. An empty query matches every
     * node.
     */
    fun pruneTree(q: String, node: CategoryTreeNode): CategoryTreeNode? {
        val self = node.category
        val selfMatch =
            self.name.contains(q, ignoreCase = true) ||
            self.description.contains(q, ignoreCase = true)
        val keptChildren = node.children.mapNotNull { pruneTree(q, it) }
        return when {
            selfMatch -> node
            keptChildren.isNotEmpty() -> CategoryTreeNode(self, node.depth, keptChildren)
            else -> null
        }
    }

    fun hasMatchingCategory(
        name: String,
        kind: String,
        parentId: String?,
        ignoreId: String?,
        categories: List<CategoryEntity>
    ): Boolean {
        val nameTrim = name.trim()
        // Any kind other than INCOME, after trimming and ignoring case, is treated as EXPENSE.
        val kindNorm = if (kind.trim().equals("INCOME", true))
            "INCOME" else "EXPENSE"
        if (nameTrim.isBlank() || categories.isEmpty()) return false
        // parentId must match exactly, so a null parent only matches top-level categories, and the
        // category with ignoreId is skipped.
        return categories.any { c ->
            c.deletedAtEpochMs == null &&
                c.id != ignoreId &&
                c.kind.equals(kindNorm, ignoreCase = true) &&
                c.parentCategoryId == parentId &&
                c.name.trim().equals(nameTrim, ignoreCase = true)
        }
    }

    /**
     * True when the selected id is the transaction's own category or any of its ancestors, e.g. a
     * Groceries transaction under Food counts as Food.
     */
    fun isInCategory(transactionCategoryId: String?, selectedCategoryId: String?, catMap: Map<String, CategoryEntity>): Boolean {
        if (transactionCategoryId.isNullOrBlank() || selectedCategoryId.isNullOrBlank()) return false
        val chain = ancestorsOf(transactionCategoryId, catMap)
        return chain.any { it.id == selectedCategoryId }
    }

    /**
     * Returns an empty string unless exactly one active account matches.
     */
    fun findAccountIdByName(name: String?, lastFour: String?, accounts: List<AccountEntity>): String {
        val actives = accounts.filter { it.deletedAtEpochMs == null }
        if (actives.isEmpty()) return ""

        // The last four only counts when it is exactly four digits after trimming, and a name only
        // counts when it has at least two characters.
        val four = lastFour?.trim()
            ?.takeIf { it.length == 4 && it.all { c -> c.isDigit() } }
        val nameNorm = name?.trim()?.lowercase(Locale.US)?.takeIf { it.length >= 2 }

        // With a valid last four and no account matching it, the name is not tried on its own.
        if (four != null) {
            val byFour = actives.filter { it.lastFour.trim() == four }
            if (byFour.size == 1) return byFour.first().id
            if (byFour.size > 1 && nameNorm != null) {
                val narrowed = byFour.filter { a -> a.accountMatches(nameNorm) }
                if (narrowed.size == 1) return narrowed.first().id
            }
        } else if (nameNorm != null) {
            val byName = actives.filter { a -> a.accountMatches(nameNorm) }
            if (byName.size == 1) return byName.first().id
        }
        return ""
    }

    /**
     * The query is already lowercased, and it may appear anywhere in the name or institution.
     */
    private fun AccountEntity.accountMatches(q: String): Boolean =
        name.lowercase(Locale.US).contains(q) ||
            institution.lowercase(Locale.US).contains(q)

    /**
     * Keeps the local calendar date and returns UTC midnight of it, so 01:00 local in a zone two
     * hours ahead of UTC still maps to that local date, not the previous UTC date.
     */
    fun startOfUtcDay(epochMs: Long): Long {
        val src = Calendar.getInstance(TimeZone.getDefault()).apply { timeInMillis = epochMs }
        val out = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            // clear() zeroes the time fields so only the date is set.
            clear()
            set(src.get(Calendar.YEAR), src.get(Calendar.MONTH), src.get(Calendar.DAY_OF_MONTH))
        }
        return out.timeInMillis
    }

    /** The inverse, for a date picker's pick: the day of UTC midnight [utcDayMs] in the local zone, at the local time of day of [timeOfDayFrom]. */
    fun localDayOfUtc(utcDayMs: Long, timeOfDayFrom: Long): Long {
        // The date is read in UTC, because in a zone behind UTC that midnight falls on the
        // previous local evening.
        val day = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = utcDayMs }
        return Calendar.getInstance(TimeZone.getDefault()).apply {
            // Only year, month and day are overwritten, so the local time of day comes from
            // timeOfDayFrom.
            timeInMillis = timeOfDayFrom
            set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        }.timeInMillis
    }

    // Transfers crossing into or out of excluded accounts become plain income/expense; everything else touching them is dropped.
    fun excludeOutOfScopeTransfers(
        transactions: List<TransactionEntity>,
        accounts: List<AccountEntity>
    ): List<TransactionEntity> {
        val out = accounts
            .filter { it.excludeFromStats }
            .map { it.id }
            .toHashSet()
        // With no excluded accounts, the input list itself is returned.
        if (out.isEmpty()) return transactions
        return transactions.mapNotNull { tx ->
            val fromOut = tx.accountId in out
            val toOut = tx.transferAccountId != null &&
                tx.txType == "TRANSFER" && tx.transferAccountId in out
            when {
                // A non-transfer is dropped when its account is excluded.
                tx.transferAccountId == null || tx.txType != "TRANSFER" -> if (fromOut) null else tx

                // A transfer between two excluded accounts is dropped.
                fromOut && toOut -> null

                // When the destination is excluded, the transfer stays on its source as an expense
                // with the amount forced negative, e.g. 5000 becomes -5000.
                toOut -> tx.copy(
                    transferAccountId = null,
                    categoryId = null,
                    transferGroupId = "",
                    txType = "EXPENSE",
                    amountMinor = -abs(tx.amountMinor),
                    statsExclusionKind = "OUT_OF_SCOPE"
                )

                // When the source is excluded, the transfer moves to its destination as income
                // with a positive amount.
                fromOut -> tx.copy(
                    accountId = tx.transferAccountId,
                    transferAccountId = null,
                    categoryId = null,
                    transferGroupId = "",
                    txType = "INCOME",
                    amountMinor = abs(tx.amountMinor),
                    statsExclusionKind = "OUT_OF_SCOPE"
                )

                else -> tx
            }
        }
    }
}

/** The tie-break the tree's sorts read under this name after the name: the category's creation time. */
private val CategoryEntity.initialAmountMinor: Long get() = createdAtEpochMs
