package app.ledger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/**
 * The accounts screen under the name the lowered Java pieces reach it by (`AccountsScreen.accountGroups`): the
 * account types grouped under their headings, as AccountsScreen.kt holds them.
 */
object AccountsScreen {
    @JvmField
    val accountGroups: List<Pair<String, Set<String>>> = app.ledger.ui.accountTypeGroups

    /** The accounts screen as ToggleRouteLambda calls it (variant 0): [AccountsContent] on the caller's composer. */
    @JvmStatic
    fun AccountsContent(vm: app.ledger.actions.MainViewModel, hasRecords: Boolean, onImport: () -> Any?, onAddAccount: () -> Any?,
        onOpenSettings: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) {
        val screen: @androidx.compose.runtime.Composable () -> Unit =
            { app.ledger.ui.AccountsContent(vm, hasRecords, { onImport() }, { onAddAccount() }, { onOpenSettings() }) }
        app.raltezo.ui.uncheckedCast<(androidx.compose.runtime.Composer, Int) -> Unit>(screen)(composer, 0)
    }

    /** [title] over [subtitle], a row that runs [onClick] when [enabled] (DeletionDialogContent case 2 redraws it). */
    @JvmStatic
    fun ActionRow(enabled: Boolean, title: String, subtitle: String, onClick: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.category.restartGroup(composer, 0x5a1d0411, DeletionDialogContent(enabled, title, subtitle, onClick, changed)) {
            androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.fillMaxWidth().clickable(enabled) { onClick() }.padding(12.dp)) {
                androidx.compose.material3.Text(title)
                androidx.compose.material3.Text(subtitle, color = app.theme.AppTheme.textMuted)
            }
        }
}
