/*
 * Turns a fixed integer into one piece of Compose content, emitted each time the object is called
 * with a Composer and a change mask. The constructor stores the index once. Every call to invoke
 * switches on it, casts its two arguments and asks the composer whether the group must run. It
 * then either hands text or an icon, plus theme colors where a branch needs them, to a call in z0,
 * or skips to the end of the group. Index 13 builds its icon on first use and keeps it in a static
 * field that all instances share, so later calls and other instances reuse the same object.
 */
package ui;

import app.language.Strings;
import app.theme.AppTheme;

/**
 * Composable content lambdas (labels, placeholders and icons), one per {@code index}.
 */
public final class ZetaTag implements kotlin.jvm.functions.Function2 {
    /**
     * Chooses the branch invoke runs. It is set once in the constructor and never changes, so a
     * given instance always emits the same content; values 0 to 28 have their own cases and every
     * other value, negatives included, goes to the default branch.
     */
    public final int index;

    /**
     * No range check is made here; an out-of-range index is not rejected and simply selects the
     * default content later.
     */
    public ZetaTag(int i) {
        this.index = i;
    }

    /**
     * Called by the Compose runtime with the Composer first and the change mask second. A p0 that
     * is not a Composer throws ClassCastException, and a null p1 throws NullPointerException when
     * unboxed. The result is always kotlin.Unit.INSTANCE whatever branch runs.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer;
        int changed;
        switch (this.index) {
            case 0:
                composer = (androidx.compose.runtime.Composer) p0;
                // The low two bits of the mask carry Compose's change and force flags. For
                // example, changed = 2 gives (2 & 3) = 2, so the first argument is false and the
                // force bit is 0, letting a skipping composer jump to the group end. changed = 1
                // gives 1 != 2, so the content runs.
                changed = (Integer) p1;
                // Runs the content unless the composer allows skipping it
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Same call shape as branches 13 and 17: an icon source first, a localized
                    // description, then the container color read from AppTheme with the current
                    // composer, so the color follows the active theme.
                    z0.w3_2.b(l6.x_2.z(), Strings.getString("Settings"), null, AppTheme.getContainerColor(composer), composer, 0, 4);
                } else {
                    // Skipping must call skipToGroupEnd so the composer's slot table stays aligned
                    // with the group it opened; returning without it would leave the group
                    // unfinished.
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                composer = (androidx.compose.runtime.Composer) p0;
                changed = (Integer) p1;
                // Every remaining branch repeats this same guard; only the call made inside it
                // differs.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Branches that pass only a string leave every styling argument at 0L, null, 0
                    // or false and use the same trailing mask, so they differ only in the text.
                    z0.l8_2.b(Strings.getString("Name (optional)"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 2:
                composer = (androidx.compose.runtime.Composer) p0;
                changed = (Integer) p1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    z0.l8_2.b(Strings.getString("Exchange / Wallet (optional)"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 3:
                composer = (androidx.compose.runtime.Composer) p0;
                changed = (Integer) p1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    z0.l8_2.b(Strings.getString("Quantity"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 4:
                composer = (androidx.compose.runtime.Composer) p0;
                changed = (Integer) p1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The text "0" is passed literally rather than looked up through
                    // Strings.getString, so it is the same in every language. The 6 here takes the
                    // place of the 0 that the localized text branches pass.
                    z0.l8_2.b("0", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 5:
                composer = (androidx.compose.runtime.Composer) p0;
                changed = (Integer) p1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    z0.l8_2.b(Strings.getString("Defaults to buy price"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 6:
                composer = (androidx.compose.runtime.Composer) p0;
                changed = (Integer) p1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    z0.l8_2.b(Strings.getString("Add Holding"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 7:
                composer = (androidx.compose.runtime.Composer) p0;
                changed = (Integer) p1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    z0.l8_2.b(Strings.getString("Symbol"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 8:
                composer = (androidx.compose.runtime.Composer) p0;
                changed = (Integer) p1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    z0.l8_2.b(Strings.getString("Ticker / asset code"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 9:
                composer = (androidx.compose.runtime.Composer) p0;
                changed = (Integer) p1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Same text as branch 23; the two indexes emit identical content, so callers
                    // may use either.
                    z0.l8_2.b(Strings.getString("Full Name"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 10:
                composer = (androidx.compose.runtime.Composer) p0;
                changed = (Integer) p1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    z0.l8_2.b(Strings.getString("Email (optional)"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 11:
                composer = (androidx.compose.runtime.Composer) p0;
                changed = (Integer) p1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The text differs from the default branch's "Password (min 6 chars)", so the
                    // two indexes produce different strings after lookup.
                    z0.l8_2.b(Strings.getString("Password (min 6 characters)"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 12:
                composer = (androidx.compose.runtime.Composer) p0;
                changed = (Integer) p1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Unlike most text branches, this one sets styling. A modifier, a color, a
                    // size and a line height replace the defaults, and the masks 24624 and 48 and
                    // the trailing 260072 change together with them.
                    String notice = Strings.getString("Everything works offline. Your records stay on this phone unless you sign in to cloud sync.");
                    // The values from cd.l_2.z(12) and cd.l_2.z(17) go into the positions named
                    // fontSize and lineHeight; both are computed on every run of the branch rather
                    // than cached.
                    long fontSize = cd.l_2.z(12);
                    // Read through the composer so the text color tracks the current theme on
                    // recomposition.
                    long color = AppTheme.getInverseColor(composer);
                    long lineHeight = cd.l_2.z(17);
                    // c0.b_2.z is given s1.n_2.a and 14, and its result is passed in the second
                    // position, which the plain text branches leave null.
                    z0.l8_2.b(notice, c0.b_2.z(s1.n_2.a, 14), color, fontSize, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 24624, 48, 260072);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 13:
                composer = (androidx.compose.runtime.Composer) p0;
                changed = (Integer) p1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The static field d8.a_2.e_2 acts as a process-wide cache. It is read once
                    // into a local here, and when it is non-null the whole construction below is
                    // skipped.
                    androidx.compose.ui.graphics.vector.ImageVector autoFixHigh = d8.a_2.e_2;
                    // Builds the icon once and caches it
                    if (autoFixHigh == null) {
                        // The builder is named "Outlined.AutoFixHigh", and the four size values
                        // are all 24.0F, giving a square 24 by 24 definition into which every
                        // coordinate below fits.
                        f2.e builder = new f2.e("Outlined.AutoFixHigh", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = f2.i0_2.a;
                        // One color value is shared by all four fills, so the parts of the icon
                        // draw in a single color.
                        long fillColor = z1.t_2.b;
                        z1.p0_2 fill1 = new z1.p0_2(fillColor);
                        // Paths 1 and 2 receive identical offset sequences through i and differ
                        // only in the point given to j, (20, 7) versus (8.5, 7). That makes them
                        // the same shape placed 11.5 units apart horizontally.
                        f2.g_2 path1 = new f2.g_2(0);
                        path1.j(20.0F, 7.0F);
                        path1.i(0.94F, -2.06F);
                        path1.i(2.06F, -0.94F);
                        path1.i(-2.06F, -0.94F);
                        path1.i(-0.94F, -2.06F);
                        path1.i(-0.94F, 2.06F);
                        path1.i(-2.06F, 0.94F);
                        path1.i(2.06F, 0.94F);
                        path1.c();
                        // Each finished path is added to the builder with its own fill object, in
                        // order, so later paths are added after earlier ones.
                        f2.e.a(builder, path1.a, fill1);
                        z1.p0_2 fill2 = new z1.p0_2(fillColor);
                        f2.g_2 path2 = new f2.g_2(0);
                        path2.j(8.5F, 7.0F);
                        path2.i(0.94F, -2.06F);
                        path2.i(2.06F, -0.94F);
                        path2.i(-2.06F, -0.94F);
                        path2.i(-0.94F, -2.06F);
                        path2.i(-0.94F, 2.06F);
                        path2.i(-2.06F, 0.94F);
                        path2.i(2.06F, 0.94F);
                        path2.c();
                        f2.e.a(builder, path2.a, fill2);
                        z1.p0_2 fill3 = new z1.p0_2(fillColor);
                        f2.g_2 path3 = new f2.g_2(0);
                        // Path 3 uses the same magnitudes, 0.94 and 2.06, in a different order and
                        // with different signs, starting at (20, 12.5).
                        path3.j(20.0F, 12.5F);
                        path3.i(-0.94F, 2.06F);
                        path3.i(-2.06F, 0.94F);
                        path3.i(2.06F, 0.94F);
                        path3.i(0.94F, 2.06F);
                        path3.i(0.94F, -2.06F);
                        path3.i(2.06F, -0.94F);
                        path3.i(-2.06F, -0.94F);
                        path3.c();
                        f2.e.a(builder, path3.a, fill3);
                        z1.p0_2 fill4 = new z1.p0_2(fillColor);
                        f2.g_2 path4 = new f2.g_2(0);
                        // Path 4 is the largest shape. Its first contour ends with c, then two
                        // further contours start at (14.17, 8.42) and (5.83, 19.59), and each is
                        // finished by t.s0_2.v, which receives the path and the point that contour
                        // began at.
                        path4.j(17.71F, 9.12F);
                        path4.i(-2.83F, -2.83F);
                        path4.d(14.68F, 6.1F, 14.43F, 6.0F, 14.17F, 6.0F);
                        path4.e(-0.26F, 0.0F, -0.51F, 0.1F, -0.71F, 0.29F);
                        path4.h(2.29F, 17.46F);
                        path4.e(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
                        path4.i(2.83F, 2.83F);
                        path4.d(5.32F, 21.9F, 5.57F, 22.0F, 5.83F, 22.0F);
                        path4.m(0.51F, -0.1F, 0.71F, -0.29F);
                        path4.i(11.17F, -11.17F);
                        path4.d(18.1F, 10.15F, 18.1F, 9.51F, 17.71F, 9.12F);
                        path4.c();
                        path4.j(14.17F, 8.42F);
                        path4.i(1.41F, 1.41F);
                        path4.h(14.41F, 11.0F);
                        t.s0_2.v(path4, 13.0F, 9.59F, 14.17F, 8.42F);
                        path4.j(5.83F, 19.59F);
                        path4.i(-1.41F, -1.41F);
                        path4.h(11.59F, 11.0F);
                        t.s0_2.v(path4, 13.0F, 12.41F, 5.83F, 19.59F);
                        f2.e.a(builder, path4.a, fill4);
                        // Calling b on the builder yields the vector, and it is written back to
                        // the static field so every later call, from this or any other instance,
                        // takes the cached path above.
                        autoFixHigh = builder.b();
                        d8.a_2.e_2 = autoFixHigh;
                    }
                    // Same call shape as branch 0, with the cached vector as the icon and a
                    // localized description.
                    z0.w3_2.b(autoFixHigh, Strings.getString("Auto-category rules"), null, AppTheme.getContainerColor(composer), composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 14:
                composer = (androidx.compose.runtime.Composer) p0;
                changed = (Integer) p1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // This branch passes a null description where branch 17 passes "Delete rule".
                    // Both take their icon from cd.l_2.s() and the border color from AppTheme, and
                    // the mask here is 48 rather than 0.
                    z0.w3_2.b(cd.l_2.s(), null, null, AppTheme.getBorderColor(composer), composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 15:
                composer = (androidx.compose.runtime.Composer) p0;
                changed = (Integer) p1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    z0.l8_2.b(Strings.getString("The record is removed and the account balance is adjusted."), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 16:
                composer = (androidx.compose.runtime.Composer) p0;
                changed = (Integer) p1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    z0.l8_2.b(Strings.getString("Auto-Category Rules"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 17:
                composer = (androidx.compose.runtime.Composer) p0;
                changed = (Integer) p1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    z0.w3_2.b(cd.l_2.s(), Strings.getString("Delete rule"), null, AppTheme.getBorderColor(composer), composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 18:
                composer = (androidx.compose.runtime.Composer) p0;
                changed = (Integer) p1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    z0.l8_2.b(Strings.getString("Keyword match (pipe-separated)"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 19:
                composer = (androidx.compose.runtime.Composer) p0;
                changed = (Integer) p1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    z0.l8_2.b(Strings.getString("Optional tag"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 20:
                composer = (androidx.compose.runtime.Composer) p0;
                changed = (Integer) p1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String placeholder = Strings.getString("Search merchants, notes, labels");
                    long fontSize = cd.l_2.z(14);
                    // Only a color and a size are set here, with mask 24576 and trailing value
                    // 262122. Compared with branch 12 this branch leaves the second position and
                    // the line height at their defaults.
                    z0.l8_2.b(placeholder, null, AppTheme.getInverseColor(composer), fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 21:
                composer = (androidx.compose.runtime.Composer) p0;
                changed = (Integer) p1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The icon comes from f8.f.X(), with a null description and the inverse color,
                    // matching the color used by the search text in branch 20.
                    z0.w3_2.b(f8.f.X(), null, null, AppTheme.getInverseColor(composer), composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 22:
                composer = (androidx.compose.runtime.Composer) p0;
                changed = (Integer) p1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // This call passes 0L where the other icon branches pass an AppTheme color,
                    // and 12 instead of 4 as the last argument, so no theme color lookup is made
                    // here.
                    z0.w3_2.b(k6.k0_2.C(), Strings.getString("Clear search"), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 23:
                composer = (androidx.compose.runtime.Composer) p0;
                changed = (Integer) p1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Duplicates branch 9's text; keep both in step if the wording changes.
                    z0.l8_2.b(Strings.getString("Full Name"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 24:
                composer = (androidx.compose.runtime.Composer) p0;
                changed = (Integer) p1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    z0.l8_2.b(Strings.getString("Select Default Currency"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 25:
                composer = (androidx.compose.runtime.Composer) p0;
                changed = (Integer) p1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    z0.l8_2.b(Strings.getString("Set App Lock PIN"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 26:
                composer = (androidx.compose.runtime.Composer) p0;
                changed = (Integer) p1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The text contains an en dash written as a Unicode escape, so the lookup key
                    // must use that same character to match.
                    z0.l8_2.b(Strings.getString("4\u20136 digit PIN"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 27:
                composer = (androidx.compose.runtime.Composer) p0;
                changed = (Integer) p1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    z0.l8_2.b(Strings.getString("Enter it again"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 28:
                composer = (androidx.compose.runtime.Composer) p0;
                changed = (Integer) p1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    z0.l8_2.b(Strings.getString("Email"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            // Catches index 29 and any value outside 0 to 28, so a mistyped index emits the
            // password text instead of failing.
            default:
                composer = (androidx.compose.runtime.Composer) p0;
                changed = (Integer) p1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    z0.l8_2.b(Strings.getString("Password (min 6 chars)"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }
        // Every branch reaches here after break, so the Function2 contract always receives Unit.
        return kotlin.Unit.INSTANCE;
    }
}
