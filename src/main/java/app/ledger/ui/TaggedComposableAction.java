/*
 * Fits two unrelated composable calls into one Function2 shape. Each constructor fixes kind and
 * stores its arguments in shared untyped fields. invoke casts the fields back according to kind
 * and forwards them with the composer to DashboardScreenKt.itemHeader or z0.n_2.b.
 */
package app.ledger.ui;

import app.ledger.model.ShoppingItemEntity;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TaggedComposableAction implements Function2 {
    public final int kind;

    /**
     * These four slots change meaning by kind. Kind 0 holds the item, the id string, the delete
     * callback and the image-pick callback. Kind 1 holds the content lambda, the modifier, the
     * colors and the padding.
     */
    public final Object first;
    public final Object second;
    public final boolean enabled;
    public final Function0 onAction;
    public final Object third;
    public final Object fourth;

    /**
     * The trailing int is ignored, and kind is always 0 here.
     */
    public TaggedComposableAction(ShoppingItemEntity item, String id, boolean enabled, Function0 onEdit, Function0 onDelete, Function0 onImagePick, int i) {
        this.kind = 0;
        this.first = item;
        this.second = id;
        this.enabled = enabled;
        this.onAction = onEdit;
        this.third = onDelete;
        this.fourth = onImagePick;
    }

    /**
     * The trailing int is ignored here too, and kind is fixed at 1. Note that onClick is stored in
     * onAction, while the modifier goes into second.
     */
    public TaggedComposableAction(ComposableLambda content, Function0 onClick, Modifier modifier, boolean enabled, MenuItemColors linkHandle, PaddingValues scale, int i) {
        this.kind = 1;
        this.first = content;
        this.onAction = onClick;
        this.second = modifier;
        this.enabled = enabled;
        this.third = linkHandle;
        this.fourth = scale;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only kind 0 has its own case. Kind 1 reaches the default branch, and its casts rely on
        // the second constructor having filled the fields.
        switch (this.kind) {
            case 0: {
                ShoppingItemEntity item = (ShoppingItemEntity) this.first;
                String id = (String) this.second;
                Function0 onDelete = (Function0) this.third;
                Function0 onImagePick = (Function0) this.fourth;
                Composer composer2 = (Composer) composer;
                // The outer changed argument is not used. Each branch instead passes c1.s_2.F with
                // a fixed value: 1 here and 7 in the default branch.
                DashboardScreenKt.itemHeader(item, id, this.enabled, this.onAction, onDelete, onImagePick, composer2, c1.s_2.F(1));
                return Unit.INSTANCE;
            }
            default: {
                ComposableLambda content = (ComposableLambda) this.first;
                Modifier overlay = (Modifier) this.second;
                MenuItemColors linkHandle = (MenuItemColors) this.third;
                PaddingValues scale = (PaddingValues) this.fourth;
                Composer composer3 = (Composer) composer;
                z0.n_2.b(content, this.onAction, overlay, this.enabled, linkHandle, scale, composer3, c1.s_2.F(7));
                return Unit.INSTANCE;
            }
        }
    }
}
