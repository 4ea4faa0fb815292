/*
 * A restart callback that replays a saved argument list to one of three composables with the
 * Composer it is called with. Kind 0 calls k0_2.g with a horizontal arrangement and vertical
 * alignment, and kind 1 calls k0_2.f with a vertical arrangement and horizontal alignment. Kind 2,
 * built only by the second constructor, calls p6_2.b with a click action, shape, button colors,
 * elevation and border. Shared Object-typed fields hold whichever argument each kind needs, and
 * each case casts them back.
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
import androidx.compose.foundation.BorderStroke;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;

import androidx.compose.foundation.layout.PaddingValues;

import k6.k0_2;

import androidx.compose.foundation.gestures.FlingBehavior;

import z0.p6_2;

import androidx.compose.ui.graphics.Shape;

public final class LazyLayoutInvoker implements Function2 {
    public final int kind;
    public final Modifier modifier;
    /**
     * Holds the LazyListState for kinds 0 and 1, and the Function0 action for kind 2.
     */
    public final Object state;
    public final PaddingValues padding;
    /**
     * Holds the arrangement for kinds 0 and 1 and the Shape for kind 2. alignment, behavior and
     * interaction are reused the same way, for ButtonColors, ButtonElevation and BorderStroke
     * respectively.
     */
    public final Object arrangement;
    public final Object alignment;
    public final Object behavior;
    public final boolean flag;
    public final Object interaction;
    public final kotlin.Function content;
    public final int changed;
    public final int defaults;

    /**
     * kind must be 0 or 1 with this constructor. Any other value reaches the default branch, whose
     * Function0 cast of a LazyListState throws ClassCastException.
     */
    public LazyLayoutInvoker(Modifier modifier, LazyListState state, PaddingValues padding, Object arrangement, Object alignment, FlingBehavior behavior, boolean flag, OverscrollEffect interaction, Function1 content, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.state = state;
        this.padding = padding;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.behavior = behavior;
        this.flag = flag;
        this.interaction = interaction;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind at 2, so every object built here takes the default branch of invoke.
     */
    public LazyLayoutInvoker(Function0 action, Modifier modifier, boolean flag, Shape input, ButtonColors look, ButtonElevation colors, BorderStroke source, PaddingValues padding, Function3 content, int changed, int defaults) {
        kind = 2;
        this.state = action;
        this.modifier = modifier;
        this.flag = flag;
        this.arrangement = input;
        this.alignment = look;
        this.behavior = colors;
        this.interaction = source;
        this.padding = padding;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }


    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0: {
                LazyListState lazyState = (LazyListState)this.state;
                // The casts depend on the constructor having stored the right types. For kind 0, a
                // vertical arrangement is accepted at construction but throws ClassCastException
                // here.
                Arrangement.Horizontal arrangement = (Arrangement.Horizontal)this.arrangement;
                Alignment.Vertical alignment = (Alignment.Vertical)this.alignment;
                FlingBehavior behavior = (FlingBehavior)this.behavior;
                OverscrollEffect interaction = (OverscrollEffect)this.interaction;
                Function1 content = (Function1)this.content;
                Composer composer = (Composer)o;
                // Bit 0 is ORed into the saved changed mask before c1.s_2.F, and every branch
                // repeats this step. defaults is passed through unchanged.
                int changed = c1.s_2.F(this.changed | 1);
                k0_2.g(modifier, lazyState, padding, arrangement, alignment, behavior, flag, interaction, content, composer, changed, this.defaults);
                break;
            }
            case 1: {
                LazyListState lazyState = (LazyListState)this.state;
                // Kind 1 mirrors kind 0 with the arrangement and alignment axes swapped, so
                // storing the kind 0 types here fails at these casts.
                Arrangement.Vertical arrangement = (Arrangement.Vertical)this.arrangement;
                Alignment.Horizontal alignment = (Alignment.Horizontal)this.alignment;
                FlingBehavior behavior = (FlingBehavior)this.behavior;
                OverscrollEffect interaction = (OverscrollEffect)this.interaction;
                Function1 content = (Function1)this.content;
                Composer composer = (Composer)o;
                int changed = c1.s_2.F(this.changed | 1);
                k0_2.f(modifier, lazyState, padding, arrangement, alignment, behavior, flag, interaction, content, composer, changed, this.defaults);
                break;
            }
            default: {
                Function0 action = (Function0)this.state;
                Shape input = (Shape)this.arrangement;
                ButtonColors look = (ButtonColors)this.alignment;
                ButtonElevation colors = (ButtonElevation)this.behavior;
                BorderStroke source = (BorderStroke)this.interaction;
                Function3 content = (Function3)this.content;
                Composer composer = (Composer)o;
                int changed = c1.s_2.F(this.changed | 1);
                // modifier, flag and padding are already typed fields and are passed without
                // casts.
                p6_2.b(action, this.modifier, this.flag, input, look, colors, source, this.padding, content, composer, changed, this.defaults);
                break;
            }
        }
        return eb.a0_2.a;
    }
}
