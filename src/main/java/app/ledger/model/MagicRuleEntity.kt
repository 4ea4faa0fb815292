/*
 * Room entity for the magic_rules table, mapping a match pattern to a target category id and
 * label, with soft-delete and pending-sync fields; pattern and category columns are indexed.
 */
package app.ledger.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "magic_rules",
    indices = [
        Index(value = ["matchPattern"]),
        Index(value = ["targetCategoryId"]),
    ],
)
data class MagicRuleEntity(
    @PrimaryKey val id: String,
    val matchPattern: String,
    val targetCategoryId: String?,
    val targetLabel: String,
    val enabled: Boolean,
    val createdAtEpochMs: Long,
    val updatedAtEpochMs: Long,
    val deletedAtEpochMs: Long?,
    val pendingSync: Boolean,
)
