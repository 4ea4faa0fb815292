/*
 * A recurring payment stored in planned_payments, optionally tied to an account and a category.
 */
package app.ledger.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting an account or category row sets the matching link column here to null instead of
 * removing the payment, which is why both ids are nullable. Each link column has an index, and
 * next_due_at_epoch_ms has one for the due-date ordering.
 */
@Entity(
    tableName = "planned_payments",
    foreignKeys = [
        ForeignKey(
            entity = AccountEntity::class,
            parentColumns = ["id"],
            childColumns = ["account_id"],
            onDelete = ForeignKey.SET_NULL,
        ),
        ForeignKey(
            entity = CategoryEntity::class,
            parentColumns = ["id"],
            childColumns = ["category_id"],
            onDelete = ForeignKey.SET_NULL,
        ),
    ],
    indices = [
        Index(value = ["next_due_at_epoch_ms"]),
        Index(value = ["account_id"]),
        Index(value = ["category_id"]),
    ],
)
/**
 * amountMinor is in minor units, so 1999 in USD is 19.99. anchorDay has no default and must always
 * be given.
 */
data class PlannedPaymentEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "account_id") val accountId: String? = null,
    @ColumnInfo(name = "category_id") val categoryId: String? = null,
    val title: String,
    @ColumnInfo(name = "amount_minor") val amountMinor: Long,
    val currency: String = "USD",
    @ColumnInfo(name = "tx_type") val txType: String = "EXPENSE",
    val cadence: String,
    @ColumnInfo(name = "next_due_at_epoch_ms") val nextDueAtEpochMs: Long,
    @ColumnInfo(name = "auto_pay") val autoPay: Boolean = false,
    @ColumnInfo(name = "created_at_epoch_ms") val createdAtEpochMs: Long,
    @ColumnInfo(name = "updated_at_epoch_ms") val updatedAtEpochMs: Long,
    @ColumnInfo(name = "deleted_at_epoch_ms") val deletedAtEpochMs: Long? = null,
    @ColumnInfo(name = "pending_sync") val pendingSync: Boolean = true,
    @ColumnInfo(name = "anchor_day") val anchorDay: Int,
)
