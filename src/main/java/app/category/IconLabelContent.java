/*
 * Draws an icon with its content description through w3_2.b, as a function of a Composer and a
 * changed value. The caller passes kind in directly. Kind 0 passes the theme's container colour
 * from AppTheme and no modifier. Any other kind passes a modifier built by c0.f2_2.m with 20 and
 * 0L in the colour slot. Both branches skip their work when shouldExecute returns false.
 */
package app.category;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

import app.theme.AppTheme;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.layout.function.w3_2;

public final class IconLabelContent implements Function2 {
    public final int kind;
    public final ImageVector icon;
    public final String description;

    /**
     * kind is not checked, so any value other than 0 selects the modifier branch.
     */
    public IconLabelContent(ImageVector icon, String description, int kind) {
        this.kind = kind;
        this.icon = icon;
        this.description = description;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    // With changed equal to 2, notSkippable is false and forceFlag is 0, so
                    // shouldExecute can skip; a value such as 3 or 0 makes notSkippable true.
                    boolean notSkippable = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    if (composer.shouldExecute(notSkippable, forceFlag)) {
                        // The colour is read from the composer on each execution, so a theme
                        // change is picked up the next time this runs.
                        long tint = AppTheme.getContainerColor(composer);
                        w3_2.b(this.icon, description, null, tint, composer, 0, 4);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return eb.a0_2.a;
                }
            default:
                {
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    boolean notSkippable = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    if (composer.shouldExecute(notSkippable, forceFlag)) {
                        // The modifier is rebuilt from s1.n_2.a and 20 each time this branch
                        // executes, rather than stored in a field.
                        Modifier iconModifier = c0.f2_2.m(s1.n_2.a, 20);
                        w3_2.b(this.icon, description, iconModifier, 0L, composer, 384, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return eb.a0_2.a;
                }
        }
    }
}
