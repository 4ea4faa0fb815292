package app.icons.extra

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Payments
import androidx.compose.ui.graphics.vector.ImageVector

/** The currency card's icon (CategoryPickerContent kind 1, "SELECT CURRENCY"). */
val CurrencyIcon: ImageVector get() = Icons.Filled.Payments
