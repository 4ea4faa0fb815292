package app.ledger.ui

import androidx.compose.runtime.Composer

/** The home's shared composable pieces, under the holder name the lowered sections call them by. */
object ComposableSingletons {
    /** The home's progress row ([showAmountRow]: the savings goals' rows). */
    @JvmStatic
    fun showAmountRow(title: String, value: String, subtitle: String, ratio: Float, color: Long, onClick: (() -> Any?)?, composer: Composer, changed: Int) =
        app.ledger.ui.showAmountRow(title, value, subtitle, ratio, color, onClick, composer, changed)

    /** The list's placeholder when it has no groups (LedgerListContent). */
    @JvmField val emptyLedgerItem: Any = m1.g_2(EmptyLedgerItem(), false, -2)
}
