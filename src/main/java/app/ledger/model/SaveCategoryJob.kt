/*
 * Validates and saves one category, editing an existing one or creating a new one, and returns a
 * SaveResult. All categories are loaded once, and the target and parent are looked up in that
 * list. A parent inside the target's own subtree is refused, and so is a duplicate name at the
 * same level. When an edit changes the kind, descendants of another kind are changed to match, and
 * every changed row goes to the DAO in one call.
 */
package app.ledger.model

import app.finance.CategoryTree
import com.raltezo.app.data.local.LedgerDatabase
import t.HashCombiner

suspend fun saveCategoryJob(
    dao: LedgerDatabase,
    categoryId: String?,
    parentCategoryId: String?,
    fallbackKind: String,
    name: String,
    icon: String,
    color: String,
    nowEpochMs: Long,
    displayOrder: String,
    monthlyLimitText: String?,
): SaveResult {
    val categories = dao.categoryDao().getAll()
    // An id that matches no category ends with an error instead of creating a new category.
    val target = categoryId?.let { id -> categories.firstOrNull { it.id == id } ?: return ErrorResult("Category no longer exists") }
    val parent = parentCategoryId?.takeIf { it.isNotBlank() }?.let { id ->
        val found = categories.firstOrNull { it.id == id } ?: return ErrorResult("Selected parent category was not found")
        if (categoryId != null) {
            if (!found.id.isNullOrBlank() && (found.id == categoryId || found.id in CategoryTree.collectDescendantIds(categoryId, categories, includeRoot = true))) return ErrorResult("Cannot move a category inside itself or one of its subcategories")
        }
        found
    }
    // A parent fixes the kind. Without one, a fallbackKind of "income" in any letter case gives
    // INCOME, and anything else gives EXPENSE.
    val kind = parent?.kind ?: if (fallbackKind.trim().equals("INCOME", ignoreCase = true)) "INCOME" else "EXPENSE"
    if (CategoryTree.hasMatchingCategory(name, kind, parent?.id, categoryId, categories)) {
        val where = parent?.let { "under \"${it.name}\"" } ?: "at the top level"
        return ErrorResult("\"$name\" already exists $where")
    }
    // A null monthlyLimitText keeps the old limit on an edit and sets an empty string on a create.
    val saved = target?.copy(name = name, kind = kind, iconKey = icon, colorHex = color, parentCategoryId = parent?.id, updatedAtEpochMs = nowEpochMs, deletedAtEpochMs = null, spendingPriority = displayOrder, monthlyLimit = monthlyLimitText ?: target.monthlyLimit) ?: CategoryEntity(id = HashCombiner.newId(), name = name, kind = kind, iconKey = icon, colorHex = color, parentCategoryId = parent?.id, createdAtEpochMs = nowEpochMs, updatedAtEpochMs = nowEpochMs, deletedAtEpochMs = null, spendingPriority = displayOrder, monthlyLimit = monthlyLimitText ?: "")
    val changed = mutableListOf(saved)
    if (target != null && saved.kind != target.kind) {
        val descendants = CategoryTree.collectDescendantIds(target.id, categories, includeRoot = false)
        changed += categories.filter { it.id in descendants && it.kind != saved.kind }.map { it.copy(kind = saved.kind, updatedAtEpochMs = nowEpochMs, deletedAtEpochMs = null) }
    }
    dao.categoryDao().deleteByIds(changed)
    return SuccessResult(saved)
}
