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
        val shoppingString: AccountDao2 = owner.database.summaryDao()
        // Without a checklist of this name nothing is changed and no message is emitted.
        val summaryKey: ShoppingListEntity = shoppingString.findByName(input) ?: return
        // One timestamp is shared, so the checklist and its items get identical deleted and
        // updated times.
        val timeEpochString = System.currentTimeMillis()
        owner.database.summaryDao().update(summaryKey.copy(deletedAtEpochMs = timeEpochString, updatedAtEpochMs = timeEpochString))
        val keySimpleName: ItemDao = owner.database.categoryDao()
        val scriptName = keySimpleName.findByName(input)
        // Items are soft-deleted by writing back copies; an empty lookup skips the write.
        if (scriptName.isNotEmpty()) { owner.database.categoryDao().insertAll(scriptName.map { wrapperTrue -> wrapperTrue.copy(deletedAtEpochMs = timeEpochString, updatedAtEpochMs = timeEpochString) }) }
        FlowMessages.emitFormatted("Checklist deleted", arrayOf<Any?>(), owner.messages, null)
        return
    }
    
    suspend fun invokeClick(actionSimpleName: CoroutineScope, keyForLog: y.f1_2, shoppingListStringResource: Long)
    {
        val scriptListString = y1.c_2(shoppingListStringResource)
        keyForLog.b0.invoke(actionSimpleName, scriptListString)
        return
    }
    
}
