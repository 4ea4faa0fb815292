package androidx.compose.ui

import androidx.compose.runtime.Composer

/** compose-ui's `Composer.materialize(modifier)` under its older name, which 1.12 hides from Kotlin (CashFlowReportItem). */
fun Composer.materializeModifier(modifier: Modifier): Modifier = materialize(modifier)
