package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

/**
 * Invented names of foundation-layout statics as app/ledger/ui/FormLabelContent2.java calls them:
 * `ComposeMemo.remember(arrangement, alignment, composer, changed)` is the remembered row measure policy
 * (RowKt.rowMeasurePolicy, the same bridge as `c0.z1_2.a`); `Alignment.of(n)` is `Arrangement.spacedBy(n.dp)`.
 */
object ComposeMemo {
    /** `createContent(...)`: the row measure policy (app/category/ContentLambda4.java). */
    @JvmStatic
    fun createContent(arrangement: Arrangement.Horizontal, alignment: androidx.compose.ui.Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        c0.z1_2.a(arrangement, alignment, composer, changed)

    @JvmStatic
    fun remember(arrangement: Arrangement.Horizontal, alignment: androidx.compose.ui.Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        c0.z1_2.a(arrangement, alignment, composer, changed)

    /** `rowPolicy`: the same remembered row measure policy (app/ui/ComposeContentLambda.kt, app/ui/screens/ComposeLambda.java). */
    @JvmStatic
    fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: androidx.compose.ui.Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        remember(arrangement, alignment, composer, changed)

    /** `rowContent`: the same remembered row measure policy (app/category/TransactionEditSheet.kt). */
    @JvmStatic
    fun rowContent(arrangement: Arrangement.Horizontal, alignment: androidx.compose.ui.Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        remember(arrangement, alignment, composer, changed)
}

