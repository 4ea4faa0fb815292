/*
 * Composable text lambda with two behaviors chosen by mode. Mode 0 draws text joined with the
 * currency symbol that CurrencyFormatter resolves for pattern, at textSize. Mode 1 delegates to
 * DashboardScreenKt.labeledAmount with the same three values.
 */
package app.ledger.ui;

import app.finance.CurrencyFormatter;
import java.text.DecimalFormatSymbols;

import app.layout.function.l8_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLabel implements Function2 {
    public final int mode;
    public final String text;
    public final String pattern;
    public final long textSize;

    public TextLabel(long textSize, String text, String pattern) {
        this.mode = 0;
        this.text = text;
        this.pattern = pattern;
        this.textSize = textSize;
    }

    /**
     * The mode argument is ignored. This constructor always selects mode 1, so passing 0 still
     * yields the delegating behavior.
     */
    public TextLabel(int mode, long textSize, String text, String pattern) {
        this.mode = 1;
        this.text = text;
        this.pattern = pattern;
        this.textSize = textSize;
    }

    @Override
    public final Object invoke(Object arg0, Object flags) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                Composer composer = (Composer) arg0;
                int flagBits = (Integer) flags;
                int resFlags = (flagBits & 3);
                // Drawing is skipped only when the low two flag bits equal 2 and shouldExecute
                // agrees to skip.
                boolean flag2 = resFlags != 2;
                if (composer.shouldExecute(flag2, flagBits & 1)) {
                    DecimalFormatSymbols symbols = CurrencyFormatter.symbols;
                    String currencySymbol = CurrencyFormatter.symbolFor(this.pattern);
                    String combined = t.s0_2.y(this.text, currencySymbol);
                    l8_2.b(combined, null, this.textSize, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer0 = (Composer) arg0;
                ((Integer) flags).getClass();
                // The caller's flags are not forwarded. c1.s_2.F(1) supplies the flags passed on.
                int updatedFlags = c1.s_2.F(1);
                DashboardScreenKt.labeledAmount(this.text, this.pattern, this.textSize, composer0, updatedFlags);
                return unit;
        }
    }
}
