package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.language.Strings
import app.raltezo.ui.uncheckedCast

// The split-group expense list's parts app/ledger/ui/ExpenseListContent.kt takes from this package.

/** The list rows' content types: the lazy list's default (none), as [app.ledger.ui.ItemContentTypes]. */
typealias ContentTypeLookup = app.ledger.ui.ItemContentTypes

/** The balances tab's section header (kind 6) and, with no balances, its placeholder (kind 7). */
class BalanceSectionContent(private val kind: Int, private val state: MutableState<Any?>) : Function3<Any?, Composer, Int, Any?> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int): Any? {
        val text = if (kind == 6) Strings.translate("Balances") else Strings.translate("No balances yet")
        val body: @Composable () -> Unit = { Text(text) }
        uncheckedCast<(Composer, Int) -> Unit>(body)(composer, 0)
        return Unit
    }
}

/** The group tab's placeholder when no expense has the chosen group. */
class EmptyExpensesContent(
    private val query: MutableState<Any?>, private val budget: MutableState<Any?>, private val labels: MutableState<Any?>, private val kind: Int,
) : Function3<Any?, Composer, Int, Any?> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int): Any? {
        val body: @Composable () -> Unit = { Text(Strings.translate("No expenses")) }
        uncheckedCast<(Composer, Int) -> Unit>(body)(composer, 0)
        return Unit
    }
}
