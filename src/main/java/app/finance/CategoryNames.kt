package app.finance

import app.ledger.model.CategoryEntity

/** The category's name with its parents' names before it ("Food › Dining"); null for an unknown id. */
fun resolveCategoryName(id: String, categoriesById: Map<String, CategoryEntity>): String? {
    val names = ArrayList<String>()
    val seen = HashSet<String>()
    var current: String? = id
    while (current != null && seen.add(current)) {
        val category = categoriesById[current] ?: break
        names.add(0, category.name)
        current = category.parentCategoryId
    }
    return if (names.isEmpty()) null else names.joinToString(" \u203A ")
}
