package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the shopping list's convert-to-expense button (ConvertButtonContent). */
val ConvertIcon: ImageVector get() = Icons.Filled.ShoppingCart
