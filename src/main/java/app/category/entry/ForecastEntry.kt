package app.category.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme

/** ForecastEntry's members as Kotlin callers reach them (`ForecastEntry.EmptyState`): the facade of that name is Java's. */
object ForecastEntry {
    /** An empty list's card: [title] over [message], centred. */
    @Composable
    fun EmptyState(title: String, message: String) {
        Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(title, color = AppTheme.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
            Text(message, color = AppTheme.textMuted, fontSize = 13.sp, textAlign = TextAlign.Center)
        }
    }

    /** A lazy list's item shown when the category picker has no rows. */
    val emptyListContent: @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit = {
        EmptyState(app.language.Strings.localize("No matching categories found"), "")
    }
}
