package app.ui.common

import androidx.compose.ui.unit.Dp

/** The screen padding and section spacing under the names the accounts screen reads (app.ledger.ui.components). */
object Dimens {
    val ScreenPadding: Dp get() = app.ledger.ui.components.ScreenPadding
    val SectionSpacing: Dp get() = app.ledger.ui.components.SectionSpacing
}
