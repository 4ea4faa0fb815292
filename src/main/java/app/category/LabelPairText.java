/*
 * Composable lambda with two behaviours picked by which constructor was used. Mode 0 hands both
 * strings to ForecastEntry.labelPair. Mode 1 draws one medium-weight 12-size text line in the
 * theme's text color, built from "+" and the two strings.
 */
package app.category;

import app.theme.AppTheme;
import app.layout.function.l8_2;

public final class LabelPairText implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final String leftText;
    public final String rightText;

    /**
     * The two-string constructor always selects mode 1, the inline text.
     */
    public LabelPairText(String str, String str2) {
        this.mode = 1;
        this.leftText = str;
        this.rightText = str2;
    }

    /**
     * The integer argument is ignored; this constructor always selects mode 0.
     */
    public LabelPairText(int i, String str, String str2) {
        this.mode = 0;
        this.leftText = str;
        this.rightText = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String title;
        androidx.compose.runtime.Composer composer;
        boolean z;
        switch (this.mode) {
            case 0:
                composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming change int is discarded, and the callee gets F(1) instead of the
                // caller's bits.
                ForecastEntry.labelPair(this.leftText, this.rightText, composer, c1.s_2.F(1));
                return kotlin.Unit.INSTANCE;
            default:
                composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                // Only when the lowest two bits read exactly 2 can the text be skipped.
                z = (changed & 3) != 2;
                if (composer.shouldExecute(z, changed & 1)) {
                    title = t.s0_2.o("+", this.leftText, this.rightText);
                    long fontSize = cd.l_2.z(12);
                    androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getMedium();
                    long color = AppTheme.textColor(composer);
                    l8_2.b(title, c0.b_2.A(s1.n_2.a, 12, 8), color, fontSize, fontWeight, 0L, null, null, 0L, 0, false, 1, 0, null, null,
                            composer, 1597488, 27648, 237480);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
