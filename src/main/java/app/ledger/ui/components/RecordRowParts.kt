package app.ledger.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.language.Strings
import app.ledger.model.AccountEntity
import app.theme.AppTheme

// The pieces the records rows draw (TransactionRows): the card, the category badge, pills and the source badge.

/** The rounded card of the records list (app.ui.components.CleanCard) with [contentPadding] inside. */
@Composable
fun CleanCard(contentPadding: Dp, content: @Composable ColumnScope.() -> Unit) =
    app.ui.components.CleanCard { Box(Modifier.padding(contentPadding)) { androidx.compose.foundation.layout.Column(content = content) } }

/** The card as app/ledger/ui/BalanceNotes.kt draws it: app.ui.components.CleanCard as it is. */
@Composable
fun CleanCard(content: @Composable ColumnScope.() -> Unit) = app.ui.components.CleanCard(content = content)

/** A category's round badge in its colour ([colorHex], "#RRGGBB") with the first letter of its icon key. */
@Composable
fun CategoryIcon(icon: String, colorHex: String, size: Dp) {
    val color = runCatching { Color(android.graphics.Color.parseColor(colorHex)) }.getOrDefault(AppTheme.neutral)
    Box(Modifier.size(size).background(color.copy(alpha = 0.16f), CircleShape), contentAlignment = Alignment.Center) {
        Text(icon.take(1).uppercase(), color = color, fontSize = 14.sp, fontWeight = FontWeight.Bold)
    }
}

/** A small rounded label in [foreground] on [background]. */
@Composable
fun Pill(text: String, background: Color, foreground: Color) {
    Text(
        text, Modifier.background(background, RoundedCornerShape(999.dp)).padding(horizontal = 6.dp, vertical = 1.dp),
        color = foreground, fontSize = 10.sp, fontWeight = FontWeight.SemiBold,
    )
}

/** Where a record came from ([source]: MANUAL, IMPORT, a payment capture ...), with the payment app when known. */
@Composable
fun SourceBadge(source: String, detail: String) {
    val label = when (source) {
        "MANUAL" -> Strings.translate("Manual")
        "IMPORT" -> Strings.translate("Imported")
        "PLANNED" -> Strings.translate("Planned")
        else -> detail.ifBlank { Strings.translate("Auto-Detected") }
    }
    Pill(label, AppTheme.neutralSoft, AppTheme.textMuted)
}

/** The name of the record's account, or nothing when it is gone. */
fun accountLabel(accountId: String, accounts: List<AccountEntity>): String = accounts.firstOrNull { it.id == accountId }?.name.orEmpty()
