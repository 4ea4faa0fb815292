package app.ledger.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.category.ComposeContentLambda
import app.raltezo.ui.uncheckedCast

/**
 * The "Debts" card's body (DebtRecordsSection, kind 4): the search toggle's icon the first commit draws in
 * app/category/ComposeContentLambda.kt (kind 20, "Search debts"), shown as Close while [shown] is true (the search field
 * below the card is open, [filter] its text) and as Search while not; the card's click toggles it.
 */
class StateContent(val shown: MutableState<*>, val filter: MutableState<*>, val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        ComposeContentLambda(20, uncheckedCast(shown)).invoke(composer, changed)
    }
}
