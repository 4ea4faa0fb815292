package app.voice.overlay

import androidx.compose.runtime.Composable
import app.finance.ParsedShoppingItem
import app.theme.AppColors

/**
 * [app.voice.VoiceInputScreen] under the argument names the shopping overlay (app/voice/VoiceOverlayContent.kt) gives
 * it. It stands in its own package: by its types it would clash with the screen, and VoiceOverlayContent imports it.
 */
@Composable
fun VoiceInputScreen(
    labelsProvider: AppColors, currencyCode: String, listId: String?, currentListName: String?, cancel: () -> Unit,
    onAction: suspend (String?, List<ParsedShoppingItem>) -> Unit, addItem: (String?, String, Double?, String, Long) -> Unit,
) = app.voice.VoiceInputScreen(
    theme = labelsProvider, currency = currencyCode, initialName = listId, initialUnit = currentListName,
    onNavigateBack = cancel, onSelectItem = onAction, onSave = addItem,
)
