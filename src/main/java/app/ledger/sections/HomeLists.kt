package app.ledger.sections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.finance.CurrencyFormatter
import app.language.Strings
import app.ledger.components.SectionCard
import app.ledger.model.PlannedPaymentEntity
import app.theme.AppTheme
import app.raltezo.ui.uncheckedCast

// Two home list items (DashboardScreen.kt) in the package it names them from.

/**
 * The story strip (ScreenLambda kind 3): the stories' circles, muted when the vault's seen stories hold them for the day
 * of the forecast in [selected]; a tap makes the story's index the current one in [position].
 */
fun ListSectionContent(stories: List<*>, position: MutableIntState, session: MutableState<*>, selected: MutableState<*>, kind: Int): @Composable LazyItemScope.() -> Unit =
    uncheckedCast(app.ui.screens.ScreenLambda(stories, position, session, selected, kind))

/** The settings list's About group (kind 5): the app's version name and code. */
fun ListSectionContent(vm: app.ledger.actions.MainViewModel, formatter: java.text.SimpleDateFormat, session: MutableState<*>, dialog: MutableState<*>,
                       kind: Int): @Composable LazyItemScope.() -> Unit = {
    val info = vm.getApplication<android.app.Application>().let { it.packageManager.getPackageInfo(it.packageName, 0) }
    app.category.SettingsSection(Strings.translate("About")) {
        Text(Strings.translate("RalteZo %s (%s)", info.versionName, androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(info)),
            color = AppTheme.textPrimary, fontSize = 14.sp)
    }
}

/** The planned bills that are due: each one's title and amount; a tap opens them. */
fun BillListContent(kind: Int, bills: List<*>, onOpen: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    SectionCard(Strings.translate("Bills due"), Strings.translate("See all"), onOpen) {
        for (bill in bills.filterIsInstance<PlannedPaymentEntity>()) {
            Row(Modifier.fillMaxWidth().clickable(onClick = onOpen).padding(vertical = 8.dp)) {
                Text(bill.title, Modifier.weight(1f), color = AppTheme.textPrimary, fontSize = 14.sp)
                Text(CurrencyFormatter.formatMoney(bill.amountMinor, bill.currency), color = AppTheme.textPrimary, fontSize = 14.sp)
            }
        }
    }
}
