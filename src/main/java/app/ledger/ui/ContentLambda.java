/*
 * Holds many small content bodies in one Function2 and picks one by the variant number given at
 * construction. Most variants cast the first argument to Composer and the second to Integer, let
 * the composer decide whether to run the body, skip to the group end otherwise, and always return
 * Unit. Variant 24 is a save function instead: it walks a ScatterMap of SaveableStateRegistry
 * values, puts each non-empty saved map into a shared entries map, and returns that map or null.
 * Variant 25 returns its second argument untouched. Any variant outside 0 to 28 falls to the
 * default body.
 */
package app.ledger.ui;

import java.util.Map;

import androidx.collection.ScatterMap;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import app.graphics.ColorValues;
import app.graphics.GraphicsKt;
import androidx.compose.ui.graphics.SolidColor;
import app.icons.CategoryIcons;
import app.icons.outlined.IconCatalog;
import kotlin.Unit;
import app.language.Strings;
import app.layout.Dimens;
import app.layout.function.ConfirmDialog;
import app.layout.function.IconButtonRow;
import app.layout.function.Spacer;
import androidx.compose.ui.Modifier;
import app.paths.PathSteps;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import app.saveable.SaveState;
import androidx.compose.runtime.saveable.SaverScope;
import app.theme.AppTheme;
import app.util.CollectionUtils;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.vector.ImageVectorBuilder;
import androidx.compose.ui.graphics.vector.PathBuilder;
import app.vector.VectorDefaults;

/**
 * Composable content lambda.
 */
public final class ContentLambda implements Function2 {
    /**
     * Chooses which branch of invoke runs. It is final and only set by the constructor, so one
     * instance always produces the same content. Values 0 to 28 each have their own case, and any
     * other int reaches the default branch.
     */
    public final int variant;

    /**
     * No range check is done here, so an out-of-range variant such as 29 or -1 is not rejected; it
     * later shows the default text.
     */
    public ContentLambda(final int variant) {
        this.variant = variant;
    }

    /**
     * Both parameters are raw Object, so each branch casts them to the types it expects. Passing a
     * SaverScope and SaveState to a Composer variant, or a Composer and Integer to variant 24,
     * fails with ClassCastException at the first cast. Composer branches return Unit, variant 24
     * returns a Map or null, and variant 25 returns o2.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Read once so the switch and every branch work from this local copy.
        final int variant = this.variant;
        // Only variants 2 and 7 use this, as the base modifier they pass to Dimens.size.
        final Modifier.Companion modifier = Modifier.Companion;
        final Unit unit = Unit.INSTANCE;
        // Always true, so every changed test below depends only on the low two bits of the Integer
        // argument.
        final boolean enabled = true;
        // Every case ends in a return, so no branch falls through into the next one.
        switch (variant) {
            // Reached for any variant other than 0 to 28. It shows the same hint text as case 14,
            // but as a literal without Strings.localize, and with 6 where case 14 passes 0.
            default: {
                final Composer composer28 = (Composer)o;
                final int intValue28 = ((Integer)o2).intValue();
                // Worked example: an argument of 2 gives 2 & 3 = 2, so changed is false and the
                // composer may skip the body. An argument of 3 or 0 gives a different value, so
                // changed is true.
                final boolean changed28 = (intValue28 & 0x3) != 0x2 && enabled;
                // Only the lowest bit is passed on: 5 gives 1 and 2 gives 0.
                final int flags28 = intValue28 & 0x1;
                // When shouldExecute returns false the body does not run, and skipToGroupEnd in
                // the else branch is called instead, so the composer still moves past the group
                // for this lambda.
                if (composer28.shouldExecute(changed28, flags28)) {
                    ConfirmDialog.render("Milk, Bread, Rice...", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer28, 6, 0, 262142);
                }
                else {
                    composer28.skipToGroupEnd();
                }
                return unit;
            }
            // Same gate as the default branch. The field label is a literal, not localized, and is
            // passed with 6, as in cases 1 and 26.
            case 28: {
                final Composer composer = (Composer)o;
                final int intValue = ((Integer)o2).intValue();
                final boolean changed = (intValue & 0x3) != 0x2 && enabled;
                final int flags = intValue & 0x1;
                if (composer.shouldExecute(changed, flags)) {
                    ConfirmDialog.render("Item Name", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Unlike cases 26 and 28, the fourth argument carries a size from
            // CollectionUtils.textSize(12), and the two integer arguments that go with it change
            // to 24582 and 262126.
            case 27: {
                final Composer composer2 = (Composer)o;
                final int intValue2 = ((Integer)o2).intValue();
                final boolean changed2 = (intValue2 & 0x3) != 0x2 && enabled;
                final int flags2 = intValue2 & 0x1;
                if (composer2.shouldExecute(changed2, flags2)) {
                    ConfirmDialog.render("Merchant or Note (optional)", null, 0L, CollectionUtils.textSize(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 24582, 0, 262126);
                }
                else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            // The amount placeholder is a literal, not passed through Strings.localize.
            case 26: {
                final Composer composer3 = (Composer)o;
                final int intValue3 = ((Integer)o2).intValue();
                final boolean changed3 = (intValue3 & 0x3) != 0x2 && enabled;
                final int flags3 = intValue3 & 0x1;
                if (composer3.shouldExecute(changed3, flags3)) {
                    ConfirmDialog.render("0.00", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 262142);
                }
                else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
            // Identity body: the second argument is returned as it is and the first is ignored.
            // There is no cast, so any object types are accepted.
            case 25: {
                return o2;
            }
            // Save logic rather than UI. The SaverScope is only cast and never used; the SaveState
            // supplies both the target map and the hash table that is read.
            case 24: {
                final SaverScope saverScope = (SaverScope)o;
                final SaveState saveState = (SaveState)o2;
                // This map is written in place and is also the object returned, so after the call
                // saveState.entries already holds the latest save.
                final Map entries = saveState.entries;
                final ScatterMap table = saveState.table;
                final Object[] keys = table.keys;
                final Object[] values = table.values;
                // ScatterMap keeps one control byte per slot, packed eight to a long. A byte below
                // 128 marks a slot that holds a key, so keys[i] and values[i] are only read for
                // such slots.
                final long[] metadata = table.metadata;
                // The final long of metadata is never started as a group. A metadata array of
                // length 1 gives -1, so the walk is skipped and entries is returned unchanged, or
                // null if it is empty.
                final int lastGroup = metadata.length - 2;
                // Walk the occupied slots of the hash table, eight slots per metadata group
                if (lastGroup >= 0) {
                    int groupIndex = 0;
                    while (true) {
                        long group = metadata[groupIndex];
                        // -9187201950435737472L is 0x8080808080808080L, so a group is skipped only
                        // when every byte has its high bit set and its lowest bit clear. An
                        // occupied byte has its high bit clear, which makes the result differ, so
                        // any group with an occupied slot is scanned.
                        if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                            // Gives 8 for each group before lastGroup and 7 for lastGroup itself.
                            // With lastGroup 1, groupIndex 0 gives ~(-1) = 0, shifted to 0, so 8
                            // slots; groupIndex 1 gives ~0 = -1, whose sign bit shifts down to 1,
                            // so 7 slots.
                            final int slotCount = 8 - (~(groupIndex - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // Tests the lowest byte of group, which belongs to the current
                                // slot because group is shifted right by eight after each slot.
                                if ((0xffL & group) < 128L) {
                                    // Position in the keys and values arrays: group 2, slot 3
                                    // gives 2 * 8 + 3 = 19.
                                    final int index = (groupIndex << 3) + slot;
                                    final Object key = keys[index];
                                    // Each value must be a SaveableStateRegistry; its saved map
                                    // decides whether this key stays in entries.
                                    final Map saved = ((SaveableStateRegistry)values[index]).performSave();
                                    // An empty save removes any earlier entry for this key, so a
                                    // registry that now holds nothing leaves no stale map in
                                    // entries.
                                    if (saved.isEmpty()) {
                                        entries.remove(key);
                                    }
                                    else {
                                        entries.put(key, saved);
                                    }
                                }
                                group >>= 8;
                            }
                            // Only the last group scans fewer than eight slots, so this ends the
                            // walk right after the last group has been scanned.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        // Also ends the walk when the last group was skipped for having no
                        // occupied slot, because the slotCount break is then never reached.
                        if (groupIndex == lastGroup) {
                            break;
                        }
                        groupIndex++;
                    }
                }
                // Returns null rather than an empty map when nothing was saved, so having no state
                // shows up as null.
                return entries.isEmpty() ? null : entries;
            }
            // The text starts with a single left angle quotation mark and is localized. Like case
            // 27 it passes a textSize(12) fourth argument, but with 24576 where case 27 passes
            // 24582.
            case 23: {
                final Composer composer4 = (Composer)o;
                final int intValue4 = ((Integer)o2).intValue();
                final boolean changed4 = (intValue4 & 0x3) != 0x2 && enabled;
                final int flags4 = intValue4 & 0x1;
                if (composer4.shouldExecute(changed4, flags4)) {
                    ConfirmDialog.render(Strings.localize("\u2039 All categories"), null, 0L, CollectionUtils.textSize(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 24576, 0, 262126);
                }
                else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                final Composer composer5 = (Composer)o;
                final int intValue5 = ((Integer)o2).intValue();
                // The low bits are kept in state5 first, but the test is the same as in every
                // other branch.
                final int state5 = intValue5 & 0x3;
                final boolean changed5 = state5 != 2 && enabled;
                final int flags5 = intValue5 & 0x1;
                if (composer5.shouldExecute(changed5, flags5)) {
                    // Creates a Spacer with only default arguments and no text, so this variant
                    // shows no label.
                    Spacer.create(null, 0L, 0.0f, 0L, 0, 0.0f, composer5, 0);
                }
                else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            }
            // Passes AppTheme.getContainerColor as the third argument, with 262138 in place of
            // 262142. The colour is read through the composer, so it is only fetched when the body
            // runs.
            case 21: {
                final Composer composer6 = (Composer)o;
                final int intValue6 = ((Integer)o2).intValue();
                final boolean changed6 = (intValue6 & 0x3) != 0x2 && enabled;
                final int flags6 = intValue6 & 0x1;
                if (composer6.shouldExecute(changed6, flags6)) {
                    ConfirmDialog.render(Strings.localize("Reading the statement\u2026"), null, AppTheme.getContainerColor(composer6), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 262138);
                }
                else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            }
            // Plain localized label with 0 and 262142, the argument pair every localized text case
            // uses when it adds no colour or size.
            case 20: {
                final Composer composer7 = (Composer)o;
                final int intValue7 = ((Integer)o2).intValue();
                final boolean changed7 = (intValue7 & 0x3) != 0x2 && enabled;
                final int flags7 = intValue7 & 0x1;
                if (composer7.shouldExecute(changed7, flags7)) {
                    ConfirmDialog.render(Strings.localize("Password"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 262142);
                }
                else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            }
            // Shows the wrong-password message with no colour or size override.
            case 19: {
                final Composer composer8 = (Composer)o;
                final int intValue8 = ((Integer)o2).intValue();
                final boolean changed8 = (intValue8 & 0x3) != 0x2 && enabled;
                final int flags8 = intValue8 & 0x1;
                if (composer8.shouldExecute(changed8, flags8)) {
                    ConfirmDialog.render(Strings.localize("That password does not open this file"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 262142);
                }
                else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            }
            // Uses the same container colour override as case 21, here for the locked-file
            // message.
            case 18: {
                final Composer composer9 = (Composer)o;
                final int intValue9 = ((Integer)o2).intValue();
                final boolean changed9 = (intValue9 & 0x3) != 0x2 && enabled;
                final int flags9 = intValue9 & 0x1;
                if (composer9.shouldExecute(changed9, flags9)) {
                    ConfirmDialog.render(Strings.localize("This PDF is locked"), null, AppTheme.getContainerColor(composer9), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 262138);
                }
                else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            }
            // Localized name label with default styling.
            case 17: {
                final Composer composer10 = (Composer)o;
                final int intValue10 = ((Integer)o2).intValue();
                final boolean changed10 = (intValue10 & 0x3) != 0x2 && enabled;
                final int flags10 = intValue10 & 0x1;
                if (composer10.shouldExecute(changed10, flags10)) {
                    ConfirmDialog.render(Strings.localize("Friend's name"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 262142);
                }
                else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            }
            // Localized purpose prompt with default styling.
            case 16: {
                final Composer composer11 = (Composer)o;
                final int intValue11 = ((Integer)o2).intValue();
                final boolean changed11 = (intValue11 & 0x3) != 0x2 && enabled;
                final int flags11 = intValue11 & 0x1;
                if (composer11.shouldExecute(changed11, flags11)) {
                    ConfirmDialog.render(Strings.localize("What was it for?"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 0, 0, 262142);
                }
                else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            }
            // Localized short quantity label; no size override is given.
            case 15: {
                final Composer composer12 = (Composer)o;
                final int intValue12 = ((Integer)o2).intValue();
                final boolean changed12 = (intValue12 & 0x3) != 0x2 && enabled;
                final int flags12 = intValue12 & 0x1;
                if (composer12.shouldExecute(changed12, flags12)) {
                    ConfirmDialog.render(Strings.localize("Qty"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 262142);
                }
                else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            }
            // Localized form of the same hint text that the default branch shows as a literal.
            case 14: {
                final Composer composer13 = (Composer)o;
                final int intValue13 = ((Integer)o2).intValue();
                final boolean changed13 = (intValue13 & 0x3) != 0x2 && enabled;
                final int flags13 = intValue13 & 0x1;
                if (composer13.shouldExecute(changed13, flags13)) {
                    ConfirmDialog.render(Strings.localize("Milk, Bread, Rice..."), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 0, 0, 262142);
                }
                else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            }
            // Localized twin of the literal label in case 28, passed with 0 instead of 6.
            case 13: {
                final Composer composer14 = (Composer)o;
                final int intValue14 = ((Integer)o2).intValue();
                final boolean changed14 = (intValue14 & 0x3) != 0x2 && enabled;
                final int flags14 = intValue14 & 0x1;
                if (composer14.shouldExecute(changed14, flags14)) {
                    ConfirmDialog.render(Strings.localize("Item Name"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 262142);
                }
                else {
                    composer14.skipToGroupEnd();
                }
                return unit;
            }
            // Localized example hint with default styling.
            case 12: {
                final Composer composer15 = (Composer)o;
                final int intValue15 = ((Integer)o2).intValue();
                final boolean changed15 = (intValue15 & 0x3) != 0x2 && enabled;
                final int flags15 = intValue15 & 0x1;
                if (composer15.shouldExecute(changed15, flags15)) {
                    ConfirmDialog.render(Strings.localize("e.g. Weekly Groceries, Home Hardware"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 0, 0, 262142);
                }
                else {
                    composer15.skipToGroupEnd();
                }
                return unit;
            }
            // Localized list-name label with default styling.
            case 11: {
                final Composer composer16 = (Composer)o;
                final int intValue16 = ((Integer)o2).intValue();
                final boolean changed16 = (intValue16 & 0x3) != 0x2 && enabled;
                final int flags16 = intValue16 & 0x1;
                if (composer16.shouldExecute(changed16, flags16)) {
                    ConfirmDialog.render(Strings.localize("List Name"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer16, 0, 0, 262142);
                }
                else {
                    composer16.skipToGroupEnd();
                }
                return unit;
            }
            // Passes both a colour from AppTheme.getInverseColor and a size from textSize(13),
            // together with 24576 and 262122. Case 9 uses the same set for its longer message.
            case 10: {
                final Composer composer17 = (Composer)o;
                final int intValue17 = ((Integer)o2).intValue();
                final boolean changed17 = (intValue17 & 0x3) != 0x2 && enabled;
                final int flags17 = intValue17 & 0x1;
                if (composer17.shouldExecute(changed17, flags17)) {
                    ConfirmDialog.render(Strings.localize("Removes all items from this checklist. The checklist container stays ready to reuse."), null, AppTheme.getInverseColor(composer17), CollectionUtils.textSize(13), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer17, 24576, 0, 262122);
                }
                else {
                    composer17.skipToGroupEnd();
                }
                return unit;
            }
            // Same inverse colour and 13 size text as case 10, applied to the checklist removal
            // message.
            case 9: {
                final Composer composer18 = (Composer)o;
                final int intValue18 = ((Integer)o2).intValue();
                final boolean changed18 = (intValue18 & 0x3) != 0x2 && enabled;
                final int flags18 = intValue18 & 0x1;
                if (composer18.shouldExecute(changed18, flags18)) {
                    ConfirmDialog.render(Strings.localize("This removes the checklist and its items from Shopping Lists. Logged expenses in Records are kept safely."), null, AppTheme.getInverseColor(composer18), CollectionUtils.textSize(13), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer18, 24576, 0, 262122);
                }
                else {
                    composer18.skipToGroupEnd();
                }
                return unit;
            }
            // Renders an icon button instead of text: the add icon, a localized content label and
            // the accent colour. The modifier slot is null and the last two integers are 0 and 4,
            // unlike cases 2 and 7, which pass a sized modifier with 384 and 0.
            case 8: {
                final Composer composer19 = (Composer)o;
                final int intValue19 = ((Integer)o2).intValue();
                final boolean changed19 = (intValue19 & 0x3) != 0x2 && enabled;
                final int flags19 = intValue19 & 0x1;
                if (composer19.shouldExecute(changed19, flags19)) {
                    IconButtonRow.render(CategoryIcons.addIcon(), Strings.localize("Add item"), null, AppTheme.getAccentColor(composer19), composer19, 0, 4);
                }
                else {
                    composer19.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                final Composer composer20 = (Composer)o;
                final int intValue20 = ((Integer)o2).intValue();
                final boolean changed20 = (intValue20 & 0x3) != 0x2 && enabled;
                final int flags20 = intValue20 & 0x1;
                if (composer20.shouldExecute(changed20, flags20)) {
                    ImageVector clearAllIcon;
                    // Build the icon once and cache it
                    if ((clearAllIcon = IconCatalog.clearAllIcon) == null) {
                        // Viewport and size are both 24 by 24. The first run stores the built
                        // vector in IconCatalog.clearAllIcon, so later runs read the static field
                        // and skip all path building.
                        final ImageVector.Builder imageVectorBuilder = ImageVectorBuilder.INSTANCE.invoke("Outlined.ClearAll", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        final int fillType = VectorDefaults.defaultFillType;
                        final SolidColor brush = GraphicsKt.SolidColorBrush(ColorValues.defaultColor);
                        final PathBuilder pathBuilder = new PathBuilder();
                        // First bar: from (5,13) right 14 to (19,13), up 2 to (19,11), back to
                        // (5,11), then down 2 to the start, which makes a 14 by 2 rectangle.
                        pathBuilder.moveTo(5.0f, 13.0f);
                        pathBuilder.horizontalLineToRelative(14.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.lineTo(5.0f, 11.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.close();
                        // Second bar has the same shape at (3,15) to (17,17), two units left of
                        // and four units below the first.
                        pathBuilder.moveTo(3.0f, 17.0f);
                        pathBuilder.horizontalLineToRelative(14.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.lineTo(3.0f, 15.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.close();
                        // Third subpath starts at (7,7), goes down to (7,9) and right to (21,9);
                        // its remaining coordinates, 21,7 and 7,7, are handed to
                        // PathSteps.appendSegments.
                        pathBuilder.moveTo(7.0f, 7.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.horizontalLineToRelative(14.0f);
                        PathSteps.appendSegments(pathBuilder, 21.0f, 7.0f, 7.0f, 7.0f);
                        // All three subpaths are added as one path with a single solid brush of
                        // the default colour, using the nodes collected so far.
                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.getNodes(), brush);
                        clearAllIcon = imageVectorBuilder.build();
                        // Written only after build returns, so if anything above throws, the field
                        // stays null and the next run builds the icon again.
                        IconCatalog.clearAllIcon = clearAllIcon;
                    }
                    final String clearLabel = Strings.localize("Clear checklist");
                    final long clearTint = AppTheme.getInverseColor(composer20);
                    // Sized through Dimens.size with 19, and passes 384 where the unsized icon
                    // buttons pass 0.
                    IconButtonRow.render(clearAllIcon, clearLabel, Dimens.size(modifier, 19), clearTint, composer20, 384, 0);
                }
                else {
                    composer20.skipToGroupEnd();
                }
                return unit;
            }
            // Back button tinted with the container colour instead of the accent colour used in
            // case 8.
            case 6: {
                final Composer composer21 = (Composer)o;
                final int intValue21 = ((Integer)o2).intValue();
                final boolean changed21 = (intValue21 & 0x3) != 0x2 && enabled;
                final int flags21 = intValue21 & 0x1;
                if (composer21.shouldExecute(changed21, flags21)) {
                    IconButtonRow.render(CategoryIcons.backIcon(), Strings.localize("Back"), null, AppTheme.getContainerColor(composer21), composer21, 0, 4);
                }
                else {
                    composer21.skipToGroupEnd();
                }
                return unit;
            }
            // Localized merchant title label with default styling.
            case 5: {
                final Composer composer22 = (Composer)o;
                final int intValue22 = ((Integer)o2).intValue();
                final boolean changed22 = (intValue22 & 0x3) != 0x2 && enabled;
                final int flags22 = intValue22 & 0x1;
                if (composer22.shouldExecute(changed22, flags22)) {
                    ConfirmDialog.render(Strings.localize("Merchant / Expense Title"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer22, 0, 0, 262142);
                }
                else {
                    composer22.skipToGroupEnd();
                }
                return unit;
            }
            // Localized unit example hint with default styling.
            case 4: {
                final Composer composer23 = (Composer)o;
                final int intValue23 = ((Integer)o2).intValue();
                final boolean changed23 = (intValue23 & 0x3) != 0x2 && enabled;
                final int flags23 = intValue23 & 0x1;
                if (composer23.shouldExecute(changed23, flags23)) {
                    ConfirmDialog.render(Strings.localize("e.g. jar, bunch, tray, tin"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer23, 0, 0, 262142);
                }
                else {
                    composer23.skipToGroupEnd();
                }
                return unit;
            }
            // Localized custom unit label with default styling.
            case 3: {
                final Composer composer24 = (Composer)o;
                final int intValue24 = ((Integer)o2).intValue();
                final boolean changed24 = (intValue24 & 0x3) != 0x2 && enabled;
                final int flags24 = intValue24 & 0x1;
                if (composer24.shouldExecute(changed24, flags24)) {
                    ConfirmDialog.render(Strings.localize("Custom Unit"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer24, 0, 0, 262142);
                }
                else {
                    composer24.skipToGroupEnd();
                }
                return unit;
            }
            // Same layout as case 7, but uses the delete icon from CollectionUtils and size 18
            // instead of 19. The icon is fetched through CollectionUtils on every run, not cached
            // in this class.
            case 2: {
                final Composer composer25 = (Composer)o;
                final int intValue25 = ((Integer)o2).intValue();
                final boolean changed25 = (intValue25 & 0x3) != 0x2 && enabled;
                final int flags25 = intValue25 & 0x1;
                if (composer25.shouldExecute(changed25, flags25)) {
                    final ImageVector deleteIcon = CollectionUtils.deleteIcon();
                    final String deleteLabel = Strings.localize("Delete checklist");
                    final long deleteTint = AppTheme.getInverseColor(composer25);
                    IconButtonRow.render(deleteIcon, deleteLabel, Dimens.size(modifier, 18), deleteTint, composer25, 384, 0);
                }
                else {
                    composer25.skipToGroupEnd();
                }
                return unit;
            }
            // The quantity default is a literal, not localized, and is passed with 6 like the
            // other literal cases.
            case 1: {
                final Composer composer26 = (Composer)o;
                final int intValue26 = ((Integer)o2).intValue();
                final boolean changed26 = (intValue26 & 0x3) != 0x2 && enabled;
                final int flags26 = intValue26 & 0x1;
                if (composer26.shouldExecute(changed26, flags26)) {
                    ConfirmDialog.render("1", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer26, 6, 0, 262142);
                }
                else {
                    composer26.skipToGroupEnd();
                }
                return unit;
            }
            // Localized title label with default styling, the last case before the switch ends.
            case 0: {
                final Composer composer27 = (Composer)o;
                final int intValue27 = ((Integer)o2).intValue();
                final boolean changed27 = (intValue27 & 0x3) != 0x2 && enabled;
                final int flags27 = intValue27 & 0x1;
                if (composer27.shouldExecute(changed27, flags27)) {
                    ConfirmDialog.render(Strings.localize("Edit Profile Name"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer27, 0, 0, 262142);
                }
                else {
                    composer27.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
