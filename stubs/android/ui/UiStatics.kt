package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * Invented names of Compose statics as app/category/ExpandableListItemContent.java (the category picker row) calls them: `Alignments` Alignment.CenterVertically, Center and Start; `ModifierFactory.materialize` materializeModifier.
 */
object Alignments {
    @JvmField val CENTER_VERTICALLY: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val CENTER: Alignment = Alignment.Center
    @JvmField val START: Alignment.Horizontal = Alignment.Start
    /** The layout functions' alignments (app/layout/function/{PaddedContent,LabeledRow,ScreenContent}.kt). */
    @JvmField val iconBox: Alignment = Alignment.Center
    @JvmField val rowVertical: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val columnHorizontal: Alignment.Horizontal = Alignment.Start
    @JvmField val boxContent: Alignment = Alignment.TopStart
    @JvmField val buttonsHorizontal: Alignment.Horizontal = Alignment.End
    /** ContentLambda2's rows and columns: CenterVertically, Start. */
    @JvmField val ROW_VERTICAL: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val COLUMN_HORIZONTAL: Alignment.Horizontal = Alignment.Start
}

object ModifierFactory {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

/** The empty Modifier (`EmptyModifier.INSTANCE`), `ModifierMaterializer.materialize` materializeModifier, `NodeModifier` Modifier. */
object EmptyModifier {
    @JvmField val INSTANCE: Modifier = Modifier
}

object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

typealias NodeModifier = Modifier

/** A modifier that hands the node's layout coordinates to [callback] once placed (`Modifier.onGloballyPositioned`). */
fun LambdaModifier(callback: (Any?) -> Any?): Modifier =
    Modifier.onGloballyPositioned { callback(it) }

/** The empty Modifier under the weighted column's name (`ModifierCompanion.INSTANCE`, app/category/WeightedRowLambda.java). */
object ModifierCompanion {
    @JvmField val INSTANCE: Modifier = Modifier
    /** `Empty`: the same empty Modifier (app/category/ContentLambda2.kt). */
    @JvmField val Empty: Modifier = Modifier
}
