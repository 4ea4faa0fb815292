package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** Compose UI statics under invented names: `Alignments.start` Alignment.Start, `ModifierFactory.materialize` materializeModifier. */
object Alignments {
    @JvmField val start: Alignment.Horizontal = Alignment.Start
}

object ModifierFactory {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
