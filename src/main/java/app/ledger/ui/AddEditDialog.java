/*
 * Renders one of two icon buttons for a category. It is a composable lambda that takes a Composer
 * and a change bitmask. Kind 0 shows an add icon labelled "Add child under <name>" in the tertiary
 * color. Every other kind shows an edit icon labelled "Edit <name>" in the inverse color. Both
 * branches use the same skip check, so a recomposition with unchanged inputs jumps past the group
 * instead of emitting the button again.
 */
package app.ledger.ui;

public final class AddEditDialog implements kotlin.jvm.functions.Function2 {
    /**
     * Branch selector fixed at construction; only 0 is special, and any other value picks the edit
     * button.
     */
    public final int kind;
    public final app.ledger.model.CategoryEntity item;

    public AddEditDialog(app.ledger.model.CategoryEntity item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    /**
     * p1 must be a Composer and p2 a Number carrying the change flags; the result is always Unit.
     */
    @Override public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                int $changed = ((Number) p2).intValue();
                // Low two bits equal to 2 mark the inputs as unchanged. For example, $changed = 2
                // gives changedArgs false and forceFlag 0, so the composer may skip, while
                // $changed = 1 gives changedArgs true and forceFlag 1.
                boolean changedArgs = ($changed & 3) != 2;
                int forceFlag = $changed & 1;
                if (composer.shouldExecute(changedArgs, forceFlag)) {
                    androidx.compose.ui.graphics.vector.ImageVector icon = app.icons.CategoryIcons.addIcon();
                    String description = app.language.Strings.translate("Add child under %s", item.getName());
                    long tint = app.theme.AppTheme.getTertiaryColor(composer);
                    // The add button passes 18 to Dimens.size, while the edit branch below passes
                    // 16, so the two icons differ in size.
                    app.layout.function.IconButtonRow.render(icon, description, app.layout.Dimens.size(androidx.compose.ui.Modifier.Companion, 18), tint, composer, 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                int $changed = ((Number) p2).intValue();
                boolean changedArgs = ($changed & 3) != 2;
                int forceFlag = $changed & 1;
                if (composer.shouldExecute(changedArgs, forceFlag)) {
                    androidx.compose.ui.graphics.vector.ImageVector icon = app.common.ResultKt.editIcon();
                    String description = app.language.Strings.translate("Edit %s", item.getName());
                    long tint = app.theme.AppTheme.getInverseColor(composer);
                    app.layout.function.IconButtonRow.render(icon, description, app.layout.Dimens.size(androidx.compose.ui.Modifier.Companion, 16), tint, composer, 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
