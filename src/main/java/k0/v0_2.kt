package k0

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.category.AccountButtonContent
import app.language.Strings
import app.raltezo.ui.uncheckedCast
import app.theme.onSurfaceColor

/**
 * R8 group of list-item contents over four values. Kind 2, the grouped accounts list's header (GroupListContent):
 * the menu button ([b] runs), the "Accounts" title and "Add account" (AccountButtonContent 4), which sets the add-account state [d] ([a], the
 * currency, and [c], the accounts, the header does not show).
 */
class v0_2(private val a: Any?, private val b: Any?, private val c: Any?, private val d: Any?, private val kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val header: @Composable () -> Unit = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { uncheckedCast<() -> Any?>(b)() }) { Text("\u2630") }
                Text(Strings.localize("Accounts"), Modifier.weight(1f), color = onSurfaceColor(), fontSize = 22.sp, fontWeight = FontWeight.Bold)
                OutlinedButton(onClick = { uncheckedCast<MutableState<Any?>>(d).value = true }) { AccountButtonContent(4) }
            }
        }
        uncheckedCast<(Composer, Int) -> Unit>(header)(composer as Composer, 0)
        return Unit
    }
}
