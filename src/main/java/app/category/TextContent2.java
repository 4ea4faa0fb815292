/*
 * Replays a ForecastEntry.renderAmount call with a captured title, text style, two colours,
 * modifier, font weight and letter spacing. The stored flags get bit 1 ORed in before
 * updateChangedFlags, and the incoming changed value is only cast.
 */
package app.category;

import androidx.compose.runtime.Composer;
import app.coroutine.ComposeStates;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TextContent2 implements Function2 {
    public final String title;
    public final TextStyle textStyle;
    public final long color;
    public final long backgroundColor;
    public final Modifier modifier;
    public final FontWeight fontWeight;
    public final long letterSpacing;
    public final int flags;

    /**
     * All values are stored unchanged and forwarded in the same order to renderAmount.
     */
    public TextContent2(String title, TextStyle textStyle, long color, long backgroundColor, Modifier modifier, FontWeight fontWeight, long letterSpacing, int flags) {
        this.title = title;
        this.textStyle = textStyle;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.modifier = modifier;
        this.fontWeight = fontWeight;
        this.letterSpacing = letterSpacing;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // For example, stored flags 0 become 1 before updateChangedFlags.
        int changedFlags = ComposeStates.updateChangedFlags(flags | 1);
        ForecastEntry.renderAmount(title, textStyle, color, backgroundColor, modifier, fontWeight, letterSpacing, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
