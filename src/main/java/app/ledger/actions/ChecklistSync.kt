/*
 * Soft-deletes a checklist by name. The list row and every item returned for the same name get
 * deletedAtEpochMs and updatedAtEpochMs set to one shared timestamp, and then a message is
 * emitted. invokeClick is separate: it unpacks an offset with y1.c_2 and passes it, with the
 * scope, to node.b0.
 */
package app.ledger.actions

import app.ledger.model.AccountDao2
import app.ledger.model.ItemDao
import app.ledger.model.ShoppingListEntity
import app.ledger.util.FlowMessages
import kotlinx.coroutines.CoroutineScope
import y.*

internal class ChecklistSync(private val owner: MainViewModel, private val input: String)
{
    suspend operator fun invoke()
    {
        val listDao: AccountDao2 = owner.database.summaryDao()
        // If no list has this name, nothing is written and no message is emitted.
        val list: ShoppingListEntity = listDao.findByName(input) ?: return
        val now = System.currentTimeMillis()
        owner.database.summaryDao().update(list.copy(deletedAtEpochMs = now, updatedAtEpochMs = now))
        val itemDao: ItemDao = owner.database.categoryDao()
        val items = itemDao.findByName(input)
        // Skips the batch write when no items match.
        if (items.isNotEmpty()) { owner.database.categoryDao().insertAll(items.map { item -> item.copy(deletedAtEpochMs = now, updatedAtEpochMs = now) }) }
        FlowMessages.emitFormatted("Checklist deleted", arrayOf<Any?>(), owner.messages, null)
        return
    }
    
    suspend fun invokeClick(scope: CoroutineScope, node: y.f1_2, packedOffset: Long)
    {
        val offset = y1.c_2(packedOffset)
        node.b0.invoke(scope, offset)
        return
    }
    
}
