package app.voice.picker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.finance.ShoppingListSummary
import app.ledger.model.ShoppingListEntity
import app.theme.AppColors
import com.raltezo.app.security.VaultSessionState

/**
 * A picker row's content drawn in place, as app/voice/PickerRowContent.kt names it inside the row's Surface: the
 * row lambda [app.voice.WidgetEntryContent] run with this composer. It stands in its own package so that
 * PickerRowContent's import of it comes before the lambda class of the same name.
 */
@Composable
fun WidgetEntryContent(
    isSelected: Boolean, palette: AppColors, item: ShoppingListEntity, sessionState: VaultSessionState,
    summary: ShoppingListSummary,
) {
    app.voice.WidgetEntryContent(isSelected, palette, item, sessionState, summary).invoke(currentComposer, 0)
}
