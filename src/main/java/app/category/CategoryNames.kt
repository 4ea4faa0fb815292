package app.category

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.finance.StatementRow
import app.ledger.actions.MainViewModel

// Names the app.category files use for other packages' classes, on the classes in the build.

/** A statement row with another amount (StatefulAction's sign flip: `row.copy(amount = -row.amount)`). */
internal fun StatementRow.copy(amount: Long): StatementRow = copy(amountMinor = amount)

/** A bar pair in the order the charts' callers give it (SummaryItems, PeriodSummaryContent): the two amounts, then the label. */
fun BarGroup(first: Long, second: Long, label: String): BarGroup = BarGroup(label, first, second)

/**
 * The backup screen's folder pick (UiActionLambda kind 5): stages the folder and opens the tree picker,
 * [app.ledger.ui.BackupSettings.launchFolderPicker].
 */
@Suppress("UNCHECKED_CAST")
internal fun BackupSettings(
    folderState: MutableState<String?>, launcher: ManagedActivityResultLauncher<*, *>, vm: MainViewModel, uri: String,
) = app.ledger.ui.BackupSettings.pickBackupFolder(
    folderState as MutableState<String>, launcher as ManagedActivityResultLauncher<Uri?, Uri?>, vm, uri,
)
