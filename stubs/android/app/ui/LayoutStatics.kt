package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** Compose UI statics under invented names: `Alignments.start` Alignment.Start, `ModifierFactory.materialize` materializeModifier, `ModifierCompanion.empty` Modifier. */
object Alignments {
    @JvmField val start: Alignment.Horizontal = Alignment.Start

    /** `centerStart`: a Row's Alignment.CenterVertically (app/category/PeriodTabContent.java). */
    @JvmField val centerStart: Alignment.Vertical = Alignment.CenterVertically
}

object ModifierFactory {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    /** `compose(composer, m)`: the same materializeModifier (app/category/PeriodTabContent.java). */
    @JvmStatic
    fun compose(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

/** `ModifierCompanion.empty`: the empty Modifier (app/category/PeriodTabContent.java). */
object ModifierCompanion {
    @JvmField val empty: Modifier = Modifier
}
