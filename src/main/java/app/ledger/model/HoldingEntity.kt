/*
 * One row per position in the holdings table, with money kept as whole minor units in Long and
 * times as epoch milliseconds.
 */
package app.ledger.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Symbol leads the composite index, so lookups by asset_class alone need their own index.
 */
@Entity(
    tableName = "holdings",
    indices = [
        Index(value = ["symbol", "asset_class"]),
        Index(value = ["asset_class"]),
    ],
)
/**
 * dayChangeBps is in basis points, so 125 means 1.25%. A null deletedAtEpochMs marks a live row,
 * and pendingSync defaults to true so new rows start out unsynced.
 */
data class HoldingEntity(
    @PrimaryKey val id: String,
    val symbol: String,
    val name: String,
    @ColumnInfo(name = "asset_class") val assetClass: String,
    val exchange: String,
    val quantity: Double,
    @ColumnInfo(name = "avg_cost_minor") val avgCostMinor: Long,
    @ColumnInfo(name = "current_price_minor") val currentPriceMinor: Long,
    val currency: String,
    @ColumnInfo(name = "day_change_bps") val dayChangeBps: Int = 0,
    @ColumnInfo(name = "created_at_epoch_ms") val createdAtEpochMs: Long,
    @ColumnInfo(name = "updated_at_epoch_ms") val updatedAtEpochMs: Long,
    @ColumnInfo(name = "deleted_at_epoch_ms") val deletedAtEpochMs: Long? = null,
    @ColumnInfo(name = "pending_sync") val pendingSync: Boolean = true,
)
