/*
 * Holds two static composition locals: defaultState, whose default comes from
 * DefaultValueProvider(25), and defaultNode, whose default is a new ColorValues built by
 * StateFactory.
 */
package app.ui.screens;

import androidx.activity.result.DefaultValueProvider;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class Defaults {
    public static final StaticProvidableCompositionLocal defaultState;
    public static final StaticProvidableCompositionLocal defaultNode;
    static {
        DefaultValueProvider generator = new DefaultValueProvider(25);
        defaultState = new StaticProvidableCompositionLocal(generator);
        defaultNode = new StaticProvidableCompositionLocal(StateFactory.INSTANCE);
    }
}
