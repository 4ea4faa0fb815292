package app.layout

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.MeasurePolicy

/**
 * foundation-layout's Column statics under invented names (the debt summary cards, SummaryContent): `Alignment.top`
 * Arrangement.Top, `Box.create(arrangement, alignment, composer, changed)` ColumnKt.columnMeasurePolicy (as `c0.w_2.a`).
 */
object Alignment {
    /** `START` (a row's Start) and `CENTER` (a column's Center), app/category/CategoryReassignLambda.java. */
    @JvmField val START: Arrangement.Horizontal = Arrangement.Start
    @JvmField val CENTER: Arrangement.Vertical = Arrangement.Center
    /** ScreenContentLambda's alignments: Start, Top and CenterVertically. */
    @JvmField val Start: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
    @JvmField val Top: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.Top
    @JvmField val CenterVertically: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.CenterVertically

    /** ContentLambda4's arrangements (app/category/ContentLambda4.java): `topAlignment` SpaceBetween (the daily spend row,
     * label and amount at either end), `centerAlignment` Center, `alignmentWithBias(space)` spacedBy(space.dp). */
    @JvmField val topAlignment: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val centerAlignment: Arrangement.HorizontalOrVertical = Arrangement.Center

    @JvmStatic
    fun alignmentWithBias(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    @JvmField val top: Arrangement.Vertical = Arrangement.Top

    /** `of(space)`: Arrangement.spacedBy(space.dp) (ComposeMemo's rows). */
    @JvmStatic
    fun of(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    /** `spaced(space)`: the same spacedBy (the payment notice row, app/ui/ComposeContentLambda.kt). */
    @JvmStatic
    fun spaced(space: Int): Arrangement.HorizontalOrVertical = of(space)
    /** `spacedBy(space)` and `SPACE_BETWEEN`: Arrangement.spacedBy(space.dp) and Arrangement.SpaceBetween (app/ui/screens/ComposeLambda.java). */
    @JvmStatic
    fun spacedBy(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    @JvmField val SPACE_BETWEEN: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    /** `getAlignment(space)` Arrangement.spacedBy(space.dp) and `startAlignment` Arrangement.Start (the period tab rows, app/category/PeriodTabContent.java). */
    @JvmStatic
    fun getAlignment(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    @JvmField val startAlignment: Arrangement.Horizontal = Arrangement.Start

    /** `start`: Arrangement.Start (app/category/ComposeContentLambda.kt's option row). */
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    /** `spacing(space)`: spacedBy(space.dp) (app/category/ContentLambda2.kt). */
    @JvmStatic
    fun spacing(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}

object Box {
    /** `box(...)`: the column measure policy (app/category/ContentLambda4.java). */
    @JvmStatic
    fun box(arrangement: Arrangement.Vertical, alignment: androidx.compose.ui.Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        c0.w_2.a(arrangement, alignment, composer, changed)

    @JvmStatic
    fun create(arrangement: Arrangement.Vertical, alignment: androidx.compose.ui.Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        c0.w_2.a(arrangement, alignment, composer, changed)

    /** `columnPolicy(...)`: the same column measure policy (app/ui/screens/ComposeLambda.java). */
    @JvmStatic
    fun columnPolicy(arrangement: Arrangement.Vertical, alignment: androidx.compose.ui.Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        c0.w_2.a(arrangement, alignment, composer, changed)
}
