package app.voice

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

import app.category.ListItemAccessor
import app.ledger.ui.ThrowingAction
import app.ledger.model.ShoppingItemEntity
import app.ledger.model.ShoppingListEntity
import app.theme.AppColors
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.security.VaultStore
import com.raltezo.app.widget.WidgetListPickerActivity

internal class PickerListLambda(
    val widgetSlot: Int,
    val context: Context,
    val itemsState: MutableState<*>,
    val pickerState: MutableState<*>,
    val sessionState: VaultSessionState,
    val vault: VaultStore,
    val activity: WidgetListPickerActivity,
    val viewModel: CoroutineScope,
    val selectedTitle: String?,
    val config: AppColors,
) : Function1<LazyListScope, Unit> {
    /**
     * itemsState.value is read each time the list content runs, so item changes show up without a
     * new lambda. The cast fails if the value is not a List.
     */
    override fun invoke(lazy: LazyListScope): Unit {
        val value = itemsState.value as List<*>
        val keyAction = ThrowingAction(18)

        val size = value.size
        // Keys and item types are both derived from the same list snapshot, value, so they agree
        // with size.
        val itemKey = a1.u0_2(21, keyAction, value)
        val itemType = ListItemAccessor(11, value)

        @Suppress("UNCHECKED_CAST")
        val rowContent = PickerRowContent(value as List<ShoppingListEntity>, selectedTitle, viewModel, widgetSlot, vault, context, activity, config, pickerState as MutableState<List<ShoppingItemEntity>>, itemsState as MutableState<List<ShoppingListEntity>>, sessionState)
        // The row is PickerRowContent's composable invoke, called from the items' composable content.
        val content: @Composable LazyItemScope.(Int) -> Unit = { rowContent.invoke(this, it) }

        // Exactly size rows are registered, each drawn by rowContent.
        lazy.items(size, itemKey, itemType, content)
        return Unit
    }
}
