package app.ui.screens;

import androidx.activity.result.d_2;

import app.coroutine.ProvidedValue;

/**
 * Provided values whose defaults come from their generators; defaultNode's default comes from
 * StateFactory.
 */
public abstract class Defaults {
    public static final ProvidedValue defaultState;
    public static final ProvidedValue defaultNode;
    static {
        d_2 generator = new d_2(25);
        defaultState = new ProvidedValue(generator);
        defaultNode = new ProvidedValue(StateFactory.INSTANCE);
    }
}
