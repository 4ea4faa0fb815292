/*
 * Packs ten unrelated callbacks into one class, chosen by kind, all sharing the single state
 * field. Kinds 0 to 8 are composable content. Each casts its arguments to a Composer and an
 * Integer of change flags, asks shouldExecute, and either emits its content or skips the group.
 * Kind 0 lays out a checkbox beside two lines of text. Kinds 1, 3, 4, 5, 7 and 8 each call
 * z0.p6_2.j with a remembered click handler and an icon. Kind 2 binds a text field to state, and
 * kind 6 shows text chosen by a Boolean state. Any other kind takes two IntRects and stores a
 * value derived from them in state.
 */
package app.ledger.ui;

import app.language.Strings;
import app.theme.AppTheme;
import app.layout.function.l8_2;

public final class SettingsLambda implements kotlin.jvm.functions.Function2 {

    public final androidx.compose.runtime.MutableState state;
    public final int kind;

    /**
     * state's value type must fit the kind: Boolean for kinds 0 and 6, String for kind 2. The
     * casts in those branches throw ClassCastException otherwise.
     */
    public SettingsLambda(int kind, androidx.compose.runtime.MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // fractionY is read only by the default branch. Starting it at 1.0 matters there, because
        // an item lying wholly above the bounds leaves it unchanged.
        float fractionY = 1.0F;
        // Each case treats a remembered value identical to this object as not yet stored, and then
        // stores a fresh handler.
        Object empty = c1.l_2.a;
        // Since fallback is false, the form (changed & 3) != 2 ? true : fallback gives the same
        // result as the plain comparison used by kinds 0 and 6.
        boolean fallback = false;
        kotlin.Unit unit = eb.a0_2.a;
        androidx.compose.runtime.MutableState state = this.state;
        // Only the default branch reads obj and obj2 as IntRects. For kinds 0 to 8 the casts to
        // Composer and Integer fail on any other arguments.
        switch (kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    // Example: changed 2 gives shouldCompose false and forceFlag 0, while changed
                    // 3 gives true and 1.
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    androidx.compose.runtime.Applier applier = composer.getApplier();
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        androidx.compose.ui.Modifier fillWidth = c0.f2_2.d(s1.n_2.a, 1.0F);
                        float spacing = 6;
                        androidx.compose.ui.Modifier padded = c0.b_2.A(fillWidth, 10, spacing);
                        androidx.compose.ui.Alignment.Vertical centerVertically = s1.b_2.z;
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = c0.z1_2.a(c0.h_2.a, centerVertically, composer, 48);
                        // Long.hashCode folds the 64-bit composite key into an int, which is
                        // written to the new node along with its other properties below.
                        int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier rowModifier = s1.a_2.c(composer, padded);
                        s2.h_2.o.getClass();
                        kotlin.jvm.functions.Function0 constructor = s2.g_2.b;
                        // A node has to be started and then created or reused before any property
                        // is set. While inserting, createNode runs the constructor; on later
                        // compositions useNode takes the node already in place.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // The row's properties are applied in a fixed order: measure policy,
                        // composition locals, key hash, node initializer, then modifier. The same
                        // setter functions serve the nested column further down.
                        kotlin.jvm.functions.Function2 setMeasurePolicy = s2.g_2.f_2;
                        c1.s_2.D(composer, rowPolicy, setMeasurePolicy);
                        kotlin.jvm.functions.Function2 setLocals = s2.g_2.e_2;
                        c1.s_2.D(composer, rowLocals, setLocals);
                        Integer rowHash = rowKeyHash;
                        kotlin.jvm.functions.Function2 setHash = s2.g_2.g;
                        c1.s_2.D(composer, rowHash, setHash);
                        kotlin.jvm.functions.Function1 setNodeInit = s2.g_2.h;
                        c1.s_2.z(composer, setNodeInit);
                        kotlin.jvm.functions.Function2 setModifier = s2.g_2.d;
                        c1.s_2.D(composer, rowModifier, setModifier);
                        // The checkbox reads state as a Boolean on every composition. Its change
                        // handler is created only when the slot is empty, so the first
                        // FieldUpdater(7, state) is kept afterwards.
                        boolean checked = (Boolean) state.getValue();
                        Object onCheckedChange = composer.rememberedValue();
                        if (onCheckedChange == empty) {
                            onCheckedChange = new FieldUpdater(7, state);
                            composer.updateRememberedValue(onCheckedChange);
                        }
                        kotlin.jvm.functions.Function1 onChange = (kotlin.jvm.functions.Function1) onCheckedChange;
                        float checkboxValue = z0.d0_2.a;
                        z0.g0_2.a(checked, onChange, null, false,
                                z0.d0_2.a(AppTheme.primary(composer), AppTheme.textSecondary(composer), AppTheme.onPrimary(composer), composer, 56), composer, 48, 44);
                        c0.b_2.g(composer, c0.f2_2.q(spacing));
                        if (!(1.0F > 0.0)) {
                            d0.a_2.a("invalid weight; must be greater than zero");
                        }
                        // Weight 1 with fill true gives the text column whatever row width the
                        // checkbox and the gap before it leave over.
                        androidx.compose.ui.Modifier weightModifier = new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true);
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = c0.w_2.a(c0.h_2.c, s1.b_2.B, composer, 0);
                        int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier columnModifier = s1.a_2.c(composer, weightModifier);
                        // The column node is opened inside the still-open row node, so it becomes
                        // the row's child and needs its own endNode.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        c1.s_2.D(composer, columnPolicy, setMeasurePolicy);
                        c1.s_2.D(composer, columnLocals, setLocals);
                        t.s0_2.r(columnKeyHash, composer, setHash, composer, setNodeInit);
                        c1.s_2.D(composer, columnModifier, setModifier);
                        // The title and the description each go through Strings.translate before
                        // display, with sizes 12 and 10 and separate theme colours.
                        String title = Strings.translate("Reset kept account balances to zero");
                        long titleSize = cd.l_2.z(12);
                        androidx.compose.ui.text.font.FontWeight titleWeight = h3.k_2.t;
                        l8_2.b(title, null, AppTheme.textPrimary(composer), titleSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                1597440, 0, 262058);
                        String description = Strings.translate("Unchecked reverses cleared transaction amounts while preserving manual opening balances");
                        long descriptionSize = cd.l_2.z(10);
                        l8_2.b(description, null, AppTheme.textSecondary(composer), descriptionSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                24576, 0, 262122);
                        // The first endNode closes the column and the second closes the row.
                        // Dropping either would leave the composer's node nesting unbalanced.
                        composer.endNode();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean shouldCompose = (changed & 3) != 2 ? true : fallback;
                    int forceFlag = changed & 1;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        // Kinds 1, 4 and 5 build StateResetAction2 on the same state, differing
                        // only in the codes 29, 27 and 28 and in the icon they show. Each handler
                        // is built once and then reused.
                        Object onClick = composer.rememberedValue();
                        if (onClick == empty) {
                            onClick = new StateResetAction2(29, state);
                            composer.updateRememberedValue(onClick);
                        }
                        z0.p6_2.j((kotlin.jvm.functions.Function0) onClick, null, false, null, null, null, DashboardScreenKt.getFirstIconContent(), composer, 805306374, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean shouldCompose = (changed & 3) != 2 ? true : fallback;
                    int forceFlag = changed & 1;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        String text = (String) state.getValue();
                        // Unlike the other kinds, kind 2 also rebuilds its handler when state
                        // itself changes. FieldUpdater(1, state) then writes into the state of the
                        // latest composition rather than an earlier one.
                        boolean stateChanged = composer.changed(state);
                        Object onValueChange = composer.rememberedValue();
                        if (stateChanged || onValueChange == empty) {
                            onValueChange = new FieldUpdater(1, state);
                            composer.updateRememberedValue(onValueChange);
                        }
                        // The field's text is state's current String, so typing shows up only
                        // through the handler writing back into state.
                        z0.c6_2.b(text, (kotlin.jvm.functions.Function1) onValueChange, null, false, null, DashboardScreenKt.getTextFieldLabel(), null, null, null, null, null, false,
                                null, null, null, true, 0, 0, null, null, composer, 1572864, 12582912, 8257468);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean shouldCompose = (changed & 3) != 2 ? true : fallback;
                    int forceFlag = changed & 1;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        // Kinds 3, 7 and 8 build FlagSetter on the same state with the codes 2, 20
                        // and 28, each paired with its own icon content. As in kinds 1, 4 and 5,
                        // the handler is kept once stored.
                        Object onClick = composer.rememberedValue();
                        if (onClick == empty) {
                            onClick = new FlagSetter(2, state);
                            composer.updateRememberedValue(onClick);
                        }
                        z0.p6_2.j((kotlin.jvm.functions.Function0) onClick, null, false, null, null, null, DashboardScreenKt.getSecondIconContent(), composer, 805306374, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean shouldCompose = (changed & 3) != 2 ? true : fallback;
                    int forceFlag = changed & 1;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        Object onClick = composer.rememberedValue();
                        if (onClick == empty) {
                            onClick = new StateResetAction2(27, state);
                            composer.updateRememberedValue(onClick);
                        }
                        z0.p6_2.j((kotlin.jvm.functions.Function0) onClick, null, false, null, null, null, DashboardScreenKt.getThirdIconContent(), composer, 805306374, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean shouldCompose = (changed & 3) != 2 ? true : fallback;
                    int forceFlag = changed & 1;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        Object onClick = composer.rememberedValue();
                        if (onClick == empty) {
                            onClick = new StateResetAction2(28, state);
                            composer.updateRememberedValue(onClick);
                        }
                        z0.p6_2.j((kotlin.jvm.functions.Function0) onClick, null, false, null, null, null, DashboardScreenKt.getFourthIconContent(), composer, 805306374, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        // A true state selects the create-account wording and false the sign-in
                        // wording, both translated on each composition.
                        l8_2.b(((Boolean) state.getValue()).booleanValue() ? Strings.translate("Create Cloud Sync Account")
                                : Strings.translate("Sign In to Cloud Sync"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean shouldCompose = (changed & 3) != 2 ? true : fallback;
                    int forceFlag = changed & 1;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        Object onClick = composer.rememberedValue();
                        if (onClick == empty) {
                            onClick = new FlagSetter(20, state);
                            composer.updateRememberedValue(onClick);
                        }
                        z0.p6_2.j((kotlin.jvm.functions.Function0) onClick, null, false, null, null, null, DashboardScreenKt.getFifthIconContent(), composer, 805306374, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean shouldCompose = (changed & 3) != 2 ? true : fallback;
                    int forceFlag = changed & 1;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        Object onClick = composer.rememberedValue();
                        if (onClick == empty) {
                            onClick = new FlagSetter(28, state);
                            composer.updateRememberedValue(onClick);
                        }
                        z0.p6_2.j((kotlin.jvm.functions.Function0) onClick, null, false, null, null, null, DashboardScreenKt.getSixthIconContent(), composer, 805306374, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Relative position of the visible part's center inside the item rectangle
                    androidx.compose.ui.unit.IntRect bounds = (androidx.compose.ui.unit.IntRect) obj;
                    androidx.compose.ui.unit.IntRect itemRect = (androidx.compose.ui.unit.IntRect) obj2;
                    float referenceValue = z0.g4_2.a;
                    int left = itemRect.getLeft();
                    int bottom = itemRect.getBottom();
                    int right = itemRect.getRight();
                    int top = itemRect.getTop();
                    int boundsRight = bounds.getRight();
                    int boundsTop = bounds.getTop();
                    int boundsBottom = bounds.getBottom();
                    int boundsLeft = bounds.getLeft();
                    float fractionX;
                    // Horizontally, an item starting at or past the bounds' right edge gives 0,
                    // and one ending at or before their left edge gives 1. So when there is no
                    // overlap, the fraction points at the item edge nearest the bounds.
                    if (left < boundsRight) {
                        if (right <= boundsLeft) {
                            fractionX = 1.0F;
                        } else if (itemRect.getWidth() != 0) {
                            // The overlap lies inside the item, so the truncated midpoint stays
                            // between left and right and the fraction ranges from 0 to 1.
                            int max = Math.max(boundsLeft, left);
                            // The integer division truncates the midpoint before conversion.
                            // Example: bounds 0..200 and item 100..300 overlap on 100..200, giving
                            // midpoint 150 and offset 50. If itemRect.getWidth() is 200, the result is
                            // 0.25.
                            fractionX = (float) ((Math.min(bounds.getRight(), right) + max) / 2 - left) / itemRect.getWidth();
                        } else {
                            // A zero-width item gives 0 instead of dividing by zero.
                            fractionX = 0.0F;
                        }
                    } else {
                        fractionX = 0.0F;
                    }
                    // The vertical pass mirrors the horizontal one: an item starting at or below
                    // boundsBottom gives 0, and one ending at or above boundsTop keeps the initial
                    // 1. Example: bounds 0..100 and item 50..250 overlap on 50..100, with midpoint
                    // 75, offset 25 and height 200, giving 0.125.
                    if (top < boundsBottom) {
                        if (bottom > boundsTop) {
                            if (itemRect.getHeight() != 0) {
                                int max = Math.max(boundsTop, top);
                                fractionY = (float) ((Math.min(boundsBottom, bottom) + max) / 2 - top) / itemRect.getHeight();
                            } else {
                                // A zero-height item gives 0 instead of dividing by zero.
                                fractionY = 0.0F;
                            }
                        }
                    } else {
                        fractionY = 0.0F;
                    }
                    // Both fractions go to z1.z_2.h, and the transformed result replaces state's
                    // value on every call of this branch.
                    long origin = z1.z_2.h(fractionX, fractionY);
                    state.setValue(z1.z_2.r0_2(origin));
                    return unit;
                }
        }
    }
}
