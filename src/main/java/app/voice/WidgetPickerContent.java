/*
 * Supplies small composable pieces for a picker, chosen by an id given at construction and all
 * tinted from the captured palette. Id 0 lays out a row holding an account-tree icon and the label
 * Browse Tree, both in the accent color. Ids 1 and 2 and any other value each draw the same
 * l6.x_2.w icon in the secondary text color, labelled Cancel for 1 and Close otherwise.
 */
package app.voice;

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

import z0.l8_2;
import z0.w3_2;

public final class WidgetPickerContent implements Function2 {
    public final int $id;
    public final AppColors $palette;

    public WidgetPickerContent(AppColors appColors, int i) {
        this.$id = i;
        this.$palette = appColors;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Unit unit = Unit.INSTANCE;
        Modifier modifier = Modifier.Companion;
        AppColors appColors = this.$palette;
        // Starts false on every invoke and is raised only in the non-zero branches, when the low
        // two changed bits are not 2. Id 0 computes the same test inline, so it never reads this
        // value.
        boolean z = false;
        switch (this.$id) {
            case 0:
            {
                Composer composer = (Composer) o;
                // The flags arrive boxed. Unboxing throws NullPointerException on null and
                // ClassCastException if the object is not an Integer.
                int i = (Integer) o1;
                // If the composer may skip and the flags say nothing changed, skipToGroupEnd keeps
                // the earlier output. Otherwise the row is built anew.
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    Modifier padding = c0.b_2.A(modifier, 8, 3);
                    androidx.compose.ui.Alignment.Vertical start = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                    MeasurePolicy composeMemo = z1_2.a(c0.h_2.h(4), start, composer, 54);
                    int intValue = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap compositionContext$runtime_release = composer.getCurrentCompositionLocalMap();
                    Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, padding);
                    Function0 composeSetterUnit = ComposeUiNode.Companion.getConstructor();
                    // Creates the row node when the composer is inserting and reuses it otherwise.
                    // It then applies measure policy, composition locals, key hash, the
                    // deactivation hook and the modifier before the children are emitted. endNode
                    // after the label closes it.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeSetterUnit);
                    } else {
                        composer.useNode();
                    }
                    c1.s_2.D(composer, composeMemo, ComposeUiNode.Companion.getSetMeasurePolicy());
                    c1.s_2.D(composer, compositionContext$runtime_release, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    c1.s_2.D(composer, Integer.valueOf(intValue), ComposeUiNode.Companion.getSetCompositeKeyHash());
                    c1.s_2.z(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    c1.s_2.D(composer, materializeModifier, ComposeUiNode.Companion.getSetModifier());
                    // The icon is built once and cached for later compositions
                    ImageVector accountTree = ub.a_2.b;
                    // ub.a_2.b is a single static slot shared by every instance. Once it holds a
                    // vector, the path code below is skipped for the rest of the process, so edits
                    // to the path only show up when the slot starts empty.
                    if (accountTree == null) {
                        // The builder is named Outlined.AccountTree. The path that follows has
                        // four command groups, each ended by path.c(). The path is attached to the
                        // builder with the fill, and builder.b() then produces the vector.
                        f2.e builder = new f2.e("Outlined.AccountTree", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        z1.p0_2 fill = new z1.p0_2(z1.t_2.b);
                        f2.g_2 path = new f2.g_2(0);
                        path.j(22.0F, 11.0F);
                        path.o(3.0F);
                        path.g(-7.0F);
                        path.p(3.0F);
                        path.f(9.0F);
                        path.o(3.0F);
                        path.f(2.0F);
                        path.p(8.0F);
                        path.g(7.0F);
                        path.o(8.0F);
                        path.g(2.0F);
                        path.p(10.0F);
                        path.g(4.0F);
                        path.p(3.0F);
                        path.g(7.0F);
                        path.p(-8.0F);
                        path.g(-7.0F);
                        path.p(3.0F);
                        path.g(-2.0F);
                        path.o(8.0F);
                        path.g(2.0F);
                        path.p(3.0F);
                        path.f(22.0F);
                        path.c();
                        path.j(7.0F, 9.0F);
                        path.f(4.0F);
                        path.o(5.0F);
                        path.g(3.0F);
                        path.o(9.0F);
                        path.c();
                        path.j(17.0F, 15.0F);
                        path.g(3.0F);
                        path.p(4.0F);
                        path.g(-3.0F);
                        path.o(15.0F);
                        path.c();
                        path.j(17.0F, 5.0F);
                        path.g(3.0F);
                        path.p(4.0F);
                        path.g(-3.0F);
                        path.o(5.0F);
                        path.c();
                        f2.e.a(builder, path.a, fill);
                        accountTree = builder.b();
                        ub.a_2.b = accountTree;
                    }
                    // Icon and label share the accent color, so they always match whatever palette
                    // was captured.
                    long accent = AppColorsJvm.accent(appColors);
                    // The icon gets a null description, while the visible Browse Tree text sits
                    // beside it.
                    w3_2.b(accountTree, null, f2_2.m(modifier, 12), accent, composer, 432, 0);
                    long textSize = cd.l_2.z(10);
                    FontWeight fontWeight = FontWeight.Companion.getSemiBold();
                    l8_2.b("Browse Tree", null, AppColorsJvm.accent(appColors), textSize, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262058);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1:
            {
                Composer composer = (Composer) o;
                int i = (Integer) o1;
                // The same skip rule applies: with the low bits equal to 2 and skipping allowed,
                // the icon is not drawn again this pass.
                if ((i & 3) != 2) {
                    z = true;
                }
                if (composer.shouldExecute(z, i & 1)) {
                    ImageVector cancelIcon = l6.x_2.w();
                    long cta = AppColorsJvm.textSecondary(appColors);
                    // Ids 1 and 2 differ only in the description string. The default branch
                    // repeats id 2 exactly, so Close is used for every id other than 0 and 1.
                    w3_2.b(cancelIcon, "Cancel", f2_2.m(modifier, 18), cta, composer, 432, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2:
            {
                Composer composer = (Composer) o;
                int i = (Integer) o1;
                if ((i & 3) != 2) {
                    z = true;
                }
                if (composer.shouldExecute(z, i & 1)) {
                    ImageVector close = l6.x_2.w();
                    long nau2 = AppColorsJvm.textSecondary(appColors);
                    w3_2.b(close, "Close", f2_2.m(modifier, 18), nau2, composer, 432, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default:
            {
                Composer composer = (Composer) o;
                int i = (Integer) o1;
                if ((i & 3) != 2) {
                    z = true;
                }
                if (composer.shouldExecute(z, i & 1)) {
                    ImageVector close2 = l6.x_2.w();
                    long nau3 = AppColorsJvm.textSecondary(appColors);
                    w3_2.b(close2, "Close", f2_2.m(modifier, 18), nau3, composer, 432, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
