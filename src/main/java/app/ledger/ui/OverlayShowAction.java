/*
 * Holds the arguments for a single showAmountRow call and replays them whenever it is invoked with
 * a Composer. The change-bits argument n is not used; c1.s_2.F(1) is passed in its place.
 */
package app.ledger.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that renders {@link DashboardScreenKt#showAmountRow} with the captured values.
 */
public final class OverlayShowAction implements Function2 {
    public final String message;
    public final String title;
    public final String actionLabel;
    public final float elevation;
    public final long duration;
    public final Function0 onDismiss;

    /**
     * The trailing int parameter is accepted but not stored, so mode-style values given here have
     * no effect.
     */
    public OverlayShowAction(final String message, final String title, final String actionLabel, final float elevation, final long duration, final Function0 onDismiss, final int n) {
        this.message = message;
        this.title = title;
        this.actionLabel = actionLabel;
        this.elevation = elevation;
        this.duration = duration;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(final Object composer, final Object n) {
        Composer composer2 = (Composer) composer;
        // Because n is not used, every call passes the same value from c1.s_2.F(1), whatever bits
        // the caller supplied.
        int changedBits = c1.s_2.F(1);
        DashboardScreenKt.showAmountRow(this.message, this.title, this.actionLabel, this.elevation, this.duration, this.onDismiss, composer2, changedBits);
        return Unit.INSTANCE;
    }
}
