/*
 * Draws a budget form as a Compose lambda: the constructor captures the currency code, the limit
 * and spent amounts, several state holders and a category map, and the Compose runtime calls
 * invoke with a Composer and change flags. Inside one layout node it draws a name input tied to
 * nameState and an amount input tied to amountState and labelled with the currency. It then shows
 * an optional warning when the limit is not positive, a scope chooser over the category list and,
 * when anything has been spent, a summary naming the scope and any overage. Callbacks are cached
 * in the composition, and replace groups keep the conditional parts in step across recompositions.
 */
package app.ledger.ui;

import app.category.FieldLabelContent;
import app.category.MonetizationModuleKt;
import app.finance.CurrencyFormatter;
import app.language.Strings;
import app.ledger.model.CategoryEntity;
import app.theme.AppTheme;
import java.util.List;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.Map;

public final class BudgetFormContent implements Function2 {
    public final String $currencyCode;
    /**
     * Compared with $spentAmount below: a limit of at least 1 that is lower than the spent amount
     * counts as over budget, and the difference is formatted as the overage.
     */
    public final long $budgetLimit;
    public final long $spentAmount;
    public final MutableState $nameState;
    public final MutableState $scopeCategoryState;
    /**
     * Looked up by the current scope key to get a CategoryEntity, whose name is shown in the
     * spending summary.
     */
    public final Map $categoryNames;
    public final MutableState $amountState;
    public final State $categoriesState;
    public final MutableState $categoryFilterState;

    public BudgetFormContent(String currencyCode, long budgetLimit, long spentAmount, MutableState nameState,
            MutableState scopeCategoryState, Map categoryNames, MutableState amountState, MutableState categoriesState,
            MutableState categoryFilterState) {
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
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // With Compose's change bits, a low pair equal to 2 means nothing changed; for example 2
        // gives false and 3 gives true, and shouldExecute decides whether to draw or skip.
        boolean changed = (intValue & 3) != 2;
        int stableFlag = intValue & 1;
        if (composer.shouldExecute(changed, stableFlag)) {
            MeasurePolicy rowMeasurePolicy = c0.w_2.a(c0.h_2.h(8), s1.b_2.B, composer, 6);
            int hashKey1 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rememberCompositionContext = composer.getCurrentCompositionLocalMap();
            Modifier modifier = s1.a_2.c(composer, s1.n_2.a);
            s2.h_2.o.getClass();
            Function0 nodeFactory = s2.g_2.b;
            // Emit the layout node that hosts the form fields
            composer.startReusableNode();
            // A new node is built only on first insertion; on recomposition the existing node is
            // reused and its properties are set again below.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            c1.s_2.D(composer, rowMeasurePolicy, s2.g_2.f_2);
            c1.s_2.D(composer, rememberCompositionContext, s2.g_2.e_2);
            c1.s_2.D(composer, hashKey1, s2.g_2.g);
            c1.s_2.z(composer, s2.g_2.h);
            c1.s_2.D(composer, modifier, s2.g_2.d);
            MutableState mutableState = this.$nameState;
            String str2 = (String) mutableState.getValue();
            // Created only once, because the callback captures nothing but the name state object,
            // which does not change.
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedValue == empty) {
                rememberedValue = new StateSetterCallback(10, mutableState);
                composer.updateRememberedValue(rememberedValue);
            }
            State scopeCategoryState = this.$scopeCategoryState;
            Map categoryNames = this.$categoryNames;
            z0.c6_2.b(str2, (Function1) rememberedValue, null, false, null, m3.h0,
                    m1.l_2.d(-586100456, new c0.t_2(17, scopeCategoryState, categoryNames), composer), null, null, null,
                    null, false, null, null, null, true, 0, 0, null, null, composer, 14155824, 12582912, 8257340);
            MutableState mutableState2 = this.$amountState;
            String str3 = (String) mutableState2.getValue();
            String str4 = this.$currencyCode;
            boolean changedInstance = composer.changed(str4);
            Object rememberedValue2 = composer.rememberedValue();
            // Rebuilt whenever the currency code changes, because the handler captures that code;
            // otherwise the cached one is reused.
            if (changedInstance || rememberedValue2 == empty) {
                rememberedValue2 = new InputTextHandler(str4, mutableState2, 3);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function1 actionCallback3 = (Function1) rememberedValue2;
            KeyboardOptions keyboardOptions = k0.N0_2Kt.n0_2(9, 0, 123);
            z0.c6_2.b(str3, actionCallback3, null, false, null,
                    m1.l_2.d(581432112, new FieldLabelContent(10, str4), composer),
                    m1.l_2.d(-1374714801, new FieldLabelContent(11, str4), composer), null, null, null, null, false,
                    null, keyboardOptions, null, true, 0, 0, null, null, composer, 14155776, 12779520, 8224572);
            // The warning depends on the captured $budgetLimit, not on the amount text itself; for
            // example, amount text "12" with a limit of 0 still shows it.
            boolean isBlank = ac.p_2.t0((String) mutableState2.getValue());
            long budgetLimit = this.$budgetLimit;
            if (!isBlank && budgetLimit <= 0L) {
                // Each branch opens a replace group with its own key so the slot table matches
                // whichever branch ran; the empty group in the else branch keeps the structure
                // stable.
                composer.startReplaceGroup(1304298595);
                String format = Strings.format("Enter a positive budget limit greater than 0.");
                long textSize = cd.l_2.z(11);
                z0.l8_2.b(format, null, AppTheme.getBorderColor(composer), textSize, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 24576, 0, 262122);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1253936739);
                composer.endReplaceGroup();
            }
            String scopeLabel = Strings.format("Budget Scope (includes nested subcategories)");
            String selectedScope = (String) scopeCategoryState.getValue();
            List categories = (List) this.$categoriesState.getValue();
            String allCategoriesLabel = Strings.format("All Categories (Overall)");
            // Cached once, since it captures only the filter state; TaskCard receives it as a
            // no-argument action.
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == empty) {
                rememberedValue3 = new ResetBooleanAction(14, this.$categoryFilterState);
                composer.updateRememberedValue(rememberedValue3);
            }
            MonetizationModuleKt.TaskCard(scopeLabel, selectedScope, categories, allCategoriesLabel, null, null,
                    (Function0) rememberedValue3, composer, 1572864);
            long spentAmount = this.$spentAmount;
            // The group opened in this branch or in the else branch is closed by the single
            // endReplaceGroup after the if, so both paths must open exactly one group.
            if (spentAmount > 0L) {
                composer.startReplaceGroup(1304929786);
                String scopeKey = (String) scopeCategoryState.getValue();
                String str;
                // Falls back to "all expenses" when there is no scope key, the key is not in the
                // map, or the entity's name is null.
                if (scopeKey != null) {
                    CategoryEntity categoryEntity = (CategoryEntity) categoryNames.get(scopeKey);
                    if (categoryEntity != null) {
                        str = categoryEntity.getName();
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
                // Example: limit 500 and spent 620 give the longer message with 120 over; a limit
                // of 0 or spending of 500 or less gives the plain message.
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
                // Repeats the over-budget test from the message so that the colour always matches
                // the text chosen above; the else call also handles its own grouping.
                if (1L <= budgetLimit && budgetLimit < spentAmount) {
                    composer.startReplaceGroup(-1204806776);
                    resolve = AppTheme.getOnPrimaryColor(composer);
                    composer.endReplaceGroup();
                } else {
                    resolve = i3.n_2.y(composer, -1204806295, composer, false);
                }
                z0.l8_2.b(str6, null, resolve, textSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 24576, 0, 262122);
            } else {
                composer.startReplaceGroup(1253936739);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            // Nothing changed, so the stored output for this group is kept and no child calls run.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
