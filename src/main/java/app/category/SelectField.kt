@file:JvmName("ForecastEntry")
@file:JvmMultifileClass

package app.category

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme

// ForecastEntry composables the category reassign sheet and the rules editor call, lowered: each takes the composer and
// its change flags.

/**
 * A picker field (CategoryReassignLambda's replacement category): [label] over [selected] (the name of the option with
 * that id, or [placeholder] while nothing is chosen); a tap runs [onOpen]. [options] are what the picker it opens offers.
 */
@Suppress("UNUSED_PARAMETER")
fun selectField(label: String, selected: String?, options: List<*>, placeholder: String, modifier: Modifier?, error: String?,
    onOpen: () -> Any?, composer: Composer, changed: Int) {
    val field: @androidx.compose.runtime.Composable () -> Unit = {
        Column((modifier ?: Modifier).fillMaxWidth().clickable { onOpen() }.padding(vertical = 8.dp)) {
            Text(label, color = AppTheme.textMuted, fontSize = 12.sp)
            val chosen = options.firstOrNull { (it as? app.ledger.model.CategoryEntity)?.id == selected } as app.ledger.model.CategoryEntity?
            Text(chosen?.name ?: selected ?: placeholder, color = AppTheme.textPrimary)
        }
    }
    app.raltezo.ui.uncheckedCast<(Composer, Int) -> Unit>(field)(composer, 0)
}
