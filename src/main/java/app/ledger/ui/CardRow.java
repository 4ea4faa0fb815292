/*
 * Implements Function2 over a Compose Composer and an Integer of change flags. switching_field is
 * fixed at construction and picks one of 30 branches: cases 0 to 28 plus default. Every branch
 * casts both arguments the same way and asks composer.shouldExecute whether to run, calling
 * skipToGroupEnd when it should not. Most branches pass one string to l8_2.b. Case 2 calls
 * z0.w3_2.b, case 7 builds a node holding an icon and a label, and case 27 emits nothing. Every
 * branch returns eb.a0_2.a.
 */
package app.ledger.ui;

import app.language.Strings;
import app.theme.AppTheme;
import app.layout.function.l8_2;

// Composable label lambdas; switching_field selects which one is drawn.
public final class CardRow implements kotlin.jvm.functions.Function2 {
    /**
     * Only the values 0 to 28 have their own case. Any other int, including 29 or a negative
     * value, falls to the default branch, which shows "None".
     */
    public final int switching_field;

    public CardRow(int switchingField) {
        this.switching_field = switchingField;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The selector is read on every call, but the field is final, so one instance always runs
        // the same branch.
        switch (this.switching_field) {
            case 0:
                {
                    // obj must be a Composer and obj2 an Integer. A wrong type throws
                    // ClassCastException, and a null obj2 throws NullPointerException when
                    // unboxed.
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    // dirty is false only when the low two bits of changed are exactly 2. For
                    // example, changed 2 or 6 gives false, while 0, 1, 3 or 5 gives true.
                    boolean dirty = (changed & 3) != 2;
                    // force is just the lowest bit: changed 1 or 3 gives 1, and changed 2 or 6
                    // gives 0.
                    int force = changed & 1;
                    // When shouldExecute is false, the branch must call skipToGroupEnd instead of
                    // emitting, so the composer stays lined up with the group it recorded earlier.
                    // Every branch keeps this if/else shape, with case 27 inverting the test.
                    if (composer.shouldExecute(dirty, force)) {
                        // Only the string and the composer carry real values here. The other
                        // positions hold zero, false or null, with flags 0 and 0 and the final int
                        // 262142. Later cases change these last three ints whenever they fill more
                        // positions.
                        l8_2.b(Strings.get("Payment notification or SMS"), null, 0L, 0L, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    // The same eb.a0_2.a comes back whether the branch emitted content or skipped.
                    return eb.a0_2.a;
                }
            case 1:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean dirty = (changed & 3) != 2;
                    int force = changed & 1;
                    if (composer.shouldExecute(dirty, force)) {
                        // Same call shape as case 0, with a different key. The "&" belongs to the
                        // text passed to Strings.get.
                        l8_2.b(Strings.get("Paste text containing amount & merchant"), null, 0L, 0L, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return eb.a0_2.a;
                }
            case 2:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean dirty = (changed & 3) != 2;
                    int force = changed & 1;
                    if (composer.shouldExecute(dirty, force)) {
                        // l6.x_2.w() goes first and the looked-up "Close" string second. Third is
                        // null, and fourth is the container color read from the composer. The
                        // trailing flags are 0 and 4.
                        z0.w3_2.b(l6.x_2.w(), Strings.get("Close"), null, AppTheme.getContainerColor(composer),
                                composer, 0, 4);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return eb.a0_2.a;
                }
            case 3:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean dirty = (changed & 3) != 2;
                    int force = changed & 1;
                    if (composer.shouldExecute(dirty, force)) {
                        // The literal "0" is passed directly, not through Strings.get. The first
                        // flag is 6 instead of 0. Case 10 follows the same pattern with
                        // "optional".
                        l8_2.b("0", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                                262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return eb.a0_2.a;
                }
            case 4:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean dirty = (changed & 3) != 2;
                    int force = changed & 1;
                    if (composer.shouldExecute(dirty, force)) {
                        String str5 = Strings.get("Clear");
                        // The font size comes from cd.l_2.z(12), and the weight is the h3.k_2.t
                        // constant.
                        long fontSize = cd.l_2.z(12);
                        androidx.compose.ui.text.font.FontWeight fontWeight = h3.k_2.t;
                        // The border color is read from the composer inside the executing branch,
                        // so the theme is only queried when this case actually runs.
                        long borderColor = AppTheme.getBorderColor(composer);
                        // This call fills the modifier (c0.b_2.A on s1.n_2.a with 12 and 8), the
                        // color, the size and the weight, and puts 1 in the twelfth position where
                        // other cases pass 0. The three trailing ints differ from the plain cases
                        // to match.
                        l8_2.b(str5, c0.b_2.A(s1.n_2.a, 12, 8), borderColor, fontSize, fontWeight, 0L, null, null, 0L,
                                0, false, 1, 0, null, null, composer, 1597488, 27648, 237480);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return eb.a0_2.a;
                }
            case 5:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean dirty = (changed & 3) != 2;
                    int force = changed & 1;
                    if (composer.shouldExecute(dirty, force)) {
                        // Cases 5 and 6 differ from case 0 only in the key given to Strings.get.
                        l8_2.b(Strings.get("Merchant / Payee"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return eb.a0_2.a;
                }
            case 6:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean dirty = (changed & 3) != 2;
                    int force = changed & 1;
                    if (composer.shouldExecute(dirty, force)) {
                        l8_2.b(Strings.get("Merchant or payee name"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return eb.a0_2.a;
                }
            case 7:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean dirty = (changed & 3) != 2;
                    int force = changed & 1;
                    if (composer.shouldExecute(dirty, force)) {
                        // Row holding an icon followed by the "New" label
                        androidx.compose.ui.Alignment.Vertical verticalAlignment = s1.b_2.z;
                        androidx.compose.ui.Modifier companion = s1.n_2.a;
                        androidx.compose.ui.Modifier paddedModifier = c0.b_2.A(companion, 8, 4);
                        // The measure policy comes from c0.z1_2.a, given c0.h_2.a, the vertical
                        // alignment s1.b_2.z, the composer and the flag 48.
                        androidx.compose.ui.layout.MeasurePolicy measurePolicy = c0.z1_2.a(c0.h_2.a, verticalAlignment, composer, 48);
                        // Long.hashCode folds the 64-bit key to an int by XOR-ing its two halves.
                        // For example, 0x0000000100000002 becomes 1 ^ 2 = 3.
                        int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                        androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier modifier = s1.a_2.c(composer, paddedModifier);
                        kotlin.jvm.functions.Function0 nodeFactory = s2.g_2.b;
                        // startReusableNode opens a node that the endNode call further down must
                        // close. The icon and label emitted in between are placed inside it.
                        composer.startReusableNode();
                        // createNode is only allowed while the composer is inserting new content.
                        // On recomposition the node already in place is taken up with useNode
                        // instead.
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // Each c1.s_2.D call pairs one value with its matching s2.g_2 member,
                        // while c1.s_2.z takes s2.g_2.h alone. All of them run after the node is
                        // created or reused and before any child is emitted.
                        c1.s_2.D(composer, measurePolicy, s2.g_2.f_2);
                        c1.s_2.D(composer, localMap, s2.g_2.e_2);
                        c1.s_2.D(composer, compositeKey, s2.g_2.g);
                        c1.s_2.z(composer, s2.g_2.h);
                        c1.s_2.D(composer, modifier, s2.g_2.d);
                        androidx.compose.ui.graphics.vector.ImageVector icon = a.a_2.s();
                        long iconTint = AppTheme.getTertiaryColor(composer);
                        // The icon gets a null second argument, a modifier from
                        // c0.f2_2.m(companion, 13), the tertiary color, and flags 432 and 0.
                        z0.w3_2.b(icon, null, c0.f2_2.m(companion, 13), iconTint, composer, 432, 0);
                        String label = Strings.get("New");
                        long fontSize = cd.l_2.z(11);
                        androidx.compose.ui.text.font.FontWeight fontWeight = h3.k_2.t;
                        // The label reuses the tertiary color, with size cd.l_2.z(11) and weight
                        // h3.k_2.t. Its final int is 262058, because it fills a different set of
                        // positions from case 4.
                        l8_2.b(label, null, AppTheme.getTertiaryColor(composer), fontSize, fontWeight, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
                        // This closes the node opened by startReusableNode. Removing it, or
                        // returning before it, would leave the composer's open nodes unbalanced.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return eb.a0_2.a;
                }
            case 8:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean dirty = (changed & 3) != 2;
                    int force = changed & 1;
                    if (composer.shouldExecute(dirty, force)) {
                        // Cases 8, 9, 11, 13 and 14 keep case 0's plain form with different keys.
                        // The "#" in case 9's key is part of the text.
                        l8_2.b(Strings.get("Note"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return eb.a0_2.a;
                }
            case 9:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean dirty = (changed & 3) != 2;
                    int force = changed & 1;
                    if (composer.shouldExecute(dirty, force)) {
                        l8_2.b(Strings.get("#Label"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return eb.a0_2.a;
                }
            case 10:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean dirty = (changed & 3) != 2;
                    int force = changed & 1;
                    if (composer.shouldExecute(dirty, force)) {
                        // Like case 3, this passes a literal string with first flag 6 instead of a
                        // looked-up one.
                        l8_2.b("optional", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 6, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return eb.a0_2.a;
                }
            case 11:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean dirty = (changed & 3) != 2;
                    int force = changed & 1;
                    if (composer.shouldExecute(dirty, force)) {
                        l8_2.b(Strings.get("Type it again"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return eb.a0_2.a;
                }
            case 12:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean dirty = (changed & 3) != 2;
                    int force = changed & 1;
                    if (composer.shouldExecute(dirty, force)) {
                        // Fills the third position with the container color, and the final int
                        // drops to 262138, which is 262142 minus 4. Case 15 repeats this form.
                        l8_2.b(Strings.get("Backup password"), null, AppTheme.getContainerColor(composer), 0L, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return eb.a0_2.a;
                }
            case 13:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean dirty = (changed & 3) != 2;
                    int force = changed & 1;
                    if (composer.shouldExecute(dirty, force)) {
                        l8_2.b(Strings.get("That password does not open this file"), null, 0L, 0L, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return eb.a0_2.a;
                }
            case 14:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean dirty = (changed & 3) != 2;
                    int force = changed & 1;
                    if (composer.shouldExecute(dirty, force)) {
                        l8_2.b(Strings.get("Password"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return eb.a0_2.a;
                }
            case 15:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean dirty = (changed & 3) != 2;
                    int force = changed & 1;
                    if (composer.shouldExecute(dirty, force)) {
                        l8_2.b(Strings.get("Turn off automatic backup?"), null, AppTheme.getContainerColor(composer),
                                0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return eb.a0_2.a;
                }
            case 16:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean dirty = (changed & 3) != 2;
                    int force = changed & 1;
                    if (composer.shouldExecute(dirty, force)) {
                        // Fills both the third position (the inverse color) and the fourth
                        // (cd.l_2.z(13)). The first flag is 24576 and the final int is 262122,
                        // which is 262142 minus 4 minus 16, matching cases 12 and 18 combined.
                        l8_2.b(Strings.get("Files already saved stay in the folder."), null,
                                AppTheme.getInverseColor(composer), cd.l_2.z(13), null, 0L, null, null, 0L, 0, false, 0,
                                0, null, null, composer, 24576, 0, 262122);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return eb.a0_2.a;
                }
            case 17:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean dirty = (changed & 3) != 2;
                    int force = changed & 1;
                    if (composer.shouldExecute(dirty, force)) {
                        // The extra argument 6 is handed to Strings.get for the %d placeholder in
                        // the key.
                        l8_2.b(Strings.get("Password (at least %d characters)", 6), null, 0L, 0L, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return eb.a0_2.a;
                }
            case 18:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean dirty = (changed & 3) != 2;
                    int force = changed & 1;
                    if (composer.shouldExecute(dirty, force)) {
                        // From here on, most cases fill only the fourth position with
                        // cd.l_2.z(11). They use first flag 24576 and final int 262126, which is
                        // 262142 minus 16. If the filled positions change, keep the flag and the
                        // final int in step as the other cases do.
                        l8_2.b(Strings.get("Bill / Expense"), null, 0L, cd.l_2.z(11), null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 24576, 0, 262126);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return eb.a0_2.a;
                }
            case 19:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean dirty = (changed & 3) != 2;
                    int force = changed & 1;
                    if (composer.shouldExecute(dirty, force)) {
                        l8_2.b(Strings.get("Scheduled Income"), null, 0L, cd.l_2.z(11), null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 24576, 0, 262126);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return eb.a0_2.a;
                }
            case 20:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean dirty = (changed & 3) != 2;
                    int force = changed & 1;
                    if (composer.shouldExecute(dirty, force)) {
                        // Cases 19 to 21 repeat case 18's form with other keys.
                        l8_2.b(Strings.get("Today"), null, 0L, cd.l_2.z(11), null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 24576, 0, 262126);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return eb.a0_2.a;
                }
            case 21:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean dirty = (changed & 3) != 2;
                    int force = changed & 1;
                    if (composer.shouldExecute(dirty, force)) {
                        l8_2.b(Strings.get("+7 Days"), null, 0L, cd.l_2.z(11), null, 0L, null, null, 0L, 0, false, 0,
                                0, null, null, composer, 24576, 0, 262126);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return eb.a0_2.a;
                }
            case 22:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean dirty = (changed & 3) != 2;
                    int force = changed & 1;
                    if (composer.shouldExecute(dirty, force)) {
                        // Cases 22 and 23 go back to the plain form with no size, flags 0 and 0,
                        // and final int 262142.
                        l8_2.b(Strings.get("Goal Name"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return eb.a0_2.a;
                }
            case 23:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean dirty = (changed & 3) != 2;
                    int force = changed & 1;
                    if (composer.shouldExecute(dirty, force)) {
                        l8_2.b(Strings.get("e.g. Emergency Fund, New Laptop"), null, 0L, 0L, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return eb.a0_2.a;
                }
            case 24:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean dirty = (changed & 3) != 2;
                    int force = changed & 1;
                    if (composer.shouldExecute(dirty, force)) {
                        // Cases 24 to 26, case 28 and the default all share case 18's size-11
                        // form.
                        l8_2.b(Strings.get("No deadline"), null, 0L, cd.l_2.z(11), null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 24576, 0, 262126);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return eb.a0_2.a;
                }
            case 25:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean dirty = (changed & 3) != 2;
                    int force = changed & 1;
                    if (composer.shouldExecute(dirty, force)) {
                        l8_2.b(Strings.get("+3 Months"), null, 0L, cd.l_2.z(11), null, 0L, null, null, 0L, 0, false, 0,
                                0, null, null, composer, 24576, 0, 262126);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return eb.a0_2.a;
                }
            case 26:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean dirty = (changed & 3) != 2;
                    int force = changed & 1;
                    if (composer.shouldExecute(dirty, force)) {
                        l8_2.b(Strings.get("+6 Months"), null, 0L, cd.l_2.z(11), null, 0L, null, null, 0L, 0, false, 0,
                                0, null, null, composer, 24576, 0, 262126);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return eb.a0_2.a;
                }
            case 27:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean dirty = (changed & 3) != 2;
                    int force = changed & 1;
                    // The test is inverted and there is no executing branch. This case therefore
                    // emits nothing, and only skips to the group end when the composer allows
                    // skipping.
                    if (!composer.shouldExecute(dirty, force)) {
                        composer.skipToGroupEnd();
                    }
                    return eb.a0_2.a;
                }
            case 28:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean dirty = (changed & 3) != 2;
                    int force = changed & 1;
                    if (composer.shouldExecute(dirty, force)) {
                        l8_2.b(Strings.get("+1 Year"), null, 0L, cd.l_2.z(11), null, 0L, null, null, 0L, 0, false, 0,
                                0, null, null, composer, 24576, 0, 262126);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return eb.a0_2.a;
                }
            // Reached for any switching_field outside 0 to 28.
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean dirty = (changed & 3) != 2;
                    int force = changed & 1;
                    if (composer.shouldExecute(dirty, force)) {
                        l8_2.b(Strings.get("None"), null, 0L, cd.l_2.z(11), null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 24576, 0, 262126);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return eb.a0_2.a;
                }
        }
    }
}
