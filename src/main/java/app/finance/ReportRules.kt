package app.finance

import app.ledger.model.CategoryEntity
import app.ledger.model.TransactionEntity

/** The analytics report's data under the name the report cards (app/budget/ReportComponents.kt) use. */
typealias AnalyticsData = AnalyticsBundle

/** The report cards' transaction rules, as the analytics already applies them. */
object TransactionRules {
    /** A live transaction that is due by now (isCountedTransaction). */
    fun isCountable(transaction: TransactionEntity): Boolean = isCountedTransaction(transaction, System.currentTimeMillis())

    /** Whether [categoryId] is [parentId] or lies under it (CategoryTree.isInCategory). */
    fun matchesCategory(categoryId: String?, parentId: String?, categoriesById: Map<String, CategoryEntity>): Boolean =
        CategoryTree.isInCategory(categoryId, parentId, categoriesById)
}
