package app.ledger.ui;

import app.language.Strings;
import app.theme.AppTheme;
import app.layout.function.l8_2;

/**
 * Two-argument callback whose behaviour is picked by `kind`. Kinds 0 to 8 read the arguments as a
 * c1.m_2 and an Integer. Any other value takes the default branch, which reads two p3.k_2
 * rectangles. `state` must hold a Boolean for kinds 0 and 6 and a String for kind 2, or the casts
 * throw ClassCastException.
 */
public final class SettingsLambda implements sb.f {

    public final c1.g1_2 state;
    public final int kind;

    public SettingsLambda(int kind, c1.g1_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // Starts at 1.0 because the vertical branch below leaves it untouched when the item lies
        // wholly above the bounds (bottom <= boundsTop). Every other path assigns it.
        float fractionY = 1.0F;
        c1.e empty = c1.l_2.a;
        boolean fallback = false;
        eb.a0_2 unit = eb.a0_2.a;
        c1.g1_2 state = this.state;
        switch (kind) {
            case 0:
                {
                    c1.m_2 composer = (c1.m_2) obj;
                    int changed = (Integer) obj2;
                    // Only the low two bits of `changed` decide this. A value of 2 or 6 gives
                    // false, and 0, 1 or 3 give true. forceFlag is bit 0 alone.
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    c1.l0_2 composerImpl = (c1.l0_2) composer;
                    s2.d2_2 applier = composerImpl.a_3;
                    if (composerImpl.T(forceFlag, shouldCompose)) {
                        s1.q_2 fillWidth = c0.f2_2.d(s1.n_2.a, 1.0F);
                        float spacing = 6;
                        s1.q_2 padded = c0.b_2.A(fillWidth, 10, spacing);
                        s1.h_2 centerVertically = s1.b_2.z;
                        c0.b2_2 rowPolicy = c0.z1_2.a(c0.h_2.a, centerVertically, composer, 48);
                        int rowKeyHash = Long.hashCode(composerImpl.T);
                        c1.t1_2 rowLocals = composerImpl.m();
                        s1.q_2 rowModifier = s1.a_2.c(composer, padded);
                        s2.h_2.o.getClass();
                        s2.f constructor = s2.g_2.b;
                        composerImpl.e0();
                        if (composerImpl.S) {
                            composerImpl.l(constructor);
                        } else {
                            composerImpl.o0();
                        }
                        s2.e setMeasurePolicy = s2.g_2.f_2;
                        c1.s_2.D(composer, rowPolicy, setMeasurePolicy);
                        s2.e setLocals = s2.g_2.e_2;
                        c1.s_2.D(composer, rowLocals, setLocals);
                        Integer rowHash = rowKeyHash;
                        s2.e setHash = s2.g_2.g;
                        c1.s_2.D(composer, rowHash, setHash);
                        s2.d_2 setNodeInit = s2.g_2.h;
                        c1.s_2.z(composer, setNodeInit);
                        s2.e setModifier = s2.g_2.d;
                        c1.s_2.D(composer, rowModifier, setModifier);
                        boolean checked = (Boolean) state.getValue();
                        // A new FieldUpdater is built only while the value read back equals
                        // `empty`. After it is stored with l0, later passes reuse that same
                        // instance.
                        Object onCheckedChange = composerImpl.Q();
                        if (onCheckedChange == empty) {
                            onCheckedChange = new FieldUpdater(7, state);
                            composerImpl.l0(onCheckedChange);
                        }
                        sb.d_2 onChange = (sb.d_2) onCheckedChange;
                        float checkboxValue = z0.d0_2.a;
                        z0.g0_2.a(checked, onChange, null, false,
                                z0.d0_2.a(AppTheme.primary(composer), AppTheme.textSecondary(composer), AppTheme.onPrimary(composer), composer, 56), composer, 48, 44);
                        // The `spacing` of 6 also passed to the padding above is passed here as
                        // well, so changing it affects both places.
                        c0.b_2.g(composer, c0.f2_2.q(spacing));
                        if (!(1.0F > 0.0)) {
                            d0.a_2.a("invalid weight; must be greater than zero");
                        }
                        c0.j1_2 weightModifier = new c0.j1_2(1.0F, true);
                        c0.y_2 columnPolicy = c0.w_2.a(c0.h_2.c, s1.b_2.B, composer, 0);
                        int columnKeyHash = Long.hashCode(composerImpl.T);
                        c1.t1_2 columnLocals = composerImpl.m();
                        s1.q_2 columnModifier = s1.a_2.c(composer, weightModifier);
                        // The column repeats the row's node sequence with the same constructor and
                        // setter objects taken from s2.g_2.
                        composerImpl.e0();
                        if (composerImpl.S) {
                            composerImpl.l(constructor);
                        } else {
                            composerImpl.o0();
                        }
                        c1.s_2.D(composer, columnPolicy, setMeasurePolicy);
                        c1.s_2.D(composer, columnLocals, setLocals);
                        t.s0_2.r(columnKeyHash, composer, setHash, composer, setNodeInit);
                        c1.s_2.D(composer, columnModifier, setModifier);
                        String title = Strings.translate("Reset kept account balances to zero");
                        long titleSize = cd.l_2.z(12);
                        h3.k_2 titleWeight = h3.k_2.t;
                        l8_2.b(title, null, AppTheme.textPrimary(composer), titleSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                1597440, 0, 262058);
                        String description = Strings.translate("Unchecked reverses cleared transaction amounts while preserving manual opening balances");
                        long descriptionSize = cd.l_2.z(10);
                        l8_2.b(description, null, AppTheme.textSecondary(composer), descriptionSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                24576, 0, 262122);
                        composerImpl.q(true);
                        composerImpl.q(true);
                    } else {
                        composerImpl.W();
                    }
                    return unit;
                }
            case 1:
                {
                    c1.m_2 composer = (c1.m_2) obj;
                    int changed = (Integer) obj2;
                    // `? true : fallback` is the same test as in case 0, because fallback is
                    // always false.
                    boolean shouldCompose = (changed & 3) != 2 ? true : fallback;
                    int forceFlag = changed & 1;
                    c1.l0_2 composerImpl = (c1.l0_2) composer;
                    if (composerImpl.T(forceFlag, shouldCompose)) {
                        // Cases 1, 4 and 5 differ only in the StateResetAction2 number (29, 27,
                        // 28) and the icon content. Cases 3, 7 and 8 do the same with FlagSetter
                        // (2, 20, 28).
                        Object onClick = composerImpl.Q();
                        if (onClick == empty) {
                            onClick = new StateResetAction2(29, state);
                            composerImpl.l0(onClick);
                        }
                        z0.p6_2.j((sb.a_2) onClick, null, false, null, null, null, DashboardScreenKt.firstIconContent, composer, 805306374, 510);
                    } else {
                        composerImpl.W();
                    }
                    return unit;
                }
            case 2:
                {
                    c1.m_2 composer = (c1.m_2) obj;
                    int changed = (Integer) obj2;
                    boolean shouldCompose = (changed & 3) != 2 ? true : fallback;
                    int forceFlag = changed & 1;
                    c1.l0_2 composerImpl = (c1.l0_2) composer;
                    if (composerImpl.T(forceFlag, shouldCompose)) {
                        String text = (String) state.getValue();
                        boolean stateChanged = composerImpl.g(state);
                        Object onValueChange = composerImpl.Q();
                        // Unlike the click cases, this callback is also rebuilt when g(state)
                        // returns true, not only while the read-back value is still `empty`.
                        if (stateChanged || onValueChange == empty) {
                            onValueChange = new FieldUpdater(1, state);
                            composerImpl.l0(onValueChange);
                        }
                        z0.c6_2.b(text, (sb.d_2) onValueChange, null, false, null, DashboardScreenKt.textFieldLabel, null, null, null, null, null, false,
                                null, null, null, true, 0, 0, null, null, composer, 1572864, 12582912, 8257468);
                    } else {
                        composerImpl.W();
                    }
                    return unit;
                }
            case 3:
                {
                    c1.m_2 composer = (c1.m_2) obj;
                    int changed = (Integer) obj2;
                    boolean shouldCompose = (changed & 3) != 2 ? true : fallback;
                    int forceFlag = changed & 1;
                    c1.l0_2 composerImpl = (c1.l0_2) composer;
                    if (composerImpl.T(forceFlag, shouldCompose)) {
                        Object onClick = composerImpl.Q();
                        if (onClick == empty) {
                            onClick = new FlagSetter(2, state);
                            composerImpl.l0(onClick);
                        }
                        z0.p6_2.j((sb.a_2) onClick, null, false, null, null, null, DashboardScreenKt.secondIconContent, composer, 805306374, 510);
                    } else {
                        composerImpl.W();
                    }
                    return unit;
                }
            case 4:
                {
                    c1.m_2 composer = (c1.m_2) obj;
                    int changed = (Integer) obj2;
                    boolean shouldCompose = (changed & 3) != 2 ? true : fallback;
                    int forceFlag = changed & 1;
                    c1.l0_2 composerImpl = (c1.l0_2) composer;
                    if (composerImpl.T(forceFlag, shouldCompose)) {
                        Object onClick = composerImpl.Q();
                        if (onClick == empty) {
                            onClick = new StateResetAction2(27, state);
                            composerImpl.l0(onClick);
                        }
                        z0.p6_2.j((sb.a_2) onClick, null, false, null, null, null, DashboardScreenKt.thirdIconContent, composer, 805306374, 510);
                    } else {
                        composerImpl.W();
                    }
                    return unit;
                }
            case 5:
                {
                    c1.m_2 composer = (c1.m_2) obj;
                    int changed = (Integer) obj2;
                    boolean shouldCompose = (changed & 3) != 2 ? true : fallback;
                    int forceFlag = changed & 1;
                    c1.l0_2 composerImpl = (c1.l0_2) composer;
                    if (composerImpl.T(forceFlag, shouldCompose)) {
                        Object onClick = composerImpl.Q();
                        if (onClick == empty) {
                            onClick = new StateResetAction2(28, state);
                            composerImpl.l0(onClick);
                        }
                        z0.p6_2.j((sb.a_2) onClick, null, false, null, null, null, DashboardScreenKt.fourthIconContent, composer, 805306374, 510);
                    } else {
                        composerImpl.W();
                    }
                    return unit;
                }
            case 6:
                {
                    c1.m_2 composer = (c1.m_2) obj;
                    int changed = (Integer) obj2;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    c1.l0_2 composerImpl = (c1.l0_2) composer;
                    if (composerImpl.T(forceFlag, shouldCompose)) {
                        // Here `state` is read as a Boolean: true shows the create-account title
                        // and false shows the sign-in title.
                        l8_2.b(((Boolean) state.getValue()).booleanValue() ? Strings.translate("Create Cloud Sync Account")
                                : Strings.translate("Sign In to Cloud Sync"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        composerImpl.W();
                    }
                    return unit;
                }
            case 7:
                {
                    c1.m_2 composer = (c1.m_2) obj;
                    int changed = (Integer) obj2;
                    boolean shouldCompose = (changed & 3) != 2 ? true : fallback;
                    int forceFlag = changed & 1;
                    c1.l0_2 composerImpl = (c1.l0_2) composer;
                    if (composerImpl.T(forceFlag, shouldCompose)) {
                        Object onClick = composerImpl.Q();
                        if (onClick == empty) {
                            onClick = new FlagSetter(20, state);
                            composerImpl.l0(onClick);
                        }
                        z0.p6_2.j((sb.a_2) onClick, null, false, null, null, null, DashboardScreenKt.fifthIconContent, composer, 805306374, 510);
                    } else {
                        composerImpl.W();
                    }
                    return unit;
                }
            case 8:
                {
                    c1.m_2 composer = (c1.m_2) obj;
                    int changed = (Integer) obj2;
                    boolean shouldCompose = (changed & 3) != 2 ? true : fallback;
                    int forceFlag = changed & 1;
                    c1.l0_2 composerImpl = (c1.l0_2) composer;
                    if (composerImpl.T(forceFlag, shouldCompose)) {
                        Object onClick = composerImpl.Q();
                        if (onClick == empty) {
                            onClick = new FlagSetter(28, state);
                            composerImpl.l0(onClick);
                        }
                        z0.p6_2.j((sb.a_2) onClick, null, false, null, null, null, DashboardScreenKt.sixthIconContent, composer, 805306374, 510);
                    } else {
                        composerImpl.W();
                    }
                    return unit;
                }
            default:
                {
                    // Relative position of the visible part's center inside the item rectangle
                    p3.k_2 bounds = (p3.k_2) obj;
                    p3.k_2 itemRect = (p3.k_2) obj2;
                    float referenceValue = z0.g4_2.a;
                    int left = itemRect.a;
                    int bottom = itemRect.d;
                    int right = itemRect.c;
                    int top = itemRect.b;
                    int boundsRight = bounds.c;
                    int boundsTop = bounds.b;
                    int boundsBottom = bounds.d;
                    int boundsLeft = bounds.a;
                    float fractionX;
                    // An item entirely right of the bounds (left >= boundsRight) gives 0. An item
                    // entirely left of them (right <= boundsLeft) gives 1.
                    if (left < boundsRight) {
                        if (right <= boundsLeft) {
                            fractionX = 1.0F;
                        } else if (itemRect.c() != 0) {
                            int max = Math.max(boundsLeft, left);
                            // The integer division truncates the midpoint before conversion.
                            // Example: bounds 0..200 and item 100..300 overlap on 100..200, giving
                            // midpoint 150 and offset 50. If itemRect.c() is 200, the result is
                            // 0.25.
                            fractionX = (float) ((Math.min(bounds.c, right) + max) / 2 - left) / itemRect.c();
                        } else {
                            fractionX = 0.0F;
                        }
                    } else {
                        fractionX = 0.0F;
                    }
                    // This is the vertical counterpart: an item below the bounds gives 0, and an
                    // item above them keeps the initial 1.0.
                    if (top < boundsBottom) {
                        if (bottom > boundsTop) {
                            if (itemRect.b() != 0) {
                                int max = Math.max(boundsTop, top);
                                fractionY = (float) ((Math.min(boundsBottom, bottom) + max) / 2 - top) / itemRect.b();
                            } else {
                                fractionY = 0.0F;
                            }
                        }
                    } else {
                        fractionY = 0.0F;
                    }
                    // The pair is packed and written to `state`, replacing whatever it held
                    // before.
                    long origin = z1.z_2.h(fractionX, fractionY);
                    state.setValue(new z1.r0_2(origin));
                    return unit;
                }
        }
    }
}
