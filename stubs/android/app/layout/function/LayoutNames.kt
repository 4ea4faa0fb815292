package app.layout.function

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/**
 * Compose UI statics under the lock screen's invented names (app/ui/ComposeContentLambda.kt): `ModifierCompanion.empty`
 * the empty Modifier, `ModifierFactory.materialize` materializeModifier, `Alignments.boxAlignment` Alignment.Center
 * and `Alignments.rowAlignment` Alignment.CenterVertically.
 */
object ModifierCompanion {
    @JvmField val empty: Modifier = Modifier
}

object ModifierFactory {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

object Alignments {
    @JvmField val boxAlignment: Alignment = Alignment.Center
    @JvmField val rowAlignment: Alignment.Vertical = Alignment.CenterVertically
}

/** material3 MenuKt's `MenuVerticalMargin` (48 dp, R8's `z0.g4_2.a`) under the name DropdownMenuPositionProvider reads. */
val VerticalMargin: androidx.compose.ui.unit.Dp = androidx.compose.ui.unit.Dp(z0.g4_2.a)
