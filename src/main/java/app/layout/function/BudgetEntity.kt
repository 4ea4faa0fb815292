package app.layout.function

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** The paddings WeightedLayoutFunction's boxes take: around a spacer's content, and around a weighted box's content. */
object BudgetEntity {
    @JvmField val spacerPadding = PaddingValues(8.dp)
    @JvmField val weightedPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
}
