/*
 * Serves as one shared callable for 31 small UI pieces, picked by the constructor's switchIndex
 * each time invoke runs. Cases 0 and 1 are measure blocks: they read a MeasureScope, a Measurable
 * and a ConstraintsHolder from the three slots, measure the child with padded constraints, and
 * return the layout result. Every other case is composable content: it reads a Composer and a
 * changed mask from slots 2 and 3, then either emits labels, icons and spacers or skips its group.
 * Cases 11 and 21 also emit a layout node of their own around their children.
 */
package app.ui

import c1.*
import app.db.shareIcon
import app.layout.measure.*
import app.unit.*
import app.collections.EmptyLines
import app.coroutine.ComposeStates
import app.coroutine.Composer
import app.coroutine.ComposerImpl
import app.db.CloseUtil
import app.icons.ImageVector
import app.language.Strings
import app.layout.Alignment
import app.layout.BoxPolicies
import app.layout.ComposeMemo
import app.layout.Dimens
import app.layout.Spacers
import app.layout.function.Alignments
import app.layout.function.ModifierCompanion
import app.layout.function.ModifierFactory
import app.layout.measure.Measurable
import app.layout.measure.MeasureScope
import app.layout.function.ConfirmDialog
import app.layout.function.IconButtonRow
import app.node.ComposeNodeOps
import app.res.UiStrings
import app.text.ButtonTheme
import app.theme.AppTheme
import app.unit.ConstraintsHolder
import app.unit.ConstraintsMath
import sb.ButtonContent

/**
 * Several measure and composable content lambdas in one class, selected by [switchIndex].
 */
class ComposeContentLambda(val switchIndex: Int) : ButtonContent {
    /**
     * Reads its arguments by switchIndex, and no case checks types. A slot of the wrong type
     * throws ClassCastException as soon as it is cast. Cases 0 and 1 return the value from
     * layout.layout. Every other case ignores slot_1 and falls through to return Unit.
     */
    override fun invoke(slot_1: Any?, slot_2: Any?, slot_3: Any?): Any? {
        // Only 0 through 28 have their own branch. Any other value, including a negative one,
        // reaches the else branch and shows the "Close" label.
        when (switchIndex) {
            0 -> {
                val layout = (slot_1 as MeasureScope)
                val measurable = (slot_2 as Measurable)
                val constraints = (slot_3 as ConstraintsHolder)
                // The horizontal padding per side comes from MenuDefaults.defaultSpacing, rounded
                // to whole pixels by the scope's density.
                val extra = layout.roundToPx(MenuDefaults.defaultSpacing)
                val value = constraints.value
                val doubled = extra * 2
                // The padding for both sides, doubled, goes in the first argument of
                // ConstraintsMath.offset and the second stays 0. Case 1 swaps these two places.
                val placeable = measurable.measure(ConstraintsMath.offset(doubled, 0, value))
                val height = placeable.height
                // Only the width is reduced by both sides' padding, and the height is passed
                // through unchanged. For example, extra 8 gives doubled 16, so a placeable 116
                // wide is reported as 100 wide.
                val width = placeable.width - doubled
                // ScrollStep gets the per-side padding, the flag 1 and the placeable for the
                // placement step. EmptyLines.instance fills the argument between size and
                // placement.
                return layout.layout(width, height, EmptyLines.instance, ScrollStep(extra, 1, placeable))
            }
            1 -> {
                val layout = (slot_1 as MeasureScope)
                val measurable = (slot_2 as Measurable)
                val constraints = (slot_3 as ConstraintsHolder)
                // Same shape as case 0, but the padding comes from MenuDefaults.defaultOffset and
                // works on the vertical axis.
                val extra = layout.roundToPx(MenuDefaults.defaultOffset)
                val value = constraints.value
                val doubled = extra * 2
                // Here doubled is the second argument of ConstraintsMath.offset and the first is
                // 0, the reverse of case 0.
                val placeable = measurable.measure(ConstraintsMath.offset(0, doubled, value))
                // Only the height loses both sides' padding. For example, extra 4 gives doubled 8,
                // so a placeable 48 tall is reported as 40 tall, and the width is kept.
                val height = placeable.height - doubled
                val width = placeable.width
                // ScrollStep gets the flag 0 here, where case 0 passes 1, along with the padding
                // and the placeable.
                return layout.layout(width, height, EmptyLines.instance, ScrollStep(extra, 0, placeable))
            }
            2 -> {
                val composer = slot_2 as Composer
                // The first shouldExecute argument is bit 0x01 of changed. The second is false
                // only when bit 0x10 is set and bit 0x01 is clear. For example, changed 16 gives
                // 16 and 0x11 = 16, so false, while changed 17 gives 17, so true.
                val changed = slot_3 as Int
                // The downcast needs the concrete ComposerImpl, because shouldExecute,
                // skipToGroupEnd and the node calls used below are called on it.
                val composerImpl = composer as ComposerImpl
                // Runs the content only when the composer asks for it, otherwise skips the group
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The label goes through Strings.localize first. The third argument is the
                    // container colour read from AppTheme with this composer, where several other
                    // cases pass 0L there.
                    ConfirmDialog(Strings.localize("Use screen lock"), null, AppTheme.getContainerColor(composer), 0L, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 262138)
                } else {
                    // When shouldExecute returns false, nothing is emitted and the group is
                    // skipped to its end.
                    composerImpl.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = slot_2 as Composer
                val changed = slot_3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Passes only the localized text. The colour slot and the other value slots
                    // are left at 0L, null or 0.
                    ConfirmDialog(Strings.localize("Unlock"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = slot_2 as Composer
                val changed = slot_3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Case 4 matches cases 7, 12, 14 and 16 argument for argument, so these five
                    // indices give the same "Cancel" label.
                    ConfirmDialog(Strings.localize("Cancel"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            5 -> {
                val composer = slot_2 as Composer
                val changed = slot_3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The colour comes from AppTheme's on-surface colour. The call otherwise
                    // matches case 2, including the final value 262138.
                    ConfirmDialog(Strings.localize("Forgot PIN?"), null, AppTheme.getOnSurfaceColor(composer), 0L, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 0, 0, 262138)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = slot_2 as Composer
                val changed = slot_3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Same plain form as the Cancel cases, with only the localized text changed.
                    ConfirmDialog(Strings.localize("Erase everything"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            7 -> {
                val composer = slot_2 as Composer
                val changed = slot_3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    ConfirmDialog(Strings.localize("Cancel"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            8 -> {
                val composer = slot_2 as Composer
                val changed = slot_3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Emits three children in order: an icon, a 6-unit horizontal spacer, then the
                    // label.
                    val icon = UiStrings.deleteIcon()
                    val tint = AppTheme.getBorderColor(composer)
                    // The icon is sized 16 on an empty modifier and tinted with the border colour,
                    // which the label reuses below.
                    IconButtonRow(icon, null, Dimens.size(ModifierCompanion.empty, 16), tint, composer, 432, 0)
                    Spacers.spacer(composer, Dimens.width(6))
                    val text = Strings.localize("Delete Category")
                    val fontSize = UiStrings.sp(13)
                    val weight = ButtonTheme.emphasis
                    // Besides the border colour, the label sets font size sp(13) and
                    // ButtonTheme.emphasis. This matches the 1597440 value that cases 24 to 26
                    // also pass when they set both.
                    ConfirmDialog(text, null, AppTheme.getBorderColor(composer), fontSize, weight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        1597440, 0, 262058)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            9 -> {
                val composer = slot_2 as Composer
                val changed = slot_3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Sets the container colour and ButtonTheme.emphasis but no font size, so the
                    // size slot stays 0L.
                    ConfirmDialog(Strings.localize("Cancel"), null, AppTheme.getContainerColor(composer), 0L, ButtonTheme.emphasis, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 1572864, 0, 262074)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            10 -> {
                val composer = slot_2 as Composer
                val changed = slot_3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Uses the outline colour and ButtonTheme.strongEmphasis, the only case here
                    // that passes strongEmphasis.
                    ConfirmDialog(Strings.localize("Delete"), null, AppTheme.getOutlineColor(composer), 0L, ButtonTheme.strongEmphasis, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 1572864, 0, 262074)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            11 -> {
                val composer = slot_2 as Composer
                val changed = slot_3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The node's modifier is built in order: full width at fraction 1.0f on an
                    // empty modifier, then Spacers.padding with 0.0f, 24 and 1.
                    val modifier = Spacers.padding(Dimens.fillWidth(ModifierCompanion.empty, 1.0f), 0.0f, 24, 1)
                    // The box measure policy uses Alignments.boxAlignment and false, and is
                    // written into the node below.
                    val measurePolicy = BoxPolicies.boxPolicy(Alignments.boxAlignment, false)
                    // The compound key hash, the current local map and the materialized modifier
                    // are all read before the node starts. The setters below then store them on
                    // the node.
                    val keyHash = composerImpl.compoundKey.hashCode()
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = ModifierFactory.materialize(composer, modifier)
                    val factory = ComposeNodeOps.constructor
                    // Emits the layout node that holds the text below
                    composerImpl.startReusableNode()
                    // While inserting, a new node is built from ComposeNodeOps.constructor.
                    // Otherwise the node already at this position is reused with useNode.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    // Setters run in this order: measure policy, local map, key hash, then
                    // initNode, and the modifier last. Only after that are children emitted.
                    ComposeStates.set(composer, measurePolicy, ComposeNodeOps.setMeasurePolicy)
                    ComposeStates.set(composer, localMap, ComposeNodeOps.setLocalMap)
                    ComposeStates.set(composer, keyHash, ComposeNodeOps.setKeyHash)
                    ComposeStates.init(composer, ComposeNodeOps.initNode)
                    ComposeStates.set(composer, materialized, ComposeNodeOps.setModifier)
                    val text = Strings.localize("No matching categories found")
                    val fontSize = UiStrings.sp(13)
                    // This label is the only child emitted inside the box node. It uses the
                    // on-surface colour and font size sp(13).
                    ConfirmDialog(text, null, AppTheme.getOnSurfaceColor(composer), fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        24576, 0, 262122)
                    // Closes the node opened by startReusableNode. Without it, the text and any
                    // later output would stay nested inside this box.
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            12 -> {
                val composer = slot_2 as Composer
                val changed = slot_3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    ConfirmDialog(Strings.localize("Cancel"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            13 -> {
                val composer = slot_2 as Composer
                val changed = slot_3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // "OK" is passed as a raw string without Strings.localize, unlike the other
                    // labels. It also passes 6 where the plain Cancel cases pass 0.
                    ConfirmDialog("OK", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                        262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            14 -> {
                val composer = slot_2 as Composer
                val changed = slot_3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    ConfirmDialog(Strings.localize("Cancel"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            15 -> {
                val composer = slot_2 as Composer
                val changed = slot_3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Identical to case 13, so indices 13 and 15 produce the same output.
                    ConfirmDialog("OK", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                        262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            16 -> {
                val composer = slot_2 as Composer
                val changed = slot_3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    ConfirmDialog(Strings.localize("Cancel"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            17 -> {
                val composer = slot_2 as Composer
                val changed = slot_3 as Int
                val composerImpl = composer as ComposerImpl
                // Empty content
                if (!composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Only this skip path does anything. When shouldExecute returns true, the case
                    // emits nothing at all.
                    composerImpl.skipToGroupEnd()
                }
            }
            18 -> {
                val composer = slot_2 as Composer
                val changed = slot_3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Sets ButtonTheme.emphasis with no colour, together with 1572864 as in cases
                    // 9, 10 and 23.
                    ConfirmDialog(Strings.localize("Open Android Settings"), null, 0L, 0L, ButtonTheme.emphasis, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 1572864, 0, 262078)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            19 -> {
                val composer = slot_2 as Composer
                val changed = slot_3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Same icon-spacer-label pattern as case 8, but the icon is 18, the spacer is
                    // 4 and the label is sp(12) with no weight.
                    val icon = UiStrings.deleteIcon()
                    val tint = AppTheme.getBorderColor(composer)
                    IconButtonRow(icon, null, Dimens.size(ModifierCompanion.empty, 18), tint, composer, 432, 0)
                    Spacers.spacer(composer, Dimens.width(4))
                    // The icon tint and the label colour are both the border colour, read
                    // separately from AppTheme for each.
                    ConfirmDialog(Strings.localize("Delete"), null, AppTheme.getBorderColor(composer), UiStrings.sp(12), null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 24576, 0, 262122)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            20 -> {
                val composer = slot_2 as Composer
                val changed = slot_3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Uses the on-surface colour, in the same form as case 5.
                    ConfirmDialog(Strings.localize("Not Now"), null, AppTheme.getOnSurfaceColor(composer), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 262138)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            21 -> {
                val composer = slot_2 as Composer
                val changed = slot_3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val alignment = Alignments.rowAlignment
                    // The row policy spaces children 8 units apart with Alignments.rowAlignment.
                    // It is built through ComposeMemo with this composer and 54.
                    val rowPolicy = ComposeMemo.rowPolicy(Alignment.spaced(8), alignment, composer, 54)
                    val keyHash = composerImpl.compoundKey.hashCode()
                    val localMap = composerImpl.currentLocalMap()
                    val empty = ModifierCompanion.empty
                    // The same empty modifier is materialized for the row node and is later the
                    // base of the icon's 18-unit size.
                    val materialized = ModifierFactory.materialize(composer, empty)
                    val factory = ComposeNodeOps.constructor
                    // Emits the row node that holds the icon and the notice text
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeStates.set(composer, rowPolicy, ComposeNodeOps.setMeasurePolicy)
                    ComposeStates.set(composer, localMap, ComposeNodeOps.setLocalMap)
                    ComposeStates.set(composer, keyHash, ComposeNodeOps.setKeyHash)
                    ComposeStates.init(composer, ComposeNodeOps.initNode)
                    ComposeStates.set(composer, materialized, ComposeNodeOps.setModifier)
                    val icon = ImageVector.noticeIcon()
                    val tint = AppTheme.getPrimaryColor(composer)
                    // The icon comes from ImageVector.noticeIcon, tinted with the primary colour,
                    // as the first child of the row.
                    IconButtonRow(icon, null, Dimens.size(empty, 18), tint, composer, 432, 0)
                    val text = Strings.localize("Non-payment apps (messages, chat, email, social) are ignored immediately. Notification text stays on this phone and is never uploaded. A category may be suggested from your past choices; nothing is filed until you confirm it.")
                    val fontSize = UiStrings.sp(11)
                    // The second child is the long notice text in the container colour at sp(11),
                    // spaced 8 units from the icon by the row policy.
                    ConfirmDialog(text, null, AppTheme.getContainerColor(composer), fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        24576, 0, 262122)
                    // Closes the row node, so both the icon and the text stay inside it.
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            22 -> {
                val composer = slot_2 as Composer
                val changed = slot_3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The share icon comes from CloseUtil. Unlike the other icons it passes 0L as
                    // tint and 8 as the last argument, where the others pass 0.
                    IconButtonRow(CloseUtil.shareIcon(), null, Dimens.size(ModifierCompanion.empty, 18), 0L, composer, 432, 8)
                    Spacers.spacer(composer, Dimens.width(6))
                    // After a 6-unit spacer the label goes in the plain form, with no colour or
                    // size set.
                    ConfirmDialog(Strings.localize("Share"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            23 -> {
                val composer = slot_2 as Composer
                val changed = slot_3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Same argument layout as case 9, with the on-surface colour in place of the
                    // container colour.
                    ConfirmDialog(Strings.localize("Later"), null, AppTheme.getOnSurfaceColor(composer), 0L, ButtonTheme.emphasis, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 1572864, 0, 262074)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            24 -> {
                val composer = slot_2 as Composer
                val changed = slot_3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Cases 24, 25 and 26 differ only in the localized text. Each uses the primary
                    // colour, sp(12) and ButtonTheme.emphasis.
                    val text = Strings.localize("Open Settings")
                    val fontSize = UiStrings.sp(12)
                    val weight = ButtonTheme.emphasis
                    ConfirmDialog(text, null, AppTheme.getPrimaryColor(composer), fontSize, weight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        1597440, 0, 262058)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            25 -> {
                val composer = slot_2 as Composer
                val changed = slot_3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val text = Strings.localize("Open System Installer")
                    val fontSize = UiStrings.sp(12)
                    val weight = ButtonTheme.emphasis
                    ConfirmDialog(text, null, AppTheme.getPrimaryColor(composer), fontSize, weight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        1597440, 0, 262058)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            26 -> {
                val composer = slot_2 as Composer
                val changed = slot_3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val text = Strings.localize("Open Install Permission Settings")
                    val fontSize = UiStrings.sp(12)
                    val weight = ButtonTheme.emphasis
                    ConfirmDialog(text, null, AppTheme.getPrimaryColor(composer), fontSize, weight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        1597440, 0, 262058)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            27 -> {
                val composer = slot_2 as Composer
                val changed = slot_3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Uses the primary colour with no size or weight, in the same form as case 2.
                    ConfirmDialog(Strings.localize("Yes, record it"), null, AppTheme.getPrimaryColor(composer), 0L, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 262138)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            28 -> {
                val composer = slot_2 as Composer
                val changed = slot_3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Same "Share" label as case 22, but with no icon or spacer before it.
                    ConfirmDialog(Strings.localize("Share"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                // Reached by every switchIndex outside 0 to 28. It renders the localized "Close"
                // label in the plain form.
                val composer = slot_2 as Composer
                val changed = slot_3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    ConfirmDialog(Strings.localize("Close"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
        // Only the composable cases reach this line, because cases 0 and 1 return their layout
        // result earlier.
        return Unit
    }
}
