/*
 * Builds the export text in memory, then gives it to ExportShareJob together with a timestamped
 * file name, a localized title, a MIME type and the share launcher. The CSV branch reads the rows
 * from ledgerDao().getAll(), and the JSON branch takes the sync repository's snapshot.
 */
package app.ledger.actions

import app.finance.FinanceUtils
import app.language.Strings
import app.ledger.ui.ShareLauncher
import com.raltezo.app.data.sync.createSnapshot
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/**
 * The data screen's exports (BackupActions kinds 0 and 1): with [spreadsheet] the transactions as
 * CSV, otherwise the whole ledger as backup JSON, written and shared through ExportShareJob.
 */
class ExportShareAction(
    private val launcher: ShareLauncher,
    private val spreadsheet: Boolean,
    private val viewModel: MainViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Uses the current time with Locale.US so the digits stay ASCII, e.g. a time of 14:05:09
        // gives a name ending in -140509.
        val stamp = SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(Date())
        if (spreadsheet) {
            val dates = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val csv = buildString {
                append("Date,Type,Amount,Currency,Merchant,Note\n")
                for (t in viewModel.database.ledgerDao().getAll()) {
                    // The six fields follow the header order, and each is passed through
                    // escapeCsvField before being joined with commas; the amount is formatted from
                    // its minor units in the row's own currency.
                    append(listOf(dates.format(Date(t.occurredAtEpochMs)), t.txType, FinanceUtils.formatMinor(t.amountMinor, t.currency),
                        t.currency, t.merchant, t.note).joinToString(",") { FinanceUtils.escapeCsvField(it) }).append('\n')
                }
            }
            // The job runs in the caller's scope, so it is cancelled along with it.
            ExportShareJob(viewModel, "RalteZo-transactions-$stamp.csv", csv, Strings.localize("Export spreadsheet"), "text/csv", launcher).run(scope)
        } else {
            val json = viewModel.syncRepository.createSnapshot().json
            ExportShareJob(viewModel, "RalteZo-backup-$stamp.json", json, Strings.localize("Back up everything"), "application/json", launcher).run(scope)
        }
    }
}
