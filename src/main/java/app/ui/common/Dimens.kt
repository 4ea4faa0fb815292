package app.ui.common

import androidx.compose.ui.unit.Dp

/** The screen padding and section spacing under the names the accounts screen reads (app.ledger.ui.components) and the reminder screen reads (common.Dimens). */
object Dimens {
    val ScreenPadding: Dp get() = app.ledger.ui.components.ScreenPadding
    val SectionSpacing: Dp get() = app.ledger.ui.components.SectionSpacing
    /** The gap between the reminder screen's rows (Dimens' small spacing, as SectionSpacing). */
    val ItemSpacing: Dp get() = app.ledger.ui.components.SectionSpacing
}
