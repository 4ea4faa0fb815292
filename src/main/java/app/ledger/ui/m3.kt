package app.ledger.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.language.Strings
import app.raltezo.ui.uncheckedCast

/** R8's holder `m3` of the budget form's slot contents (BudgetFormContent): `h0` the name field's label. */
object m3 {
    @JvmField
    val h0: Function2<Composer, Int, Any?> = uncheckedCast<Function2<Composer, Int, Any?>>(label)
}

private val label: @Composable () -> Unit = { Text(Strings.translate("Name")) }
