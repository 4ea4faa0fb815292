package app.voice;

import app.finance.CurrencyFormatter;
import app.finance.ShoppingListSummary;
import app.ledger.model.ShoppingListEntity;
import app.theme.AppColors;

import app.layout.b2_2;
import app.layout.f2_2;
import app.layout.z1_2;

import app.coroutine.t1_2;

import com.raltezo.app.security.VaultSessionState;

import app.layout.function.l8_2;
import app.layout.function.p6_2;
import app.layout.function.w3_2;

/**
 * One class backs two unrelated composable lambdas, chosen by $id: 0 draws a shopping-list row and
 * 1 wraps an action, modifier, flag, icon and description. The type held by each shared field
 * depends on which constructor ran. The casts in invoke throw ClassCastException if $id and the
 * field contents disagree.
 */
public final class WidgetEntryContent implements sb.f {
    public final int $id;
    public final Object $colorsOrOnClick;
    public final Object $listOrModifier;
    public final boolean $flag;
    public final Object $vaultStateOrIcon;
    public final Object $summaryOrDescription;

    /**
     * Fixes $id at 0. Case 0 casts the four Object fields back to these exact types.
     */
    public WidgetEntryContent(boolean z, AppColors appColors, ShoppingListEntity shoppingListEntity, VaultSessionState vaultSessionState, ShoppingListSummary shoppingListSummary) {
        this.$id = 0;
        this.$flag = z;
        this.$colorsOrOnClick = appColors;
        this.$listOrModifier = shoppingListEntity;
        this.$vaultStateOrIcon = vaultSessionState;
        this.$summaryOrDescription = shoppingListSummary;
    }

    /**
     * Fixes $id at 1. The default branch casts the fields back to these types.
     */
    public WidgetEntryContent(sb.a_2 action, s1.q_2 modifier, boolean z, f2.f imageVector, String str) {
        this.$id = 1;
        this.$colorsOrOnClick = action;
        this.$listOrModifier = modifier;
        this.$flag = z;
        this.$vaultStateOrIcon = imageVector;
        this.$summaryOrDescription = str;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        eb.a0_2 unit = eb.a0_2.a;
        switch (this.$id) {
            case 0:
            {
                c1.m_2 composer = (c1.m_2) o;
                int intValue = ((Number) o1).intValue();
                // Bits 0–1 of the mask decide whether the body runs, and a value of 2 in those
                // bits takes the W branch. For example, 6 (binary 110) has low bits 2 and skips
                // the body, while 3 runs it.
                boolean shouldCompose = (intValue & 3) != 2;
                int changed = intValue & 1;
                c1.l0_2 composerImpl = (c1.l0_2) composer;
                if (composerImpl.T(changed, shouldCompose)) {
                    s1.n_2 modifier = s1.n_2.a;
                    s1.q_2 weight = c0.b_2.A(f2_2.d(modifier, 1.0F), 14, 12);
                    s1.h_2 verticalAlignment = s1.b_2.z;
                    c0.d_2 horizontalArrangement = c0.h_2.f;
                    AppColors appColors = (AppColors) this.$colorsOrOnClick;
                    ShoppingListEntity shoppingListEntity = (ShoppingListEntity) this.$listOrModifier;
                    VaultSessionState vaultSessionState = (VaultSessionState) this.$vaultStateOrIcon;
                    ShoppingListSummary shoppingListSummary = (ShoppingListSummary) this.$summaryOrDescription;
                    // The row here and the nested column below repeat the same sequence: e0, then
                    // l or o0 depending on S, then the setters f_2, e_2, g, h and d in that order.
                    // Keep the two sequences alike. Each opened node is matched by a later
                    // q(true), the inner column's first.
                    b2_2 composeMemo = z1_2.a(horizontalArrangement, verticalAlignment, composer, 54);
                    int compositeKeyHash = Long.hashCode(composerImpl.T);
                    t1_2 compositionContext$runtime_release = composerImpl.m();
                    s1.q_2 materializeModifier = s1.a_2.c(composer, weight);
                    s2.f composeSetterUnit = s2.g_2.b;
                    composerImpl.e0();
                    if (composerImpl.S) {
                        composerImpl.l(composeSetterUnit);
                    } else {
                        composerImpl.o0();
                    }
                    s2.e composeSetter = s2.g_2.f_2;
                    c1.s_2.D(composer, composeMemo, composeSetter);
                    s2.e composeSetter2 = s2.g_2.e_2;
                    c1.s_2.D(composer, compositionContext$runtime_release, composeSetter2);
                    Integer valueOf = compositeKeyHash;
                    s2.e composeSetter3 = s2.g_2.g;
                    c1.s_2.D(composer, valueOf, composeSetter3);
                    s2.d_2 composeSetterUnit2 = s2.g_2.h;
                    c1.s_2.z(composer, composeSetterUnit2);
                    s2.e composeSetter4 = s2.g_2.d;
                    c1.s_2.D(composer, materializeModifier, composeSetter4);
                    // The condition is constant while the weight is the literal 1.0. The value
                    // checked here and the one passed to j1_2 must stay equal and above zero.
                    if (!(1.0F > 0.0)) {
                        d0.a_2.a("invalid weight; must be greater than zero");
                    }
                    c0.j1_2 weightModifier = new c0.j1_2(1.0F, true);
                    c0.y_2 columnMeasurePolicy = c0.w_2.a(c0.h_2.c, s1.b_2.B, composer, 0);
                    int compositeKeyHash2 = Long.hashCode(composerImpl.T);
                    t1_2 compositionContext$runtime_release2 = composerImpl.m();
                    s1.q_2 materializeModifier2 = s1.a_2.c(composer, weightModifier);
                    composerImpl.e0();
                    if (composerImpl.S) {
                        composerImpl.l(composeSetterUnit);
                    } else {
                        composerImpl.o0();
                    }
                    c1.s_2.D(composer, columnMeasurePolicy, composeSetter);
                    c1.s_2.D(composer, compositionContext$runtime_release2, composeSetter2);
                    t.s0_2.r(compositeKeyHash2, composer, composeSetter3, composer, composeSetterUnit2);
                    c1.s_2.D(composer, materializeModifier2, composeSetter4);
                    String str = shoppingListEntity.name;
                    long time = cd.l_2.z(14);
                    h3.k_2 mediumWeight = h3.k_2.u;
                    l8_2.b(str, null, appColors.textPrimary, time, mediumWeight, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 1597440, 24960, 241578);
                    c0.b_2.g(composer, f2_2.f(modifier, 2));
                    // With hideBalances on, four bullets replace the estimate so no amount is
                    // shown. Otherwise the total is formatted in the base currency. For example, 3
                    // of 5 done with balances hidden reads "3/5 completed • Est. ••••".
                    String spent = vaultSessionState.getHideBalances() ? "\u2022\u2022\u2022\u2022" : CurrencyFormatter.format(shoppingListSummary.estimatedTotal, vaultSessionState.getBaseCurrency(), false, false, 12);
                    String str2 = shoppingListSummary.completedCount + "/" + shoppingListSummary.itemCount + " completed • Est. " + spent;
                    long z = cd.l_2.z(11);
                    l8_2.b(str2, null, appColors.textSecondary, z, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
                    composerImpl.q(true);
                    // Each branch passes its own fixed key to b0, and both are followed by the
                    // same q(false). Keep the keys different and keep that pairing when adding
                    // branches.
                    if (this.$flag) {
                        composerImpl.b0(1536627203);
                        f2.f check = cd.l_2.r();
                        long accent = appColors.accent;
                        w3_2.b(check, "Selected", f2_2.m(modifier, 20), accent, composer, 432, 0);
                    } else {
                        composerImpl.b0(1524574217);
                    }
                    composerImpl.q(false);
                    composerImpl.q(true);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            default:
            {
                c1.m_2 composer = (c1.m_2) o;
                int intValue = ((Number) o1).intValue();
                boolean shouldCompose = (intValue & 3) != 2;
                int changed = 1 & intValue;
                c1.l0_2 composerImpl = (c1.l0_2) composer;
                if (composerImpl.T(changed, shouldCompose)) {
                    sb.a_2 action = (sb.a_2) this.$colorsOrOnClick;
                    s1.q_2 modifier = (s1.q_2) this.$listOrModifier;
                    // The icon and description go into the content lambda, while the flag is
                    // passed directly to p6_2.e.
                    m1.g_2 content = m1.l_2.d(-1301085432, new a1.m0_2(8, (f2.f) this.$vaultStateOrIcon, (String) this.$summaryOrDescription, false), composer);
                    p6_2.e(action, modifier, this.$flag, null, null, content, composer, 1572864, 56);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
        }
    }
}
