@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package c1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ledger.actions.MainViewModel

/** Restart lambda (R8 group `c1.u_2`) of a lowered composable taking two arguments; kind 6: the split-bill dialog (AddExpenseDialog). */
class u_2(val changed: Int, val kind: Int, val first: Any?, val second: Any?) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, ignored: Int) {
        app.ledger.ui.AddExpenseDialog(first as MainViewModel, second as () -> Any?, composer, updateChangedFlags(changed or 1))
    }
}
