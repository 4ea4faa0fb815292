package app.voice;

import app.theme.AppColors;

import app.layout.b2_2;
import app.layout.f2_2;
import app.layout.z1_2;

import app.coroutine.t1_2;

import app.layout.function.l8_2;
import app.layout.function.w3_2;

/**
 * $id selects one of four pieces sharing the palette: 0 is the "Browse Tree" label with its icon,
 * 1 a Cancel icon, 2 and any other value a Close icon.
 */
public final class WidgetPickerContent implements sb.f {
    public final int $id;
    public final AppColors $palette;

    public WidgetPickerContent(AppColors appColors, int i) {
        this.$id = i;
        this.$palette = appColors;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        eb.a0_2 unit = eb.a0_2.a;
        s1.n_2 modifier = s1.n_2.a;
        AppColors appColors = this.$palette;
        // This is reset to false on every call. Cases 1 and up set it only when the low two mask
        // bits are not 2. Case 0 computes the same test inline.
        boolean z = false;
        switch (this.$id) {
            case 0:
            {
                c1.m_2 composer = (c1.m_2) o;
                int i = (Integer) o1;
                c1.l0_2 composerImpl = (c1.l0_2) composer;
                if (composerImpl.T(i & 1, (i & 3) != 2)) {
                    s1.q_2 padding = c0.b_2.A(modifier, 8, 3);
                    s1.h_2 start = s1.b_2.z;
                    b2_2 composeMemo = z1_2.a(c0.h_2.h(4), start, composer, 54);
                    int intValue = Long.hashCode(composerImpl.T);
                    t1_2 compositionContext$runtime_release = composerImpl.m();
                    s1.q_2 materializeModifier = s1.a_2.c(composer, padding);
                    s2.f composeSetterUnit = s2.g_2.b;
                    composerImpl.e0();
                    if (composerImpl.S) {
                        composerImpl.l(composeSetterUnit);
                    } else {
                        composerImpl.o0();
                    }
                    c1.s_2.D(composer, composeMemo, s2.g_2.f_2);
                    c1.s_2.D(composer, compositionContext$runtime_release, s2.g_2.e_2);
                    c1.s_2.D(composer, Integer.valueOf(intValue), s2.g_2.g);
                    c1.s_2.z(composer, s2.g_2.h);
                    c1.s_2.D(composer, materializeModifier, s2.g_2.d);
                    // The icon is built once and cached for later compositions
                    f2.f accountTree = ub.a_2.b;
                    if (accountTree == null) {
                        // The path coordinates below are in the 24 by 24 viewport declared here.
                        // Changing these sizes without rescaling the path would distort the icon.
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
                    long accent = appColors.accent;
                    // Unlike the Cancel and Close icons, no description is passed here. The
                    // "Browse Tree" text drawn beside it carries the label.
                    w3_2.b(accountTree, null, f2_2.m(modifier, 12), accent, composer, 432, 0);
                    long textSize = cd.l_2.z(10);
                    h3.k_2 fontWeight = h3.k_2.t;
                    l8_2.b("Browse Tree", null, appColors.accent, textSize, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262058);
                    composerImpl.q(true);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            case 1:
            {
                c1.m_2 composer = (c1.m_2) o;
                int i = (Integer) o1;
                c1.l0_2 composerImpl = (c1.l0_2) composer;
                if ((i & 3) != 2) {
                    z = true;
                }
                if (composerImpl.T(i & 1, z)) {
                    // Cancel and Close use the same icon from l6.x_2.w(). Only the description and
                    // meaning differ.
                    f2.f cancelIcon = l6.x_2.w();
                    long cta = appColors.textSecondary;
                    w3_2.b(cancelIcon, "Cancel", f2_2.m(modifier, 18), cta, composer, 432, 0);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            case 2:
            {
                c1.m_2 composer = (c1.m_2) o;
                int i = (Integer) o1;
                c1.l0_2 composerImpl = (c1.l0_2) composer;
                if ((i & 3) != 2) {
                    z = true;
                }
                if (composerImpl.T(i & 1, z)) {
                    f2.f close = l6.x_2.w();
                    long nau2 = appColors.textSecondary;
                    w3_2.b(close, "Close", f2_2.m(modifier, 18), nau2, composer, 432, 0);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            // Covers id 3 and any unexpected id, and draws the same Close icon as case 2.
            default:
            {
                c1.m_2 composer = (c1.m_2) o;
                int i = (Integer) o1;
                c1.l0_2 composerImpl = (c1.l0_2) composer;
                if ((i & 3) != 2) {
                    z = true;
                }
                if (composerImpl.T(i & 1, z)) {
                    f2.f close2 = l6.x_2.w();
                    long nau3 = appColors.textSecondary;
                    w3_2.b(close2, "Close", f2_2.m(modifier, 18), nau3, composer, 432, 0);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
        }
    }
}
