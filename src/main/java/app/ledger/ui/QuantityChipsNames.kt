package app.ledger.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.layout.Dimens

// The spacing steps QuantityChips reads (a 4 dp grid): space1 between chips and inside them, space2 between rows.
val Dimens.space1: Dp get() = 4.dp
val Dimens.space2: Dp get() = 8.dp
