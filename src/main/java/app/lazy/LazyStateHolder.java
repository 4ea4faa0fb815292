/*
 * Holds two int states. createPolicy reads only widthState and wraps it in a new
 * LazyAspectRatioModifier on each call.
 */
package app.lazy;

import androidx.compose.runtime.MutableIntState;

public final class LazyStateHolder {

    public MutableIntState widthState;
    public MutableIntState heightState;

    public static androidx.compose.ui.Modifier createPolicy(LazyStateHolder state) {
        MutableIntState width = state.widthState;
        return new LazyAspectRatioModifier(width);
    }
}
