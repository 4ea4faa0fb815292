package app.ledger.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The backup screen's spacing as app.category.Dimens holds it (dp as Float): the layout calls it passes it to.

/** Side padding of [horizontal] dp. */
internal fun Modifier.padding(horizontal: Float): Modifier = padding(horizontal = horizontal.dp)

/** Items [space] dp apart. */
internal fun Arrangement.spacedBy(space: Float): Arrangement.HorizontalOrVertical = spacedBy(space.dp)
