package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Build placeholder for app/ui/screens/SizeConstants.java (left out) with only backgroundBar, whose restart lambda
 * app.lazy.WidgetLambda kind 2 is. It draws nothing; the widget list picker never reaches it.
 */
public abstract class SizeConstants {
    public static final void backgroundBar(Modifier modifier, Composer comp, int i, int i2) {
    }
}
