/*
 * Compose content lambda that takes a Composer and a changed-flags integer and draws one of two
 * layouts, chosen by which constructor ran. Variant 0 lays out a full-width padded column with a
 * header button whose click runs a StateUpdateAction over the expanded and filter states. When
 * both the item list and the selection are non-empty, it adds a second control whose click runs a
 * StateResetAction and whose content is TransactionScreenContent. Variant 1 emits a single
 * component driven by a TabCounter action, and only when showAmounts is true.
 */
package app.ledger.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import app.category.TransactionScreenLambda;
import app.finance.ShoppingListSummary;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.raltezo.ui.TabCounter;
import app.theme.AppTheme;

import java.util.Collection;
import java.util.List;

public final class ScreenContent implements Function2 {

    /**
     * Set only by the constructors: 0 for the list-based layout, 1 for the four-item layout;
     * invoke sends any value other than 0 to the second branch.
     */
    public final int          variant;
    /**
     * The tab fields are typed Object because their contents depend on variant: variant 0 keeps
     * items, selection, entries and the ShoppingListSummary in tab1, tab2, tab3 and tab4, while
     * variant 1 keeps four c1.m1_2 values, and invoke casts them by variant.
     */
    public final Object       tab1;
    public final Object       tab2;
    public final MutableState expandedState;
    public final MutableState filterState;
    public final Object       tab4;
    public final boolean      showAmounts;
    public final String       title;
    public final Object       tab3;

    public ScreenContent(List items, List selectedItems, MutableState expandedState, MutableState filterState, ShoppingListSummary budget, boolean showAmounts, String title, List entries) {
        this.variant = 0;
        this.tab1 = items;
        this.tab2 = selectedItems;
        this.expandedState = expandedState;
        this.filterState = filterState;
        this.tab4 = budget;
        this.showAmounts = showAmounts;
        this.title = title;
        this.tab3 = entries;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int messageCode = this.variant;
        Unit result = Unit.INSTANCE;
        Object sentinel = Composer.Companion.getEmpty();
        switch (messageCode) {
            case 0: {
                List allItems = (List) this.tab1;
                Collection selectedItemsArg = (List) this.tab2;
                ShoppingListSummary shopList = (ShoppingListSummary) this.tab4;
                List entriesArg = (List) this.tab3;
                Composer composerArg = (Composer) p1;
                int code = (Integer) p2;
                // skipMask is false only when the low two bits of code are exactly 2, so code 2
                // gives false and code 0 or 3 gives true; changedBit keeps just bit 0.
                boolean skipMask = (code & 3) != 2;
                int changedBit = code & 1;
                if (composerArg.shouldExecute(skipMask, changedBit)) {
                    androidx.compose.ui.Modifier companion = s1.n_2.a;
                    androidx.compose.ui.Modifier padded = c0.b_2.A(c0.f2_2.d(companion, 1.0F), 16, 10);
                    androidx.compose.ui.layout.MeasurePolicy innerColumn = c0.w_2.a(c0.h_2.h(6), s1.b_2.B, composerArg, 6);
                    int stateHash = Long.hashCode(composerArg.getCompositeKeyHashCode());
                    androidx.compose.runtime.CompositionLocalMap ctx = composerArg.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier modified = s1.a_2.c(composerArg, padded);
                    s2.h_2.o.getClass();
                    Function0 nodeFactory = s2.g_2.b;
                    composerArg.startReusableNode();
                    if (composerArg.getInserting()) {
                        composerArg.createNode(nodeFactory);
                    } else {
                        composerArg.useNode();
                    }
                    c1.s_2.D(composerArg, innerColumn, s2.g_2.f_2);
                    c1.s_2.D(composerArg, ctx, s2.g_2.e_2);
                    c1.s_2.D(composerArg, stateHash, s2.g_2.g);
                    c1.s_2.z(composerArg, s2.g_2.h);
                    c1.s_2.D(composerArg, modified, s2.g_2.d);
                    // hasItems drives both the click action and the header content, and with an
                    // empty list the selection control below is never emitted.
                    boolean empty = allItems.isEmpty();
                    boolean hasItems = !empty;
                    boolean stateCached = composerArg.changed(hasItems);
                    Object cached = composerArg.rememberedValue();
                    MutableState expand = this.expandedState;
                    MutableState filter = this.filterState;
                    // A new StateUpdateAction is made and handed to l0 when h reports for hasItems
                    // or Q returned c1.l_2.a; otherwise the object from Q is cast and reused. Only
                    // hasItems goes to h, so the two MutableState references are not part of the
                    // check.
                    if (stateCached || cached == sentinel) {
                        StateUpdateAction action = new StateUpdateAction(hasItems, expand, filter);
                        composerArg.updateRememberedValue(action);
                        cached = action;
                    }
                    Function0 toggleAction = (Function0) cached;
                    androidx.compose.ui.Modifier btnModifier = c0.f2_2.f(c0.f2_2.d(companion, 1.0F), 46);
                    androidx.compose.foundation.shape.RoundedCornerShape btnShape = j0.e.a(12);
                    androidx.compose.foundation.layout.PaddingValues buttonDefaults = z0.u_2.a;
                    boolean showAmounts = this.showAmounts;
                    String title = this.title;
                    // The button content is a SearchHeader built on every pass from hasItems, the
                    // summary, the items, showAmounts, title and entries, whereas the click action
                    // may be reused.
                    z0.p6_2.b(toggleAction, btnModifier, false, btnShape, z0.u_2.a(AppTheme.getTertiaryColor(composerArg), 0L, 0L, 0L, composerArg, 14), null, null, null,
                            m1.l_2.d(-755923708, new ConvertButtonContent(hasItems, shopList, allItems, showAmounts, title, entriesArg), composerArg),
                            composerArg, 805306416, 0x1E4);
                    // Both lists must be non-empty: three items with an empty selection take the
                    // else branch, which only passes a different constant to b0.
                    if (!empty && !selectedItemsArg.isEmpty()) {
                        composerArg.startReplaceGroup(-1535499883);
                        Object cached2 = composerArg.rememberedValue();
                        // This reset action is rebuilt only when Q returns c1.l_2.a, and no input
                        // is compared, so the first action built keeps the expand and filter
                        // references it captured.
                        if (cached2 == sentinel) {
                            StateResetAction resetAction = new StateResetAction(expand, filter, 11);
                            composerArg.updateRememberedValue(resetAction);
                            cached2 = resetAction;
                        }
                        Function0 toggleAction2 = (Function0) cached2;
                        androidx.compose.ui.Alignment.Horizontal rowAlign = s1.b_2.C;
                        TransactionScreenLambda lamb = new TransactionScreenLambda(entriesArg, showAmounts, shopList, title);
                        z0.p6_2.j(toggleAction2, new androidx.compose.foundation.layout.HorizontalAlignElement(rowAlign), false, null, null, null,
                                m1.l_2.d(-1899600740, lamb, composerArg), composerArg, 805306374, 508);
                    } else {
                        composerArg.startReplaceGroup(-1568390418);
                    }
                    // q(false) runs after either branch, so every path that called b0 reaches it
                    // before the closing q(true).
                    composerArg.endReplaceGroup();
                    composerArg.endNode();
                } else {
                    composerArg.skipToGroupEnd();
                }
                return result;
            }
            default: {
                MutableIntState item0 = (MutableIntState) this.tab1;
                MutableIntState item1 = (MutableIntState) this.tab2;
                MutableIntState item2 = (MutableIntState) this.tab3;
                MutableIntState item3 = (MutableIntState) this.tab4;
                Composer composerArg = (Composer) p1;
                int code = (Integer) p2;
                boolean skipMask = (code & 3) != 2;
                int changedBit = 1 & code;
                if (composerArg.shouldExecute(skipMask, changedBit)) {
                    if (this.showAmounts) {
                        composerArg.startReplaceGroup(1554393799);
                        String title = this.title;
                        boolean dirty = composerArg.changed(title);
                        MutableState expand = this.expandedState;
                        boolean dirtyExpand = dirty | composerArg.changed(expand);
                        MutableState filter = this.filterState;
                        boolean dirtyFilter = dirtyExpand | composerArg.changed(filter);
                        Object cached = composerArg.rememberedValue();
                        // The TabCounter is rebuilt when g reports for title, expand or filter, or
                        // when Q returned c1.l_2.a; the four c1.m1_2 items are captured but never
                        // passed to g.
                        if (dirtyFilter || cached == sentinel) {
                            TabCounter lambda = new TabCounter(title, item0, item1, item2, item3, expand, filter);
                            composerArg.updateRememberedValue(lambda);
                            cached = lambda;
                        }
                        // The content is a DashboardHeader made from title on each pass, and the
                        // tertiary and scrim theme colors are read from the composer each time.
                        z0.t3_2.a((Function0) cached, null, j0.e.a(16), AppTheme.getTertiaryColor(composerArg), AppTheme.getScrimColor(composerArg), null,
                                m1.l_2.d(-239649568, new FormLabelContent(title, 17, (byte) 0), composerArg), composerArg, 12582912);
                    } else {
                        composerArg.startReplaceGroup(1517131551);
                    }
                    composerArg.endReplaceGroup();
                } else {
                    composerArg.skipToGroupEnd();
                }
                return result;
            }
        }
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
