/*
 * Shares one analytics report as CSV. By variant it picks a localized share title and a report
 * key, then calls AnalyticsScreen.exportCsv with the view model, file name, item scope, context
 * and report text. Variant 0 means cash flow and 1 means income and expense; any other value means
 * financial assets.
 */
package app.ledger.ui;

import android.content.Context;

import app.language.Strings;
import app.ledger.actions.MainViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareReportAction implements Function0 {
    public final int variant;
    public final String reportText;
    public final MainViewModel viewModel;
    public final String fileName;
    /**
     * Passed to exportCsv unchanged, as are the context and the view model; this class does
     * nothing else with them.
     */
    public final androidx.compose.foundation.lazy.LazyItemScope itemScope;
    public final Context context;

    public ShareReportAction(String str, MainViewModel mainViewModel, String str2, androidx.compose.foundation.lazy.LazyItemScope lazyStateHolder, Context context, int i) {
        this.variant = i;
        this.reportText = str;
        this.viewModel = mainViewModel;
        this.fileName = str2;
        this.itemScope = lazyStateHolder;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    // The title is localized each time the action runs, not when the action is
                    // constructed.
                    String title = Strings.localize("Share cash flow report");
                    AnalyticsScreen.exportCsv(this.viewModel, this.fileName, this.itemScope, this.context, title, "cash_flow", this.reportText);
                    break;
                }
            case 1:
                {
                    String title = Strings.localize("Share income and expense statement");
                    AnalyticsScreen.exportCsv(this.viewModel, this.fileName, this.itemScope, this.context, title, "income_expense", this.reportText);
                    break;
                }
            default:
                {
                    String title = Strings.localize("Share assets report");
                    AnalyticsScreen.exportCsv(this.viewModel, this.fileName, this.itemScope, this.context, title, "financial_assets", this.reportText);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
