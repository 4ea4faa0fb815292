/*
 * Draws the "Your data" settings group and its six action rows. An instance is invoked like a
 * composable function. Kind 0 opens the group, and inside it builds a second instance with the
 * same fields and kind 1 to draw the rows. The rows read vaultState and importingState, and pass
 * clicks to the two callbacks or to MainViewModel. The delete row deletes nothing itself: it only
 * resets two caller-held states and raises showDeleteDialog.
 */
package app.ledger.ui

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Backup
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.TableChart
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.category.Card
import app.language.Strings
import app.ledger.actions.MainViewModel
import com.raltezo.app.security.VaultSessionState

// kind 0 is the "Your data" settings group; kind 1 is the rows inside it.
private class DataSectionContent(
    val onAutoBackupClick: () -> Unit,
    val onImportClick: () -> Unit,
    val backupManager: MainViewModel,
    val appContext: Context,
    val vaultState: MutableState<VaultSessionState>,
    val importingState: State<Boolean>,
    val deleteScope: MutableState<String?>,
    val deleteSelection: MutableState<Set<String>>,
    val showDeleteDialog: MutableState<Boolean>,
    val kind: Int
) {
    /**
     * Callers build and call in one step, as in DataSectionContent(...)(). The State reads below
     * happen during composition, so a change to either state redraws the rows.
     */
    @Composable
    operator fun invoke() {
        // Any kind other than 0 takes the rows branch, not only 1.
        when (kind) {
            0 -> Card.SettingsGroup(Strings.getString("Your data")) {
                // Every field is passed through unchanged except kind, so the rows use the same
                // state objects as the group.
                DataSectionContent(
                    onAutoBackupClick,
                    onImportClick,
                    backupManager,
                    appContext,
                    vaultState,
                    importingState,
                    deleteScope,
                    deleteSelection,
                    showDeleteDialog,
                    1
                )()
            }

            else -> {
                val autoBackupTitle = Strings.getString("Automatic backup")
                // The problem subtitle is set only when autoBackupError holds non-whitespace text;
                // otherwise the subtitle is null.
                val autoBackupProblem = if (!vaultState.value.autoBackupError.isBlank()) {
                    Strings.getString("Backup is not working")
                } else null
                // On or Off depends on the folder alone, not the error. A set folder with an error
                // therefore reads "On" with the problem subtitle.
                val autoBackupStatus =
                    if (vaultState.value.autoBackupFolder.isBlank()) Strings.getString("Off") else Strings.getString("On")
                Card.ActionRow(
                    icon = Icons.Outlined.Backup,
                    title = autoBackupTitle,
                    onClick = onAutoBackupClick,
                    subtitle = autoBackupProblem,
                    trailingText = autoBackupStatus
                )
                Card.Spacer()
                // One flag sets both the title and enabled: true gives "Importing…" on a disabled
                // row, and false gives "Import" enabled.
                Card.ActionRow(
                    icon = ub.a_2.r(),
                    title = if (importingState.value) Strings.getString("Importing…") else Strings.getString("Import"),
                    onClick = { onImportClick() },
                    subtitle = Strings.getString("A bank statement PDF, a CSV or JSON file, or a backup"),
                    enabled = !importingState.value
                )
                Card.Spacer()
                // This row and the next two hand MainViewModel the Context given at construction.
                Card.ActionRow(
                    icon = Icons.Outlined.TableChart,
                    title = Strings.getString("Export spreadsheet"),
                    onClick = { backupManager.shareSpreadsheetExport(appContext) },
                    subtitle = Strings.getString("Your transactions as CSV")
                )
                Card.Spacer()
                Card.ActionRow(
                    icon = cd.d_2.s(),
                    title = Strings.getString("Back up everything"),
                    onClick = { backupManager.shareBackup(appContext) },
                    subtitle = Strings.getString("A file you can restore from")
                )
                Card.Spacer()
                Card.ActionRow(
                    icon = Icons.Outlined.History,
                    title = Strings.getString("Share last automatic backup"),
                    onClick = { backupManager.shareLatestAutoBackup(appContext) },
                    subtitle = Strings.getString("Saved before a restore or an account switch")
                )
                Card.Spacer()
                // Clears the scope to null and the selection to empty before setting
                // showDeleteDialog, so each opening starts with nothing carried over from an
                // earlier one.
                Card.ActionRow(
                    icon = cd.l_2.s(),
                    title = Strings.getString("Delete data"),
                    onClick = {
                        deleteScope.value = null
                        deleteSelection.value = emptySet()
                        showDeleteDialog.value = true
                    },
                    subtitle = Strings.getString("Choose what to remove"),
                    destructive = true
                )
            }
        }
    }
}
