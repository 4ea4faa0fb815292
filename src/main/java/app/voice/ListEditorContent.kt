/*
 * Renders a checklist entry form that adds items to one list, either one at a time from typed
 * fields or in bulk from a voice or typed list. All state is owned by the caller and passed in as
 * MutableState or plain values. The form reads and writes that state directly and hands
 * persistence to the suspend callbacks onAddItem and onSaveVoiceItems, launched on the given
 * scope. Derived values such as parsedQuantity, resolvedUnit, quantityError and voiceItems arrive
 * precomputed, so the form only shows them and uses them to enable buttons. Every save runs the
 * same sequence: raise isSaving, clear saveError, call the callback, store any exception message,
 * then lower isSaving in finally.
 */
package app.voice

import android.Manifest
import android.speech.SpeechRecognizer
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.theme.AppColors
import app.theme.accentContainer
import app.theme.surface
import app.theme.textPrimary
import app.theme.textSecondary

/**
 * Stateless composable whose output depends entirely on its arguments. Values passed as plain
 * parameters (parsedQuantity, resolvedUnit, quantityError, voiceItems) are captured by the click
 * lambdas at composition time. The caller must therefore recompute them whenever the fields they
 * depend on change, or the buttons will act on stale values.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun ListEditorContent(
    quantityError: String?,
    colors: AppColors,
    voiceItems: List<String>,
    scope: CoroutineScope,
    onSaveVoiceItems: suspend (List<String>) -> Unit,
    onDismiss: () -> Unit,
    isNewList: MutableState<Boolean>,
    listName: MutableState<String>,
    resetVoice: () -> Unit,
    inputMode: MutableState<String>,
    partialTranscript: MutableState<String>,
    voiceStatus: MutableState<String>,
    isListening: MutableState<Boolean>,
    itemName: MutableState<String>,
    priceLabel: String,
    quantity: MutableState<String>,
    price: MutableState<String>,
    selectedUnit: MutableState<String>,
    customUnit: MutableState<String>,
    listId: Long,
    onAddItem: suspend (Long, String, Double?, String) -> Unit,
    parsedQuantity: Double?,
    resolvedUnit: String,
    isSaving: MutableState<Boolean>,
    saveError: MutableState<String?>,
    launcher: ManagedActivityResultLauncher<String, Boolean>,
    recognizers: Array<SpeechRecognizer?>,
    voiceError: MutableState<String>,
    voiceText: MutableState<String>,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(11.dp),
    ) {
        // Header: title, target list and close button
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight lets the title column take all width left over after the 32dp close
            // button, so a long list name cannot push the button off the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    "Quick Checklist Entry",
                    color = colors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
                // For example, with isNewList true and listName "Groceries" the line reads
                // "Creates list: Groceries"; otherwise it reads "List: Groceries".
                val prefix = if (isNewList.value) "Creates list: " else "List: "
                Text(
                    prefix + listName.value,
                    color = colors.accent,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            IconButton(onClick = onDismiss, modifier = Modifier.size(32.dp)) {
                Icon(Icons.Default.Close, contentDescription = "Close", tint = colors.textPrimary)
            }
        }

        // Input mode selection
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each pair maps the stored mode key to its chip label. inputMode holds the key, not
            // the label, and the check below compares it against "MANUAL".
            listOf("MANUAL" to "Quick Item", "VOICE" to "Voice List").forEach { (key, label) ->
                FilterChip(
                    selected = inputMode.value == key,
                    onClick = {
                        if (inputMode.value != key) {
                            // Runs only when the mode actually changes, so tapping the already
                            // selected chip keeps any transcript in place. The voice state is
                            // cleared before the mode flips. voiceText and voiceError are not
                            // touched here, so typed or recognised items survive a round trip
                            // between modes.
                            resetVoice()
                            inputMode.value = key
                            partialTranscript.value = ""
                            voiceStatus.value = ""
                            isListening.value = false
                        }
                    },
                    label = { Text(label) },
                    colors = FilterChipDefaults.filterChipColors(
                        labelColor = colors.textSecondary,
                        selectedContainerColor = colors.accentContainer,
                        selectedLabelColor = colors.accent,
                    ),
                )
            }
        }

        // Any inputMode value other than "MANUAL" falls through to the voice branch.
        if (inputMode.value == "MANUAL") {
            OutlinedTextField(
                value = itemName.value,
                onValueChange = { itemName.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Item name") },
                placeholder = { Text("e.g. Rice") },
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
            )

            // Quantity and price side by side
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // With weights 0.9 and 1.3, Qty gets about 41% (0.9 / 2.2) of the row width left
                // after the 8dp gap, and the price field gets the remaining 59%.
                OutlinedTextField(
                    value = quantity.value,
                    onValueChange = { quantity.value = it },
                    modifier = Modifier.weight(0.9f),
                    label = { Text("Qty") },
                    placeholder = { Text("1") },
                    isError = quantityError != null,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                )
                OutlinedTextField(
                    value = price.value,
                    onValueChange = { price.value = it },
                    modifier = Modifier.weight(1.3f),
                    label = { Text(priceLabel) },
                    placeholder = { Text("0.00") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                )
            }

            // Unit selection
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // These strings are stored as-is in selectedUnit. Only "custom" has special
                // handling, which reveals the text field below. The unit actually saved is
                // resolvedUnit, supplied by the caller.
                listOf("kg", "g", "litre", "ml", "piece", "packet", "dozen", "custom").forEach { unit ->
                    val selected = selectedUnit.value == unit
                    FilterChip(
                        selected = selected,
                        onClick = { if (!selected) selectedUnit.value = unit },
                        label = { Text(unit) },
                        colors = FilterChipDefaults.filterChipColors(
                            selectedContainerColor = colors.accentContainer,
                            selectedLabelColor = colors.accent,
                        ),
                    )
                }
            }

            // Hiding the field when another unit is picked keeps customUnit's text, so it
            // reappears if "custom" is chosen again.
            AnimatedVisibility(visible = selectedUnit.value == "custom") {
                OutlinedTextField(
                    value = customUnit.value,
                    onValueChange = { customUnit.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Custom unit") },
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                )
            }

            // The same quantityError also turns the Qty field red and disables Add item, so the
            // message, the field highlight and the disabled button always agree.
            if (quantityError != null) {
                Text(quantityError, color = colors.error, fontSize = 11.sp)
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
            ) {
                // Cancel calls the same onDismiss as the header close button. It does not cancel
                // any save already launched in scope.
                TextButton(onClick = onDismiss) {
                    Text("Cancel", color = colors.accent)
                }
                Spacer(Modifier.width(8.dp))
                // All four conditions must hold. For example, an item name of "   " is blank, and
                // a listId of -1 fails the last check; either one disables the button.
                val canAdd = !isSaving.value && !itemName.value.isBlank() && quantityError == null && listId >= 0L
                Button(
                    onClick = {
                        scope.launch {
                            // isSaving is raised inside the coroutine. While it is true, canAdd is
                            // false and the button is disabled.
                            isSaving.value = true
                            saveError.value = null
                            try {
                                // The name is trimmed before saving, so " Rice " is stored as
                                // "Rice". The price field is not part of this call.
                                onAddItem(listId, itemName.value.trim(), parsedQuantity, resolvedUnit)
                                // Only the name is cleared after a successful add. Quantity, price
                                // and unit stay set for the next entry. On failure the name is
                                // kept so the user can retry.
                                itemName.value = ""
                            } catch (e: Exception) {
                                // saveError receives the exception's message, which may itself be
                                // null.
                                saveError.value = e.message
                            } finally {
                                // Runs on success and on failure alike, so the form cannot stay
                                // locked in the saving state.
                                isSaving.value = false
                            }
                        }
                    },
                    enabled = canAdd,
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = colors.accent),
                ) {
                    Text("Add item")
                }
            }
        } else {
            // Voice capture status
            Surface(
                shape = RoundedCornerShape(16.dp),
                color = colors.surface,
                border = BorderStroke(1.dp, if (isListening.value) colors.accent else colors.outline),
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // While listening, the fixed text "Listening..." takes the place of
                    // voiceStatus, so a status set during recognition only appears once
                    // isListening is false.
                    Text(
                        if (isListening.value) "Listening..." else voiceStatus.value,
                        color = colors.textPrimary,
                        fontSize = 12.sp,
                    )
                    // The partial transcript and the error rows take no space when blank.
                    if (partialTranscript.value.isNotBlank()) {
                        Text(partialTranscript.value, color = colors.accent, fontSize = 13.sp)
                    }
                    if (voiceError.value.isNotBlank()) {
                        Text(voiceError.value, color = colors.error, fontSize = 11.sp)
                    }
                }
            }

            OutlinedTextField(
                value = voiceText.value,
                onValueChange = { voiceText.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Items") },
                placeholder = { Text("Milk, eggs, bread") },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = {
                    if (!isSaving.value && voiceItems.isNotEmpty()) {
                        // The Done key ignores the button's enabled state, so it checks isSaving
                        // and empty items itself. Like "Add all", it stops the recognizers
                        // first.
                        recognizers.forEach { it?.stopListening() }
                        // Same save sequence as "Add all" below, so either trigger reports
                        // failures through saveError and releases isSaving the same way.
                        scope.launch {
                            isSaving.value = true
                            saveError.value = null
                            try {
                                onSaveVoiceItems(voiceItems)
                            } catch (e: Exception) {
                                saveError.value = e.message
                            } finally {
                                isSaving.value = false
                            }
                        }
                    }
                }),
                singleLine = false,
                maxLines = 3,
                shape = RoundedCornerShape(14.dp),
            )

            // voiceItems comes from the caller. This composable shows it as chips but never parses
            // voiceText itself, so the chips change only when the caller recomputes the list.
            if (voiceItems.isNotEmpty()) {
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    voiceItems.forEach { item ->
                        Surface(shape = RoundedCornerShape(8.dp), color = colors.accentContainer) {
                            Text(
                                item,
                                color = colors.accent,
                                fontSize = 12.sp,
                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                            )
                        }
                    }
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
            ) {
                // Speak does not start recognition here. It clears any earlier voice state and
                // then requests RECORD_AUDIO through launcher, whose result callback belongs to
                // the caller.
                OutlinedButton(
                    onClick = {
                        resetVoice()
                        partialTranscript.value = ""
                        voiceStatus.value = ""
                        launcher.launch(Manifest.permission.RECORD_AUDIO)
                    },
                    shape = RoundedCornerShape(12.dp),
                ) {
                    Text("Speak", color = colors.accent)
                }
                Spacer(Modifier.width(8.dp))
                // Recognizer slots may be null and are skipped. Every non-null recognizer is told
                // to stop before the save begins, so listening is halted first.
                Button(
                    onClick = {
                        recognizers.forEach { it?.stopListening() }
                        scope.launch {
                            isSaving.value = true
                            saveError.value = null
                            try {
                                onSaveVoiceItems(voiceItems)
                            } catch (e: Exception) {
                                saveError.value = e.message
                            } finally {
                                isSaving.value = false
                            }
                        }
                    },
                    enabled = !isSaving.value && !voiceItems.isEmpty(),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = colors.accent),
                ) {
                    Text("Add all")
                }
            }
        }
    }
}
