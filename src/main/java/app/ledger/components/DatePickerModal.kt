package app.ledger.components

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import app.language.Strings

/**
 * A date picker dialog opened on [initialDateMillis]. OK hands the picked day (UTC midnight, as the material3
 * picker gives it) to [onDateSelected] and closes through [onDismiss]; [title] heads the picker when given.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerModal(
    initialDateMillis: Long,
    onDateSelected: (Long) -> Unit,
    onDismiss: () -> Unit,
    title: String? = null,
) {
    val state = rememberDatePickerState(initialSelectedDateMillis = initialDateMillis)
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                state.selectedDateMillis?.let(onDateSelected)
                onDismiss()
            }) { Text(Strings.get("OK")) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(Strings.get("Cancel")) } },
    ) {
        DatePicker(state, title = title?.let { { Text(it) } })
    }
}
