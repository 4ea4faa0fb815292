package ac

import androidx.compose.runtime.Composer
import app.budget.StatItem
import app.budget.statRow

/** R8's restart lambda group `y_2`; kind 25 draws ReportComponents' [statRow] again with its items. */
class y_2(val items: Array<StatItem>, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = statRow(items, composer, c1.s_2.F(changed or 1))
}
