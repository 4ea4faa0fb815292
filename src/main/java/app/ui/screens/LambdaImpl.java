package app.ui.screens;

import app.background.tasks.EventEmitter;
import app.coroutine.ComposeStates;
import app.coroutine.Composer;
import app.forms.FormOptions;
import app.forms.FormState;
import app.graphics.Painter;
import app.lambda.ComposableBlock;
import app.modifier.Modifier;
import app.text.TextStyleHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for Account.render. It stores every argument of one call and replays them
 * unchanged when the group recomposes.
 */
public final class LambdaImpl implements Function2 {

    public final Modifier adSizes;
    public final ColorSpec errorColor;
    public final boolean includeVat;
    public final int authors;
    public final int authorize;
    public final int publishers;
    public final Function1 listener;
    public final Painter onClick;
    public final ComposableBlock body;
    public final int tab;
    public final FormState tabIndex;
    public final FormOptions form;
    public final EventEmitter config;
    public final boolean disabled;
    public final TextStyleHolder textStyle;
    public final int selected;
    public final CategoryMatcher picture;
    public final Function1 message;
    /**
     * Parameter names differ from field names. Each parameter maps to the field passed at the same
     * position in invoke, so match by position when adding or reordering arguments.
     */
    public LambdaImpl(FormState formState, Function1 function1, Modifier modifier, boolean isVisible, TextStyleHolder textStyleHolder, CategoryMatcher categoryMatcher, ColorSpec colorSpec, boolean categoryId, int i, int i2, FormOptions formOptions, Function1 function12, EventEmitter eventEmitter, Painter painter, ComposableBlock composableBlock, int i3, int i4, int i5) {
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
        // p1 is ignored beyond its null check. tab gets bit 1 added before updateFlags, publishers
        // goes through updateFlags unchanged, and selected is passed as stored.
        int changed = ComposeStates.updateFlags(tab | 1);
        int changed1 = ComposeStates.updateFlags(publishers);
        Account.render(tabIndex, message, adSizes, disabled, textStyle, picture, errorColor, includeVat, authors, authorize, form, listener, config, onClick, body, $composer, changed, changed1, selected);
        return Unit.INSTANCE;
    }
}
