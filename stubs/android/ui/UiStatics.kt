package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/**
 * Invented names of Compose statics as app/category/ExpandableListItemContent.java (the category picker row) calls them: `Alignments` Alignment.CenterVertically, Center and Start; `ModifierFactory.materialize` materializeModifier.
 */
object Alignments {
    @JvmField val CENTER_VERTICALLY: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val CENTER: Alignment = Alignment.Center
    @JvmField val START: Alignment.Horizontal = Alignment.Start
}

object ModifierFactory {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
