/*
 * Captures two booleans and a count so that a Compose host can later call invoke with a Composer,
 * which forwards visible, enabled, count, the composer and c1.s_2.F(1) to ForecastEntry.renderFlag
 * and returns Unit.
 */
package app.category;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagRenderer implements Function2 {
    public final boolean visible;
    public final boolean enabled;
    public final int count;

    public FlagRenderer(int count, int mask, boolean visible, boolean enabled) {
        this.visible = visible;
        this.enabled = enabled;
        this.count = count;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer typedComposer = (Composer) composer;
        ((Number) changed).intValue();
        int notify = c1.s_2.F(1);
        ForecastEntry.renderFlag(visible, enabled, count, typedComposer, notify);
        return Unit.INSTANCE;
    }
}
