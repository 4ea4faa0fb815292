/*
 * Renders one widget list picker row as a clickable surface whose colour and border mark
 * selection. Its summary comes from AnalyticsCalculator over all current lists, and clicks go to a
 * PickListClickHandler kept across recompositions.
 */
package app.voice

import android.content.Context
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.finance.AnalyticsCalculator
import app.ledger.model.ShoppingListEntity
import app.theme.AppColors
import app.theme.accentSelected
import app.theme.selectedBorder
import app.voice.picker.WidgetEntryContent
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.security.VaultStore
import com.raltezo.app.widget.WidgetListPickerActivity
import kotlinx.coroutines.CoroutineScope

internal class PickerRowContent(
    private val items: List<ShoppingListEntity>,
    private val selectedId: String?,
    private val scope: CoroutineScope,
    private val index: Int,
    private val vault: VaultStore,
    private val context: Context,
    private val activity: WidgetListPickerActivity,
    private val palette: AppColors,
    private val listsState: MutableState<List<ShoppingListEntity>>,
    private val fallbackLists: MutableState<List<ShoppingListEntity>>,
    private val sessionState: VaultSessionState,
) {
    @Composable
    fun invoke(holder: e0.c_2, itemIndex: Int) {
        // itemIndex must lie within items, otherwise this throws IndexOutOfBoundsException.
        val item = items[itemIndex]
        // Reading listsState.value here makes the row recompose when the lists change.
        val summary = AnalyticsCalculator.summarizeList(item, listsState.value)
        // Without an explicit selection, the first list counts as selected
        val isSelected = item.id == selectedId || (selectedId == null && fallbackLists.value.firstOrNull()?.id == item.id)
        // The handler is rebuilt only when one of these keys changes; it receives the
        // constructor's index, not itemIndex.
        val handleClick = remember(scope, index, vault, item, context, activity) {
            PickListClickHandler(scope, activity, index, vault, context, item)
        }
        Surface(
            onClick = handleClick,
            modifier = c0.f2_2.d(Modifier, 1f),
            shape = j0.e.a(14),
            color = if (isSelected) palette.accentSelected else palette.accent,
            border = w.n_2.a(1, if (isSelected) palette.selectedBorder else palette.border)
        ) {
            WidgetEntryContent(isSelected, palette, item, sessionState, summary)
        }
    }
}
