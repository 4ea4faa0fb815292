/*
 * Starts a CSV export of one analytics report when invoked. It hands the launcher, file name,
 * pending-export state and report text to AnalyticsScreen.launchCsvExport, together with a report
 * key chosen by variant. It returns Unit, so it fits a no-argument click callback.
 */
package app.ledger.ui;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExportReportAction implements Function0 {
    /**
     * 0 selects cash flow and 1 income and expense; any other value selects financial assets.
     */
    public final int variant;
    public final String reportText;
    public final ManagedActivityResultLauncher launcher;
    public final String fileName;
    /**
     * Only passed on to launchCsvExport; this class neither reads nor writes it.
     */
    public final androidx.compose.runtime.MutableState pendingExport;

    public ExportReportAction(String str, ManagedActivityResultLauncher managedActivityResultLauncher, String str2, androidx.compose.runtime.MutableState mutableState, int i) {
        this.variant = i;
        this.reportText = str;
        this.launcher = managedActivityResultLauncher;
        this.fileName = str2;
        this.pendingExport = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    androidx.compose.runtime.MutableState mutableState = this.pendingExport;
                    AnalyticsScreen.launchCsvExport(this.launcher, this.fileName, mutableState, "cash_flow", this.reportText);
                    break;
                }
            case 1:
                {
                    androidx.compose.runtime.MutableState mutableState = this.pendingExport;
                    AnalyticsScreen.launchCsvExport(this.launcher, this.fileName, mutableState, "income_expense", this.reportText);
                    break;
                }
            default:
                {
                    androidx.compose.runtime.MutableState mutableState = this.pendingExport;
                    AnalyticsScreen.launchCsvExport(this.launcher, this.fileName, mutableState, "financial_assets", this.reportText);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
