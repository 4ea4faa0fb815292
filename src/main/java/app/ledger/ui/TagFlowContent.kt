/*
 * Composable lambda that emits one selectable chip for each category entity, in list order. A chip
 * is selected when its id is chosen directly or when CategoryTree places it under a chosen key.
 * Each chip's click action is a remembered CategoryActions, rebuilt only when one of its inputs
 * changes.
 */
package app.ledger.ui

import c1.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import app.category.ButtonLabelContent
import app.category.CategoryActions
import app.finance.CategoryTree
import app.ledger.model.CategoryEntity
import app.theme.AppTheme

class TagFlowContent(
    val items: List<CategoryEntity>,
    val selectedKeys: Set<String>,
    val labels: Map<String, String>,
    val selectedState: MutableState<String>,
    val expandedState: MutableState<String>,
    val hiddenState: MutableState<String>,
    val query: String,
    val matchers: Map<String, CategoryEntity>,
) : (c0.u0_2, Composer, Int) -> Unit {
    override fun invoke(flowScope: c0.u0_2, composer: Composer, flags: Int) {
        val composerImpl = composer as ComposerImpl
        if (composerImpl.T(flags and 1, (flags and 0x11) != 16)) {
            // Remembered slots are used in call order, so each pass of the loop reads the slot
            // left by the same index in the previous composition. Reordering items gives each slot
            // to a different entry.
            for (entry in items) {
                val id = entry.id

                // A chip is selected when its id is chosen directly or lies under a chosen category
                val selected = id in selectedKeys || selectedKeys.any { CategoryTree.isInCategory(it, entry.id, matchers) }

                // The action is rebuilt when the labels instance, the entry, any of the three
                // states or the query changes; otherwise the cached action is reused. All six
                // checks use the non-short-circuit or.
                val changed = composerImpl.changedInstance(labels) or composerImpl.changed(entry) or
                    composerImpl.changed(selectedState) or composerImpl.changed(expandedState) or
                    composerImpl.changed(hiddenState) or composerImpl.changed(query)
                var valid = composerImpl.rememberedValue()
                if (changed || valid == Composer.Empty) {
                    valid = CategoryActions(labels, entry, query, selectedState, expandedState, hiddenState)
                    composerImpl.updateRememberedValue(valid)
                }

                val content = ButtonLabelContent(entry, 1)
                val get = m1.l_2.d(-1893847281, content, composer)

                // Each chip takes its selected flag, its click action and its label content, with
                // colours from the theme's primary and on-primary values.
                z0.u0_2.e(
                    selected, valid as Function0<*>, get, null, false, null,
                    z0.k3_2.a(0L, AppTheme.getPrimaryColor(composer), AppTheme.getOnPrimaryColor(composer), composer, 3455),
                    null, null, composer, 384, 3832
                )
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
