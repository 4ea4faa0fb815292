/*
 * Value pair of a set of deleted ids and a linked-item count.
 */
package app.ledger.model

internal data class BatchCategoryImpact(
    val deletedIds: Set<String>,
    val linkedCount: Int
)
