/*
 * A restart callback that replays its stored arguments to l6.x_2.b, in constructor order, with the
 * Composer passed as the first argument of invoke. Each value is kept in a final field and
 * forwarded unchanged. Only the change masks are transformed before the call.
 */
package app.lazy;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.gestures.FlingBehavior;

public final class LazyStateInvoker implements Function2 {
    public final Modifier modifier;
    public final LazyListState owner;
    public final PaddingValues policy;
    /**
     * flag1 and flag2 go in the fourth and sixth positions, around the fling behavior. Both are
     * plain booleans, so swapping them at construction would compile without error.
     */
    public final boolean flag1;
    public final FlingBehavior state;
    public final boolean flag2;
    public final OverscrollEffect provider;
    public final Alignment.Horizontal alignment;
    public final Arrangement.Vertical state2;
    public final Alignment.Vertical state3;
    /**
     * The alignment and arrangement fields keep their declared types, so unlike LazyLayoutInvoker
     * no casts are needed at call time.
     */
    public final Arrangement.Horizontal state4;
    public final Function1 callback;
    public final int changed;
    public final int changedExtra;
    public final int defaults;

    public LazyStateInvoker(Modifier modifier, LazyListState owner, PaddingValues policy, boolean flag1, FlingBehavior state, boolean flag2, OverscrollEffect provider, Alignment.Horizontal alignment, Arrangement.Vertical state2, Alignment.Vertical state3, Arrangement.Horizontal state4, Function1 callback, int changed, int changedExtra, int defaults) {
        this.modifier = modifier;
        this.owner = owner;
        this.policy = policy;
        this.flag1 = flag1;
        this.state = state;
        this.flag2 = flag2;
        this.provider = provider;
        this.alignment = alignment;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.callback = callback;
        this.changed = changed;
        this.changedExtra = changedExtra;
        this.defaults = defaults;
    }

    /**
     * o must be a Composer or the cast throws ClassCastException, and o1 is ignored.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer)o;
        // Only the first mask gets bit 0 ORed in before c1.s_2.F. changedExtra goes through F as
        // stored, and defaults goes to the call without F.
        int changed = c1.s_2.F(this.changed | 1);
        int changedExtra = c1.s_2.F(this.changedExtra);
        l6.x_2.b(this.modifier, this.owner, this.policy, this.flag1, this.state, this.flag2, this.provider, this.alignment, this.state2, this.state3, this.state4, this.callback, composer, changed, changedExtra, this.defaults);
        return eb.a0_2.a;
    }
}
