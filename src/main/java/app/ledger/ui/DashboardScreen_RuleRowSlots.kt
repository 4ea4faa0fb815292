@file:JvmName("DashboardScreenKt")
@file:JvmMultifileClass

package app.ledger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.category.Card
import app.category.ScreenContentRenderer
import app.category.restartGroup
import app.finance.CurrencyFormatter
import app.ledger.model.DebtEntity
import app.raltezo.ui.uncheckedCast
import ui.ZetaTag

// ScreenContentRenderer's button labels (opening balance "Save", shopping list "Delete", a rule's delete icon: ZetaTag 17),
// the rules editor's field labels (RulesEditorContent: the keywords, ZetaTag 18, and the tag, ZetaTag 19) and the loan
// row whose restart lambda is ScreenContentRenderer's kind 7.

val betaSlot13 = Card.saveLabel
val gammaSlot21 = app.category.buttonLabel("Delete")
val alphaSlot29 = m1.g_2(ZetaTag(17), false, 0x5a1d0917)
val contactLambda = m1.g_2(ZetaTag(18), false, 0x5a1d0918)
val LocalAccountDismissKey = m1.g_2(ZetaTag(19), false, 0x5a1d0919)

/** A loan's row: the person and what is left of the total; a tap runs [onClick]; [actions] follow. */
@Suppress("UNUSED_PARAMETER")
fun showLoanRow(debt: DebtEntity, payments: List<*>, onClick: () -> Any?, actions: Any, composer: Composer, changed: Int) {
    restartGroup(composer, 0x5a1d0907, ScreenContentRenderer(debt, payments, onClick, actions as Function<*>, changed, 7)) {
        Row(Modifier.fillMaxWidth().clickable { onClick() }.padding(12.dp)) {
            Text(debt.personName, Modifier.weight(1f))
            Text(CurrencyFormatter.formatMoney(debt.remainingAmountMinor, debt.currency) + " / " +
                CurrencyFormatter.formatMoney(debt.totalAmountMinor, debt.currency))
            uncheckedCast<@Composable RowScope.() -> Unit>(actions)(this)
        }
    }
}
