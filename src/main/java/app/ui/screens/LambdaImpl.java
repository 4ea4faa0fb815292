/*
 * Captures every argument of one Account.render call and replays it when Compose invokes the
 * lambda with a Composer, so the call can be rerun with the same inputs. The incoming Integer is
 * only null-checked; the flag words come from the stored values instead.
 */
package app.ui.screens;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import app.coroutine.ComposeStates;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.graphics.Brush;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LambdaImpl implements Function2 {

    public final Modifier adSizes;
    public final KeyboardActions errorColor;
    public final boolean includeVat;
    public final int authors;
    public final int authorize;
    public final int publishers;
    public final Function1 listener;
    public final Brush onClick;
    public final Function3 body;
    public final int tab;
    public final TextFieldValue tabIndex;
    public final VisualTransformation form;
    public final MutableInteractionSource config;
    public final boolean disabled;
    public final TextStyle textStyle;
    public final int selected;
    public final KeyboardOptions picture;
    public final Function1 message;
    /**
     * The first fifteen arguments are stored and later passed in the order render takes them,
     * though field names do not match their types: tabIndex holds the TextFieldValue, message the
     * first Function1, listener the second and body the Function3. i3 and i4 become the two flag
     * words, and i5 is passed unchanged as render's last argument.
     */
    public LambdaImpl(TextFieldValue formState, Function1 function1, Modifier modifier, boolean isVisible, TextStyle textStyleHolder, KeyboardOptions categoryMatcher, KeyboardActions colorSpec, boolean categoryId, int i, int i2, VisualTransformation formOptions, Function1 function12, MutableInteractionSource eventEmitter, Brush painter, Function3 composableBlock, int i3, int i4, int i5) {
        this.tabIndex = formState;
        this.message = function1;
        this.adSizes = modifier;
        this.disabled = isVisible;
        this.textStyle = textStyleHolder;
        this.picture = categoryMatcher;
        this.errorColor = colorSpec;
        this.includeVat = categoryId;
        this.authors = i;
        this.authorize = i2;
        this.form = formOptions;
        this.listener = function12;
        this.config = eventEmitter;
        this.onClick = painter;
        this.body = composableBlock;
        this.tab = i3;
        this.publishers = i4;
        this.selected = i5;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        ((Integer) p1).getClass();
        // tab gets its lowest bit set before ComposeStates.updateFlags, so 0x30 becomes 0x31;
        // publishers goes through updateFlags as it is.
        int changed = ComposeStates.updateFlags(tab | 1);
        int changed1 = ComposeStates.updateFlags(publishers);
        Account.render(tabIndex, message, adSizes, disabled, textStyle, picture, errorColor, includeVat, authors, authorize, form, listener, config, onClick, body, $composer, changed, changed1, selected);
        return Unit.INSTANCE;
    }
}
