package app.components

import androidx.compose.runtime.Composable

/** The debt form's due date picker: common's date picker dialog opened on [initialMillis]. */
@Composable
fun DueDatePickerDialog(initialMillis: Long, onPicked: (Long) -> Unit, onDismiss: () -> Unit) =
    common.DatePickerDialogHost(initialMillis, onPicked, onDismiss)
