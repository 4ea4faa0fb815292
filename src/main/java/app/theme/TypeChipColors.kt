package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The fixed colours the transaction-type chips (app.category.TransactionItemContent) draw with: a selected
 * income or lent chip green, a selected expense chip red, other selected types gray, unselected text tertiary.
 */
val ForestGreen = Color(0xFF228B22)
val IceRed = Color(0xFFDC2626)
val SteelGray = Color(0xFF71797E)
val TextTertiary = Color(0xFF9CA3AF)
