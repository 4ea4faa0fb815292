package e5

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ledger.model.AccountEntity
import app.raltezo.ui.uncheckedCast

/** The quick-add form's account chip label: the account's name (R8 lambda group, [selected] as the chip shows it). */
class a_2(private val account: AccountEntity, private val selected: Boolean) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, changed: Int): Any? {
        val label: @Composable () -> Unit = { Text(account.name) }
        uncheckedCast<(Composer, Int) -> Unit>(label)(composer, 0)
        return Unit
    }
}
