package ledger

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.language.Strings
import app.ledger.model.PlannedPaymentEntity
import app.raltezo.ui.uncheckedCast
import app.theme.AppTheme

// The own pieces app/ui/screens/ComposeContentLambda.kt imports from this package, written from what it passes.

/** The records search field's slots (kind 10): its placeholder line and its leading search icon (ZetaTag 20, 21). */
object LedgerSingletons {
    @JvmField val fieldLabel: Function2<Composer, Int, Any?> = m1.g_2(ui.ZetaTag(20), false, 0x5a1d0520)
    @JvmField val fieldPlaceholder: Function2<Composer, Int, Any?> = m1.g_2(ui.ZetaTag(21), false, 0x5a1d0521)
}

/** The bills waiting for the user's OK, one line each (kind 1: the notice card's list; a planned bill shows its title). */
class BillListContent(private val kind: Int, private val bills: List<*>) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val list: @Composable () -> Unit = {
            Column(Modifier.fillMaxWidth().padding(top = 4.dp)) {
                for (bill in bills) {
                    Row { Text((bill as? PlannedPaymentEntity)?.title ?: bill.toString(), color = AppTheme.textPrimary, fontSize = 13.sp) }
                }
            }
        }
        uncheckedCast<(Composer, Int) -> Unit>(list)(composer as Composer, 0)
        return Unit
    }
}
