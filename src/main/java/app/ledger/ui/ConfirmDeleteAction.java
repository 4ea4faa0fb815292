/*
 * Builds a confirmation dialog for the captured shopping list when invoked with a Composer and an
 * integer change mask. The kind set in the constructor picks the question: 0 asks whether to
 * delete the list, and any other value asks whether to clear all its items. Both questions include
 * the list's title. Each branch asks the composer whether to run; if so it calls
 * ConfirmDialog.show with the theme's container color, and if not it skips the group. Every call
 * returns Unit.
 */
package app.ledger.ui;

import androidx.compose.runtime.Composer;
import app.language.Strings;
import app.ledger.model.ShoppingListEntity;
import app.layout.function.ConfirmDialog;
import app.theme.AppTheme;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ConfirmDeleteAction implements Function2 {
    public final int kind;
    public final ShoppingListEntity target;

    public ConfirmDeleteAction(ShoppingListEntity shoppingListEntity, int kind) {
        this.kind = kind;
        this.target = shoppingListEntity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kind is fixed when the instance is built, so every call on one instance shows the same
        // question.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // skipped when the composer reports that nothing needs to be composed
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ConfirmDialog.show(Strings.format("Delete \"%s\"?", this.target.getTitle()),
                            null,
                            AppTheme.getContainerColor(composer), 0L, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer, 0, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // The first argument to shouldExecute is true unless the low two bits of changed
                // equal 2. For example, changed = 2 passes false with 0 as the second argument,
                // while changed = 3 passes true with 1.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ConfirmDialog.show(Strings.format("Clear all items in \"%s\"?", this.target.getTitle()),
                            null,
                            AppTheme.getContainerColor(composer), 0L, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer, 0, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
