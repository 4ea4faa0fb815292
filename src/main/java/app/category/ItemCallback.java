/*
 * Replays a ForecastEntry.renderForecast call with a captured list, index, item, selection flag
 * and two callbacks. Every kind makes the same call with the same arguments. The changed flags
 * passed on are always updateChangedFlags(1), whatever the composer supplies.
 */
package app.category;

import java.util.List;

import androidx.compose.runtime.Composer;
import app.coroutine.ComposeStates;
import app.finance.Forecast;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Fields are captured once and never change, so each invoke re-renders the same forecast entry.
 */
public final class ItemCallback implements Function2 {
    public final int kind;
    public final List items;
    public final int index;
    public final Forecast item;
    public final boolean selected;
    public final Function1 onSelect;
    public final Function0 onDismiss;

    /**
     * The flags argument is not stored; only kind and the rendering arguments are kept.
     */
    public ItemCallback(List items, int index, Forecast item, boolean selected, Function1 onSelect, Function0 onDismiss, int flags, int kind) {
        this.kind = kind;
        this.items = items;
        this.index = index;
        this.item = item;
        this.selected = selected;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Fixed flags of 1 replace the incoming ones, so each invocation uses the same
                    // flags regardless of what the composer passed.
                    int changedFlags = ComposeStates.updateChangedFlags(1);
                    ForecastEntry.renderForecast(items, index, item, selected, onSelect, onDismiss, composer, changedFlags);
                    break;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int changedFlags = ComposeStates.updateChangedFlags(1);
                    ForecastEntry.renderForecast(items, index, item, selected, onSelect, onDismiss, composer, changedFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
