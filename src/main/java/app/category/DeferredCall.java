/*
 * Stores the arguments of one of two composable calls and replays them when a composer invokes it.
 * Kind 0 renders a ForecastEntry card, and kind 1 renders an icon button. The content and action
 * fields are Object because their types differ by kind: a Function1 and a Function0 for kind 0, an
 * ImageVector and a Modifier for kind 1. Both branches OR bit 1 into the stored bits before
 * updateChangedFlags and pass changed through unmodified.
 */
package app.category;

import androidx.compose.runtime.Composer;
import app.coroutine.ComposeStates;
import app.layout.function.IconButtonRow;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DeferredCall implements Function2 {
    /**
     * Set only by the constructors: 0 for the card and 1 for the icon button; any other value
     * would also reach the icon-button branch.
     */
    public final int kind;
    public final long duration;
    public final Object content;
    public final Object action;
    public final String label;
    public final int bits;
    public final int changed;

    public DeferredCall(long duration, Function1 content, Function0 action, String label, int bits, int changed) {
        kind = 0;
        this.duration = duration;
        this.content = content;
        this.action = action;
        this.label = label;
        this.bits = bits;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Function1 content = (Function1) this.content;
                    Function0 action = (Function0) this.action;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // For example, stored bits 4 become 5 before updateChangedFlags.
                    int flags = ComposeStates.updateChangedFlags(bits | 1);
                    ForecastEntry.renderCard(duration, content, action, label, composer, flags, changed);
                    break;
                }
            default:
                {
                    ImageVector content = (ImageVector) this.content;
                    Modifier action = (Modifier) this.action;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int flags = ComposeStates.updateChangedFlags(bits | 1);
                    IconButtonRow.IconButton(content, label, action, duration, composer, flags, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 1 constructor; duration is forwarded as the icon button's long argument.
     */
    public DeferredCall(ImageVector content, String label, Modifier action, long duration, int bits, int changed) {
        kind = 1;
        this.content = content;
        this.label = label;
        this.action = action;
        this.duration = duration;
        this.bits = bits;
        this.changed = changed;
    }
}
