// Build placeholder while app/ledger/ui/ScreenContent.java is listed; see tools/live-sources.sh.
// The app's own app.ledger.ui.ScreenContent (src/main/java/app/ledger/ui/ScreenContent.java) does not compile
// yet: its list layout (variant 0, a shopping list's convert-to-expense card) needs SearchHeader and
// TransactionScreenContent, which stand under other names in files still left out (ConvertButtonContent,
// app.category.TransactionScreenLambda). ScaffoldContent builds it (the four-counter constructor) as the
// scaffold's floating button; this file has that constructor with the same fields and the real file's body for
// it (variant 1), with the real types and Composer members and DashboardHeader under its name FormLabelContent.
// Linked in only while that path is listed in tools/not-compiling.txt.
package app.ledger.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.raltezo.ui.TabCounter;
import app.theme.AppTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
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

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit result = Unit.INSTANCE;
        Object sentinel = Composer.Companion.getEmpty();
        MutableIntState item0 = (MutableIntState) this.tab1;
        MutableIntState item1 = (MutableIntState) this.tab2;
        MutableIntState item2 = (MutableIntState) this.tab3;
        MutableIntState item3 = (MutableIntState) this.tab4;
        Composer composerArg = (Composer) p1;
        int code = (Integer) p2;
        boolean skipMask = (code & 3) != 2;
        int changedBit = 1 & code;
        Composer composerImpl = composerArg;
        if (composerImpl.shouldExecute(skipMask, changedBit)) {
            if (this.showAmounts) {
                composerImpl.startReplaceGroup(1554393799);
                String title = this.title;
                boolean dirty = composerImpl.changed(title);
                MutableState expand = this.expandedState;
                boolean dirtyExpand = dirty | composerImpl.changed(expand);
                MutableState filter = this.filterState;
                boolean dirtyFilter = dirtyExpand | composerImpl.changed(filter);
                Object cached = composerImpl.rememberedValue();
                if (dirtyFilter || cached == sentinel) {
                    TabCounter lambda = new TabCounter(title, item0, item1, item2, item3, expand, filter);
                    composerImpl.updateRememberedValue(lambda);
                    cached = lambda;
                }
                z0.t3_2.a((Function0) cached, null, j0.e.a(16), AppTheme.getTertiaryColor(composerArg), AppTheme.getScrimColor(composerArg), null,
                        m1.l_2.d(-239649568, new FormLabelContent(title, 17, (byte) 0), composerArg), composerArg, 12582912);
            } else {
                composerImpl.startReplaceGroup(1517131551);
            }
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return result;
    }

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
}
