/*
 * Draws the body of a rule editor inside one layout node. It shows an intro line, then either an
 * empty message or up to five saved rules, then merchant and note input fields, then a
 * target-category selector. Every value is read from states captured by the constructor, so each
 * recomposition picks up the latest rules, text and selection. The input callbacks are remembered
 * so that the same instances reach the fields on every pass.
 */
package app.ledger.ui;

import java.util.List;
import java.util.Map;

import app.category.ScreenContentRenderer;
import app.language.Strings;
import app.ledger.actions.MainViewModel;
import app.ledger.model.MagicRuleEntity;
import app.theme.AppTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RulesEditorContent implements Function2 {
    public final State $categoryOptions$delegate;
    public final Map $categoryLookup;
    public final MutableState $keywords$delegate;
    public final MutableState $merchant$delegate;
    public final MutableState $note$delegate;
    public final MutableState $selectedCategory$delegate;
    public final MainViewModel $ruleActions;
    public final State $rules$delegate;
    public final MutableState $selectedCategory$delegate2;

    /**
     * The argument order differs from the field order. The first state becomes the rules list, the
     * fifth the category shown in the selector, the sixth the category options, and the seventh
     * the state given to the selector's action.
     */
    public RulesEditorContent(
            MutableState mutableState,
            MainViewModel mainViewModel,
            Map map,
            MutableState mutableState2,
            MutableState mutableState3,
            MutableState mutableState4,
            MutableState mutableState5,
            MutableState mutableState6,
            MutableState mutableState7) {
        this.$rules$delegate = mutableState;
        this.$ruleActions = mainViewModel;
        this.$categoryLookup = map;
        this.$keywords$delegate = mutableState2;
        this.$merchant$delegate = mutableState3;
        this.$note$delegate = mutableState4;
        this.$selectedCategory$delegate = mutableState5;
        this.$categoryOptions$delegate = mutableState6;
        this.$selectedCategory$delegate2 = mutableState7;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        int intValue = (Integer) changed;
        // This uses the same changed-bitmask skip check as the other composable bodies. When it
        // fails, the whole node is skipped.
        if (composer1.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // The measure policy and the values read on the next lines are prepared first because
            // they are written into the node as soon as it starts.
            MeasurePolicy alignment2 = c0.w_2.a(c0.h_2.h(8), s1.b_2.B, composer1, 6);
            int int2 = Long.hashCode(composer1.getCompositeKeyHashCode());
            CompositionLocalMap context2 = composer1.getCurrentCompositionLocalMap();
            Modifier companion = s1.n_2.a;
            Modifier modifier = s1.a_2.c(composer1, companion);
            s2.h_2.o.getClass();
            Function0 role = s2.g_2.b;
            // This is paired with endNode at the end of the branch. While inserting, createNode
            // builds a node from the factory; otherwise useNode reuses the existing node.
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(role);
            } else {
                composer1.useNode();
            }
            // Each call pairs a value with one of the s2.g_2 setters to write the policy, locals,
            // key hash and modifier into the node just started. They must run before any child
            // content.
            c1.s_2.D(composer1, alignment2, s2.g_2.f_2);
            c1.s_2.D(composer1, context2, s2.g_2.e_2);
            c1.s_2.D(composer1, int2, s2.g_2.g);
            c1.s_2.z(composer1, s2.g_2.h);
            c1.s_2.D(composer1, modifier, s2.g_2.d);
            String text = Strings.text("Automatically assign categories when merchant or note text matches keywords.");
            long inverseColor = AppTheme.getInverseColor(composer1);
            long sp = cd.l_2.z(12);
            // i and i2 are shared by the intro text and the empty-state text, so both are drawn
            // alike at size 12 in the inverse color.
            int i = 24576;
            int i2 = 262122;
            z0.l8_2.b(text, null, inverseColor, sp, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer1, i, 0, i2);
            State booleanState = this.$rules$delegate;
            // The two branches use replace groups with distinct keys. When the rules list goes
            // from empty to non-empty, one branch's content therefore replaces the other's instead
            // of being matched against it.
            if (((List) booleanState.getValue()).isEmpty()) {
                composer1.startReplaceGroup(-1533299308);
                String text2 = Strings.text("No rules saved yet.");
                long inverseColor2 = AppTheme.getInverseColor(composer1);
                long sp2 = cd.l_2.z(12);
                z0.l8_2.b(text2, null, inverseColor2, sp2, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer1, i, 0, i2);
                composer1.endReplaceGroup();
            } else {
                composer1.startReplaceGroup(-1533138108);
                // Each element of the list derived from the rules and the count 5 must be a
                // MagicRuleEntity, or the cast in the loop throws ClassCastException.
                List take = (List) fb.l_2.K0((List) booleanState.getValue(), 5);
                MainViewModel mainViewModel = this.$ruleActions;
                Map map = this.$categoryLookup;
                MutableState mutableState = this.$keywords$delegate;
                for (Object obj : take) {
                    // Each rule is drawn in its own container with the subtle color. Its content
                    // is a ScreenContentRenderer holding the rule, the view model, the category
                    // lookup, the keywords state and variant 8.
                    z0.b8_2.a(c0.f2_2.d(companion, 1.0f), j0.e.a(10), AppTheme.getSubtleColor(composer1), 0L, 0.0f, 0.0f, null,
                            m1.l_2.d(876230973,
                                    new ScreenContentRenderer((MagicRuleEntity) obj, mainViewModel, map, mutableState, 8), composer1),
                            composer1, 12582918, 120);
                }
                composer1.endReplaceGroup();
            }
            MutableState mutableState2 = this.$merchant$delegate;
            String str = (String) mutableState2.getValue();
            // The change callback is created once and remembered across recompositions.
            Object rememberedValue = composer1.rememberedValue();
            if (rememberedValue == c1.l_2.a) {
                // The callback captures the merchant state with code 28. The rememberedValue and
                // updateRememberedValue calls must keep this order so the slot stays aligned.
                rememberedValue = new StateSetterCallback(28, mutableState2);
                composer1.updateRememberedValue(rememberedValue);
            }
            // i3, i4 and i5 are shared by both text fields, so the fields differ only in value,
            // callback and label lambda.
            int i3 = 1572912;
            int i4 = 12582912;
            int i5 = 8257468;
            z0.c6_2.b(str, (Function1) rememberedValue, null, false, null,
                    DashboardScreenKt.getContactLambda(), null, null, null, null,
                    null, false, null, null, null, true, 0, 0, null,
                    null, composer1, i3, i4, i5);
            MutableState mutableState3 = this.$note$delegate;
            String str2 = (String) mutableState3.getValue();
            Object rememberedValue2 = composer1.rememberedValue();
            if (rememberedValue2 == c1.l_2.a) {
                // The note callback is remembered in its own slot, separate from the merchant
                // callback.
                rememberedValue2 = new FieldUpdater(0, mutableState3);
                composer1.updateRememberedValue(rememberedValue2);
            }
            z0.c6_2.b(str2, (Function1) rememberedValue2, null, false, null,
                    DashboardScreenKt.getLocalAccountDismissKey(), null, null, null, null,
                    null, false, null, null, null, true, 0, 0, null,
                    null, composer1, i3, i4, i5);
            String text3 = Strings.text("Target Category");
            // The displayed category comes from one state, while the selector's action captures a
            // different one, $selectedCategory$delegate2.
            String str3 = (String) this.$selectedCategory$delegate.getValue();
            List list = (List) this.$categoryOptions$delegate.getValue();
            String text4 = Strings.text("Select target category");
            Object rememberedValue3 = composer1.rememberedValue();
            if (rememberedValue3 == c1.l_2.a) {
                rememberedValue3 = new StateResetAction2(23, this.$selectedCategory$delegate2);
                composer1.updateRememberedValue(rememberedValue3);
            }
            app.category.Card.selectField(text3, str3, list, text4,
                    null, null, (Function0) rememberedValue3, composer1, 1572864);
            // This closes the node opened by startReusableNode, and every child call above must
            // come before it.
            composer1.endNode();
        } else {
            composer1.skipToGroupEnd();
        }
        return eb.a0_2.a;
    }
}
