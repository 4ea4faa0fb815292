/*
 * Supplies composable content in one of two modes, picked by which constructor ran. Mode 0 lays
 * out a shopping-list row: a column with the list title and a line of checked versus total items
 * plus the estimated total, followed by a check icon when the flag is set. Mode 1 passes an icon
 * and a text description through a1.m0_2 and m1.l_2.d into a ComposableLambda. It hands that
 * lambda, with the click action, the modifier and the boolean flag, to p6_2.e.
 */
package app.voice;

import app.finance.CurrencyFormatter;
import app.finance.ShoppingListSummary;
import app.ledger.model.ShoppingListEntity;
import app.theme.AppColors;

import androidx.compose.ui.layout.MeasurePolicy;
import c0.f2_2;
import c0.z1_2;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.theme.AppColorsJvm;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.raltezo.app.security.VaultSessionState;

import z0.l8_2;
import z0.p6_2;
import z0.w3_2;

public final class WidgetEntryContent implements Function2 {
    /**
     * Set to 0 or 1 by the constructors and never changed. invoke casts the shared Object fields
     * according to it, so each field must hold the type its constructor stored, or the casts throw
     * ClassCastException.
     */
    public final int $id;
    public final Object $colorsOrOnClick;
    public final Object $listOrModifier;
    /**
     * In mode 0 it decides whether the check icon is drawn. In mode 1 it is passed straight to
     * p6_2.e.
     */
    public final boolean $flag;
    public final Object $vaultStateOrIcon;
    public final Object $summaryOrDescription;

    public WidgetEntryContent(boolean z, AppColors appColors, ShoppingListEntity shoppingListEntity, VaultSessionState vaultSessionState, ShoppingListSummary shoppingListSummary) {
        this.$id = 0;
        this.$flag = z;
        this.$colorsOrOnClick = appColors;
        this.$listOrModifier = shoppingListEntity;
        this.$vaultStateOrIcon = vaultSessionState;
        this.$summaryOrDescription = shoppingListSummary;
    }

    public WidgetEntryContent(Function0 action, Modifier modifier, boolean z, ImageVector imageVector, String str) {
        this.$id = 1;
        this.$colorsOrOnClick = action;
        this.$listOrModifier = modifier;
        this.$flag = z;
        this.$vaultStateOrIcon = imageVector;
        this.$summaryOrDescription = str;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Unit unit = Unit.INSTANCE;
        switch (this.$id) {
            case 0:
            {
                Composer composer = (Composer) o;
                int intValue = ((Number) o1).intValue();
                // Compose changed flags: when the low two bits equal 2 and the composer can skip,
                // shouldExecute returns false. skipToGroupEnd then keeps the previous output
                // instead of rebuilding the row.
                boolean shouldCompose = (intValue & 3) != 2;
                int changed = intValue & 1;
                if (composer.shouldExecute(shouldCompose, changed)) {
                    Modifier modifier = Modifier.Companion;
                    Modifier weight = c0.b_2.A(f2_2.d(modifier, 1.0F), 14, 12);
                    androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                    androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement = c0.h_2.f;
                    AppColors appColors = (AppColors) this.$colorsOrOnClick;
                    ShoppingListEntity shoppingListEntity = (ShoppingListEntity) this.$listOrModifier;
                    VaultSessionState vaultSessionState = (VaultSessionState) this.$vaultStateOrIcon;
                    ShoppingListSummary shoppingListSummary = (ShoppingListSummary) this.$summaryOrDescription;
                    MeasurePolicy composeMemo = z1_2.a(horizontalArrangement, verticalAlignment, composer, 54);
                    int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap compositionContext$runtime_release = composer.getCurrentCompositionLocalMap();
                    Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, weight);
                    Function0 composeSetterUnit = ComposeUiNode.Companion.getConstructor();
                    // Each node follows the same order. Start a reusable node, create it when
                    // inserting for the first time or reuse the existing one otherwise, apply
                    // measure policy, composition locals, key hash and modifier, and only later
                    // call endNode. Dropping the createNode/useNode choice would leave the
                    // composer out of step with the node tree.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeSetterUnit);
                    } else {
                        composer.useNode();
                    }
                    Function2 composeSetter = ComposeUiNode.Companion.getSetMeasurePolicy();
                    c1.s_2.D(composer, composeMemo, composeSetter);
                    Function2 composeSetter2 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    c1.s_2.D(composer, compositionContext$runtime_release, composeSetter2);
                    Integer valueOf = compositeKeyHash;
                    Function2 composeSetter3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    c1.s_2.D(composer, valueOf, composeSetter3);
                    Function1 composeSetterUnit2 = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                    c1.s_2.z(composer, composeSetterUnit2);
                    Function2 composeSetter4 = ComposeUiNode.Companion.getSetModifier();
                    c1.s_2.D(composer, materializeModifier, composeSetter4);
                    if (!(1.0F > 0.0)) {
                        androidx.compose.foundation.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    // A weight of 1 with fill set to true lets the text column take all the width
                    // left after the trailing check icon, so the icon stays at the end of the row.
                    androidx.compose.foundation.layout.LayoutWeightElement weightModifier = new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true);
                    MeasurePolicy columnMeasurePolicy = c0.w_2.a(c0.h_2.c, androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                    int compositeKeyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap compositionContext$runtime_release2 = composer.getCurrentCompositionLocalMap();
                    Modifier materializeModifier2 = ComposedModifierKt.materializeModifier(composer, weightModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeSetterUnit);
                    } else {
                        composer.useNode();
                    }
                    c1.s_2.D(composer, columnMeasurePolicy, composeSetter);
                    c1.s_2.D(composer, compositionContext$runtime_release2, composeSetter2);
                    // The column reuses the setter objects fetched for the row. t.s0_2.r receives
                    // the key hash, the key-hash setter and the deactivation hook, which the row
                    // applied in two separate calls.
                    t.s0_2.r(compositeKeyHash2, composer, composeSetter3, composer, composeSetterUnit2);
                    c1.s_2.D(composer, materializeModifier2, composeSetter4);
                    String str = shoppingListEntity.getTitle();
                    long time = cd.l_2.z(14);
                    FontWeight mediumWeight = FontWeight.Companion.getBold();
                    l8_2.b(str, null, AppColorsJvm.textPrimary(appColors), time, mediumWeight, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 1597440, 24960, 241578);
                    c0.b_2.g(composer, f2_2.f(modifier, 2));
                    // With hideBalances on, a fixed masking string replaces the amount, so no
                    // money figure is shown. Otherwise the estimated total in minor units is
                    // formatted in the vault's base currency.
                    String spent = vaultSessionState.getHideBalances() ? "\u2022\u2022\u2022\u2022" : CurrencyFormatter.INSTANCE.formatMoney(shoppingListSummary.getEstimatedTotalMinor(), vaultSessionState.getBaseCurrency(), false, false);
                    // Example: 3 of 5 items checked with balances hidden gives "3/5 completed •
                    // Est. " followed by the mask. An empty list shows 0/0.
                    String str2 = shoppingListSummary.getCheckedItems() + "/" + shoppingListSummary.getTotalItems() + " completed • Est. " + spent;
                    long z = cd.l_2.z(11);
                    l8_2.b(str2, null, AppColorsJvm.textSecondary(appColors), z, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
                    // Closes the column node. The second endNode, after the icon group, closes the
                    // row, so the two calls must stay in this order around the icon.
                    composer.endNode();
                    if (this.$flag) {
                        // The two branches use different group keys, so toggling the selection
                        // swaps one replace group for the other. The unselected group is empty.
                        composer.startReplaceGroup(1536627203);
                        ImageVector check = cd.l_2.r();
                        long accent = AppColorsJvm.accent(appColors);
                        w3_2.b(check, "Selected", f2_2.m(modifier, 20), accent, composer, 432, 0);
                    } else {
                        composer.startReplaceGroup(1524574217);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default:
            {
                Composer composer = (Composer) o;
                int intValue = ((Number) o1).intValue();
                boolean shouldCompose = (intValue & 3) != 2;
                int changed = 1 & intValue;
                if (composer.shouldExecute(shouldCompose, changed)) {
                    Function0 action = (Function0) this.$colorsOrOnClick;
                    Modifier modifier = (Modifier) this.$listOrModifier;
                    // The icon and description from the shared fields are passed to a1.m0_2
                    // together with 8 and false. m1.l_2.d turns that into the ComposableLambda
                    // handed on as content.
                    androidx.compose.runtime.internal.ComposableLambda content = m1.l_2.d(-1301085432, new a1.m0_2(8, (ImageVector) this.$vaultStateOrIcon, (String) this.$summaryOrDescription, false), composer);
                    p6_2.e(action, modifier, this.$flag, null, null, content, composer, 1572864, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
