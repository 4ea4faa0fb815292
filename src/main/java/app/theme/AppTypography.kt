package app.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** The text styles the quick-add form (TransactionFormScreen) builds on: material3's default body style. */
object AppTypography {
    @JvmField val body: TextStyle = Typography().bodyMedium
}
