package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/**
 * foundation's `columnMeasurePolicy(verticalArrangement, horizontalAlignment)` as lowered code calls it, with
 * the composer and changed flags of its remembered form (app/ledger/ui/CashFlowReportItem.kt).
 */
fun columnMeasurePolicy(
    verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int,
): MeasurePolicy = c0.w_2.a(verticalArrangement, horizontalAlignment, composer, changed)
