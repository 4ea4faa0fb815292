package app.ledger.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.category.IconBadge

// The shared card and icon badge under the names the debts' empty state calls them by
// (DebtEmptyStateContent).

/** app.category's CleanCard, its padding named [contentPadding]. */
@Composable
fun CleanCard(contentPadding: Dp = 16.dp, content: @Composable ColumnScope.() -> Unit) = app.category.CleanCard(contentPadding, content)

/** The round icon badge (IconBadge): the icon of [key] tinted [colorHex], [size] dp. */
@Composable
fun PillsStyle(key: String, colorHex: String, size: Int) = IconBadge(key, colorHex, size)
