package app.category

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// The payment card's icon and pill (PaymentCardContent), under the names it calls them by.

/** The round icon badge (IconBadge) of an account type's icon. */
@Composable
fun AccountIcon(key: String, colorHex: String, size: Int) = IconBadge(key, colorHex, size)

/** The status pill (LabelPairText). */
@Composable
fun LabelChip(text: String, background: Color, textColor: Color) = LabelPairText(text, background, textColor)
