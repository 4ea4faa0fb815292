/*
 * Compose content lambda for small app-bar and dialog pieces. A variant fixed by the constructor
 * picks one of four renderers, and a single boolean switches each one's text or icon. Each
 * renderer tests the low bits of the changed-flags integer and either draws or calls W. Variant 0
 * shows a sample amount, 1 an unfold icon with a localized description, 2 an amounts icon, and any
 * other variant a reset-dialog title.
 */
package app.ledger.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.language.Strings;
import app.theme.AppTheme;
import app.layout.function.l8_2;

public final class AppBarContent implements Function2 {

    public final int           variant;
    /**
     * Read by every renderer, with a meaning that depends on variant: it picks the longer sample
     * amount, the UnfoldLess icon, the Show amounts label, or the delete-all title.
     */
    public final boolean       expanded;

    public AppBarContent(int variant, boolean expanded) {
        this.variant = variant;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int messageCode = this.variant;
        // There is no range check, so variant 3, 7 or -1 all go to resetDialogTitle.
        switch (messageCode) {
            case 0: {
                return amountPreview(p1, p2);
            }
            case 1: {
                return expandToggleIcon(p1, p2);
            }
            case 2: {
                return amountsToggleIcon(p1, p2);
            }
            default: {
                return resetDialogTitle(p1, p2);
            }
        }
    }

    private Object amountPreview(Object composer, Object composerCount) {
        Object p2Value = composerCount;
        Unit result = Unit.INSTANCE;
        Composer composerArg = (Composer) composer;
        int code = (Integer) p2Value;
        // As in the other renderers, skipMask is true unless code & 3 equals 2, and only bit 0 of
        // code is passed on as changedBit.
        boolean skipMask = (code & 3) != 2;
        int changedBit = code & 1;
        boolean skip = composerArg.shouldExecute(skipMask, changedBit);
        if (skip) {
            // The label is a fixed string, not formatted from data: "100000" when expanded and
            // "50000.00" otherwise.
            String label = this.expanded ? "100000" : "50000.00";
            l8_2.b(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerArg, 0, 0, 262142);
        } else {
            composerArg.skipToGroupEnd();
        }
        return result;
    }

    private Object expandToggleIcon(Object composer, Object composerCount) {
        Object p2Value = composerCount;
        Unit result = Unit.INSTANCE;
        boolean expandedArg = this.expanded;
        Composer composerArg = (Composer) composer;
        int code = (Integer) p2Value;
        boolean skipMask = (code & 3) != 2;
        int changedBit = code & 1;
        boolean skip = composerArg.shouldExecute(skipMask, changedBit);
        if (skip) {
            androidx.compose.ui.graphics.vector.ImageVector iconVector;
            // Icons are built once and cached in static fields
            if (expandedArg) {
                iconVector = l6.x_2.k;
                // Each branch fills only its own static field, so showing one icon never builds
                // the other.
                if (iconVector == null) {
                    f2.e builder = new f2.e("Outlined.UnfoldLess", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int defaultFillType = f2.i0_2.a;
                    z1.p0_2 brush = new z1.p0_2(z1.t_2.b);
                    f2.g_2 path = new f2.g_2(0);
                    // Two groups of coordinate calls, each ending in c(), make up this path; its a
                    // field and the brush go to f2.e.a before builder.b() produces the vector
                    // stored below.
                    path.j(7.41f, 18.59f);
                    path.h(8.83f, 20.0f);
                    path.h(12.0f, 16.83f);
                    path.h(15.17f, 20.0f);
                    path.i(1.41f, -1.41f);
                    path.h(12.0f, 14.0f);
                    path.i(-4.59f, 4.59f);
                    path.c();
                    path.j(16.59f, 5.41f);
                    path.h(15.17f, 4.0f);
                    path.h(12.0f, 7.17f);
                    path.h(8.83f, 4.0f);
                    path.h(7.41f, 5.41f);
                    path.h(12.0f, 10.0f);
                    path.i(4.59f, -4.59f);
                    path.c();
                    f2.e.a(builder, path.a, brush);
                    iconVector = builder.b();
                    l6.x_2.k = iconVector;
                }
            } else {
                iconVector = n5.y_2.A;
                if (iconVector == null) {
                    f2.e builder2 = new f2.e("Outlined.UnfoldMore", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int defaultFillType2 = f2.i0_2.a;
                    z1.p0_2 brush2 = new z1.p0_2(z1.t_2.b);
                    f2.g_2 path2 = new f2.g_2(0);
                    path2.j(12.0f, 5.83f);
                    path2.h(15.17f, 9.0f);
                    path2.i(1.41f, -1.41f);
                    path2.h(12.0f, 3.0f);
                    path2.h(7.41f, 7.59f);
                    // In this icon each coordinate group ends with a t.s0_2.v call that takes the
                    // path and four coordinates, rather than with c().
                    t.s0_2.v(path2, 8.83f, 9.0f, 12.0f, 5.83f);
                    path2.j(12.0f, 18.17f);
                    path2.h(8.83f, 15.0f);
                    path2.i(-1.41f, 1.41f);
                    path2.h(12.0f, 21.0f);
                    path2.i(4.59f, -4.59f);
                    t.s0_2.v(path2, 15.17f, 15.0f, 12.0f, 18.17f);
                    f2.e.a(builder2, path2.a, brush2);
                    // The chained assignment stores the vector in n5.y_2.A and keeps it in
                    // iconVector in one step.
                    iconVector = n5.y_2.A = builder2.b();
                }
            }
            // The text is "Collapse all" when expanded and "Expand all" otherwise, and both go
            // through Strings.localize.
            String e = expandedArg ? Strings.localize("Collapse all") : Strings.localize("Expand all");
            long containerColor2 = AppTheme.getContainerColor(composerArg);
            z0.w3_2.b(iconVector, e, null, containerColor2, composerArg, 0, 4);
        } else {
            composerArg.skipToGroupEnd();
        }
        return result;
    }

    private Object amountsToggleIcon(Object composer, Object composerCount) {
        Object p2Value = composerCount;
        Unit result = Unit.INSTANCE;
        boolean expandedArg = this.expanded;
        Composer composerArg = (Composer) composer;
        int code = (Integer) p2Value;
        boolean skipMask = (code & 3) != 2;
        int changedBit = code & 1;
        boolean skip = composerArg.shouldExecute(skipMask, changedBit);
        if (skip) {
            androidx.compose.ui.graphics.vector.ImageVector cached2;
            String g;
            long containerColor;
            // The icon comes from ub.a_2.w() when expanded and from qe.b_2.C() otherwise, paired
            // with the Show amounts or Hide amounts label.
            if (expandedArg) {
                cached2 = ub.a_2.w();
            } else {
                cached2 = qe.b_2.C();
            }
            if (expandedArg) {
                g = Strings.localize("Show amounts");
            } else {
                g = Strings.localize("Hide amounts");
            }
            containerColor = AppTheme.getContainerColor(composerArg);
            z0.w3_2.b(cached2, g, null, containerColor, composerArg, 0, 4);
        } else {
            composerArg.skipToGroupEnd();
        }
        return result;
    }

    private Object resetDialogTitle(Object composer, Object composerCount) {
        Object p2Value = composerCount;
        Unit result = Unit.INSTANCE;
        boolean expandedArg = this.expanded;
        Composer composerArg = (Composer) composer;
        int code = (Integer) p2Value;
        boolean skipMask = (code & 3) != 2;
        int changedBit = code & 1;
        boolean skip = composerArg.shouldExecute(skipMask, changedBit);
        if (skip) {
            // expanded chooses between the delete-everything title and the clear-selection title,
            // and both are localized before display.
            String label = expandedArg ? Strings.localize("Delete All Data & Start Fresh?") : Strings.localize("Clear Selected Data?");
            long containerColor = AppTheme.getContainerColor(composerArg);
            // Unlike amountPreview, this call passes the container color as the third argument
            // instead of 0L.
            l8_2.b(label, null, containerColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerArg, 0, 0, 262138);
        } else {
            composerArg.skipToGroupEnd();
        }
        return result;
    }
}
