package app.ledger.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.raltezo.theme.secondaryTextColor

/**
 * A form's category field: [label] over a button showing the [selected] category, or [placeholder] while it is
 * blank; a tap hands over to [onClick], which opens the caller's sheet of [options].
 */
@Composable
fun CategoryPicker(label: String, selected: String, options: List<String>, placeholder: String, onClick: () -> Unit) {
    Column {
        Text(label, color = secondaryTextColor(), fontSize = 11.sp)
        OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
            Text(selected.ifBlank { placeholder })
        }
    }
}
