package app.lazy;

import app.coroutine.m1_2;

public final class LazyStateHolder {

    public m1_2 widthState;
    public m1_2 heightState;

    /**
     * Only widthState drives the aspect-ratio modifier built here.
     */
    public static s1.q_2 createPolicy(LazyStateHolder state) {
        m1_2 width = state.widthState;
        return new LazyAspectRatioModifier(width);
    }
}
