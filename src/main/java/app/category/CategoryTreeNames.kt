package app.category

import app.finance.CategoryTree
import app.ledger.model.CategoryDeletionImpact
import app.ledger.model.CategoryEntity

// The category sheets' (CategoryDialogs) names for CategoryTree's calls and the deletion impact's check.

/** The ids under [rootId], and [rootId] itself when [includeRoot]: [CategoryTree.collectDescendantIds]. */
fun CategoryTree.collectDescendantIds(rootId: String, categories: List<CategoryEntity>, includeRoot: Boolean): LinkedHashSet<String> =
    collectDescendantIds(rootId = rootId, categories = categories, includeSelf = includeRoot)

/** Whether another category of [kind] under [parentId] already has [name]: [CategoryTree.hasMatchingCategory]. */
fun CategoryTree.isDuplicateName(name: String, kind: String, parentId: String?, ignoreId: String?, categories: List<CategoryEntity>): Boolean =
    hasMatchingCategory(name, kind, parentId, ignoreId, categories)

/** Whether anything still points at the category to be deleted. */
val CategoryDeletionImpact.hasLinkedItems: Boolean get() = hasLinkedItems()

/** The person a debt is with, as the UPI request sheet (StatefulAction) reads it. */
val app.ledger.model.DebtEntity.name: String get() = personName
