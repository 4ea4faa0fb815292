package app.category

import androidx.compose.runtime.Composer
import app.budget.legendRow

/** The shared card and amount widgets under the report cards' name for them (app/budget/ReportComponents.kt). */
typealias CommonComponents = Card

/** Restart lambda of ReportComponents' legendRow: draws the row again with its arguments. */
class LegendRowRestart(val color: Long, val name: String, val value: String, val share: String, val changed: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = legendRow(color, name, value, share, composer, c1.s_2.F(changed or 1))
}
