@file:JvmName("DashboardScreenKt")
@file:JvmMultifileClass

package app.ledger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.RowScope
import app.category.buttonLabel
import app.raltezo.ui.uncheckedCast
import app.theme.AppTheme

/**
 * A progress row (the home's savings goals): [title] with [value] at its end, a bar filled to [ratio] in
 * [color] and [subtitle] under it; a tap runs [onClick].
 */
fun showAmountRow(title: String, value: String, subtitle: String, ratio: Float, color: Long, onClick: (() -> Any?)?, composer: Composer, changed: Int) {
    val row: @Composable () -> Unit = {
        val tint = Color(color.toULong())
        Column(Modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable { onClick() } else Modifier).padding(vertical = 6.dp)) {
            Row {
                Text(title, Modifier.weight(1f), color = AppTheme.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                Text(value, color = tint, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            }
            LinearProgressIndicator(progress = { ratio.coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), color = tint)
            Text(subtitle, color = AppTheme.textMuted, fontSize = 12.sp)
        }
    }
    uncheckedCast<(Composer, Int) -> Unit>(row)(composer, 0)
}

/** The add-asset dialog's confirm button label (BoxContent). */
val buttonContent: @Composable RowScope.() -> Unit = buttonLabel("Add")

/**
 * A screen of two actions (ScreenActionHandler, mode 1): a "Continue" button running [primary] and a "Back" button
 * running [secondary], in a restart group that ScreenActionHandler redraws.
 */
fun DualActionScreen(vm: app.ledger.actions.MainViewModel, primary: () -> Any?, secondary: () -> Any?, composer: Composer, changed: Int) =
    dualActions(vm, primary, secondary, composer, changed, 1, -1316154911)

/** The same two actions side by side (ScreenActionHandler, any other mode). */
fun DualActionPanel(vm: app.ledger.actions.MainViewModel, primary: () -> Any?, secondary: () -> Any?, composer: Composer, changed: Int) =
    dualActions(vm, primary, secondary, composer, changed, 2, 1804021177)

private fun dualActions(vm: app.ledger.actions.MainViewModel, primary: () -> Any?, secondary: () -> Any?, composer: Composer, changed: Int, mode: Int, key: Int) {
    val restart = composer.startRestartGroup(key)
    val buttons: @Composable () -> Unit = {
        val content: @Composable () -> Unit = {
            androidx.compose.material3.Button(onClick = { primary() }) { Text(app.language.Strings.get("Continue")) }
            androidx.compose.material3.TextButton(onClick = { secondary() }) { Text(app.language.Strings.get("Back")) }
        }
        if (mode == 1) Column(Modifier.fillMaxWidth().padding(16.dp)) { content() } else Row(Modifier.fillMaxWidth().padding(16.dp)) { content() }
    }
    uncheckedCast<(Composer, Int) -> Unit>(buttons)(restart, 0)
    restart.endRestartGroup()?.updateScope(uncheckedCast(ScreenActionHandler(vm, primary, secondary, changed, mode)))
}

/** The holding price sheet's save button label (SectionActions case 4): "Save Price", as the holdings dialog names it. */
val etaSlot6: @Composable RowScope.() -> Unit = buttonLabel("Save Price")

/**
 * A plain row (SectionActions case 3 redraws it): [title] over [subtitle] in [modifier]; [amount] travels with the
 * restart lambda.
 */
fun ItemRow(changed: Int, amount: Long, composer: Composer, title: String, subtitle: String, modifier: Modifier?) =
    app.category.restartGroup(composer, 1150467201, app.category.SectionActions(changed, amount, title, subtitle, modifier)) {
        Column(modifier ?: Modifier) {
            Text(title, color = AppTheme.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Medium)
            Text(subtitle, color = AppTheme.textMuted, fontSize = 12.sp)
        }
    }
