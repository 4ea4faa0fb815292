package app.category

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of a transaction type on its chip (TransactionItemContent): income in, expense out, transfer. */
fun categoryIcon(type: String): ImageVector = when (type) {
    "INCOME" -> Icons.Filled.ArrowDropDown
    "EXPENSE" -> Icons.Filled.ArrowDropUp
    else -> Icons.Filled.Refresh
}
