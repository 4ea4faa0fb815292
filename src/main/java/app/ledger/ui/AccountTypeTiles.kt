package app.ledger.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.finance.AccountTypes
import app.language.Strings
import app.theme.accentColor
import app.theme.cardColor
import app.theme.chipColor
import app.theme.outlineColor
import app.theme.titleColor

// The account editor sheet's (AccountSheet) own pieces in this package, written from its calls.

/** One account type of the editor's type picker: its name, outlined in the accent colour when [selected]. */
@Composable
fun AccountTypeTile(type: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        color = if (selected) cardColor() else chipColor(),
        border = BorderStroke(1.dp, if (selected) accentColor() else outlineColor()),
    ) {
        Text(
            AccountTypes.displayName(type), Modifier.padding(vertical = 10.dp, horizontal = 6.dp),
            color = titleColor(), fontSize = 12.sp, textAlign = TextAlign.Center,
        )
    }
}

/** The account number field's label. */
val accountNumberLabel: @Composable () -> Unit = { Text(Strings.translate("Account number")) }

/** The opening balance field's placeholder. */
val balancePlaceholder: @Composable () -> Unit = { Text("0.00") }
