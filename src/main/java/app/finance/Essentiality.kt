package app.finance

import app.language.Strings

/**
 * How essential a category's spending is. [key] is the value stored in CategoryEntity.spendingPriority;
 * the declaration order is the order of the Must/Need/Want buckets in the spending-nature report.
 */
enum class Essentiality(val label: String) {
    MUST("Must"),
    NEED("Need"),
    WANT("Want"),
    ;

    val key: String get() = name

    /** The line under the category sheet's chips when this value is picked on the category itself. */
    val description: String get() = Strings.translate("Set on this category: %s", Strings.translate(label))

    companion object {
        /** The category's own essentiality or its nearest parent's (CategoryResolver), as ReportBuilder asks it. */
        fun forCategory(categoryId: String?, categories: Map<String, app.ledger.model.CategoryEntity>): Essentiality? =
            CategoryResolver.resolveCategory(categoryId, categories)
        /** The stored key (any case, trimmed); null or an unknown key gives null. */
        fun fromKey(key: String?): Essentiality? = CategoryResolver.findByLabel(key)
    }
}
