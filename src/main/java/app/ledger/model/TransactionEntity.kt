/*
 * Defines the Room entity for one row of the "transactions" table. Room builds the table's columns
 * from the constructor parameters and its indexes from the annotation.
 */
package app.ledger.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Each index covers a single column and none sets unique, so the schema lets several rows share a
 * notificationKey or notificationFingerprint.
 */
@Entity(
    tableName = "transactions",
    indices = [
        Index(value = ["occurredAtEpochMs"]),
        Index(value = ["txType"]),
        Index(value = ["categoryId"]),
        Index(value = ["currency"]),
        Index(value = ["accountId"]),
        Index(value = ["deletedAtEpochMs"]),
        Index(value = ["reviewStatus"]),
        Index(value = ["notificationKey"]),
        Index(value = ["notificationFingerprint"])
    ]
)
/**
 * The String id is the primary key with no autoGenerate, so callers supply it. Money is stored as
 * Long minor units, avoiding floating-point rounding. Unset optional fields default to null or "",
 * and new rows default to pendingSync true and reviewStatus "CONFIRMED".
 */
data class TransactionEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    val transferAccountId: String? = null,
    val categoryId: String? = null,
    val categoryIdsCsv: String = "",
    val txType: String,
    val amountMinor: Long,
    val currency: String,
    val convertedMinor: Long? = null,
    val convertedCurrency: String? = null,
    val merchant: String,
    val note: String,
    val labelsCsv: String = "",
    val sourceTag: String,
    val autoRuleApplied: Boolean = false,
    val occurredAtEpochMs: Long,
    val createdAtEpochMs: Long,
    val updatedAtEpochMs: Long,
    val deletedAtEpochMs: Long? = null,
    val pendingSync: Boolean = true,
    val reviewStatus: String = "CONFIRMED",
    val spendingPurpose: String = "",
    val paymentAppName: String = "",
    val paymentAppPackage: String = "",
    val referenceId: String = "",
    val accountHint: String = "",
    val notificationKey: String = "",
    val notificationFingerprint: String = "",
    val originalParsedAmountMinor: Long? = null,
    val isRefundOrReversal: Boolean = false,
    val appliedMinor: Long? = null,
    val appliedTransferMinor: Long? = null,
    val linkType: String = "",
    val linkId: String = ""
) {
    // An empty companion object lets other code declare extension functions on
    // TransactionEntity.Companion.
    companion object
}
