/*
 * Returns a new ColorValues on every call, built from a fixed ARGB integer by
 * ColorValuesHolder.fromArgb; Defaults uses it as defaultNode's default.
 */
package app.ui.screens;

import app.graphics.ColorValues;
import app.graphics.ColorValuesHolder;

import kotlin.jvm.functions.Function0;

public final class StateFactory implements Function0 {

    public static final StateFactory INSTANCE = new StateFactory();
    @Override
    public final Object invoke() {
        long color = ColorValuesHolder.fromArgb(1308617531);
        return new ColorValues(color);
    }
}
