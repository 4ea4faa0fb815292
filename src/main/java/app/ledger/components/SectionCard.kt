package app.ledger.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.language.Strings
import app.ledger.model.AccountEntity
import app.theme.AppTheme
import app.ui.components.CleanCard

/** A home section (AccountsSection): the app's plain card with a title row, its action at the end, over [content]. */
@Composable
fun SectionCard(title: String, actionLabel: String? = null, onAction: (() -> Unit)? = null, content: @Composable () -> Unit) {
    CleanCard {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f), color = AppTheme.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            if (actionLabel != null && onAction != null) TextButton(onClick = onAction) { Text(actionLabel) }
        }
        content()
    }
}

/** The accounts section's full-width button: how many accounts there are, all of which it opens. */
@Composable
fun AccountsButtonLabel(items: MutableState<List<AccountEntity>>) {
    Text(Strings.format("View all %s accounts", items.value.size))
}
