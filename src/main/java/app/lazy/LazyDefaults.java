/*
 * Holds a shared empty list measure result and a composable helper that remembers a saveable
 * LazyListState.
 */
package app.lazy;

import androidx.compose.foundation.lazy.LazyListMeasureResult;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.Saver;
import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.gestures.Orientation;

public abstract class LazyDefaults {
    /**
     * Built once at class load from an EmptyLayoutResult, a coroutine scope over an empty context,
     * density 1, and constraints with zero minimums and unbounded maximums.
     */
    public static final LazyListMeasureResult EMPTY_RESULT = LazyInfoBridge.measureResult(null, 0, false, 0.0f, new EmptyLayoutResult(), 0.0f, false, kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE), androidx.compose.ui.unit.DensityKt.Density(1.0f, 1.0f), androidx.compose.ui.unit.ConstraintsKt.Constraints(0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE), fb.s_2.p, 0, 0, 0, Orientation.Vertical, 0, 0);

    public static final LazyListState rememberState(int index, Composer composer, int flags) {
        // Bit 0 of flags marks index as defaulted, so it is replaced by 0. For example, flags 1
        // with index 5 still remembers index 0.
        if ((flags & 1) != 0) {
            index = 0;
        }
        Object[] keys = new Object[0];
        Saver saver = LazyListState.Companion.getSaver();
        // The factory is rebuilt when index changes or when the slot still holds the empty marker
        // on first composition. The second changed call always checks the constant 0.
        boolean changed = composer.changed(index) | composer.changed(0);
        Object o = composer.rememberedValue();
        if (changed || o == Composer.Companion.getEmpty()) {
            o = new LazyStateFactory(index, 0);
            composer.updateRememberedValue(o);
        }
        // The remembered LazyStateFactory and the list state's saver are handed on together with
        // no extra keys.
        return (LazyListState) p1.l_2.d(keys, saver, (Function0) o, composer, 0);
    }
}
