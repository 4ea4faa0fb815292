/*
 * Turns spoken shopping lists into parsed items inside a dimmed overlay, with a typed fallback.
 * VoiceInputScreen holds all form and voice state as remembered MutableStates and passes them to
 * ListEditorContent. It shares one SpeechRecognizer slot with runVoiceSession, handleMicAction and
 * the dispose block. Each new transcript is cleaned, split into parts, matched against quantity
 * patterns in a fixed order and de-duplicated by normalized name. A refused RECORD_AUDIO request
 * switches the input mode to "MANUAL". The second VoiceInputScreen casts loosely typed callbacks
 * and forwards them to the typed one inside app.category.restartGroup.
 */
package app.voice

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.finance.ParsedShoppingItem
import app.finance.QuantityParser
import app.finance.QuantityUnits
import app.finance.toMoneyMinorUnits
import app.theme.AppColors
import app.theme.surface
import java.util.Locale

/**
 * Reads and writes the state's value directly; handleMicAction and onPermissionResult set flags
 * through it.
 */
var MutableState<Boolean>.flag: Boolean
    get() = value
    set(newValue) { value = newValue }

@Composable
fun VoiceInputScreen(
    theme: AppColors, currency: String, initialName: String?, initialUnit: String?,
    onNavigateBack: () -> Unit, onSelectItem: suspend (String?, List<ParsedShoppingItem>) -> Unit,
    onSave: (String?, String, Double?, String, Long) -> Unit
) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    // Input mode starts as initialUnit or "VOICE", and onPermissionResult sets it to "MANUAL" when
    // the permission is refused.
    val unit = remember { mutableStateOf(initialUnit ?: "VOICE") }
    val label = remember { mutableStateOf("Shopping List") }
    val item = remember { mutableStateOf(initialName) }
    val col = remember { mutableStateOf(false) }
    val itemName = remember { mutableStateOf("") }
    val quantityText = remember { mutableStateOf("") }
    val unitChoice = remember { mutableStateOf("") }
    val customUnit = remember { mutableStateOf("") }
    val priceText = remember { mutableStateOf("") }
    // QuantityUnits.parse runs again only when quantityText changes; its pair is destructured into
    // the number and the unit.
    val (quantity, quantityUnit) = remember(quantityText.value) { QuantityUnits.parse(quantityText.value) }
    // "custom" is a sentinel choice: the unit then comes from the free-text customUnit field,
    // trimmed.
    val resolvedUnit = if (unitChoice.value == "custom") customUnit.value.trim() else unitChoice.value.trim()
    // 0 for an empty price, -1 when the text cannot be read as money
    val amountMinor = remember(priceText.value, currency) {
        if (priceText.value.isBlank()) 0L
        else priceText.value.toMoneyMinorUnits(currency) ?: -1L
    }

    // ── Resolve RECORD_AUDIO permission ─────────────────────────────────────
    val hasPermission = remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(ctx, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED
        )
    }
    val listening = remember { mutableStateOf(false) }
    val pendingStart = remember { mutableStateOf(false) }
    val transcript = remember { mutableStateOf("") }
    val status = remember { mutableStateOf("Tap Mic to speak items like \"2 kg atta, milk\"") }
    val showDetails = remember { mutableStateOf(false) }

    // SpeechRecognizer lifecycle
    val recognizers = remember { arrayOfNulls<SpeechRecognizer>(1) }
    // The arguments go by position: listening fills handleMicAction's available parameter and
    // pendingStart fills its isListening parameter.
    val micAction: () -> Unit = { handleMicAction(recognizers, listening, hasPermission, pendingStart, status) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        onPermissionResult(granted, micAction, hasPermission, listening, unit)
    }
    // Keyed on Unit, so the session starts once when the screen enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        runVoiceSession(
            ctx, recognizers, initialUnit, launcher, micAction, initialName, item, label, col,
            listening, pendingStart, status, transcript, hasPermission
        )
    }
    DisposableEffect(Unit) {
        // Null-safe, so leaving before any recognizer exists does nothing; otherwise the
        // recognizer is released along with the screen.
        onDispose { recognizers[0]?.destroy() }
    }

    // ── Parse ────────────────────────────────────────────────────────────
    val items = remember(transcript.value) {
        val text = transcript.value.trim()
        if (text.isBlank()) emptyList()
        else {
            // The whole text loses punctuation first and filler words second; each part below is
            // cleaned in the opposite order.
            val cleaned = QuantityParser.fillerWordsPattern
                .replace(QuantityParser.punctuationPattern.replace(text, "").trim(), "").trim()
            if (cleaned.isBlank()) emptyList()
            else {
                // Connector words and trailing list words are both rewritten to commas, so a
                // single separator pattern can split the text.
                val joined = QuantityParser.connectorPattern.replace(cleaned) { "," }
                val spaced = QuantityParser.trailingListPattern.replace(joined) { "," }
                val parts = QuantityParser.itemSeparatorPattern.split(spaced)
                val ordered = ArrayList<ParsedShoppingItem>()
                // Holds normalized names so that only the first mention of an item is kept, in
                // spoken order; a later mention does not add to its quantity.
                val seen = HashSet<String>()
                for (part in parts) {
                    val routeName = part.trim()
                    if (routeName.isBlank()) continue
                    val selectedItem = QuantityParser.punctuationPattern
                        .replace(QuantityParser.fillerWordsPattern.replace(routeName, "").trim(), "").trim()
                    if (selectedItem.isBlank()) continue
                    // The patterns are tried in a fixed order and the first one that yields a
                    // non-blank name wins. A pattern whose name cleans to blank falls through to
                    // the next, except the "half" branch, which drops the part.
                    val finalized = run {
                        // "half a kg of sugar" and the like
                        val half = Regex(
                            "(?i)^half\\s+(?:a\\s+)?(" + QuantityParser.unitPattern + ")\\b\\s*(?:of\\s+)?(.+)$"
                        ).find(selectedItem)
                        if (half != null) {
                            val spokenUnit = half.groupValues[1].lowercase(Locale.US)
                            // An alias maps spoken unit forms to one canonical unit; an unknown
                            // unit stays as spoken, in lowercase.
                            val unitName = QuantityParser.unitAliases[spokenUnit] ?: spokenUnit
                            val name = QuantityParser.cleanItemName(half.groupValues[2])
                            if (name.isBlank()) return@run null
                            // Halves of kg and L become whole smaller units, so "half a kg of
                            // sugar" becomes sugar with "500 g"; any other unit u gives "0.5 u".
                            val itemQuantity = when (unitName) {
                                "kg" -> "500 g"
                                "L" -> "500 ml"
                                else -> "0.5 $unitName"
                            }
                            return@run ParsedShoppingItem(name, itemQuantity)
                        }
                        val numeric = QuantityParser.quantityUnitItemPattern.find(selectedItem)
                        if (numeric != null) {
                            // The unit group may be empty, and then the quantity is just the
                            // normalized number, with no unit after it.
                            var itemQuantity = QuantityParser.normalizeNumber(numeric.groupValues[1])
                            var unitName = numeric.groupValues[2].lowercase(Locale.US)
                            val name = QuantityParser.cleanItemName(numeric.groupValues[3])
                            if (!name.isBlank()) {
                                if (!unitName.isBlank()) {
                                    unitName = QuantityParser.unitAliases[unitName] ?: unitName
                                    itemQuantity = "$itemQuantity $unitName"
                                }
                                return@run ParsedShoppingItem(name, itemQuantity)
                            }
                        }
                        val worded = QuantityParser.wordUnitItemPattern.find(selectedItem)
                        if (worded != null && !worded.groupValues[2].isBlank()) {
                            // A number word missing from the table counts as "1".
                            val count = QuantityParser.numberWords[worded.groupValues[1].lowercase(Locale.US)] ?: "1"
                            val spokenUnit = worded.groupValues[2].lowercase(Locale.US)
                            // Unlike the other branches, an unknown unit here keeps its spoken
                            // casing, not the lowercased form.
                            val unitName = QuantityParser.unitAliases[spokenUnit] ?: worded.groupValues[2]
                            val name = QuantityParser.cleanItemName(worded.groupValues[3])
                            if (!name.isBlank()) return@run ParsedShoppingItem(name, "$count $unitName")
                        }
                        val wordCount = QuantityParser.wordItemPattern.find(selectedItem)
                        if (wordCount != null) {
                            val count = QuantityParser.numberWords[wordCount.groupValues[1].lowercase(Locale.US)] ?: "1"
                            val name = QuantityParser.cleanItemName(wordCount.groupValues[2])
                            if (!name.isBlank()) return@run ParsedShoppingItem(name, count)
                        }
                        // Covers items where the name comes first and the quantity and optional
                        // unit follow.
                        val trailing = QuantityParser.itemQuantityUnitPattern.find(selectedItem)
                        if (trailing != null) {
                            val name = QuantityParser.cleanItemName(trailing.groupValues[1])
                            var itemQuantity = QuantityParser.normalizeNumber(trailing.groupValues[2])
                            var unitName = trailing.groupValues[3].lowercase(Locale.US)
                            if (!name.isBlank()) {
                                if (!unitName.isBlank()) {
                                    unitName = QuantityParser.unitAliases[unitName] ?: unitName
                                    itemQuantity = "$itemQuantity $unitName"
                                }
                                return@run ParsedShoppingItem(name, itemQuantity)
                            }
                        }
                        // Last resort: the whole part becomes the name with quantity "1", or the
                        // part is dropped if its name cleans to blank.
                        val name = QuantityParser.cleanItemName(selectedItem)
                        if (!name.isBlank()) ParsedShoppingItem(name, "1") else null
                    }
                    if (finalized != null) {
                        val normalizedName = QuantityParser.normalizedKey(finalized.name)
                        // seen.add returns false for a repeated name, so duplicates are skipped,
                        // and empty keys never enter the list.
                        if (normalizedName.isNotEmpty() && seen.add(normalizedName)) {
                            ordered.add(finalized)
                        }
                    }
                }
                ordered
            }
        }
    }

    // The full-screen scrim dismisses the overlay on any tap outside the card; indication = null
    // removes the ripple.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.44f))
            .systemBarsPadding()
            .imePadding()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onNavigateBack
            ),
        contentAlignment = Alignment.Center
    ) {
        // The card has an empty click handler, so taps inside it are consumed and do not reach the
        // scrim's onNavigateBack.
        Surface(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(start = 12.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}
                ),
            shape = RoundedCornerShape(24.dp),
            color = theme.surface,
            shadowElevation = 12.dp,
            border = BorderStroke(1.dp, theme.outline)
        ) {
            ListEditorContent(
                quantityUnit, theme, items, scope, onSelectItem, onNavigateBack, col, label, micAction, unit,
                hasPermission, listening, pendingStart, itemName, currency, quantityText, priceText, unitChoice,
                customUnit, amountMinor, onSave, quantity, resolvedUnit, showDetails, item, launcher, recognizers,
                status, transcript
            )
        }
    }
}

/**
 * Starts listening with the recognizer made by SpeechRecognizerSetup (free-form speech, partial results on); with
 * no recognizer the status says so.
 */
private fun handleMicAction(
    recognizers: Array<SpeechRecognizer?>, available: MutableState<Boolean>, hasPermission: MutableState<Boolean>,
    isListening: MutableState<Boolean>, status: MutableState<String>,
) {
    // Neither the recognizer slot nor the available flag is filled here; both are read as they
    // stand.
    val recognizer = recognizers[0]
    if (recognizer == null || !available.value) {
        status.value = "Voice service unavailable — type items below"
        return
    }
    // Asks for free-form dictation and for partial results, so interim text can arrive before the
    // final result.
    recognizer.startListening(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
        putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
    })
    // Set right after startListening returns, without waiting for the recognizer's ready callback.
    isListening.flag = true
}

/** RECORD_AUDIO's answer: granted starts listening; refused leaves voice and opens manual entry. */
private fun onPermissionResult(
    granted: Boolean, micAction: () -> Unit, hasPermission: MutableState<Boolean>, listening: MutableState<Boolean>,
    inputMode: MutableState<String>,
) {
    // The stored flag follows the latest answer, so a later grant makes the permission check pass
    // again.
    hasPermission.flag = granted
    // A grant runs the same mic action as a tap; a refusal changes only the input mode state.
    if (granted) micAction() else inputMode.value = "MANUAL"
}

/**
 * [VoiceInputScreen] as the first commit's restart lambda (app/category/CategoryReassignLambda.java kind 2) calls it, lowered:
 * [onSelectItem] plain and [onSave] without the list id, as the screen took them then.
 */
@Suppress("UNCHECKED_CAST")
fun VoiceInputScreen(
    theme: AppColors, currency: String, initialName: String?, initialUnit: String?, onNavigateBack: () -> Any?,
    onSelectItem: Function2<*, *, *>, onSave: Function4<*, *, *, *, *>, composer: androidx.compose.runtime.Composer, changed: Int,
) = app.category.restartGroup(composer, 0x5a1d0602,
    app.category.CategoryReassignLambda(theme, currency, initialName, initialUnit, onNavigateBack, onSelectItem, onSave, changed)) {
    // Generic types are erased, so these casts check only the function arity; wrong argument types
    // would fail only when the callback runs. The typed onSave drops its first argument before
    // calling save.
    val select = onSelectItem as (String?, List<ParsedShoppingItem>) -> Any?
    val save = onSave as (String, Double?, String, Long) -> Any?
    VoiceInputScreen(theme, currency, initialName, initialUnit, { onNavigateBack() }, { name, items -> select(name, items) },
        { _, name, quantity, unit, at -> save(name, quantity, unit, at) })
}
