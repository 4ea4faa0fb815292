package common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import app.category.PendingDelete
import app.language.Strings

/** A full-width card in [containerColor] with rounded corners of [cornerRadius]. */
@Composable
fun AppCard(containerColor: Color, cornerRadius: Dp, content: @Composable ColumnScope.() -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(cornerRadius),
        colors = CardDefaults.cardColors(containerColor = containerColor),
    ) { Column(content = content) }
}

/** The screen padding and item spacing under the reminder screen's names (app.ui.common.Dimens holds them). */
typealias Dimens = app.ui.common.Dimens

/** The delete confirmation for [pending] (app.category's PendingDelete dialog); nothing shows while it is null. */
@Composable
fun ConfirmDeleteDialog(pending: PendingDelete?, onDismiss: () -> Unit) {
    if (pending != null) app.category.content(pending, onDismiss, currentComposer, 0)
}

/** The date picker dialog opened on [initialMillis]; OK hands the picked day to [onPicked], then dismisses. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerDialogHost(initialMillis: Long, onPicked: (Long) -> Unit, onDismiss: () -> Unit) {
    val state = rememberDatePickerState(initialSelectedDateMillis = initialMillis)
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                state.selectedDateMillis?.let(onPicked)
                onDismiss()
            }) { Text(Strings.tr("OK")) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(Strings.tr("Cancel")) } },
    ) { DatePicker(state = state) }
}

/** The icon for a stored icon key (the keys the default categories and due items use). */
fun categoryIcon(key: String): ImageVector = when (key) {
    "home" -> Icons.Filled.Home
    "payments", "bank" -> Icons.Filled.AccountBox
    "medical_services" -> Icons.Filled.Favorite
    "auto_awesome", "savings" -> Icons.Filled.Star
    "work", "loan" -> Icons.Filled.Build
    "shopping_cart" -> Icons.Filled.ShoppingCart
    "event" -> Icons.Filled.DateRange
    else -> Icons.Filled.Info
}
