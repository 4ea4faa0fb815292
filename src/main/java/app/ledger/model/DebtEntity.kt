/*
 * Room table of debts owed to or by a person, with amounts held as Long minor units. Each row may
 * point at an account. Rows are indexed for lookups by account, status, direction and due time.
 */
package app.ledger.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting the referenced account keeps the debt and sets its accountId to null. That is why
 * accountId is nullable.
 */
@Entity(
    tableName = "debts",
    foreignKeys = [
        ForeignKey(
            entity = AccountEntity::class,
            parentColumns = ["entityId"],
            childColumns = ["accountId"],
            onDelete = ForeignKey.SET_NULL
        )
    ],
    indices = [Index("accountId"), Index("status"), Index("direction"), Index("dueAtEpochMs")]
)
/**
 * A new row starts as ACTIVE with pendingSync true unless the caller overrides them.
 */
data class DebtEntity(
    @PrimaryKey val id: String,
    val personName: String,
    val direction: String,
    val totalAmountMinor: Long,
    val remainingAmountMinor: Long,
    val currency: String,
    val accountId: String?,
    val dueAtEpochMs: Long? = null,
    @ColumnInfo(defaultValue = "''")
    val note: String,
    val status: String = "ACTIVE",
    val createdAtEpochMs: Long,
    val updatedAtEpochMs: Long,
    val deletedAtEpochMs: Long? = null,
    val pendingSync: Boolean = true,
    val unlinkedPaidMinor: Long? = null,
    @ColumnInfo(defaultValue = "''")
    val upiId: String = ""
)
