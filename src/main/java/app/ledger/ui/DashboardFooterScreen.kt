/*
 * Fills a settings-style lazy list with a fixed sequence of sections: a top bar, an overview,
 * currency, security, data, backup and a closing history list. Every section is a content object
 * built from the constructor's states and callbacks, so one MutableState such as message is handed
 * to several sections at once and a write from any of them is visible to the others. The class
 * holds no state of its own; invoking it only registers items on the given scope.
 */
package app.ledger.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.ledger.actions.MainViewModel
import app.ledger.common.TopBarContent
import app.ledger.sections.ListSectionContent
import java.text.SimpleDateFormat

class DashboardFooterScreen(
    val onBack: () -> Unit,
    val title: String,
    val isEditing: Boolean,
    val dateFormat: SimpleDateFormat,
    val viewModel: MainViewModel,
    val selection: MutableState<*>,
    val message: MutableState<*>,
    val summary: MutableState<*>,
    val entries: MutableState<*>,
    val schedule: MutableState<*>,
    val expanded: MutableState<*>,
    val currencyCode: String,
    val onPickCurrency: () -> Unit,
    val currencyQuery: MutableState<*>,
    val currencyMenuOpen: MutableState<*>,
    val currencyError: MutableState<*>,
    val lockEnabled: Boolean,
    val context: Context,
    val lockDialogOpen: MutableState<*>,
    val lockError: MutableState<*>,
    val exportDialogOpen: MutableState<*>,
    val importDialogOpen: MutableState<*>,
    val onExport: () -> Unit,
    val onImport: () -> Unit,
    val backups: MutableState<*>,
    val backupBusy: MutableState<*>,
    val restoreTarget: MutableState<*>,
    val restoreConfirmOpen: MutableState<*>,
    val history: MutableState<*>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Items are added without keys, so the list tells them apart by position and this order is
        // their identity.
        scope.item(content = TopBarContent(5, onBack))
        scope.item(
            content = OverviewSection(
                title, isEditing, dateFormat, viewModel, selection, message, summary, entries, schedule, expanded, 0
            )
        )
        scope.item(
            content = CurrencySection(
                currencyCode, onPickCurrency, message, currencyQuery, currencyMenuOpen, currencyError, 0
            )
        )
        scope.item(
            content = SecuritySection(lockEnabled, context, viewModel, lockDialogOpen, message, lockError, 0)
        )
        scope.item(
            content = DataSection(viewModel, context, message, exportDialogOpen, importDialogOpen, 0)
        )
        scope.item(
            content = BackupSection(
                onExport, onImport, viewModel, context, message, backups, backupBusy, restoreTarget,
                restoreConfirmOpen, 0
            )
        )
        // The view model and dateFormat reach both this list and the overview section.
        scope.item(content = ListSectionContent(viewModel, dateFormat, history, message, 5))
    }
}
