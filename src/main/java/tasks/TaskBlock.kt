package tasks

import app.ledger.model.AccountKind
import app.ledger.model.CategoryEntity
import app.ledger.model.ChildPolicy
import androidx.compose.runtime.MutableState
import com.raltezo.app.data.local.LedgerDatabase
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The delete launched from androidx/activity/compose/b_2.kt kind 4 (kind 11): the category goes, its subcategories move
 * to its parent, its transactions keep their reference; the CategoryDeleteResult lands in [result].
 */
class TaskBlock(val store: Any?, val category: Any?, val result: MutableState<*>, val continuation: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        (result as MutableState<Any?>).value = (store as LedgerDatabase).deleteCategory(
            (category as CategoryEntity).id, ChildPolicy.MOVE_CHILDREN_TO_PARENT_OR_TARGET, null, AccountKind.PRESERVE_HISTORICAL_REFERENCE, null
        )
        return Unit
    }
}
