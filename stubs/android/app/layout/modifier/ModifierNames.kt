package app.layout.modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/**
 * Compose UI names under the invented package of app/layout/function/{Sized,Weighted}LayoutFunction.kt: `Alignment`,
 * the empty Modifier `ModifierCompanion`, `ModifierFactory.materialize` (materializeModifier) and the box alignments
 * `Alignments` (default TopStart, inner and element alignments Center).
 */
typealias Alignment = androidx.compose.ui.Alignment
typealias ModifierCompanion = Modifier

object Alignments {
    @JvmField val defaultBoxAlignment: Alignment = Alignment.TopStart
    @JvmField val innerBoxAlignment: Alignment = Alignment.Center
    @JvmField val spacerAlignment: Alignment = Alignment.Center
    @JvmField val weightedAlignment: Alignment = Alignment.Center
}

object ModifierFactory {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
