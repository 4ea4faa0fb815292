package app.ledger.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.language.Strings

/** A screen's one-line result text (the budgets screen's goal-deleted text, as MainViewModel.deleteGoal returns it). */
typealias StatusMessage = String

/** Shows [message] with an OK that hands it to [onDismiss]; nothing while it is null. */
@Composable
fun FeedbackBanner(message: StatusMessage?, onDismiss: () -> Unit) {
    if (message == null) return
    Card(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Row(modifier = Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(message)
            Spacer(modifier = Modifier.weight(1f))
            TextButton(onClick = onDismiss) { Text(Strings.translate("OK")) }
        }
    }
}
