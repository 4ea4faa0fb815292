/*
 * Packs up to four captured values and a case number into one Compose function that takes a
 * Composer and a changed int, so many unrelated content blocks share a single class. Each
 * constructor decides which argument goes into owner, callbackB, callbackA and extra. invoke reads
 * the case, casts those four slots to the types that case expects, and then either forwards them
 * to a screen-level composable or builds a layout node inline. The inline cases check the changed
 * bits before doing any work. They cache click handlers in the composer's remembered slots, so a
 * handler is rebuilt only when its keys change.
 */
package app.category;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ui.StateActionLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import com.raltezo.app.security.VaultStore;
import app.finance.CardUtilizationRow;
import app.finance.CategoryTree;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.language.Strings;
import app.ledger.ui.BudgetScreensKt;
import app.ledger.ui.DashboardScreenKt;
import app.ledger.ui.FieldUpdater;
import app.ledger.ui.SettingsScreenKt;
import app.ledger.ui.ToggleStateAction;
import app.ui.screens.ScreenLambda;
import app.ledger.model.AccountEntity;
import app.ledger.model.CategoryDeletionImpact;
import app.ledger.model.CategoryEntity;
import app.ledger.model.DebtEntity;
import app.ledger.model.MagicRuleEntity;
import app.ledger.model.PlannedPaymentEntity;
import app.ledger.model.SavingsGoalEntity;
import app.ledger.model.ShoppingListEntity;
import app.ui2.ComposeBlock;
import app.theme.AppTheme;
import app.ledger.actions.MainViewModel;

import app.layout.function.a4_2;
import androidx.activity.ComponentActivity;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.compose.material3.Shapes;
import app.layout.function.l8_2;
import androidx.compose.material3.Typography;
import z0.p6_2;

/** Composable content bodies sharing one class; {@code caseId} selects which body runs. */
public final class ScreenContentRenderer implements Function2 {
    /**
     * Set at construction: the MainViewModel constructor fixes it at 9 and the Modifier
     * constructor fixes it at 12, while the other two constructors take it from the caller. Any
     * value other than 0 to 12 reaches the default branch of invoke.
     */
    public final int caseId;
    /**
     * Read in invoke as the third slot and cast per case, so despite its name it may hold data,
     * for example a LocalDate in case 2, an AccountEntity in case 3 or a text context-menu
     * provider in case 12.
     */
    public final Object callbackA;
    /**
     * First slot of invoke, whose type depends on the case: a ComponentActivity in case 0, a
     * nullable Long in cases 3 and 4, or a Modifier in case 12.
     */
    public final Object owner;
    /**
     * Second slot of invoke: the MainViewModel in cases 3, 4, 5, 8 and 10, a VaultStore in case 0,
     * and the MutableState that the remembered actions update in case 12.
     */
    public final Object callbackB;
    /**
     * Fourth slot of invoke: a function or composable lambda in every forwarding case, and a
     * MutableState in every inline case except 12.
     */
    public final Object extra;

    /**
     * Builds case 9. callbackA and callbackB are stored under their own names, but case 9 hands
     * callbackA to settingsScreen before callbackB, so the order here is not the call order.
     */
    public ScreenContentRenderer(MainViewModel owner, Function0 callbackA, Function0 callbackB, Function0 extra, int ignoredFlags) {
        this.caseId = 9;
        this.owner = owner;
        this.callbackA = callbackA;
        this.callbackB = callbackB;
        this.extra = extra;
    }

    /**
     * The second parameter goes to callbackB and the third to callbackA, matching the order in
     * which invoke reads obj3 and obj2 rather than the order the fields are declared in.
     */
    public ScreenContentRenderer(Object owner, Object callbackB, Object callbackA, kotlin.Function content, int ignoredStableCount, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
        this.callbackB = callbackB;
        this.callbackA = callbackA;
        this.extra = content;
    }

    /**
     * Same slot mapping as the constructor above, with a MutableState as the fourth value, which
     * is the type the inline cases cast extra to.
     */
    public ScreenContentRenderer(Object owner, Object callbackB, Object callbackA, MutableState extra, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
        this.callbackB = callbackB;
        this.callbackA = callbackA;
        this.extra = extra;
    }

    /**
     * Builds case 12: selectedAccountId lands in callbackB and is read back as the state the
     * remembered FieldUpdater and ToggleStateAction update, while the context-menu provider goes
     * to callbackA.
     */
    public ScreenContentRenderer(Modifier modifier, MutableState selectedAccountId, ComposableLambda content, BasicTextContextMenuProvider state) {
        this.caseId = 12;
        this.owner = modifier;
        this.callbackB = selectedAccountId;
        this.extra = content;
        this.callbackA = state;
    }

    @Override
    public Object invoke(Object composer, Object changedValue) {
        // All four slots are read once up front. A slot whose runtime type does not fit the chosen
        // case throws ClassCastException at that case's cast.
        int i = this.caseId;
        // Base Modifier reused by cases 5 and 8 as the start of their modifier chains, and by case
        // 10 directly as the node's modifier.
        Modifier modifierCompanion = s1.n_2.a;
        // Compared by identity with rememberedValue(). A match means the slot holds nothing yet,
        // so the code creates and stores a new value even when no key reported a change.
        Object composerSentinel = c1.l_2.a;
        Unit unit = Unit.INSTANCE;
        Object obj = this.extra;
        Object obj2 = this.callbackA;
        Object obj3 = this.callbackB;
        Object obj4 = this.owner;
        switch (i) {
            case 0:
                ComponentActivity banner = (ComponentActivity) obj4;
                VaultStore security = (VaultStore) obj3;
                Function0 showInactive = (Function0) obj2;
                ComposableLambda inactiveText = (ComposableLambda) obj;
                Composer composer2 = (Composer) composer;
                ((Number) changedValue).intValue();
                // Like cases 1, 2, 6, 7, 9 and the default, this case casts the slots and forwards
                // them with an int from c1.s_2.F built from a fixed constant, here 3073.
                ForecastEntry.renderBanner(banner, security, showInactive, inactiveText, composer2, c1.s_2.F(3073));
                return unit;
            case 1:
                CategoryDeletionImpact impact = (CategoryDeletionImpact) obj4;
                List accounts = (List) obj3;
                Function0 showAuditTrail = (Function0) obj2;
                Function4 groupedAccountIds = (Function4) obj;
                Composer composer1 = (Composer) composer;
                ((Number) changedValue).intValue();
                CategoryDialogs.DeleteCategoryDialog(impact, accounts, showAuditTrail, groupedAccountIds, composer1, c1.s_2.F(385));
                return unit;
            case 2:
                List stories = (List) obj4;
                Set seen = (Set) obj3;
                LocalDate today = (LocalDate) obj2;
                Function1 onOpen = (Function1) obj;
                Composer composer11 = (Composer) composer;
                ((Number) changedValue).intValue();
                ForecastEntry.renderForecast(stories, seen, today, onOpen, composer11, c1.s_2.F(1));
                return unit;
            case 3:
                Long existing = (Long) obj4;
                MainViewModel viewModel = (MainViewModel) obj3;
                AccountEntity account = (AccountEntity) obj2;
                MutableState editState = (MutableState) obj;
                Composer composer12 = (Composer) composer;
                int changedBits = ((Number) changedValue).intValue();
                boolean changedParams = false;
                // Only a low two-bit value of 2 clears changedParams. For example, changedBits 6
                // gives 6 & 3 = 2, so shouldExecute gets false and bit 0 = 0 and may allow a skip.
                // changedBits 5 gives 1, so it gets true and bit 0 = 1.
                if ((changedBits & 3) != 2) {
                    changedParams = true;
                }
                // When execution is declined, skipToGroupEnd keeps the group's previous output
                // instead of drawing it again.
                if (!composer12.shouldExecute(changedParams, changedBits & 1)) {
                    composer12.skipToGroupEnd();
                } else {
                    // Third argument to p6_2.b: true only when existing is non-null.
                    boolean shouldExecute = existing != null;
                    PaddingValues buildBlock = z0.u_2.a;
                    long it = AppTheme.getTertiaryColor(composer12);
                    // The button colors start from the theme's tertiary color, and the other three
                    // colors are passed as 0L.
                    ButtonColors onDismiss = z0.u_2.a(it, 0L, 0L, 0L, composer12, 14);
                    // Uses | rather than || so that all three changed calls run on every pass;
                    // short-circuiting would skip the later calls and shift the composer's slot
                    // reads. The handler is rebuilt when the view model instance, the account or
                    // existing changes.
                    boolean changed = composer12.changedInstance(viewModel) | composer12.changed(account) | composer12.changed(existing);
                    Object remember = composer12.rememberedValue();
                    // The sentinel check also covers the first composition, when no handler has
                    // been stored yet.
                    if (changed || remember == composerSentinel) {
                        // UiActionLambda captures the same four values with mode 2; cases 4, 5 and
                        // 11 use modes 4, 6 and 9.
                        UiActionLambda action = new UiActionLambda(viewModel, account, existing, editState, 2);
                        composer12.updateRememberedValue(action);
                        remember = action;
                    }
                    p6_2.b((Function0) remember, null, shouldExecute, null, onDismiss, null, null, null, DashboardScreenKt.getBetaSlot13(), composer12, 805306368, 490);
                }
                return unit;
            case 4:
                Long existing2 = (Long) obj4;
                MainViewModel viewModel2 = (MainViewModel) obj3;
                CardUtilizationRow card = (CardUtilizationRow) obj2;
                MutableState editState2 = (MutableState) obj;
                Composer composer13 = (Composer) composer;
                int changedBits2 = ((Number) changedValue).intValue();
                boolean changedParams2 = false;
                if ((changedBits2 & 3) != 2) {
                    changedParams2 = true;
                }
                if (!composer13.shouldExecute(changedParams2, changedBits2 & 1)) {
                    composer13.skipToGroupEnd();
                } else {
                    boolean shouldExecute2 = existing2 != null;
                    PaddingValues buildBlock2 = z0.u_2.a;
                    // Same flow as case 3, but keyed on the card row instead of an account, with
                    // the scrim color as the second button color and mode 4 for the handler.
                    long it2 = AppTheme.getTertiaryColor(composer13);
                    long buildBlock3 = AppTheme.getScrimColor(composer13);
                    ButtonColors save2 = z0.u_2.a(it2, buildBlock3, 0L, 0L, composer13, 12);
                    boolean changed2 = composer13.changedInstance(viewModel2) | composer13.changed(card) | composer13.changed(existing2);
                    Object remember2 = composer13.rememberedValue();
                    if (changed2 || remember2 == composerSentinel) {
                        remember2 = new UiActionLambda(viewModel2, card, existing2, editState2, 4);
                        composer13.updateRememberedValue(remember2);
                    }
                    p6_2.b((Function0) remember2, null, shouldExecute2, null, save2, null, null, null, DashboardScreenKt.getBetaSlot19(), composer13, 805306368, 490);
                }
                return unit;
            case 5:
                // Holds the account list, which is read twice below: once for the empty check and
                // once for the loop.
                State existing3 = (MutableState) obj4;
                MainViewModel viewModel3 = (MainViewModel) obj3;
                PlannedPaymentEntity payment = (PlannedPaymentEntity) obj2;
                MutableState paymentState = (MutableState) obj;
                Composer composer14 = (Composer) composer;
                int changedBits3 = ((Number) changedValue).intValue();
                boolean changedParams3 = false;
                if ((changedBits3 & 3) != 2) {
                    changedParams3 = true;
                }
                if (!composer14.shouldExecute(changedParams3, changedBits3 & 1)) {
                    composer14.skipToGroupEnd();
                } else {
                    Modifier copy = w.n_2.r(modifierCompanion, w.n_2.q(composer14), true);
                    MeasurePolicy outerBox12 = c0.w_2.a(c0.h_2.c, s1.b_2.B, composer14, 0);
                    // The node block reads composer14's key hash, then passes the measure
                    // policy, locals, hash and modifier to c1.s_2.D in a fixed sequence. Cases 8,
                    // 10 and 12 repeat this block with their own policy and modifier.
                    int bloomHash = Long.hashCode(composer14.getCompositeKeyHashCode());
                    CompositionLocalMap pipeline = composer14.getCurrentCompositionLocalMap();
                    Modifier resolved = s1.a_2.c(composer14, copy);
                    s2.h_2.o.getClass();
                    Function0 gamma = s2.g_2.b;
                    // startReusableNode opens the layout node that endNode closes after the loop.
                    // createNode runs while the composer is inserting new content, and useNode
                    // runs when an existing node is reused.
                    composer14.startReusableNode();
                    if (composer14.getInserting()) {
                        composer14.createNode(gamma);
                    } else {
                        composer14.useNode();
                    }
                    c1.s_2.D(composer14, outerBox12, s2.g_2.f_2);
                    c1.s_2.D(composer14, pipeline, s2.g_2.e_2);
                    c1.s_2.D(composer14, bloomHash, s2.g_2.g);
                    c1.s_2.z(composer14, s2.g_2.h);
                    c1.s_2.D(composer14, resolved, s2.g_2.d);
                    // Both branches open a replace group with a different key, so showing or
                    // hiding the hint swaps whole groups, and the shared endReplaceGroup closes
                    // whichever one was opened. An empty list shows the hint, and the loop then
                    // adds no rows.
                    if (((List) existing3.getValue()).isEmpty()) {
                        composer14.startReplaceGroup(1852075534);
                        l8_2.b(Strings.get("Add an account first."), null, AppTheme.getInverseColor(composer14), cd.l_2.z(13), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 24576, 0, 262122);
                    } else {
                        composer14.startReplaceGroup(1532268539);
                    }
                    composer14.endReplaceGroup();
                    // All rows sit in one replace group and their remembered slots are read by
                    // position. If the list order changes, changed(accountEntity) reports true and
                    // that row's handler is rebuilt.
                    composer14.startReplaceGroup(1852079092);
                    for (AccountEntity accountEntity : (List<AccountEntity>) existing3.getValue()) {
                        boolean changed3 = composer14.changedInstance(viewModel3) | composer14.changed(payment) | composer14.changed(accountEntity);
                        Object remember3 = composer14.rememberedValue();
                        if (changed3 || remember3 == composerSentinel) {
                            // One mode-6 handler per account, capturing the payment and that row's
                            // account.
                            remember3 = new UiActionLambda(viewModel3, payment, accountEntity, paymentState, 6);
                            composer14.updateRememberedValue(remember3);
                        }
                        // Each row's content is a mode-6 ComposeBlock around its account, passed
                        // through m1.l_2.d with a fixed key.
                        p6_2.j((Function0) remember3, c0.f2_2.d(modifierCompanion, 1.0f), false, null, null, null, m1.l_2.d(-302258575, new ComposeBlock(6, accountEntity), composer14), composer14, 805306416, 508);
                    }
                    composer14.endReplaceGroup();
                    composer14.endNode();
                }
                return unit;
            case 6:
                SavingsGoalEntity budget = (SavingsGoalEntity) obj4;
                List progress = (List) obj3;
                Function0 categories = (Function0) obj2;
                Function3 openReport = (Function3) obj;
                Composer composer3 = (Composer) composer;
                ((Number) changedValue).intValue();
                BudgetScreensKt.GoalProgressCard(budget, progress, categories, openReport, composer3, c1.s_2.F(385));
                return unit;
            case 7:
                DebtEntity budget2 = (DebtEntity) obj4;
                List payments = (List) obj3;
                Function0 drillParent = (Function0) obj2;
                Function3 openReport2 = (Function3) obj;
                Composer composer4 = (Composer) composer;
                ((Number) changedValue).intValue();
                DashboardScreenKt.showLoanRow(budget2, payments, drillParent, openReport2, composer4, c1.s_2.F(385));
                return unit;
            case 8:
                MagicRuleEntity existing4 = (MagicRuleEntity) obj4;
                MainViewModel viewModel4 = (MainViewModel) obj3;
                Map map = (Map) obj2;
                MutableState payments2 = (MutableState) obj;
                Composer composer5 = (Composer) composer;
                int changedBits4 = ((Number) changedValue).intValue();
                boolean changedParams4 = false;
                if ((changedBits4 & 3) != 2) {
                    changedParams4 = true;
                }
                if (!composer5.shouldExecute(changedParams4, changedBits4 & 1)) {
                    composer5.skipToGroupEnd();
                } else {
                    Modifier copy2 = c0.b_2.A(modifierCompanion, 8, 4);
                    MeasurePolicy any = c0.z1_2.a(c0.h_2.f, s1.b_2.z, composer5, 54);
                    int bloomHash2 = Long.hashCode(composer5.getCompositeKeyHashCode());
                    CompositionLocalMap pipeline2 = composer5.getCurrentCompositionLocalMap();
                    Modifier resolved2 = s1.a_2.c(composer5, copy2);
                    s2.h_2.o.getClass();
                    Function0 gamma2 = s2.g_2.b;
                    composer5.startReusableNode();
                    if (composer5.getInserting()) {
                        composer5.createNode(gamma2);
                    } else {
                        composer5.useNode();
                    }
                    c1.s_2.D(composer5, any, s2.g_2.f_2);
                    c1.s_2.D(composer5, pipeline2, s2.g_2.e_2);
                    c1.s_2.D(composer5, bloomHash2, s2.g_2.g);
                    c1.s_2.z(composer5, s2.g_2.h);
                    c1.s_2.D(composer5, resolved2, s2.g_2.d);
                    // A null target id gives "Rule". Otherwise pathLabel over the map is used,
                    // unless ac.p_2.t0 returns true for it; in that case the category's own name
                    // is tried. A category missing from the map, or a null name, also ends at
                    // "Rule".
                    String targetName = existing4.getTargetCategoryId();
                    if (targetName != null) {
                        String callback = CategoryTree.pathLabel(targetName, map);
                        if (ac.p_2.t0(callback)) {
                            CategoryEntity targetCategory = (CategoryEntity) map.get(targetName);
                            if (targetCategory != null) {
                                callback = targetCategory.getName();
                            } else {
                                callback = null;
                            }
                        }
                        if (callback == null) {
                            callback = Strings.get("Rule");
                        }
                        targetName = callback;
                    } else {
                        targetName = Strings.get("Rule");
                    }
                    String text = a5.d_2.k("\"", existing4.getMatchPattern(), "\" \u2192 ", targetName);
                    long sp = cd.l_2.z(12);
                    FontWeight fontWeight = h3.k_2.s;
                    long it3 = AppTheme.getContainerColor(composer5);
                    float f = 1.0f;
                    // The weight must be greater than zero. With f fixed at 1.0 the check passes,
                    // and the text gets weight 1.0 with fill set to true.
                    if (!(f > 0.0)) {
                        d0.a_2.a("invalid weight; must be greater than zero");
                    }
                    LayoutWeightElement fill = new LayoutWeightElement(f, true);
                    int i2 = 1597440;
                    l8_2.b(text, fill, it3, sp, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, i2, 0, 262056);
                    // The mode-12 StateActionLambda is rebuilt only when the rule or the view
                    // model instance changes; the map and the captured state are not keys.
                    boolean changed4 = composer5.changed(existing4) | composer5.changedInstance(viewModel4);
                    Object remember4 = composer5.rememberedValue();
                    if (changed4 || remember4 == composerSentinel) {
                        remember4 = new StateActionLambda(existing4, viewModel4, payments2, 12);
                        composer5.updateRememberedValue(remember4);
                    }
                    p6_2.e((Function0) remember4, null, false, null, null, DashboardScreenKt.getAlphaSlot29(), composer5, 1572864, 62);
                    composer5.endNode();
                }
                return unit;
            case 9:
                MainViewModel viewModel5 = (MainViewModel) obj4;
                Function0 showAuditTrail2 = (Function0) obj3;
                Function0 deleteRule2 = (Function0) obj2;
                Function0 manageMode = (Function0) obj;
                Composer composer6 = (Composer) composer;
                ((Number) changedValue).intValue();
                // deleteRule2 comes from callbackA and showAuditTrail2 from callbackB, and they
                // are passed in that order as the second and third arguments.
                SettingsScreenKt.settingsScreen(viewModel5, deleteRule2, showAuditTrail2, manageMode, composer6, c1.s_2.F(1));
                return unit;
            case 10:
                List debts = (List) obj4;
                MainViewModel viewModel6 = (MainViewModel) obj3;
                MutableState categories3 = (MutableState) obj2;
                MutableState abstractTypes4 = (MutableState) obj;
                Composer composer7 = (Composer) composer;
                int changedBits5 = ((Number) changedValue).intValue();
                boolean changedParams5 = false;
                if ((changedBits5 & 3) != 2) {
                    changedParams5 = true;
                }
                if (!composer7.shouldExecute(changedParams5, changedBits5 & 1)) {
                    composer7.skipToGroupEnd();
                } else {
                    // The node's measure policy comes from c0.w_2.a with c0.h_2.h(10), and its
                    // modifier is modifierCompanion unchanged.
                    MeasurePolicy gamma3 = c0.w_2.a(c0.h_2.h(10), s1.b_2.B, composer7, 6);
                    int bloomHash3 = Long.hashCode(composer7.getCompositeKeyHashCode());
                    CompositionLocalMap pipeline3 = composer7.getCurrentCompositionLocalMap();
                    Modifier resolved3 = s1.a_2.c(composer7, modifierCompanion);
                    s2.h_2.o.getClass();
                    Function0 gamma4 = s2.g_2.b;
                    composer7.startReusableNode();
                    if (composer7.getInserting()) {
                        composer7.createNode(gamma4);
                    } else {
                        composer7.useNode();
                    }
                    c1.s_2.D(composer7, gamma3, s2.g_2.f_2);
                    c1.s_2.D(composer7, pipeline3, s2.g_2.e_2);
                    c1.s_2.D(composer7, bloomHash3, s2.g_2.g);
                    c1.s_2.z(composer7, s2.g_2.h);
                    c1.s_2.D(composer7, resolved3, s2.g_2.d);
                    // A fixed currency note comes first. Next is a c0.b_2.c block, given
                    // c0.h_2.h(8) twice, whose content is a mode-4 ScreenLambda over the debts,
                    // the view model and both states.
                    String currencyNote = Strings.get("All screens, totals, budgets, and reports display in this currency.");
                    long it4 = cd.l_2.z(12);
                    l8_2.b(currencyNote, null, AppTheme.getInverseColor(composer7), it4, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 24576, 0, 262122);
                    float f2 = 8;
                    int i4 = 1573296;
                    c0.b_2.c(null, c0.h_2.h(f2), c0.h_2.h(f2), null, 0, 0, m1.l_2.d(770201676, new ScreenLambda(debts, viewModel6, categories3, abstractTypes4, 4), composer7), composer7, i4, 57);
                    composer7.endNode();
                }
                return unit;
            case 11:
                MainViewModel viewModel7 = (MainViewModel) obj4;
                ShoppingListEntity category = (ShoppingListEntity) obj3;
                MutableState alpha = (MutableState) obj2;
                MutableState drillChild = (MutableState) obj;
                Composer composer8 = (Composer) composer;
                int changedBits6 = ((Number) changedValue).intValue();
                boolean changedParams6 = false;
                if ((changedBits6 & 3) != 2) {
                    changedParams6 = true;
                }
                if (!composer8.shouldExecute(changedParams6, changedBits6 & 1)) {
                    composer8.skipToGroupEnd();
                } else {
                    // The handler's keys are the view model instance, the category and alpha.
                    // drillChild is captured but is not a key, so a new drillChild state object on
                    // its own does not rebuild the handler.
                    boolean shouldExecute3 = composer8.changedInstance(viewModel7);
                    boolean changed6 = composer8.changed(category);
                    boolean changed6b = shouldExecute3 | changed6 | composer8.changed(alpha);
                    Object remember6 = composer8.rememberedValue();
                    if (changed6b || remember6 == composerSentinel) {
                        UiActionLambda action6 = new UiActionLambda((Object) viewModel7, (Object) category, (Object) alpha, (Object) drillChild, 9);
                        composer8.updateRememberedValue(action6);
                        remember6 = action6;
                    }
                    Function0 save4 = (Function0) remember6;
                    PaddingValues buildBlock4 = z0.u_2.a;
                    // The colors start from the theme border color. The third argument is false,
                    // unlike cases 3 and 4, where it follows existing.
                    p6_2.b(save4, null, false, null, z0.u_2.a(AppTheme.getBorderColor(composer8), 0L, 0L, 0L, composer8, 14), null, null, null, DashboardScreenKt.getGammaSlot21(), composer8, 805306368, 494);
                }
                return unit;
            case 12:
                Modifier categories4 = (Modifier) obj4;
                MutableState save5 = (MutableState) obj3;
                ComposableLambda closeEdit = (ComposableLambda) obj;
                BasicTextContextMenuProvider groupingOptions = (BasicTextContextMenuProvider) obj2;
                Composer composer9 = (Composer) composer;
                int changedBits7 = ((Number) changedValue).intValue();
                boolean changedParams7 = false;
                if ((changedBits7 & 3) != 2) {
                    changedParams7 = true;
                }
                if (!composer9.shouldExecute(changedParams7, changedBits7 & 1)) {
                    composer9.skipToGroupEnd();
                } else {
                    // Remembered without keys: the FieldUpdater is built only while the slot is
                    // empty, so later passes keep the first one even if save5 becomes a different
                    // state object.
                    Object remember7 = composer9.rememberedValue();
                    if (remember7 == composerSentinel) {
                        remember7 = new FieldUpdater(27, save5);
                        composer9.updateRememberedValue(remember7);
                    }
                    // The remembered updater is attached to the caller's modifier before the node
                    // is opened.
                    Modifier copy3 = q2.x_2.m(categories4, (Function1) remember7);
                    MeasurePolicy colors2 = c0.o_2.d(s1.b_2.p, true);
                    int bloomHash4 = Long.hashCode(composer9.getCompositeKeyHashCode());
                    CompositionLocalMap pipeline4 = composer9.getCurrentCompositionLocalMap();
                    Modifier resolved4 = s1.a_2.c(composer9, copy3);
                    s2.h_2.o.getClass();
                    Function0 gamma6 = s2.g_2.b;
                    composer9.startReusableNode();
                    if (composer9.getInserting()) {
                        composer9.createNode(gamma6);
                    } else {
                        composer9.useNode();
                    }
                    c1.s_2.D(composer9, colors2, s2.g_2.f_2);
                    c1.s_2.D(composer9, pipeline4, s2.g_2.e_2);
                    c1.s_2.D(composer9, bloomHash4, s2.g_2.g);
                    c1.s_2.z(composer9, s2.g_2.h);
                    c1.s_2.D(composer9, resolved4, s2.g_2.d);
                    // The wrapped content is drawn inside the node first, with changed bits 0, and
                    // the context menu follows it.
                    closeEdit.invoke(composer9, Integer.valueOf(0));
                    // Same keyless pattern: the ToggleStateAction over save5 is created once and
                    // then reused.
                    Object remember8 = composer9.rememberedValue();
                    if (remember8 == composerSentinel) {
                        remember8 = new ToggleStateAction(23, save5);
                        composer9.updateRememberedValue(remember8);
                    }
                    groupingOptions.ContextMenu((Function0) remember8, composer9, 6);
                    composer9.endNode();
                }
                return unit;
            default:
                // Any caseId outside 0 to 12 lands here and forwards a color scheme, shapes,
                // typography and content to a4_2.b.
                ColorScheme transactionsText = (ColorScheme) obj4;
                Shapes modalSheetContent = (Shapes) obj3;
                Typography showBalance = (Typography) obj2;
                ComposableLambda showSettingsEntry = (ComposableLambda) obj;
                Composer composer10 = (Composer) composer;
                ((Number) changedValue).intValue();
                a4_2.b(transactionsText, modalSheetContent, showBalance, showSettingsEntry, composer10, c1.s_2.F(433));
                return unit;
        }
    }
}
