/*
 * Renders a size-16 icon button for a shopping item. It is a composable lambda that takes a
 * Composer and a change bitmask. Kind 0 shows an edit icon labelled "Edit <name>" in the inverse
 * color. Any other kind shows a remove icon labelled "Remove <name>" in the border color at 0.8
 * alpha. When the composer reports nothing to redo, the group is skipped.
 */
package app.ledger.ui;

public final class EditRemoveDialog implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final app.ledger.model.ShoppingItemEntity item;

    public EditRemoveDialog(app.ledger.model.ShoppingItemEntity item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                // p2 must be an Integer here; any other boxed Number fails this cast.
                int changed = (Integer) p2;
                // A value of 2 in the low two bits marks unchanged inputs. For example, changed =
                // 6 (binary 110) gives changedArgs false and forceFlag 0, so the composer may
                // skip.
                boolean changedArgs = (changed & 3) != 2;
                int forceFlag = changed & 1;
                if (composer.shouldExecute(changedArgs, forceFlag)) {
                    androidx.compose.ui.graphics.vector.ImageVector icon = app.common.ResultKt.editIcon();
                    // item must be non-null, because its name is read for the label on every
                    // executed pass.
                    String description = app.language.Strings.translate("Edit %s", item.getName());
                    long tint = app.theme.AppTheme.getInverseColor(composer);
                    app.layout.function.IconButtonRow.render(icon, description, app.layout.Dimens.size(androidx.compose.ui.Modifier.Companion, 16), tint, composer, 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                int changed = (Integer) p2;
                boolean changedArgs = (changed & 3) != 2;
                int forceFlag = changed & 1;
                if (composer.shouldExecute(changedArgs, forceFlag)) {
                    androidx.compose.ui.graphics.vector.ImageVector icon = app.util.CollectionUtils.removeIcon();
                    String description = app.language.Strings.translate("Remove %s", item.getName());
                    // The border color is passed through withAlpha with 0.8 before use as the
                    // tint.
                    long tint = app.color.ColorValues.withAlpha(0.8F, app.theme.AppTheme.getBorderColor(composer));
                    app.layout.function.IconButtonRow.render(icon, description, app.layout.Dimens.size(androidx.compose.ui.Modifier.Companion, 16), tint, composer, 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
