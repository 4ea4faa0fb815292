/*
 * Room row for one item on a shopping list, tied to its list by listId. Deleting the list's row
 * also deletes its items through the cascading foreign key.
 */
package app.ledger.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "shopping_items",
    foreignKeys = [ForeignKey(entity = ShoppingListEntity::class, parentColumns = ["id"], childColumns = ["listId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("listId")]
)
data class ShoppingItemEntity(
    @PrimaryKey val id: String,
    val listId: String,
    val name: String,
    val estimatedPriceMinor: Long,
    val checked: Boolean,
    val createdAtEpochMs: Long,
    val updatedAtEpochMs: Long,
    val deletedAtEpochMs: Long?,
    val pendingSync: Boolean,
    val quantityLabel: String,
    val quantityValue: Double? = null,
    val quantityUnit: String
)
