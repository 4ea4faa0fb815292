package app.modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/**
 * Invented names of Compose UI statics: `ModifierCompanion` the Modifier companion (the empty Modifier),
 * `ModifierFactory.materialize(composer, modifier)` ComposedModifierKt.materializeModifier,
 * `Alignments.center` Alignment.Center.
 */
typealias ModifierCompanion = Modifier

object ModifierFactory {
    /** `resolve(composer, m)`: the same materializeModifier (app/category/CategoryReassignLambda.java). */
    @JvmStatic
    fun resolve(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    /** `materializeModifier`: the same (app/category/TransactionEditSheet.kt). */
    @JvmStatic
    fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = materialize(composer, modifier)

    /** `composed(composer, m)`: the same materializeModifier (FormLabelContent2). */
    @JvmStatic
    fun composed(composer: Composer, modifier: Modifier): Modifier = materialize(composer, modifier)
}

object Alignments {
    /** `alignmentStart` CenterVertically (a row's children) and `alignmentCenter` CenterHorizontally (a column's), app/category/ContentLambda4.java. */
    @JvmField val alignmentStart: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val alignmentCenter: Alignment.Horizontal = Alignment.CenterHorizontally

    @JvmField
    val center: Alignment = Alignment.Center

    /** `Center`: Alignment.CenterVertically (a Row's vertical alignment, FormLabelContent2). */
    @JvmField
    val Center: Alignment.Vertical = Alignment.CenterVertically

    /** `CENTER_VERTICALLY`, `TOP`, `START` (app/ui/screens/ComposeLambda.java's rows and column) and `TOP_START`, the
     * reference point foundation's CursorHandle hands HandlePopup (Alignment.TopCenter; app/ui/screens/SizeConstants.java). */
    @JvmField val CENTER_VERTICALLY: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val TOP: Alignment.Vertical = Alignment.Top
    @JvmField val START: Alignment.Horizontal = Alignment.Start
    @JvmField val TOP_START: Alignment = Alignment.TopCenter
    /** `Top` (the edit sheet's column alignment, Alignment.Start) and `Start` (its chip rows' vertical alignment, Alignment.Top). */
    @JvmField val Top: Alignment.Horizontal = Alignment.Start
    @JvmField val Start: Alignment.Vertical = Alignment.Top

    /** `columnAlignment` Start (a column's children) and `rowAlignment` CenterVertically (a row's), app/category/ComposeContentLambda.kt. */
    @JvmField val columnAlignment: Alignment.Horizontal = Alignment.Start
    @JvmField val rowAlignment: Alignment.Vertical = Alignment.CenterVertically
}

/** `ModifierCompanion.instance`: the empty Modifier (the edit sheet's base modifier). */
val Modifier.Companion.instance: Modifier get() = Modifier
