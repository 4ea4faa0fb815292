/*
 * Composable lambda with two modes, chosen by constructor. Mode 0 passes an image vector to
 * ForecastEntry.titleIcon. Mode 1 draws a full-width padded row with a 13-size text, a 6-unit gap
 * and a count badge. The enabled flag picks the text weight, the text color and the badge colors.
 * The number field has a different role in each mode: change bits in mode 0 and the badge count in
 * mode 1.
 */
package app.category;

import app.theme.AppTheme;
import app.layout.function.l8_2;

public final class TitleContent implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final Object payload;
    public final boolean enabled;
    /**
     * Compose change bits in mode 0 and the count shown on the badge in mode 1.
     */
    public final int number;

    public TitleContent(androidx.compose.ui.graphics.vector.ImageVector imageVector, boolean z, int i) {
        this.mode = 0;
        this.payload = imageVector;
        this.enabled = z;
        this.number = i;
    }

    public TitleContent(boolean z, String str, int i) {
        this.mode = 1;
        this.enabled = z;
        this.payload = str;
        this.number = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z;
        switch (this.mode) {
            case 0:
                androidx.compose.ui.graphics.vector.ImageVector imageVector = (androidx.compose.ui.graphics.vector.ImageVector) this.payload;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is forced on before the bits go to titleIcon.
                int flags = c1.s_2.F(this.number | 1);
                ForecastEntry.titleIcon(imageVector, this.enabled, composer2, flags);
                return kotlin.Unit.INSTANCE;
            default:
                String str = (String) this.payload;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = (Integer) obj2;
                // The row is skipped only when the two lowest bits read exactly 2.
                if ((intValue & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                if (composer.shouldExecute(z, intValue & 1)) {
                    androidx.compose.ui.Modifier rowModifier = c0.b_2.A(c0.f2_2.d(s1.n_2.a, 1.0F), 12, 10);
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = c0.z1_2.a(c0.h_2.d, s1.b_2.z, composer, 54);
                    int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                    androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = s1.a_2.c(composer, rowModifier);
                    kotlin.jvm.functions.Function0 nodeFactory = s2.g_2.b;
                    // Reuses the row node when recomposing. The policy, locals, key and modifier
                    // must be set after this call and before any child is emitted.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    c1.s_2.D(composer, rowPolicy, s2.g_2.f_2);
                    c1.s_2.D(composer, locals, s2.g_2.e_2);
                    c1.s_2.D(composer, compositeKey, s2.g_2.g);
                    c1.s_2.z(composer, s2.g_2.h);
                    c1.s_2.D(composer, materialized, s2.g_2.d);
                    long fontSize = cd.l_2.z(13);
                    // Both weight and color switch on enabled, so a disabled title looks lighter
                    // than an enabled one.
                    androidx.compose.ui.text.font.FontWeight fontWeight = this.enabled ? h3.k_2.u : h3.k_2.s;
                    l8_2.b(str, null, this.enabled ? i3.n_2.w(composer, -562141426, composer, false) : i3.n_2.y(composer, -562140883, composer, false),
                            fontSize, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262058);
                    c0.b_2.g(composer, c0.f2_2.q(6));
                    String valueOf2 = String.valueOf(this.number);
                    long badgeColor;
                    // Each branch opens its own group key, and the single endReplaceGroup below
                    // closes whichever one was opened.
                    if (this.enabled) {
                        composer.startReplaceGroup(-562132426);
                        // An enabled badge background is derived from the accent color with a
                        // factor of 0.16; a disabled one uses the subtle color as it is.
                        badgeColor = z1.t_2.b(0.16F, AppTheme.accentColor(composer));
                    } else {
                        composer.startReplaceGroup(-562131636);
                        badgeColor = AppTheme.subtleColor(composer);
                    }
                    composer.endReplaceGroup();
                    ForecastEntry.countBadge(valueOf2, badgeColor, this.enabled ? i3.n_2.w(composer, -562129394, composer, false) : i3.n_2.y(composer, -562128851, composer, false),
                            null, null, composer, 0, 24);
                    // Closes the row node after the badge, so the text, the gap and the badge are
                    // all its children.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
