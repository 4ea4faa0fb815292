package app.ledger.components

import androidx.compose.ui.unit.dp

/** Spacing of the list screens: the side padding and the gap between items (app.category.Dimens' medium and small). */
object ScreenDimens {
    val horizontalPadding = 16.dp
    val itemSpacing = 12.dp
}
