/*
 * Renders one of two section headers for a lazy list, picked by variant: 0 gives an "Active
 * budgets" heading, and any other value gives a smaller "To buy" label. Both put the size of items
 * into their localized text.
 */
package app.ledger.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import app.language.localized
import app.theme.AppTheme
import app.work.network.SectionHeading
import app.layout.function.l8_2

class BudgetSectionItem(val variant: Int, val items: List<*>) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        flags: Int
    ) {
        // Only 0 selects the heading, so a variant of 1 or 5 both end in the else branch and
        // render the "To buy" label.
        when (variant) {
            0 -> {
                if (composer.shouldExecute((flags and 17) != 16, flags and 1)) {
                    val n = items.size
                    SectionHeading(localized("Active budgets (%s)", n), null, null, composer, 0, 6)
                } else {
                    // When shouldExecute reports nothing to run, skipToGroupEnd keeps the content
                    // emitted on the previous pass.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((flags and 17) != 16, flags and 1)) {
                    val n = items.size
                    val label = localized("To buy (%s)", n)
                    val fontSize = 11.sp
                    val letterSpacing = 0.6.sp
                    l8_2.b(
                        label, null, AppTheme.getPrimaryColor(composer), fontSize, h3.k_2.u, letterSpacing,
                        null, null, 0L, 0, false, 0, 0, null, null, composer,
                        102260736, 0, 261802
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
