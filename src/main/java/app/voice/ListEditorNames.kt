package app.voice

import android.speech.SpeechRecognizer
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.finance.ParsedShoppingItem
import app.theme.AppColors
import kotlinx.coroutines.CoroutineScope

/**
 * [ListEditorContent] as VoiceInputScreen calls it, by position: the parsed items show as "<quantity> <name>" chips
 * and are saved to the selected list through [onSelectItem]; a typed item goes to [onSave] with the selected list and
 * [priceMinor]; mic taps go through [launcher] and the recognizer in [recognizers]. The partial transcript, the voice
 * error and the save error are held here.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ListEditorContent(
    quantityError: String?, colors: AppColors, items: List<ParsedShoppingItem>, scope: CoroutineScope,
    onSelectItem: suspend (String?, List<ParsedShoppingItem>) -> Unit, onDismiss: () -> Unit,
    isNewList: MutableState<Boolean>, listName: MutableState<String>, micAction: () -> Unit,
    inputMode: MutableState<String>, hasPermission: MutableState<Boolean>, listening: MutableState<Boolean>,
    isListening: MutableState<Boolean>, itemName: MutableState<String>, currency: String, quantity: MutableState<String>,
    price: MutableState<String>, selectedUnit: MutableState<String>, customUnit: MutableState<String>, priceMinor: Long,
    onSave: (String?, String, Double?, String, Long) -> Unit, parsedQuantity: Double?, resolvedUnit: String,
    isSaving: MutableState<Boolean>, selectedList: MutableState<String?>,
    launcher: ManagedActivityResultLauncher<String, Boolean>, recognizers: Array<SpeechRecognizer?>,
    voiceStatus: MutableState<String>, voiceText: MutableState<String>,
) {
    val partialTranscript = remember { mutableStateOf("") }
    val voiceError = remember { mutableStateOf("") }
    val saveError = remember { mutableStateOf<String?>(null) }
    ListEditorContent(
        quantityError = quantityError, colors = colors,
        voiceItems = items.map { "${it.quantityLabel} ${it.name}" }, scope = scope,
        onSaveVoiceItems = { onSelectItem(selectedList.value, items) }, onDismiss = onDismiss, isNewList = isNewList,
        listName = listName, resetVoice = { recognizers[0]?.cancel(); isListening.value = false },
        inputMode = inputMode, partialTranscript = partialTranscript, voiceStatus = voiceStatus, isListening = isListening,
        itemName = itemName, priceLabel = "Price ($currency)", quantity = quantity, price = price,
        selectedUnit = selectedUnit, customUnit = customUnit, listId = priceMinor,
        onAddItem = { minor, name, qty, qtyUnit -> onSave(selectedList.value, name, qty, qtyUnit, minor) },
        parsedQuantity = parsedQuantity, resolvedUnit = resolvedUnit, isSaving = isSaving, saveError = saveError,
        launcher = launcher, recognizers = recognizers, voiceError = voiceError, voiceText = voiceText,
    )
}
