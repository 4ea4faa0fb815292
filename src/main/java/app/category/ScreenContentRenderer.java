package app.category;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ui.StateActionLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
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
import app.layout.function.b7_2;
import app.layout.function.l8_2;
import app.layout.function.l9_2;
import app.layout.function.p6_2;

/** Composable content bodies sharing one class; {@code caseId} selects which body runs. */
public final class ScreenContentRenderer implements Function2 {
    /**
     * caseId 0 to 12 selects a body, and any other value runs the default branch. The four Object
     * slots are cast per case, so a caseId paired with other argument types throws
     * ClassCastException on invoke.
     */
    public final int caseId;
    public final Object callbackA;
    public final Object owner;
    public final Object callbackB;
    public final Object extra;

    /**
     * This constructor always gives case 9. The first Function0 is stored as callbackA, which
     * reaches settingsScreen as its second argument, ahead of callbackB.
     */
    public ScreenContentRenderer(MainViewModel owner, Function0 callbackA, Function0 callbackB, Function0 extra, int ignoredFlags) {
        this.caseId = 9;
        this.owner = owner;
        this.callbackA = callbackA;
        this.callbackB = callbackB;
        this.extra = extra;
    }

    /**
     * Parameters arrive as owner, callbackB, callbackA, which is not the field order. Callers must
     * keep this order for the casts in invoke to line up.
     */
    public ScreenContentRenderer(Object owner, Object callbackB, Object callbackA, eb.e content, int ignoredStableCount, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
        this.callbackB = callbackB;
        this.callbackA = callbackA;
        this.extra = content;
    }

    public ScreenContentRenderer(Object owner, Object callbackB, Object callbackA, c1.g1_2 extra, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
        this.callbackB = callbackB;
        this.callbackA = callbackA;
        this.extra = extra;
    }

    /**
     * This constructor always gives case 12. The state is stored in callbackA and the content
     * block in extra, and case 12 reads them back from those slots.
     */
    public ScreenContentRenderer(s1.q_2 modifier, c1.g1_2 selectedAccountId, m1.g_2 content, r0.c_2 state) {
        this.caseId = 12;
        this.owner = modifier;
        this.callbackB = selectedAccountId;
        this.extra = content;
        this.callbackA = state;
    }

    @Override
    public Object invoke(Object composer, Object changedValue) {
        // The fields are copied into locals once, and each case reads the same four slots with its
        // own types.
        int i = this.caseId;
        s1.n_2 modifierCompanion = s1.n_2.a;
        c1.e composerSentinel = c1.l_2.a;
        Unit unit = Unit.INSTANCE;
        Object obj = this.extra;
        Object obj2 = this.callbackA;
        Object obj3 = this.callbackB;
        Object obj4 = this.owner;
        switch (i) {
            case 0:
                t4.x_2 banner = (t4.x_2) obj4;
                VaultStore security = (VaultStore) obj3;
                Function0 showInactive = (Function0) obj2;
                m1.g_2 inactiveText = (m1.g_2) obj;
                Composer composer2 = (Composer) composer;
                ((Number) changedValue).intValue();
                // The caller's changed bits are dropped here and in the other forwarding cases. A
                // fixed value goes through c1.s_2.F instead.
                ForecastEntry.renderBanner(banner, security, showInactive, inactiveText, composer2, c1.s_2.F(3073));
                return unit;
            case 1:
                CategoryDeletionImpact account = (CategoryDeletionImpact) obj4;
                List accounts = (List) obj3;
                Function0 showAuditTrail = (Function0) obj2;
                sb.h_2 groupedAccountIds = (sb.h_2) obj;
                Composer composer1 = (Composer) composer;
                ((Number) changedValue).intValue();
                // 385 is used no matter what the caller passed. Cases 6 and 7 use the same value.
                CategoryDialogs.DeleteCategoryDialog(account, accounts, showAuditTrail, groupedAccountIds, composer1, c1.s_2.F(385));
                return unit;
            case 2:
                List projections = (List) obj4;
                Set decisions = (Set) obj3;
                LocalDate callbacks = (LocalDate) obj2;
                Function1 colors = (Function1) obj;
                Composer eventAccumulator = (Composer) composer;
                ((Number) changedValue).intValue();
                ForecastEntry.renderForecast(projections, decisions, callbacks, colors, eventAccumulator, c1.s_2.F(1));
                return unit;
            case 3:
                Long existing = (Long) obj4;
                MainViewModel save = (MainViewModel) obj3;
                AccountEntity abstractTypes = (AccountEntity) obj2;
                c1.g1_2 beta = (c1.g1_2) obj;
                Composer eventAccumulator2 = (Composer) composer;
                int boxBase = ((Number) changedValue).intValue();
                boolean changedParams = false;
                // changedParams is false only when the low two bits are exactly 2. A value of 2 or
                // 6 gives false, while 0, 1 or 3 gives true. Bit 0 is passed along separately.
                if ((boxBase & 3) != 2) {
                    changedParams = true;
                }
                ComposerImpl nodeApplier = (ComposerImpl) eventAccumulator2;
                if (!nodeApplier.T(boxBase & 1, changedParams)) {
                    nodeApplier.W();
                } else {
                    // This is true only when an existing id was captured. It becomes the third
                    // argument to p6_2.b.
                    boolean shouldExecute = existing != null;
                    c0.v1_2 buildBlock = z0.u_2.a;
                    long it = AppTheme.getTertiaryColor(eventAccumulator2);
                    z0.t_2 onDismiss = z0.u_2.a(it, 0L, 0L, 0L, eventAccumulator2, 14);
                    // The remembered action is rebuilt when the view model, the account or the id
                    // is flagged as changed, or when the slot still holds composerSentinel.
                    // Otherwise the earlier instance is reused.
                    boolean changed = nodeApplier.i(save) | nodeApplier.g(abstractTypes) | nodeApplier.g(existing);
                    Object remember = nodeApplier.Q();
                    if (changed || remember == composerSentinel) {
                        UiActionLambda action = new UiActionLambda(save, abstractTypes, existing, beta, 2);
                        nodeApplier.l0(action);
                        remember = action;
                    }
                    p6_2.b((Function0) remember, null, shouldExecute, null, onDismiss, null, null, null, DashboardScreenKt.betaSlot13, eventAccumulator2, 805306368, 490);
                }
                return unit;
            case 4:
                Long existing2 = (Long) obj4;
                MainViewModel abstractTypes2 = (MainViewModel) obj3;
                CardUtilizationRow editedText = (CardUtilizationRow) obj2;
                c1.g1_2 beta2 = (c1.g1_2) obj;
                Composer eventAccumulator3 = (Composer) composer;
                int boxBase2 = ((Number) changedValue).intValue();
                boolean changedParams2 = false;
                if ((boxBase2 & 3) != 2) {
                    changedParams2 = true;
                }
                ComposerImpl nodeApplier2 = (ComposerImpl) eventAccumulator3;
                if (!nodeApplier2.T(boxBase2 & 1, changedParams2)) {
                    nodeApplier2.W();
                } else {
                    boolean shouldExecute2 = existing2 != null;
                    c0.v1_2 buildBlock2 = z0.u_2.a;
                    long it2 = AppTheme.getTertiaryColor(eventAccumulator3);
                    long buildBlock3 = AppTheme.getScrimColor(eventAccumulator3);
                    // This case has the same shape as case 3, except that the scrim color is also
                    // passed to z0.u_2.a and the trailing argument is 12 rather than 14.
                    z0.t_2 save2 = z0.u_2.a(it2, buildBlock3, 0L, 0L, eventAccumulator3, 12);
                    boolean changed2 = nodeApplier2.i(abstractTypes2) | nodeApplier2.g(editedText) | nodeApplier2.g(existing2);
                    Object remember2 = nodeApplier2.Q();
                    if (changed2 || remember2 == composerSentinel) {
                        remember2 = new UiActionLambda(abstractTypes2, editedText, existing2, beta2, 4);
                        nodeApplier2.l0(remember2);
                    }
                    p6_2.b((Function0) remember2, null, shouldExecute2, null, save2, null, null, null, DashboardScreenKt.betaSlot19, eventAccumulator3, 805306368, 490);
                }
                return unit;
            case 5:
                c1.z2_2 existing3 = (c1.g1_2) obj4;
                MainViewModel abstractTypes3 = (MainViewModel) obj3;
                PlannedPaymentEntity save3 = (PlannedPaymentEntity) obj2;
                c1.g1_2 beta3 = (c1.g1_2) obj;
                Composer eventAccumulator4 = (Composer) composer;
                int boxBase3 = ((Number) changedValue).intValue();
                boolean changedParams3 = false;
                if ((boxBase3 & 3) != 2) {
                    changedParams3 = true;
                }
                ComposerImpl nodeApplier3 = (ComposerImpl) eventAccumulator4;
                if (!nodeApplier3.T(boxBase3 & 1, changedParams3)) {
                    nodeApplier3.W();
                } else {
                    s1.q_2 copy = w.n_2.r(modifierCompanion, w.n_2.q(eventAccumulator4), true);
                    c0.y_2 outerBox12 = c0.w_2.a(c0.h_2.c, s1.b_2.B, eventAccumulator4, 0);
                    // The node block reads nodeApplier3.T for a hash, then passes the measure
                    // policy, locals, hash and modifier to c1.s_2.D in a fixed sequence. Cases 8,
                    // 10 and 12 repeat this block with their own policy and modifier.
                    int bloomHash = Long.hashCode(nodeApplier3.T);
                    c1.t1_2 pipeline = nodeApplier3.m();
                    s1.q_2 resolved = s1.a_2.c(eventAccumulator4, copy);
                    s2.h_2.o.getClass();
                    s2.f gamma = s2.g_2.b;
                    nodeApplier3.e0();
                    if (nodeApplier3.S) {
                        nodeApplier3.l(gamma);
                    } else {
                        nodeApplier3.o0();
                    }
                    c1.s_2.D(eventAccumulator4, outerBox12, s2.g_2.f_2);
                    c1.s_2.D(eventAccumulator4, pipeline, s2.g_2.e_2);
                    c1.s_2.D(eventAccumulator4, bloomHash, s2.g_2.g);
                    c1.s_2.z(eventAccumulator4, s2.g_2.h);
                    c1.s_2.D(eventAccumulator4, resolved, s2.g_2.d);
                    // With no accounts, only this message is shown and the loop below adds no
                    // rows. With one or more accounts, no message appears.
                    if (((List) existing3.getValue()).isEmpty()) {
                        nodeApplier3.b0(1852075534);
                        l8_2.b(Strings.get("Add an account first."), null, AppTheme.getInverseColor(eventAccumulator4), cd.l_2.z(13), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, eventAccumulator4, 24576, 0, 262122);
                    } else {
                        nodeApplier3.b0(1532268539);
                    }
                    nodeApplier3.q(false);
                    nodeApplier3.b0(1852079092);
                    for (AccountEntity accountEntity : (List<AccountEntity>) existing3.getValue()) {
                        // Each account gets its own remembered action. It is rebuilt when the view
                        // model, the planned payment or that account is flagged as changed.
                        boolean changed3 = nodeApplier3.i(abstractTypes3) | nodeApplier3.g(save3) | nodeApplier3.g(accountEntity);
                        Object remember3 = nodeApplier3.Q();
                        if (changed3 || remember3 == composerSentinel) {
                            remember3 = new UiActionLambda(abstractTypes3, save3, accountEntity, beta3, 6);
                            nodeApplier3.l0(remember3);
                        }
                        p6_2.j((Function0) remember3, c0.f2_2.d(modifierCompanion, 1.0f), false, null, null, null, m1.l_2.d(-302258575, new ComposeBlock(6, accountEntity), eventAccumulator4), eventAccumulator4, 805306416, 508);
                    }
                    nodeApplier3.q(false);
                    nodeApplier3.q(true);
                }
                return unit;
            case 6:
                SavingsGoalEntity budget = (SavingsGoalEntity) obj4;
                List progress = (List) obj3;
                Function0 categories = (Function0) obj2;
                sb.g_2 openReport = (sb.g_2) obj;
                Composer composer3 = (Composer) composer;
                ((Number) changedValue).intValue();
                BudgetScreensKt.GoalProgressCard(budget, progress, categories, openReport, composer3, c1.s_2.F(385));
                return unit;
            case 7:
                DebtEntity budget2 = (DebtEntity) obj4;
                List payments = (List) obj3;
                Function0 drillParent = (Function0) obj2;
                sb.g_2 openReport2 = (sb.g_2) obj;
                Composer composer4 = (Composer) composer;
                ((Number) changedValue).intValue();
                DashboardScreenKt.showLoanRow(budget2, payments, drillParent, openReport2, composer4, c1.s_2.F(385));
                return unit;
            case 8:
                MagicRuleEntity existing4 = (MagicRuleEntity) obj4;
                MainViewModel deleteRule = (MainViewModel) obj3;
                Map map = (Map) obj2;
                c1.g1_2 payments2 = (c1.g1_2) obj;
                Composer composer5 = (Composer) composer;
                int boxBase4 = ((Number) changedValue).intValue();
                boolean changedParams4 = false;
                if ((boxBase4 & 3) != 2) {
                    changedParams4 = true;
                }
                ComposerImpl nodeApplier4 = (ComposerImpl) composer5;
                if (!nodeApplier4.T(boxBase4 & 1, changedParams4)) {
                    nodeApplier4.W();
                } else {
                    s1.q_2 copy2 = c0.b_2.A(modifierCompanion, 8, 4);
                    c0.b2_2 any = c0.z1_2.a(c0.h_2.f, s1.b_2.z, composer5, 54);
                    int bloomHash2 = Long.hashCode(nodeApplier4.T);
                    c1.t1_2 pipeline2 = nodeApplier4.m();
                    s1.q_2 resolved2 = s1.a_2.c(composer5, copy2);
                    s2.h_2.o.getClass();
                    s2.f gamma2 = s2.g_2.b;
                    nodeApplier4.e0();
                    if (nodeApplier4.S) {
                        nodeApplier4.l(gamma2);
                    } else {
                        nodeApplier4.o0();
                    }
                    c1.s_2.D(composer5, any, s2.g_2.f_2);
                    c1.s_2.D(composer5, pipeline2, s2.g_2.e_2);
                    c1.s_2.D(composer5, bloomHash2, s2.g_2.g);
                    c1.s_2.z(composer5, s2.g_2.h);
                    c1.s_2.D(composer5, resolved2, s2.g_2.d);
                    // A null targetCategoryId skips the lookup and labels the rule "Rule".
                    String targetName = existing4.targetCategoryId;
                    if (targetName != null) {
                        String callback = CategoryTree.pathLabel(targetName, map);
                        // When ac.p_2.t0 accepts the path label, the category's own name from map
                        // is used instead, or null when map has no entry for the id. A null label
                        // ends up as "Rule".
                        if (ac.p_2.t0(callback)) {
                            CategoryEntity invoker = (CategoryEntity) map.get(targetName);
                            if (invoker != null) {
                                callback = invoker.name;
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
                    // The pieces are passed in this order: an opening quote, matchPattern, a
                    // closing quote with an arrow, then the resolved label.
                    String text = a5.d_2.k("\"", existing4.matchPattern, "\" \u2192 ", targetName);
                    long sp = cd.l_2.z(12);
                    h3.k_2 fontWeight = h3.k_2.s;
                    long it3 = AppTheme.getContainerColor(composer5);
                    float f = 1.0f;
                    // The weight is always 1.0 here, so d0.a_2.a is never reached.
                    if (!(f > 0.0)) {
                        d0.a_2.a("invalid weight; must be greater than zero");
                    }
                    c0.j1_2 fill = new c0.j1_2(f, true);
                    int i2 = 1597440;
                    l8_2.b(text, fill, it3, sp, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, i2, 0, 262056);
                    // The delete action is rebuilt only when the rule or the view model is flagged
                    // as changed. payments2 is taken from whichever build last ran.
                    boolean changed4 = nodeApplier4.g(existing4) | nodeApplier4.i(deleteRule);
                    Object remember4 = nodeApplier4.Q();
                    if (changed4 || remember4 == composerSentinel) {
                        remember4 = new StateActionLambda(existing4, deleteRule, payments2, 12);
                        nodeApplier4.l0(remember4);
                    }
                    p6_2.e((Function0) remember4, null, false, null, null, DashboardScreenKt.alphaSlot29, composer5, 1572864, 62);
                    nodeApplier4.q(true);
                }
                return unit;
            case 9:
                MainViewModel categories2 = (MainViewModel) obj4;
                Function0 showAuditTrail2 = (Function0) obj3;
                Function0 deleteRule2 = (Function0) obj2;
                Function0 manageMode = (Function0) obj;
                Composer composer6 = (Composer) composer;
                ((Number) changedValue).intValue();
                // deleteRule2, taken from callbackA, is passed before showAuditTrail2, taken from
                // callbackB.
                SettingsScreenKt.settingsScreen(categories2, deleteRule2, showAuditTrail2, manageMode, composer6, c1.s_2.F(1));
                return unit;
            case 10:
                List debts = (List) obj4;
                MainViewModel accounts2 = (MainViewModel) obj3;
                c1.g1_2 categories3 = (c1.g1_2) obj2;
                c1.g1_2 abstractTypes4 = (c1.g1_2) obj;
                Composer composer7 = (Composer) composer;
                int boxBase5 = ((Number) changedValue).intValue();
                boolean changedParams5 = false;
                if ((boxBase5 & 3) != 2) {
                    changedParams5 = true;
                }
                ComposerImpl nodeApplier5 = (ComposerImpl) composer7;
                if (!nodeApplier5.T(boxBase5 & 1, changedParams5)) {
                    nodeApplier5.W();
                } else {
                    c0.y_2 gamma3 = c0.w_2.a(c0.h_2.h(10), s1.b_2.B, composer7, 6);
                    int bloomHash3 = Long.hashCode(nodeApplier5.T);
                    c1.t1_2 pipeline3 = nodeApplier5.m();
                    s1.q_2 resolved3 = s1.a_2.c(composer7, modifierCompanion);
                    s2.h_2.o.getClass();
                    s2.f gamma4 = s2.g_2.b;
                    nodeApplier5.e0();
                    if (nodeApplier5.S) {
                        nodeApplier5.l(gamma4);
                    } else {
                        nodeApplier5.o0();
                    }
                    c1.s_2.D(composer7, gamma3, s2.g_2.f_2);
                    c1.s_2.D(composer7, pipeline3, s2.g_2.e_2);
                    c1.s_2.D(composer7, bloomHash3, s2.g_2.g);
                    c1.s_2.z(composer7, s2.g_2.h);
                    c1.s_2.D(composer7, resolved3, s2.g_2.d);
                    String currencyNote = Strings.get("All screens, totals, budgets, and reports display in this currency.");
                    long it4 = cd.l_2.z(12);
                    l8_2.b(currencyNote, null, AppTheme.getInverseColor(composer7), it4, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 24576, 0, 262122);
                    float f2 = 8;
                    int i4 = 1573296;
                    // The nested content is keyed 770201676 and receives variant 4 of ScreenLambda
                    // over the same list, view model and two states.
                    c0.b_2.c(null, c0.h_2.h(f2), c0.h_2.h(f2), null, 0, 0, m1.l_2.d(770201676, new ScreenLambda(debts, accounts2, categories3, abstractTypes4, 4), composer7), composer7, i4, 57);
                    nodeApplier5.q(true);
                }
                return unit;
            case 11:
                MainViewModel state2 = (MainViewModel) obj4;
                ShoppingListEntity category = (ShoppingListEntity) obj3;
                c1.g1_2 alpha = (c1.g1_2) obj2;
                c1.g1_2 drillChild = (c1.g1_2) obj;
                Composer composer8 = (Composer) composer;
                int boxBase6 = ((Number) changedValue).intValue();
                boolean changedParams6 = false;
                if ((boxBase6 & 3) != 2) {
                    changedParams6 = true;
                }
                ComposerImpl nodeApplier6 = (ComposerImpl) composer8;
                if (!nodeApplier6.T(boxBase6 & 1, changedParams6)) {
                    nodeApplier6.W();
                } else {
                    // The action is rebuilt when the view model, the list or alpha is flagged as
                    // changed. drillChild is taken from whichever build last ran.
                    boolean shouldExecute3 = nodeApplier6.i(state2);
                    boolean changed6 = nodeApplier6.g(category);
                    boolean changed6b = shouldExecute3 | changed6 | nodeApplier6.g(alpha);
                    Object remember6 = nodeApplier6.Q();
                    if (changed6b || remember6 == composerSentinel) {
                        UiActionLambda action6 = new UiActionLambda((Object) state2, (Object) category, (Object) alpha, (Object) drillChild, 9);
                        nodeApplier6.l0(action6);
                        remember6 = action6;
                    }
                    Function0 save4 = (Function0) remember6;
                    c0.v1_2 buildBlock4 = z0.u_2.a;
                    // Unlike cases 3 and 4, the third argument is always false here and the
                    // trailing value is 494.
                    p6_2.b(save4, null, false, null, z0.u_2.a(AppTheme.getBorderColor(composer8), 0L, 0L, 0L, composer8, 14), null, null, null, DashboardScreenKt.gammaSlot21, composer8, 805306368, 494);
                }
                return unit;
            case 12:
                s1.q_2 categories4 = (s1.q_2) obj4;
                c1.g1_2 save5 = (c1.g1_2) obj3;
                m1.g_2 closeEdit = (m1.g_2) obj;
                r0.c_2 groupingOptions = (r0.c_2) obj2;
                Composer composer9 = (Composer) composer;
                int boxBase7 = ((Number) changedValue).intValue();
                boolean changedParams7 = false;
                if ((boxBase7 & 3) != 2) {
                    changedParams7 = true;
                }
                ComposerImpl nodeApplier7 = (ComposerImpl) composer9;
                if (!nodeApplier7.T(boxBase7 & 1, changedParams7)) {
                    nodeApplier7.W();
                } else {
                    // This is created only while the slot holds composerSentinel and has no change
                    // keys, so the FieldUpdater stays bound to the save5 seen on the first
                    // composition.
                    Object remember7 = nodeApplier7.Q();
                    if (remember7 == composerSentinel) {
                        remember7 = new FieldUpdater(27, save5);
                        nodeApplier7.l0(remember7);
                    }
                    s1.q_2 copy3 = q2.x_2.m(categories4, (Function1) remember7);
                    q2.p0_2 colors2 = c0.o_2.d(s1.b_2.p, true);
                    int bloomHash4 = Long.hashCode(nodeApplier7.T);
                    c1.t1_2 pipeline4 = nodeApplier7.m();
                    s1.q_2 resolved4 = s1.a_2.c(composer9, copy3);
                    s2.h_2.o.getClass();
                    s2.f gamma6 = s2.g_2.b;
                    nodeApplier7.e0();
                    if (nodeApplier7.S) {
                        nodeApplier7.l(gamma6);
                    } else {
                        nodeApplier7.o0();
                    }
                    c1.s_2.D(composer9, colors2, s2.g_2.f_2);
                    c1.s_2.D(composer9, pipeline4, s2.g_2.e_2);
                    c1.s_2.D(composer9, bloomHash4, s2.g_2.g);
                    c1.s_2.z(composer9, s2.g_2.h);
                    c1.s_2.D(composer9, resolved4, s2.g_2.d);
                    // closeEdit is invoked with 0 as its changed value. This happens after the
                    // node setup above and before groupingOptions.
                    closeEdit.invoke(composer9, Integer.valueOf(0));
                    Object remember8 = nodeApplier7.Q();
                    if (remember8 == composerSentinel) {
                        // The same create-once rule applies here: ToggleStateAction 23 keeps the
                        // first save5 it saw.
                        remember8 = new ToggleStateAction(23, save5);
                        nodeApplier7.l0(remember8);
                    }
                    groupingOptions.b((Function0) remember8, composer9, 6);
                    nodeApplier7.q(true);
                }
                return unit;
            default:
                // This branch runs for any caseId outside 0 to 12. The four slots must hold these
                // types, or the casts throw.
                z0.x0_2 transactionsText = (z0.x0_2) obj4;
                b7_2 modalSheetContent = (b7_2) obj3;
                l9_2 showBalance = (l9_2) obj2;
                m1.g_2 showSettingsEntry = (m1.g_2) obj;
                Composer composer10 = (Composer) composer;
                ((Number) changedValue).intValue();
                a4_2.b(transactionsText, modalSheetContent, showBalance, showSettingsEntry, composer10, c1.s_2.F(433));
                return unit;
        }
    }
}
