// Build placeholder while app/ledger/ui/ScreenContent.java is listed; see tools/live-sources.sh.
// The app's own app.ledger.ui.ScreenContent (src/main/java/app/ledger/ui/ScreenContent.java) does not compile
// yet: its lowered layout code still calls minified Compose names and the missing DashboardHeader,
// SearchHeader and TransactionScreenContent. ScaffoldContent builds it (the four-counter constructor) as the
// scaffold's floating button; this file has that constructor with the same fields and draws nothing, so the
// floating button is absent until the real file compiles. Linked in only while that path is listed in
// tools/not-compiling.txt.
package app.ledger.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final int variant;
    public final Object tab1;
    public final Object tab2;
    public final MutableState expandedState;
    public final MutableState filterState;
    public final Object tab4;
    public final boolean showAmounts;
    public final String title;
    public final Object tab3;

    public ScreenContent(boolean showAmounts, String title, MutableState expandedState, MutableState filterState, MutableIntState tab1, MutableIntState tab2, MutableIntState tab3, MutableIntState tab4) {
        this.variant = 1;
        this.showAmounts = showAmounts;
        this.title = title;
        this.expandedState = expandedState;
        this.filterState = filterState;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tab4 = tab4;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return Unit.INSTANCE;
    }
}
