package app.category

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme
import app.theme.localColors

/**
 * What the shared button labels (ButtonLabelContent) call and nothing held: the palette's outline colour read
 * with the label's composer, and the running of a label's composable body with the composer its content
 * lambda was handed.
 */
fun AppTheme.getOutlineColor(composer: Composer): Color = composer.consume(localColors).outline

@Suppress("UNCHECKED_CAST")
fun composeWith(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** The tag chips' label (TagFlowContent): LabelContent, the chip showing [category]'s name in the style of [index]. */
fun ButtonLabelContent(category: app.ledger.model.CategoryEntity, index: Int) = LabelContent(category, index)
