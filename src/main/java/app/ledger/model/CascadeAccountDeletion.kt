/*
 * Deletes a category node, and under the subtree policy its descendants, by stamping them with a
 * deletion time. It can also re-parent the node's direct children and, when reassignment is
 * allowed, point records in five other tables at a fallback id. Every check reads one snapshot
 * taken from reminderDao at the start, so rows written during the call are not seen. Category
 * copies are collected and written in one batch before any other table is touched. The result
 * counts the marked nodes, the moved children and the rewritten records in the other tables.
 */
package app.ledger.model

import app.finance.CategoryTree
import com.raltezo.app.data.local.LedgerDatabase

internal suspend fun cascadeAccountDeletion(
    database: LedgerDatabase,
    accountId: String,
    childPolicy: ChildPolicy,
    childTargetParentId: String?,
    fallbackAccountId: String?,
    accountPolicy: AccountKind,
    nowEpochMs: Long
): CategoryDeleteResult {
    val all = database.reminderDao().getAll()
    // An unknown id ends the call with all three counts at zero and nothing written.
    val account = all.firstOrNull { it.id == accountId } ?: return CategoryDeleteResult(0, 0, 0)

    val descendantIds = CategoryTree.collectDescendantIds(accountId, all, false)
    // Only the subtree policy marks descendants; otherwise they survive and, under the move
    // policy, the direct children are re-parented below.
    val deletedImpacted = if (childPolicy == ChildPolicy.DELETE_CHILDREN_SUBTREE) {
        buildSet {
            add(accountId)
            addAll(descendantIds)
        }
    } else {
        setOf(accountId)
    }

    val entitiesToPersist = mutableListOf<CategoryEntity>()
    all
        .filter { it.id in deletedImpacted }
        .forEach { entitiesToPersist += it.copy(updatedAtEpochMs = nowEpochMs, deletedAtEpochMs = nowEpochMs) }

    var movedChildren = 0
    if (childPolicy == ChildPolicy.MOVE_CHILDREN_TO_PARENT_OR_TARGET) {
        // A target inside the deleted node's own subtree is not accepted.
        val explicitTarget = childTargetParentId?.takeIf { targetId ->
            targetId !in deletedImpacted && targetId !in descendantIds && all.any { it.id == targetId }
        }
        // The old parent is used only when no explicit target was requested.
        val fallbackTarget = if (explicitTarget != null) {
            explicitTarget
        } else if (childTargetParentId == null) {
            account.parentCategoryId?.takeIf { parent -> parent !in deletedImpacted }
        } else {
            null
        }
        // When neither target resolves to a row in the snapshot, targetKind is null and each child
        // keeps its own kind.
        val targetKind = explicitTarget
            ?.let { targetId -> all.firstOrNull { it.id == targetId } }
            ?.kind
            ?: fallbackTarget?.let { parentId -> all.firstOrNull { it.id == parentId }?.kind }

        val directChildren = all.filter { it.parentCategoryId == accountId }
        directChildren.forEach { child ->
            movedChildren++
            val nextKind = targetKind ?: child.kind
            entitiesToPersist += child.copy(
                parentCategoryId = fallbackTarget,
                kind = nextKind,
                updatedAtEpochMs = nowEpochMs
            )

            // A kind change on a moved child is pushed down to every descendant whose kind
            // differs, which keeps the moved branch uniform.
            if (nextKind != child.kind) {
                val childDescendantIds = CategoryTree.collectDescendantIds(child.id, all, false)
                all
                    .filter { it.id in childDescendantIds && it.kind != nextKind }
                    .forEach { descendant ->
                        entitiesToPersist += descendant.copy(kind = nextKind, updatedAtEpochMs = nowEpochMs)
                    }
            }
        }
    }

    if (entitiesToPersist.isNotEmpty()) {
        // distinctBy keeps the first queued copy per id, so a row queued twice is written once.
        database.reminderDao().deleteByIds(entitiesToPersist.distinctBy { it.id })
    }

    val transactionImpacted = mutableSetOf<String>()
    val budgetImpacted = mutableSetOf<String>()
    val plannedImpacted = mutableSetOf<String>()
    val ruleImpacted = mutableSetOf<String>()
    val goalImpacted = mutableSetOf<String>()

    // The fallback counts only when it exists in the snapshot, is not itself marked for deletion,
    // and the policy is REASSIGN_TO_TARGET.
    val fallbackValidId = fallbackAccountId
        ?.takeIf { candidate -> candidate !in deletedImpacted && all.any { it.id == candidate } }
        ?.takeIf { accountPolicy == AccountKind.REASSIGN_TO_TARGET }

    // Without a usable fallback, references in the other tables are left untouched and
    // impactedAccounts is reported as zero.
    if (accountPolicy != AccountKind.REASSIGN_TO_TARGET || fallbackValidId == null) {
        return CategoryDeleteResult(
            impactedCategories = deletedImpacted.size,
            movedSubtreeCount = movedChildren,
            impactedAccounts = 0
        )
    }

    // Example: with deleted {A} and fallback F, a transaction with categoryId A and CSV A,B,F
    // becomes categoryId F and CSV F,B. Remapping gives F,B,F and distinct drops the repeat. If
    // the split yields no values, the CSV is filled with nextAssigned alone.
    val txEntitiesToPersist = database.ledgerDao().getAll().mapNotNull { tx ->
        val current = tx.categoryId
        val currentCsv = tx.categoryIdsCsv
        val values = database.splitCsvNonEmpty(currentCsv)
        val accountMatch = current in deletedImpacted
        val csvMatch = values.any { value -> value in deletedImpacted }
        if (!accountMatch && !csvMatch) return@mapNotNull null

        transactionImpacted += tx.id
        val nextAssigned = if (accountMatch) fallbackValidId else current
        val remapped = values.map { value -> if (value in deletedImpacted) fallbackValidId else value }
        val nextCsv = remapped.distinct().ifEmpty { listOf(nextAssigned) }
        tx.copy(
            categoryId = nextAssigned,
            categoryIdsCsv = nextCsv.joinToString(","),
            updatedAtEpochMs = nowEpochMs,
            pendingSync = true
        )
    }
    if (txEntitiesToPersist.isNotEmpty()) {
        database.ledgerDao().deleteByIds(txEntitiesToPersist)
    }

    // Budgets, planned items and rules below follow one pattern: each row whose category field is
    // marked is rewritten to the fallback and its id is counted.
    val budgetEntitiesToPersist = database.creditDao().getAll()
        .filter { it.categoryId in deletedImpacted }
        .map {
            budgetImpacted += it.id
            it.copy(categoryId = fallbackValidId, updatedAtEpochMs = nowEpochMs)
        }
    if (budgetEntitiesToPersist.isNotEmpty()) {
        database.creditDao().deleteByIds(budgetEntitiesToPersist)
    }

    val plannedEntitiesToPersist = database.budgetDao().getAll()
        .filter { it.categoryId in deletedImpacted }
        .map {
            plannedImpacted += it.id
            it.copy(
                categoryId = fallbackValidId,
                updatedAtEpochMs = nowEpochMs
            )
        }
    if (plannedEntitiesToPersist.isNotEmpty()) {
        database.budgetDao().deleteByIds(plannedEntitiesToPersist)
    }

    val ruleEntitiesToPersist = database.reportDao().getAll()
        .filter { it.targetCategoryId in deletedImpacted }
        .map {
            ruleImpacted += it.id
            it.copy(targetCategoryId = fallbackValidId, updatedAtEpochMs = nowEpochMs)
        }
    if (ruleEntitiesToPersist.isNotEmpty()) {
        database.reportDao().deleteByIds(ruleEntitiesToPersist)
    }

    // Goals match on defaultCategoryId and are handed to insertAll rather than deleteByIds.
    val goalEntitiesToPersist = database.summaryDao().loadAll()
        .filter { it.defaultCategoryId in deletedImpacted }
        .map {
            goalImpacted += it.id
            it.copy(defaultCategoryId = fallbackValidId, updatedAtEpochMs = nowEpochMs)
        }
    if (goalEntitiesToPersist.isNotEmpty()) {
        database.summaryDao().insertAll(goalEntitiesToPersist)
    }

    // Each set holds distinct ids from one table, so the total counts each rewritten record once
    // per table.
    val impactedAccounts =
        transactionImpacted.size +
            budgetImpacted.size +
            plannedImpacted.size +
            ruleImpacted.size +
            goalImpacted.size

    return CategoryDeleteResult(
        impactedCategories = deletedImpacted.size,
        movedSubtreeCount = movedChildren,
        impactedAccounts = impactedAccounts
    )
}
