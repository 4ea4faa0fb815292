/*
 * Holds one shopping list; by default category, deletion and last converted transaction are unset,
 * lastConvertedSignature is empty and pendingSync is true.
 */
package app.ledger.model

data class ShoppingListEntity(
    val id:String,
    val title:String,
    val defaultCategoryId:String?=null,
    val createdAtEpochMs:Long,
    val updatedAtEpochMs:Long,
    val deletedAtEpochMs:Long?=null,
    val pendingSync:Boolean=true,
    val lastConvertedTxId:String?=null,
    val lastConvertedSignature:String=""
)
