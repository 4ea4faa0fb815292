/*
 * Wraps one of two card-like composables behind a single two-argument composable body. Each
 * constructor fixes variant. Variant 0 forwards to Components.clickableCard, and variant 1
 * forwards to Panels.render. The same fields carry each variant's arguments, but updateDeps and
 * dirtyCache swap roles between the two paths.
 */
package app.category;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import material.Panels;
import app.coroutine.ComposeStates;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * content is stored as a plain Function. invoke casts it according to variant, so a
 * ComposableLambda must come with variant 0 and a Function3 with variant 1.
 */
public final class DelegatingComposeLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final long start;
    public final long end;
    public final float elevation;
    public final Function0 onClick;
    public final Function content;
    /**
     * In variant 0 this is the value combined into the changed flags. In variant 1 it is passed to
     * Panels.render as an ordinary int argument.
     */
    public final int updateDeps;
    /**
     * In variant 0 this is passed as clickableCard's last argument. In variant 1 it is combined
     * into the changed flags.
     */
    public final int dirtyCache;

    public DelegatingComposeLambda(Modifier modifier, long start, long end, float elevation, Function0 onClick, ComposableLambda content, int updateDeps, int dirtyCache) {
        // This constructor always selects the clickableCard path.
        variant = 0;
        this.modifier = modifier;
        this.start = start;
        this.end = end;
        this.elevation = elevation;
        this.onClick = onClick;
        this.content = content;
        this.updateDeps = updateDeps;
        this.dirtyCache = dirtyCache;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    ComposableLambda content = (ComposableLambda) this.content;
                    Composer composer = (Composer) o;
                    // Setting bit 0 before updateChangedFlags: with updateDeps of 6, the value
                    // passed in is 7.
                    int changed = ComposeStates.updateChangedFlags(updateDeps | 1);
                    Components.clickableCard(modifier, start, end, elevation, onClick, content, composer, changed, dirtyCache);
                    break;
                }
            default:
                {
                    // The cast holds only because the second constructor stores a Function3
                    // together with variant 1.
                    Function3 content = (Function3) this.content;
                    Composer composer = (Composer) o;
                    // Here the changed flags come from dirtyCache | 1 rather than updateDeps.
                    int changed = ComposeStates.updateChangedFlags(dirtyCache | 1);
                    Panels.render(onClick, modifier, start, end, updateDeps, elevation, content, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    public DelegatingComposeLambda(Function0 onClick, Modifier modifier, long start, long end, int updateDeps, float elevation, Function3 content, int dirtyCache) {
        // This constructor always selects the Panels.render path, and its parameter order follows
        // that call.
        variant = 1;
        this.onClick = onClick;
        this.modifier = modifier;
        this.start = start;
        this.end = end;
        this.updateDeps = updateDeps;
        this.elevation = elevation;
        this.content = content;
        this.dirtyCache = dirtyCache;
    }
}
