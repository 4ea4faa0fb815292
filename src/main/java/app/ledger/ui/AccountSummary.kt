package app.ledger.ui

import androidx.compose.runtime.Composable

/** The account deletion sheet's choice rows (AccountsScreen's SectionHeader) under the name the balance card calls. */
internal object AccountSummary {
    @Composable
    fun sectionHeader(checked: Boolean, title: String, subtitle: String, onToggle: () -> Unit) =
        AccountSectionHeader(checked, title, subtitle, onToggle)
}
