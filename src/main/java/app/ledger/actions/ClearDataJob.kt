/*
 * Clears the chosen data sections in the database and then resets session, filter, search and
 * message state. The path depends on whether the database reports a full reset. A sync runs only
 * when rows were marked deleted, and its result is read only on the full-reset path, to decide
 * whether the cloud copy is gone. Widgets are redrawn last on both paths. The companion turns
 * section-name strings into ReservedNames values and returns a coroutine block that builds and
 * runs the job.
 */
package app.ledger.actions

import app.finance.CurrencyFormatter
import app.ledger.model.ReservedNames
import app.language.Strings
import app.language.SessionStateEdit
import app.voice.WidgetRenderer
import com.raltezo.app.data.local.ALL
import app.ledger.actions.reset.filterState
import app.ledger.actions.reset.searchQueryState

/**
 * Deletes the selected [sections] of data from the local / cloud stores,
 * coordinates optional cloud-account deletion, refreshes UI state, and
 * re-renders home-screen widgets.
 */
class ClearDataJob(
    private val viewModel: MainViewModel,
    private val sections: Set<ReservedNames>,
    private val keepCloudAccount: Boolean,
    private val deleteLocal: Boolean,
) {
    suspend fun run() {
        val session = viewModel.sessionManager.get()
        val baseCurrency = session.baseCurrency
        // A cloud account counts as present if either the current or the last cloud user id is
        // non-blank.
        val hasCloudAccount = !session.userId.isNullOrBlank() ||
            !session.lastCloudUserId.isNullOrBlank()

        // Clearing every section also turns off the automatic backup.
        val removesEverything = ReservedNames.withDependentSections(sections)
            .containsAll(ReservedNames.ALL)
        // Auto backup is turned off only when a backup folder is set and the selection, widened by
        // its dependent sections, covers all of ALL.
        if (removesEverything && !session.autoBackupFolder.isNullOrBlank()) {
            viewModel.disableAutoBackup()
        }

        // Without a cloud account this is false. With one, keeping the account gives true, while
        // not keeping it gives true for a partial clear and false when everything is removed.
        val deleteCloudUser =
            hasCloudAccount && (keepCloudAccount || !removesEverything)
        val result = viewModel.database.clearAllTransactions(
            sections = sections,
            markLocalOnly = deleteLocal,
            fallbackCurrencyCode = baseCurrency,
            now = System.currentTimeMillis(),
            markDeleted = deleteCloudUser,
        )
        // The sync runs with automatic full recovery turned off. When no rows were marked deleted,
        // no sync happens and the result stays null.
        val syncResult = if (deleteCloudUser) {
            viewModel.syncRepository.sync(autoFullRecoveryIfNeeded = false)
        } else {
            null
        }

        if (result.fullReset) {
            // This is false only when a cloud deletion was requested and the sync returned
            // something other than success or skipped. That case reports the cloud copy as still
            // pending.
            val cloudPurged = !deleteCloudUser || syncResult is app.sync.SyncSuccess || syncResult is app.sync.SyncSkipped
            viewModel.sessionState.value = if (cloudPurged) {
                viewModel.sessionManager.update(SessionStateEdit(10))
            } else {
                viewModel.sessionManager.get()
            }
            viewModel.sessionState.value = viewModel.sessionManager.update(SessionStateEdit(28))
            viewModel.filterState.value = ""
            viewModel.searchQueryState.value = "ALL"
            viewModel.messageState.value = when {
                !cloudPurged -> Strings.get("Deleted on this device. The cloud copy will be deleted at the next sync.")
                hasCloudAccount && !keepCloudAccount ->
                    Strings.get(
                        "Deleted on this device and signed out. Your cloud copy was kept.",
                    )

                else -> Strings.get(
                    "Deleted all data — started fresh (%s)",
                    CurrencyFormatter.formatMoney(0L, baseCurrency),
                )
            }
        } else {
            if (ReservedNames.SHOPPING_LISTS in sections) {
                viewModel.sessionState.value = viewModel.sessionManager.update(SessionStateEdit(29))
            }
            // Reset the filters that were built on the cleared transactions.
            if (ReservedNames.CONFIRMED_TRANSACTIONS in sections ||
                ReservedNames.PENDING_REVIEW_PAYMENTS in sections
            ) {
                viewModel.filterState.value = ""
                if (
                    ReservedNames.CONFIRMED_TRANSACTIONS in sections &&
                    ReservedNames.PENDING_REVIEW_PAYMENTS in sections
                ) {
                    viewModel.searchQueryState.value = "ALL"
                }
            }
            viewModel.messageState.value = if (sections.size == 1) {
                val singleLabel = Strings.get(sections.first().label)
                Strings.get("Cleared %s", singleLabel)
            } else {
                Strings.get("Cleared %s data sections", sections.size)
            }
        }
        WidgetRenderer.refreshWidgets(viewModel.app)
    }

    /**
     * valueOf throws for a name that is not a ReservedNames entry, and duplicate names collapse
     * into one entry of the set.
     */
    companion object {
        /** The reset sheet's confirm (StatefulAction kind 2): [sections] by their ReservedNames names. */
        operator fun invoke(
            viewModel: MainViewModel,
            sections: Set<String>,
            keepCloudAccount: Boolean,
            deleteLocal: Boolean,
            continuation: Any?,
        ): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
            ClearDataJob(viewModel, sections.map { ReservedNames.valueOf(it) }.toSet(), keepCloudAccount, deleteLocal).run()
        }
    }
}
