/*
 * Shows a bottom-sheet overlay for reviewing a captured transaction before it is saved. On first
 * composition it creates a SpeechRecognizer if one is available, loads accounts, categories and
 * transactions from LedgerRepository, and preselects an account. The user can edit the amount and
 * detail text, pick an account and a category, or dictate. Dictated results overwrite the amount
 * and detail fields. Save hands the current values to onConfirm inside a coroutine and shows any
 * exception message. recommendCategories ranks category shortcuts by past use, and displayName
 * adds a parent name to category names that are shared.
 */
package app.voice

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.category.Card
import app.finance.CategoryTree
import app.finance.CurrencyFormatter
import app.ledger.LedgerRepository
import app.ledger.model.AccountEntity
import app.ledger.model.CategoryEntity
import app.ledger.model.TransactionEntity
import app.theme.AppColors
import app.theme.surface
import app.ledger.ui.type
import app.ledger.ui.categoryIds
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * An amountMinor of zero or less means no amount is prefilled. Tapping outside the sheet calls
 * onSave, as Cancel does. When duplicateSkipped is true, dictation starts after loading instead of
 * focusing the amount field.
 */
@Composable
fun PendingCaptureSheet(
    colors: AppColors,
    txType: String,
    localeTag: String,
    currency: String,
    amountMinor: Long,
    firstDetail: String,
    secondDetail: String,
    duplicateSkipped: Boolean,
    onSave: () -> Unit,
    onConfirm: (String, AccountEntity, CategoryEntity?, Long, String) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val focusRequester = remember { FocusRequester() }
    // Stays true until the first LaunchedEffect has loaded data; while true, only a spinner shows
    // and saveAction does nothing.
    var isLoading by remember { mutableStateOf(true) }
    var accounts by remember { mutableStateOf(emptyList<AccountEntity>()) }
    var categories by remember { mutableStateOf(emptyList<CategoryEntity>()) }
    var transactions by remember { mutableStateOf(emptyList<TransactionEntity>()) }
    var selectedTxType by remember { mutableStateOf(txType) }
    var amountText by remember {
        mutableStateOf(
            if (amountMinor > 0L) {
                CurrencyFormatter.formatAmount(amountMinor, currency)
            } else {
                ""
            },
        )
    }
    // Set once the user types or voice fills the amount, so the currency effect below stops
    // overwriting amountText.
    var amountEdited by remember { mutableStateOf(false) }
    var selectedAccountId by remember { mutableStateOf<String?>(null) }
    var selectedCategoryId by remember { mutableStateOf<String?>(null) }
    // Joins the non-blank trimmed details with a bullet, e.g. " Coffee " and "Main St" give
    // "Coffee • Main St", while " Coffee " and "" give "Coffee".
    var detailText by remember {
        mutableStateOf(
            listOf(firstDetail.trim(), secondDetail.trim())
                .filter { it.isNotBlank() }
                .joinToString(" \u2022 "),
        )
    }
    var errorMessage by remember { mutableStateOf<String?>(null) }
    var isSaving by remember { mutableStateOf(false) }
    var showCategoryPicker by remember { mutableStateOf(false) }
    var isListening by remember { mutableStateOf(false) }
    var voiceError by remember { mutableStateOf<String?>(null) }
    // Single slot so the recognizer can be created, reused and destroyed across recompositions.
    val recognizers = remember { arrayOfNulls<SpeechRecognizer>(1) }
    // Checked once at first composition, then updated only by the permission launcher result.
    var hasVoicePermission by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.RECORD_AUDIO,
            ) == PackageManager.PERMISSION_GRANTED,
        )
    }

    // Keyed only on the slot and context; it reads permission and error state through delegated
    // state, so it always sees current values. Without permission it does nothing, and with an
    // empty slot it reports that recognition is unavailable.
    val startListening: () -> Unit = remember(recognizers, context) {
        {
            if (hasVoicePermission) {
                val recognizer = recognizers[0]
                if (recognizer == null) {
                    voiceError = "Speech recognition is not available on this device."
                } else {
                    voiceError = null
                    isListening = true
                    recognizer.startListening(
                        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                            .putExtra(
                                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM,
                            ),
                    )
                }
            }
        }
    }

    // A grant updates the flag and starts listening at once, so the user does not have to tap
    // Voice again.
    val voiceLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
    ) { granted ->
        hasVoicePermission = granted
        if (granted) {
            startListening()
        } else {
            voiceError = "Microphone permission denied."
        }
    }

    // The recognizer is stored before the repository loads, so the dictation started at the end of
    // this block finds it in the slot.
    LaunchedEffect(Unit) {
        if (SpeechRecognizer.isRecognitionAvailable(context)) {
            val recognizer = SpeechRecognizer.createSpeechRecognizer(context)
            recognizer.setRecognitionListener(
                object : RecognitionListener {
                    override fun onReadyForSpeech(params: Bundle?) = Unit

                    override fun onBeginningOfSpeech() = Unit

                    override fun onRmsChanged(rmsdB: Float) = Unit

                    override fun onBufferReceived(buffer: ByteArray?) = Unit

                    // Only clears the flag; results still arrive later through onResults.
                    override fun onEndOfSpeech() {
                        isListening = false
                    }

                    override fun onError(error: Int) {
                        isListening = false
                        // The numeric error code from the recognizer is shown as is.
                        voiceError = "Speech recognition failed ($error)."
                    }

                    override fun onResults(results: Bundle?) {
                        isListening = false
                        val spoken = results
                            ?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                            ?.firstOrNull()
                        if (!spoken.isNullOrBlank()) {
                            // Takes the first number in the top result, e.g. "spent 12,50 on
                            // lunch" sets amountText to "12,50". The whole utterance replaces
                            // detailText even when it contains no number, in which case the amount
                            // is left unchanged.
                            Regex("\\d+(?:[.,]\\d+)?").find(spoken)?.value?.let { value ->
                                amountText = value
                                amountEdited = true
                            }
                            detailText = spoken.trim()
                        }
                    }

                    override fun onPartialResults(partialResults: Bundle?) = Unit

                    override fun onEvent(eventType: Int, params: Bundle?) = Unit
                },
            )
            recognizers[0] = recognizer
        }

        val repository = LedgerRepository.get(context)
        val loadedAccounts = repository.accounts()
        accounts = loadedAccounts
        categories = repository.categories()
        transactions = repository.transactions()
        // Preference order is an account whose id equals localeTag, then one whose currency
        // matches case-insensitively, then the first account. The id stays null when no accounts
        // exist.
        selectedAccountId = (
            loadedAccounts.firstOrNull { it.id == localeTag }
                ?: loadedAccounts.firstOrNull { it.currency.equals(currency, ignoreCase = true) }
                ?: loadedAccounts.firstOrNull()
            )?.id
        isLoading = false

        // On this path dictation starts right after loading, or permission is requested first; the
        // focus effect below skips focusing in this case.
        if (duplicateSkipped) {
            if (hasVoicePermission) {
                startListening()
            } else {
                voiceLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
        }
    }

    // Releases the recognizer when the sheet leaves composition and empties the slot, so any later
    // startListening reports it unavailable.
    DisposableEffect(Unit) {
        onDispose {
            recognizers[0]?.destroy()
            recognizers[0] = null
        }
    }

    // Focuses the amount field only once loading has finished, when the field is in the tree.
    LaunchedEffect(isLoading) {
        if (!isLoading && !duplicateSkipped) {
            focusRequester.requestFocus()
        }
    }

    // Falls back to the first account if the selected id is not found, so a loaded non-empty list
    // always yields an account.
    val selectedAccount = accounts.firstOrNull { it.id == selectedAccountId } ?: accounts.firstOrNull()
    val accountCurrency = selectedAccount?.currency ?: currency
    // The original captured amount is shown under the field only when one exists and the account
    // uses a different currency.
    val showConversion = amountMinor > 0L && !accountCurrency.equals(currency, ignoreCase = true)

    // Re-runs when the account currency changes. Unless the user has edited the amount, a matching
    // currency restores the formatted captured amount and a different one blanks the field, so an
    // amount in the wrong currency is never left in place.
    LaunchedEffect(isLoading, accountCurrency) {
        if (!isLoading && !amountEdited && amountMinor > 0L) {
            amountText = if (accountCurrency.equals(currency, ignoreCase = true)) {
                CurrencyFormatter.formatAmount(amountMinor, currency)
            } else {
                ""
            }
        }
    }

    // Recomputed only when the loaded lists or the chosen type change.
    val recommendedCategories = remember(categories, transactions, selectedTxType) {
        recommendCategories(categories, transactions, selectedTxType)
    }
    val categoriesById = remember(categories) { categories.associateBy { it.id } }
    val selectedCategory = selectedCategoryId?.let { categoriesById[it] }
    // Empty when no category is chosen; the picker button then shows the no-category label
    // instead.
    val selectedCategoryPath = remember(selectedCategoryId, categoriesById) {
        selectedCategoryId?.let { CategoryTree.path(it, categoriesById) } ?: ""
    }

    // Ignores taps without an account, while saving, or while loading. amountText and detailText
    // are read when the action runs, so they need no remember keys. A thrown exception's message
    // becomes errorMessage, and isSaving is cleared in finally, even when the call fails.
    val saveAction: () -> Unit = remember(selectedAccount, accountCurrency, scope, onConfirm, selectedCategory) {
        {
            val account = selectedAccount
            if (account != null && !isSaving && !isLoading) {
                scope.launch {
                    isSaving = true
                    errorMessage = null
                    try {
                        onConfirm(
                            account,
                            selectedCategory,
                            amountText.trim(),
                            accountCurrency,
                            selectedTxType,
                            detailText,
                        )
                    } catch (e: Exception) {
                        errorMessage = e.message
                    } finally {
                        isSaving = false
                    }
                }
            }
        }
    }

    // The dimmed scrim fills the screen, and a tap anywhere on it outside the sheet triggers
    // onSave.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.44f), RectangleShape)
            .systemBarsPadding()
            .imePadding()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onSave,
            ),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The empty click handler consumes taps on the sheet so they do not fall through to the
        // scrim and close it.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {},
                ),
            shape = RoundedCornerShape(24.dp),
            color = colors.surface,
            shadowElevation = 12.dp,
            border = BorderStroke(1.dp, colors.outline),
        ) {
            Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                if (isLoading) {
                    CircularProgressIndicator()
                } else {
                    Text(selectedTxType)
                    OutlinedTextField(
                        value = amountText,
                        onValueChange = { value ->
                            amountText = value
                            amountEdited = true
                        },
                        label = { Text(accountCurrency) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(focusRequester),
                    )
                    if (showConversion) {
                        Text(CurrencyFormatter.formatAmount(amountMinor, currency))
                    }
                    OutlinedTextField(
                        value = detailText,
                        onValueChange = { value -> detailText = value },
                        modifier = Modifier.fillMaxWidth(),
                    )
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        accounts.forEach { account ->
                            TextButton(onClick = { selectedAccountId = account.id }) {
                                // A check mark marks the effective account, which may be the
                                // fallback first account.
                                Text(if (account.id == selectedAccount?.id) "\u2713 ${account.name}" else account.name)
                            }
                        }
                    }
                    // Counts trimmed, lowercased names, so displayName can tell that "Fuel" and "
                    // fuel" share a name.
                    val nameCounts = remember(categories) {
                        categories.groupingBy { it.name.trim().lowercase(Locale.ROOT) }.eachCount()
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        recommendedCategories.forEach { category ->
                            TextButton(onClick = { selectedCategoryId = category.id }) {
                                Text(displayName(nameCounts, categoriesById, category))
                            }
                        }
                    }
                    TextButton(onClick = { showCategoryPicker = true }) {
                        Text(if (selectedCategory != null) selectedCategoryPath else "Pending Review (No Category)")
                    }
                    // Toggles dictation: a tap while listening stops it; otherwise it starts
                    // dictation, or asks for the microphone first.
                    TextButton(
                        onClick = {
                            if (isListening) {
                                recognizers[0]?.stopListening()
                                isListening = false
                            } else if (hasVoicePermission) {
                                startListening()
                            } else {
                                voiceLauncher.launch(Manifest.permission.RECORD_AUDIO)
                            }
                        },
                    ) {
                        Text(if (isListening) "Stop" else "Voice")
                    }
                    voiceError?.let { Text(it) }
                    errorMessage?.let { Text(it) }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        TextButton(onClick = onSave) {
                            Text("Cancel")
                        }
                        // Disabled during a save so onConfirm cannot run twice at the same time.
                        Button(onClick = saveAction, enabled = !isSaving) {
                            Text("Save")
                        }
                    }
                }
            }
        }
    }

    // A single-choice picker; its "none" option clears the category, and the selection persists
    // after the picker is dismissed.
    if (showCategoryPicker) {
        Card(
            "Select Category",
            categories,
            selectedTxType,
            listOfNotNull(selectedCategoryId).toSet(),
            allowMultiple = false,
            noneLabel = "Pending Review (No Category)",
            noneSelected = selectedCategoryId == null,
            onNoneSelected = { selectedCategoryId = null },
            onSelect = { id: String -> selectedCategoryId = id },
            onDismiss = { showCategoryPicker = false },
        )
    }
}

// Active categories of the given type, ordered by how often recent transactions used them; at most six.
private fun recommendCategories(
    categories: List<CategoryEntity>,
    transactions: List<TransactionEntity>,
    txType: String,
): List<CategoryEntity> {
    // Normalizes the type for comparison; categories typed "BOTH" qualify for any transaction
    // type.
    val type = txType.trim().uppercase(Locale.ROOT)
    val eligible = categories.filter { category ->
        category.archivedAt == null &&
            (category.type.equals(type, ignoreCase = true) || category.type.equals("BOTH", ignoreCase = true))
    }
    if (eligible.isEmpty()) {
        return emptyList()
    }
    // Counts use only non-deleted transactions of the same type. The primary categoryId counts
    // once, and each id in the comma-separated categoryIds counts once unless it equals the
    // primary, so categoryId "a" with categoryIds "a, b" adds one to a and one to b.
    val usage = HashMap<String, Int>(eligible.size)
    for (transaction in transactions) {
        if (transaction.deletedAt != null || !transaction.type.equals(type, ignoreCase = true)) {
            continue
        }
        val primaryId = transaction.categoryId
        primaryId?.takeIf { !it.isBlank() }?.let { id ->
            usage[id] = (usage[id] ?: 0) + 1
        }
        if (!transaction.categoryIds.isBlank()) {
            for (part in transaction.categoryIds.split(',')) {
                val id = part.trim()
                if (id.isNotEmpty() && id != primaryId) {
                    usage[id] = (usage[id] ?: 0) + 1
                }
            }
        }
    }
    // Orders by usage descending, then by case-insensitive name, then by id, so unused eligible
    // categories come out alphabetically. Counts for ineligible ids are simply never read.
    return eligible
        .sortedWith(
            compareByDescending<CategoryEntity> { usage[it.id] ?: 0 }
                .thenBy { it.name.lowercase(Locale.ROOT) }
                .thenBy { it.id },
        )
        .take(6)
}

/**
 * A name shared by at most one category, or absent from the counts, is returned unchanged. A
 * shared name gets its parent's name appended, e.g. two "Fuel" categories under "Car" and "Boat"
 * show as "Fuel (Car)" and "Fuel (Boat)".
 */
fun displayName(
    duplicateNames: Map<String, Int>,
    categoriesById: Map<String, app.ledger.model.CategoryEntity>,
    category: app.ledger.model.CategoryEntity,
): String {
    val key = category.name.trim().lowercase(Locale.ROOT)
    val duplicateCount = duplicateNames[key] ?: 0
    if (duplicateCount <= 1) {
        return category.name
    }
    // A missing parent id, an unknown parent, or a blank parent name all leave the plain name.
    val parentName = category.parentCategoryId?.let { parentId -> categoriesById[parentId]?.name }
        ?.takeIf { parent -> parent.isNotBlank() }
    return if (parentName != null) {
        "${category.name} ($parentName)"
    } else {
        category.name
    }
}
