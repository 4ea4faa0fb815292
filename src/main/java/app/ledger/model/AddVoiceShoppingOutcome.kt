/*
 * Holds the result of adding voice-recognized items to a shopping list.
 */
package app.ledger.model

data class AddVoiceShoppingOutcome(
    val listId: String,
    val listTitle: String,
    val addedCount: Int,
    val skippedDuplicateCount: Int,
    val createdNewList: Boolean,
)
