package app.ledger.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.language.localize

/** The home's shared composable pieces, under the holder name the lowered sections call them by. */
object ComposableSingletons {
    /** The home's progress row ([showAmountRow]: the savings goals' rows). */
    @JvmStatic
    fun showAmountRow(title: String, value: String, subtitle: String, ratio: Float, color: Long, onClick: (() -> Any?)?, composer: Composer, changed: Int) =
        app.ledger.ui.showAmountRow(title, value, subtitle, ratio, color, onClick, composer, changed)

    /** The list's placeholder when it has no groups (LedgerListContent). */
    @JvmField val emptyLedgerItem: Any = m1.g_2(EmptyLedgerItem(), false, -2)
    /** The add-funds sheet's chip for no source account, and its Cancel and Add buttons (AddFundsSheetContent). */
    val noSourceChipLabel: @Composable () -> Unit = { Text(localize("No account")) }
    val cancelButtonLabel: @Composable RowScope.() -> Unit = { Text(localize("Cancel")) }
    val confirmButtonLabel: @Composable RowScope.() -> Unit = { Text(localize("Add")) }
    /** A due row's action button (HomeScreenSections kind 0). */
    val actionButtonContent: @Composable RowScope.() -> Unit = { Text(localize("Open")) }
}
