/*
 * Stores the arguments of one of two composable calls and replays them when a composer invokes it.
 * Kind 0 renders a ForecastEntry label from two strings, and kind 1 renders an icon row from a
 * Painter. The text field is Object because it holds a String for kind 0 and a Painter for kind 1.
 * Both branches OR bit 1 into the stored flags before updateChangedFlags.
 */
package app.category;

import androidx.compose.runtime.Composer;
import app.coroutine.ComposeStates;
import app.layout.function.IconButtonRow;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ParamCall implements Function2 {
    public final int kind;
    public final long duration;
    public final String label;
    /**
     * Holds a String for kind 0 and a Painter for kind 1; invoke casts it according to kind.
     */
    public final Object text;
    public final Modifier modifier;
    public final int flags;

    /**
     * Kind 0 constructor; flags comes first here, unlike the kind 1 constructor where it is last.
     */
    public ParamCall(int flags, long duration, String label, String text, Modifier modifier) {
        kind = 0;
        this.duration = duration;
        this.label = label;
        this.text = text;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    String text = (String) this.text;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // renderLabel takes the flags first, then the duration, composer, label, text
                    // and modifier, an order unlike IconRow's.
                    ForecastEntry.renderLabel(ComposeStates.updateChangedFlags(this.flags | 1), duration, composer, label, text, modifier);
                    break;
                }
            default:
                {
                    Painter icon = (Painter) text;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int changedFlags = ComposeStates.updateChangedFlags(this.flags | 1);
                    // For example, stored flags 2 become 3 before reaching the icon row.
                    IconButtonRow.IconRow(icon, label, modifier, duration, composer, changedFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    public ParamCall(Painter text, String label, Modifier modifier, long duration, int flags) {
        kind = 1;
        this.text = text;
        this.label = label;
        this.modifier = modifier;
        this.duration = duration;
        this.flags = flags;
    }
}
