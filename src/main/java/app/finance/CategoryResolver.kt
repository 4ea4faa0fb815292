package app.finance

import app.ledger.model.CategoryEntity

/** Resolves a category to an [Essentiality] using the spending priorities along its parent chain. */
object CategoryResolver {

    fun resolveCategory(label: String?, categories: Map<String, CategoryEntity>): Essentiality? {
        val chain = buildList {
            var current = label
            val seen = mutableSetOf<String>()
            // The seen set stops the walk on cyclic parent links
            while (!current.isNullOrBlank() && seen.add(current)) {
                // An unknown ID ends the chain; a null or blank label yields null.
                val cat = categories[current] ?: break
                add(cat)
                current = cat.parentCategoryId
            }
        }
        // Walks from the category up, so the nearest one with a recognised priority wins.
        for (cat in chain) {
            val essentiality = findByLabel(cat.spendingPriority)
            if (essentiality != null) return essentiality
        }
        return null
    }

    /**
     * Trims the input and ignores case; a null label never matches.
     */
    fun findByLabel(label: String?): Essentiality? =
        Essentiality.entries.find { label != null && it.label.equals(label?.trim(), ignoreCase = true) }
}
