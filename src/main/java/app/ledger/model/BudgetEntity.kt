/*
 * Holds one budget: limitMinor with currency and period, timestamps, nullable deletedAtEpochMs and
 * a pendingSync flag.
 */
package app.ledger.model

data class BudgetEntity(
    val id:String,
    val categoryId:String?,
    val name:String,
    val limitMinor:Long,
    val currency:String,
    val period:String,
    val createdAtEpochMs:Long,
    val updatedAtEpochMs:Long,
    val deletedAtEpochMs:Long?,
    val pendingSync:Boolean
)
