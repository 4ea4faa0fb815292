/*
 * Room row for the categories table, keyed by a string id and marked immutable for Compose.
 */
package app.ledger.model

import androidx.compose.runtime.Immutable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null deletedAtEpochMs marks a live row; pendingSync starts true, so a newly built row counts
 * as unsynced, and the defaulted columns carry matching SQL defaults.
 */
@Entity(tableName = "categories")
@Immutable
data class CategoryEntity(
    @PrimaryKey val id: String,
    val name: String,
    val kind: String,
    val iconKey: String,
    val colorHex: String,
    val parentCategoryId: String?,
    val createdAtEpochMs: Long,
    val updatedAtEpochMs: Long,
    val deletedAtEpochMs: Long? = null,
    @ColumnInfo(defaultValue = "1") val pendingSync: Boolean = true,
    @ColumnInfo(defaultValue = "''") val description: String = "",
    @ColumnInfo(defaultValue = "''") val spendingPriority: String = "",
)
