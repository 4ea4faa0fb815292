package app.ui.core

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize

// Compose UI's Modifier, its materializing and Alignment's values under the invented names app/category/ContentLambda5.kt reads.

typealias Modifier = androidx.compose.ui.Modifier

/** The root of a modifier chain (the Modifier companion). */
@JvmField
val ModifierRoot: Modifier = androidx.compose.ui.Modifier

object ModifierMaterializer {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

object Alignments {
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val top: Alignment.Vertical = Alignment.Top
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val center: Alignment = Alignment.Center
    @JvmField val topStart: Alignment = Alignment.TopStart
}
