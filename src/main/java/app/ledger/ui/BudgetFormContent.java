package app.ledger.ui;

import app.category.FieldLabelContent;
import app.category.MonetizationModuleKt;
import app.finance.CurrencyFormatter;
import app.language.Strings;
import app.ledger.model.CategoryEntity;
import app.theme.AppTheme;
import java.util.List;
import java.util.Map;

/**
 * Budget form body: name field, amount field in the given currency, limit warning, scope picker
 * and a summary of what is already spent.
 */
public final class BudgetFormContent implements sb.f {
    public final String $currencyCode;
    public final long $budgetLimit;
    public final long $spentAmount;
    public final c1.g1_2 $nameState;
    public final c1.g1_2 $scopeCategoryState;
    public final Map $categoryNames;
    public final c1.g1_2 $amountState;
    public final c1.z2_2 $categoriesState;
    public final c1.g1_2 $categoryFilterState;

    public BudgetFormContent(String currencyCode, long budgetLimit, long spentAmount, c1.g1_2 nameState,
            c1.g1_2 scopeCategoryState, Map categoryNames, c1.g1_2 amountState, c1.g1_2 categoriesState,
            c1.g1_2 categoryFilterState) {
        this.$currencyCode = currencyCode;
        this.$budgetLimit = budgetLimit;
        this.$spentAmount = spentAmount;
        this.$nameState = nameState;
        this.$scopeCategoryState = scopeCategoryState;
        this.$categoryNames = categoryNames;
        this.$amountState = amountState;
        this.$categoriesState = categoriesState;
        this.$categoryFilterState = categoryFilterState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c1.m_2 composer = (c1.m_2) obj;
        int intValue = (Integer) obj2;
        // Bit 0 goes in as a separate flag, and the low two bits equal to 2 mean "unchanged". If T
        // declines, the whole body is skipped through W().
        boolean changed = (intValue & 3) != 2;
        int stableFlag = intValue & 1;
        c1.l0_2 composerImpl3 = (c1.l0_2) composer;
        if (composerImpl3.T(stableFlag, changed)) {
            c0.y_2 rowMeasurePolicy = c0.w_2.a(c0.h_2.h(8), s1.b_2.B, composer, 6);
            int hashKey1 = Long.hashCode(composerImpl3.T);
            c1.t1_2 rememberCompositionContext = composerImpl3.m();
            s1.q_2 modifier = s1.a_2.c(composer, s1.n_2.a);
            s2.h_2.o.getClass();
            s2.f nodeFactory = s2.g_2.b;
            // Emit the layout node that hosts the form fields
            composerImpl3.e0();
            if (composerImpl3.S) {
                composerImpl3.l(nodeFactory);
            } else {
                composerImpl3.o0();
            }
            c1.s_2.D(composer, rowMeasurePolicy, s2.g_2.f_2);
            c1.s_2.D(composer, rememberCompositionContext, s2.g_2.e_2);
            c1.s_2.D(composer, hashKey1, s2.g_2.g);
            c1.s_2.z(composer, s2.g_2.h);
            c1.s_2.D(composer, modifier, s2.g_2.d);
            c1.g1_2 mutableState = this.$nameState;
            String str2 = (String) mutableState.getValue();
            Object rememberedValue = composerImpl3.Q();
            c1.e empty = c1.l_2.a;
            if (rememberedValue == empty) {
                // Built only when the slot holds the empty marker and then reused. It depends only
                // on the name state, so it needs no key.
                rememberedValue = new StateSetterCallback(10, mutableState);
                composerImpl3.l0(rememberedValue);
            }
            c1.z2_2 scopeCategoryState = this.$scopeCategoryState;
            Map categoryNames = this.$categoryNames;
            z0.c6_2.b(str2, (sb.d_2) rememberedValue, null, false, null, m3.h0,
                    m1.l_2.d(-586100456, new c0.t_2(17, scopeCategoryState, categoryNames), composer), null, null, null,
                    null, false, null, null, null, true, 0, 0, null, null, composer, 14155824, 12582912, 8257340);
            c1.g1_2 mutableState2 = this.$amountState;
            String str3 = (String) mutableState2.getValue();
            String str4 = this.$currencyCode;
            boolean changedInstance = composerImpl3.g(str4);
            Object rememberedValue2 = composerImpl3.Q();
            // Rebuilt whenever the currency code changes as well as on the first pass, so the
            // amount handler never keeps an old currency.
            if (changedInstance || rememberedValue2 == empty) {
                rememberedValue2 = new InputTextHandler(str4, mutableState2, 3);
                composerImpl3.l0(rememberedValue2);
            }
            sb.d_2 actionCallback3 = (sb.d_2) rememberedValue2;
            k0.n0_2 keyboardOptions = new k0.n0_2(9, 0, 123);
            z0.c6_2.b(str3, actionCallback3, null, false, null,
                    m1.l_2.d(581432112, new FieldLabelContent(10, str4), composer),
                    m1.l_2.d(-1374714801, new FieldLabelContent(11, str4), composer), null, null, null, null, false,
                    null, keyboardOptions, null, true, 0, 0, null, null, composer, 14155776, 12779520, 8224572);
            boolean isBlank = ac.p_2.t0((String) mutableState2.getValue());
            long budgetLimit = this.$budgetLimit;
            // A blank amount shows no error. budgetLimit is the value passed in, not parsed from
            // the field here, so both must be kept in step by the caller.
            if (!isBlank && budgetLimit <= 0L) {
                // Each branch opens a group with its own key and closes it with q(false), so the
                // slot layout stays balanced whichever branch runs.
                composerImpl3.b0(1304298595);
                String format = Strings.format("Enter a positive budget limit greater than 0.");
                long textSize = cd.l_2.z(11);
                z0.l8_2.b(format, null, AppTheme.getBorderColor(composer), textSize, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 24576, 0, 262122);
                composerImpl3.q(false);
            } else {
                composerImpl3.b0(1253936739);
                composerImpl3.q(false);
            }
            String scopeLabel = Strings.format("Budget Scope (includes nested subcategories)");
            String selectedScope = (String) scopeCategoryState.getValue();
            List categories = (List) this.$categoriesState.getValue();
            String allCategoriesLabel = Strings.format("All Categories (Overall)");
            Object rememberedValue3 = composerImpl3.Q();
            if (rememberedValue3 == empty) {
                rememberedValue3 = new ResetBooleanAction(14, this.$categoryFilterState);
                composerImpl3.l0(rememberedValue3);
            }
            MonetizationModuleKt.TaskCard(scopeLabel, selectedScope, categories, allCategoriesLabel, null, null,
                    (sb.a_2) rememberedValue3, composer, 1572864);
            long spentAmount = this.$spentAmount;
            // The spent summary appears only for a positive spent amount. Zero or negative shows
            // nothing.
            if (spentAmount > 0L) {
                composerImpl3.b0(1304929786);
                String scopeKey = (String) scopeCategoryState.getValue();
                String str;
                // The label falls back to "all expenses" when there is no scope, the key is absent
                // from categoryNames, or the stored name is null.
                if (scopeKey != null) {
                    CategoryEntity categoryEntity = (CategoryEntity) categoryNames.get(scopeKey);
                    if (categoryEntity != null) {
                        str = categoryEntity.name;
                    } else {
                        str = null;
                    }
                    if (str == null) {
                        str = Strings.format("all expenses");
                    }
                } else {
                    str = Strings.format("all expenses");
                }
                // Over budget: a positive limit that the spent amount already exceeds
                String str5;
                // A limit of 0 or below never counts as over. Example: limit 500, spent 800 gives
                // "300 over".
                if (1L <= budgetLimit && budgetLimit < spentAmount) {
                    str5 = Strings.format("Already spent %s on %s this month (%s over this limit).",
                            CurrencyFormatter.formatMoney(spentAmount, str4, false, false, 12), str,
                            CurrencyFormatter.formatMoney(spentAmount - budgetLimit, str4, false, false, 12));
                } else {
                    str5 = Strings.format("Already spent %s on %s this month.",
                            CurrencyFormatter.formatMoney(spentAmount, str4, false, false, 12), str);
                }
                String str6 = str5;
                long textSize = cd.l_2.z(11);
                long resolve;
                // This must match the test above, so the highlight colour appears exactly when the
                // over-limit text does.
                if (1L <= budgetLimit && budgetLimit < spentAmount) {
                    composerImpl3.b0(-1204806776);
                    resolve = AppTheme.getOnPrimaryColor(composer);
                    composerImpl3.q(false);
                } else {
                    resolve = i3.n_2.y(composerImpl3, -1204806295, composer, false);
                }
                z0.l8_2.b(str6, null, resolve, textSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 24576, 0, 262122);
            } else {
                // This group is closed by the q(false) after the branch, shared with the branch
                // above.
                composerImpl3.b0(1253936739);
            }
            composerImpl3.q(false);
            // Closes the layout node opened by e0() before the fields.
            composerImpl3.q(true);
        } else {
            composerImpl3.W();
        }
        return eb.a0_2.a;
    }
}
