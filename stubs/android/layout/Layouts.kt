@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

/**
 * Invented names of Compose statics as app/category/ExpandableListItemContent.java (the category picker row) calls them: `Rows.policy` / `Columns.policy` / `Boxes.policy` are the remembered Row, Column and Box measure policies
 * (`c0.z1_2.a`, `c0.w_2.a`, `c0.o_2.d`), `Spacing.spacedBy(n)` Arrangement.spacedBy(n.dp), `Spacing.TOP` Arrangement.Top,
 * `Weights.weight(w)` / `weightElement(w, fill)` RowScope's weight (LayoutWeightElement).
 */
object Rows {
    @JvmStatic
    fun policy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        c0.z1_2.a(arrangement, alignment, composer, changed)

    /** The same under app/background/ScreenContentLambda.kt's name (app.layout.Rows). */
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        policy(arrangement, alignment, composer, changed)
}

object Columns {
    @JvmStatic
    fun policy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        c0.w_2.a(arrangement, alignment, composer, changed)

    /** The same under app/background/ScreenContentLambda.kt's name (app.layout.Columns). */
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        policy(arrangement, alignment, composer, changed)
}

object Boxes {
    @JvmStatic
    fun policy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = c0.o_2.d(alignment, propagateMinConstraints)
}

object Spacing {
    @JvmField
    val TOP: Arrangement.Vertical = Arrangement.Top

    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    @JvmStatic
    fun spacedBy(space: Int): Arrangement.HorizontalOrVertical = spacedBy(space.toFloat())
}

object Weights {
    @JvmStatic
    fun weight(weight: Float): Modifier = c0.c2_2.a(weight)

    @JvmStatic
    fun weightElement(weight: Float, fill: Boolean): Modifier = with(androidx.compose.foundation.layout.RowScopeInstance) { Modifier.weight(weight, fill) }

    /** The edit sheet's field labels' FontWeight.Medium (app.style.Weights). */
    @JvmStatic
    fun labelWeight(): androidx.compose.ui.text.font.FontWeight = androidx.compose.ui.text.font.FontWeight.Medium
}

/** The node's composite-key-hash update under the shopping list summary card's name (BudgetSummaryContent): `t.s0_2.r`. */
object LayoutOutline {
    @JvmStatic
    fun <T> setKeyHash(hash: Int, composer: Composer, setKeyHash: Function2<T, Int, *>, composer2: Composer, applyAssertion: Function1<T, *>) =
        t.s0_2.r(hash, composer, setKeyHash, composer2, applyAssertion)
}
