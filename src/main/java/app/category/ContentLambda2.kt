/*
 * Provides a set of small UI content blocks behind one two-argument function object, and the
 * caseIndex given at construction picks which block invoke runs. Most branches treat p1 as a
 * Composer and p2 as an Int of change flags. They pass the low flag bits to shouldCompose, then
 * either draw icons and translated text through IconButtonRow and ConfirmDialog or call skipGroup.
 * Branches 0, 12 and 16 also emit a layout node: start it, create or reuse it, push measure
 * policy, locals, key hash and modifier into it, emit children, then close it with endGroup(true).
 * Branches 25 and 26 draw nothing: one returns a Story's key and the other returns its list
 * argument unchanged.
 */
package app.category

import c1.*
import app.category.entry.ForecastEntry
import app.coroutine.ComposeStates
import app.coroutine.Composer
import app.coroutine.ComposerImpl
import app.finance.PaymentApps
import app.finance.Story
import app.language.Strings
import app.layout.Alignment
import app.layout.Box
import app.layout.ComposeMemo
import app.layout.Dimens
import app.layout.PaddingFactory
import app.layout.function.ConfirmDialog
import app.layout.function.IconButtonRow
import app.theme.AppTheme
import font.ButtonTheme
import ui.Alignments
import ui.ModifierCompanion
import ui.ModifierFactory
import node.ColorRoles
import functions.TwoArgFunction
import scroll.Scroll
import icons.CategoryIcons
import catalog.IconCatalog
import glyphs.Icons
import units.CollectionUtils
import textutil.HashCombiner
import saver.ListSaverScope
import verify.VerifiedIcons

/**
 * caseIndex is public through JvmField and is read on every invoke, so one instance always runs
 * the same branch. Values 0 to 28 pick a numbered branch, and any other value, negative ones
 * included, falls through to the else branch.
 */
class ContentLambda2(@JvmField val caseIndex: Int, marker: Byte) : TwoArgFunction<Any?, Any?, Any?> {

    // The single-argument form always selects case 24.
    constructor(ignored: Int) : this(24, 0)

    /**
     * Returns Unit from every drawing branch, the Story key from branch 25 and the list itself
     * from branch 26. Every branch casts its arguments directly, so arguments of the wrong type
     * throw ClassCastException instead of yielding null.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Int).toLong()
                // The two low flag bits decide skipping. For example, changed = 2 gives 2 and 3 =
                // 2, so skipping is false, while changed = 3 or 0 gives true. bit keeps only the
                // lowest flag, so 3 gives 1 and 2 gives 0. shouldCompose receives both values, and
                // its answer alone chooses between drawing and skipGroup.
                val skipping = (changed and 3).toInt() != 2
                val bit = (changed and 1).toInt()
                // Fails with ClassCastException for any other Composer implementation, because the
                // node and group calls below exist only on ComposerImpl.
                val c = composer as ComposerImpl
                if (c.shouldCompose(bit, skipping)) {
                    // Padding of 10 horizontally and 5 vertically wraps a row whose children are
                    // spaced 4 apart and aligned by the row's vertical alignment.
                    val outerPad = PaddingFactory.symmetric(ModifierCompanion.Empty, 10f, 5f)
                    val colBox = ComposeMemo.rowPolicy(Alignment.spacing(4f), Alignments.ROW_VERTICAL, composer, 54)
                    // Long.hashCode folds the 64-bit key into an Int by xoring its high and low
                    // halves. A keyHash of 0x100000002 gives 1 xor 2 = 3.
                    val compGr = java.lang.Long.hashCode(c.keyHash)
                    val pl = c.currentLocals()
                    // The padding modifier is materialized against this composer before the node
                    // opens, so the SET_MODIFIER update below receives the resolved result.
                    val comp = ModifierFactory.materialize(composer, outerPad)
                    val factory = ColorRoles.NODE_FACTORY
                    // Order matters here. startNode comes first, then createNode on first
                    // insertion or useNode when the node already exists, and only after that the
                    // setters, which write into that current node. Children emitted after the
                    // setters belong to this node until endGroup(true).
                    c.startNode()
                    if (c.inserting) c.createNode(factory) else c.useNode()
                    ComposeStates.update(composer, colBox, ColorRoles.SET_MEASURE_POLICY)
                    ComposeStates.update(composer, pl, ColorRoles.SET_LOCALS)
                    ComposeStates.update(composer, compGr, ColorRoles.SET_KEY_HASH)
                    // This step takes no value, unlike the surrounding updates, and it sits
                    // between the key hash and the modifier update.
                    ComposeStates.applySetter(composer, ColorRoles.NODE_REFRESH)
                    ComposeStates.update(composer, comp, ColorRoles.SET_MODIFIER)
                    // The row's two children are an add icon of size 14 with no description and a
                    // translated New label in the same secondary color, size 11 with emphasis
                    // weight.
                    IconButtonRow.icon(CategoryIcons.addIcon(), null, Dimens.size(ModifierCompanion.Empty, 14f), AppTheme.getSecondaryColor(composer), composer, 432, 0)
                    val componentType = Strings.translate("New")
                    val sp = CollectionUtils.fontSize(11)
                    val weight = ButtonTheme.EMPHASIS
                    val color = AppTheme.getSecondaryColor(composer)
                    ConfirmDialog.text(componentType, null, color, sp, weight, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058)
                    // Passing true closes the node opened by startNode. The else branch opened no
                    // node, so it only skips.
                    c.endGroup(true)
                } else {
                    // When shouldCompose returns false, no node, icon or text is emitted on this
                    // pass.
                    c.skipGroup()
                }
                kotlin.Unit
            }
            // Shows a close icon of size 18 in the inverse color with a translated Close
            // description. Branch 4 uses the same icon at 16 with a Clear description.
            1 -> {
                val composer = p1 as Composer
                val changed = (p2 as Int).toLong()
                val dirty = changed
                val skipping = (dirty and 3).toInt() != 2
                val bit = (dirty and 1).toInt()
                val c = composer as ComposerImpl
                if (c.shouldCompose(bit, skipping)) {
                    IconButtonRow.icon(
                        Icons.closeIcon(), Strings.translate("Close"),
                        Dimens.size(ModifierCompanion.Empty, 18f),
                        AppTheme.getInverseColor(composer), composer, 384, 0
                    )
                } else {
                    c.skipGroup()
                }
                kotlin.Unit
            }
            // Shows the search prompt for categories and subcategories at size 13, with the color
            // argument left at 0.
            2 -> {
                val composer = p1 as Composer
                val changed = (p2 as Int).toLong()
                val skipping = (changed and 3).toInt() != 2
                val bit = (changed and 1).toInt()
                val c = composer as ComposerImpl
                if (c.shouldCompose(bit, skipping)) {
                    ConfirmDialog.text(
                        Strings.translate("Search categories or subcategories..."),
                        null, 0, CollectionUtils.fontSize(13), null, 0, null, null, 0, 0,
                        false, 0, 0, null, null, composer, 24576, 0, 262126
                    )
                } else {
                    c.skipGroup()
                }
                kotlin.Unit
            }
            // Shows the leading icon with no content description, size 18, in the inverse color.
            3 -> {
                val composer = p1 as Composer
                val changed = (p2 as Int).toLong()
                val skipping = (changed and 3).toInt() != 2
                val bit = (changed and 1).toInt()
                val c = composer as ComposerImpl
                if (c.shouldCompose(bit, skipping)) {
                    IconButtonRow.icon(
                        IconCatalog.leadingIcon(), null, Dimens.size(ModifierCompanion.Empty, 18f),
                        AppTheme.getInverseColor(composer), composer, 432, 0
                    )
                } else {
                    c.skipGroup()
                }
                kotlin.Unit
            }
            4 -> {
                val composer = p1 as Composer
                val changed = (p2 as Int).toLong()
                val dirty = changed
                val skipping = (dirty and 3).toInt() != 2
                val bit = (dirty and 1).toInt()
                val c = composer as ComposerImpl
                if (c.shouldCompose(bit, skipping)) {
                    IconButtonRow.icon(
                        Icons.closeIcon(), Strings.translate("Clear"),
                        Dimens.size(ModifierCompanion.Empty, 16f),
                        AppTheme.getInverseColor(composer), composer, 384, 0
                    )
                } else {
                    c.skipGroup()
                }
                kotlin.Unit
            }
            // Shows the same add icon as branch 0, here at 15 in the tertiary color, and it
            // carries a translated description because it stands alone without a text label.
            5 -> {
                val composer = p1 as Composer
                val changed = (p2 as Int).toLong()
                val skipping = (changed and 3).toInt() != 2
                val bit = (changed and 1).toInt()
                val c = composer as ComposerImpl
                if (c.shouldCompose(bit, skipping)) {
                    IconButtonRow.icon(
                        CategoryIcons.addIcon(), Strings.translate("Add subcategory"),
                        Dimens.size(ModifierCompanion.Empty, 15f),
                        AppTheme.getTertiaryColor(composer), composer, 384, 0
                    )
                } else {
                    c.skipGroup()
                }
                kotlin.Unit
            }
            // Shows a Time label in the container color, with every other text argument left at
            // its zero or null value.
            6 -> {
                val composer = p1 as Composer
                val changed = (p2 as Int).toLong()
                val skipping = (changed and 3).toInt() != 2
                val bit = (changed and 1).toInt()
                val c = composer as ComposerImpl
                if (c.shouldCompose(bit, skipping)) {
                    ConfirmDialog.text(
                        Strings.translate("Time"), null,
                        AppTheme.getContainerColor(composer), 0, null, 0, null, null, 0, 0,
                        false, 0, 0, null, null, composer, 0, 0, 262138
                    )
                } else {
                    c.skipGroup()
                }
                kotlin.Unit
            }
            // Branches 7, 8 and 9 differ only in the translated string and pass the same trailing
            // arguments to ConfirmDialog.text.
            7 -> {
                val composer = p1 as Composer
                val changed = (p2 as Int).toLong()
                val skipping = (changed and 3).toInt() != 2
                val bit = (changed and 1).toInt()
                val c = composer as ComposerImpl
                if (c.shouldCompose(bit, skipping)) {
                    ConfirmDialog.text(
                        Strings.translate("Why was this spent? e.g. Client lunch, Weekly groceries"),
                        null, 0, 0, null, 0, null, null, 0, 0,
                        false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    c.skipGroup()
                }
                kotlin.Unit
            }
            8 -> {
                val composer = p1 as Composer
                val changed = (p2 as Int).toLong()
                val skipping = (changed and 3).toInt() != 2
                val bit = (changed and 1).toInt()
                val c = composer as ComposerImpl
                if (c.shouldCompose(bit, skipping)) {
                    ConfirmDialog.text(Strings.translate("Notes (Optional)"), null, 0, 0, null, 0, null, null, 0, 0,
                        false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    c.skipGroup()
                }
                kotlin.Unit
            }
            9 -> {
                val composer = p1 as Composer
                val changed = (p2 as Int).toLong()
                val skipping = (changed and 3).toInt() != 2
                val bit = (changed and 1).toInt()
                val c = composer as ComposerImpl
                if (c.shouldCompose(bit, skipping)) {
                    ConfirmDialog.text(
                        Strings.translate("Add extra details..."), null, 0, 0, null, 0, null, null, 0, 0,
                        false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    c.skipGroup()
                }
                kotlin.Unit
            }
            // Shows the trailing icon with neither a description nor a size modifier, so no
            // explicit size is applied here, unlike the other icon branches.
            10 -> {
                val composer = p1 as Composer
                val changed = (p2 as Int).toLong()
                val dirty = changed
                val skipping = (dirty and 3).toInt() != 2
                val bit = (dirty and 1).toInt()
                val c = composer as ComposerImpl
                if (c.shouldCompose(bit, skipping)) {
                    IconButtonRow.icon(
                        IconCatalog.trailingIcon(), null, null,
                        AppTheme.getTertiaryColor(composer), composer, 48, 4
                    )
                } else {
                    c.skipGroup()
                }
                kotlin.Unit
            }
            // Shows a heading in the container color with emphasis weight. The weight is read from
            // ButtonTheme once and passed in the fifth slot.
            11 -> {
                val composer = p1 as Composer
                val changed = (p2 as Int).toLong()
                val skipping = (changed and 3).toInt() != 2
                val bit = (changed and 1).toInt()
                val c = composer as ComposerImpl
                if (c.shouldCompose(bit, skipping)) {
                    val weight = ButtonTheme.EMPHASIS
                    ConfirmDialog.text(
                        Strings.translate("Privacy-First Payment Detection"), null,
                        AppTheme.getContainerColor(composer), 0, weight, 0, null, null, 0, 0,
                        false, 0, 0, null, null, composer, 1572864, 0, 262074
                    )
                } else {
                    c.skipGroup()
                }
                kotlin.Unit
            }
            // Builds a scrollable column spaced 10 apart. It holds an intro paragraph, one bullet
            // line per payment app name, a separator and a closing note.
            12 -> {
                val composer = p1 as Composer
                val changed = (p2 as Int).toLong()
                val skipping = (changed and 3).toInt() != 2
                val bit = (changed and 1).toInt()
                val c = composer as ComposerImpl
                if (c.shouldCompose(bit, skipping)) {
                    // Makes the column scrollable, because its height grows with the number of
                    // payment app names and can exceed the space it is given.
                    val scrollMod = Scroll.scrollable(ModifierCompanion.Empty, Scroll.rememberState(composer), true)
                    val col = Box.columnPolicy(Alignment.spacing(10f), Alignments.COLUMN_HORIZONTAL, composer, 6)
                    val compGr = java.lang.Long.hashCode(c.keyHash)
                    val pl = c.currentLocals()
                    val cmpd = ModifierFactory.materialize(composer, scrollMod)
                    val factory = ColorRoles.NODE_FACTORY
                    c.startNode()
                    // The pattern matches branch 0: the node is created or reused first, and the
                    // setters that follow apply to it.
                    if (c.inserting) c.createNode(factory) else c.useNode()
                    ComposeStates.update(composer, col, ColorRoles.SET_MEASURE_POLICY)
                    ComposeStates.update(composer, pl, ColorRoles.SET_LOCALS)
                    ComposeStates.update(composer, compGr, ColorRoles.SET_KEY_HASH)
                    ComposeStates.applySetter(composer, ColorRoles.NODE_REFRESH)
                    ComposeStates.update(composer, cmpd, ColorRoles.SET_MODIFIER)
                    // The intro paragraph at size 13 in the container color is the column's first
                    // child.
                    ConfirmDialog.text(
                        Strings.translate("If you enable Notification Access in Android Settings, RalteZo checks notifications locally ONLY from supported payment & banking apps:"),
                        null, AppTheme.getContainerColor(composer),
                        CollectionUtils.fontSize(13), null, 0, null, null, 0, 0,
                        false, 0, 0, null, null, composer, 24576, 0, 262122
                    )
                    // Wraps the loop in its own group because the number of text children depends
                    // on displayNames. endGroup(false) closes only this group and leaves the
                    // column node open until endGroup(true) further down.
                    c.startGroup(1894377286)
                    // Each display name becomes one line starting with a bullet and a space. An
                    // empty list emits no lines but still opens and closes the group. Each element
                    // is cast to String, so a non-String entry throws ClassCastException.
                    val iter = PaymentApps.displayNames.iterator()
                    while (iter.hasNext()) {
                        val line = HashCombiner.join("\u2022 ", iter.next() as String)
                        ConfirmDialog.text(
                            line, null, AppTheme.getInverseColor(composer),
                            CollectionUtils.fontSize(12), null, 0, null, null, 0, 0,
                            false, 0, 0, null, null, composer, 24576, 0, 262122
                        )
                    }
                    c.endGroup(false)
                    // Draws a separator in the subtle color between the app list and the closing
                    // note, using ForecastEntry's SEPARATOR_CONTENT.
                    ForecastEntry.drawSeparator(null, AppTheme.getSubtleColor(composer), 0L, 10f, null, ForecastEntry.SEPARATOR_CONTENT, composer, 199680, 21)
                    // The closing note uses the same size 12 and inverse color as the bullet
                    // lines, so it reads as part of the same block.
                    ConfirmDialog.text(
                        Strings.translate("Share-to-Track and Smart Paste continue working even if Notification Access stays off."),
                        null, AppTheme.getInverseColor(composer),
                        CollectionUtils.fontSize(12), null, 0, null, null, 0, 0,
                        false, 0, 0, null, null, composer, 24576, 0, 262122
                    )
                    // Closes the column node opened by startNode, after its last child.
                    c.endGroup(true)
                } else {
                    c.skipGroup()
                }
                kotlin.Unit
            }
            // Branches 13 and 14 show the merchant or payee label and its prompt question as plain
            // text at defaults.
            13 -> {
                val composer = p1 as Composer
                val changed = (p2 as Int).toLong()
                val skipping = (changed and 3).toInt() != 2
                val bit = (changed and 1).toInt()
                val c = composer as ComposerImpl
                if (c.shouldCompose(bit, skipping)) {
                    ConfirmDialog.text(Strings.translate("Merchant / Payee Description"), null, 0, 0, null, 0, null, null, 0, 0,
                        false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    c.skipGroup()
                }
                kotlin.Unit
            }
            14 -> {
                val composer = p1 as Composer
                val changed = (p2 as Int).toLong()
                val skipping = (changed and 3).toInt() != 2
                val bit = (changed and 1).toInt()
                val c = composer as ComposerImpl
                if (c.shouldCompose(bit, skipping)) {
                    ConfirmDialog.text(Strings.translate("Who did you pay or receive from?"), null, 0, 0, null, 0, null, null, 0, 0,
                        false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    c.skipGroup()
                }
                kotlin.Unit
            }
            // Shows an icon with 8 padding on all sides instead of a fixed size, in the secondary
            // color, with no description.
            15 -> {
                val composer = p1 as Composer
                val changed = (p2 as Int).toLong()
                val skipping = (changed and 3).toInt() != 2
                val bit = (changed and 1).toInt()
                val c = composer as ComposerImpl
                if (c.shouldCompose(bit, skipping)) {
                    IconButtonRow.icon(
                        CollectionUtils.icon(), null,
                        PaddingFactory.all(ModifierCompanion.Empty, 8f),
                        AppTheme.getSecondaryColor(composer), composer, 432, 0
                    )
                } else {
                    c.skipGroup()
                }
                kotlin.Unit
            }
            // Builds a full-width row padded 10 on all sides and spaced 8 apart. It holds a
            // verified badge icon of size 16 and the download-check description.
            16 -> {
                val composer = p1 as Composer
                val changed = (p2 as Int).toLong()
                val skipping = (changed and 3).toInt() != 2
                val bit = (changed and 1).toInt()
                val c = composer as ComposerImpl
                if (c.shouldCompose(bit, skipping)) {
                    // fillFraction of 1.0 is applied before the padding, so the row spans the full
                    // width and the padding then insets its content.
                    val centerWithPad = PaddingFactory.all(Dimens.fillFraction(ModifierCompanion.Empty, 1.0f), 10f)
                    val col = ComposeMemo.rowPolicy(Alignment.spacing(8f), Alignments.ROW_VERTICAL, composer, 54)
                    val compGr = java.lang.Long.hashCode(c.keyHash)
                    val pl = c.currentLocals()
                    val cmpd = ModifierFactory.materialize(composer, centerWithPad)
                    val factory = ColorRoles.NODE_FACTORY
                    c.startNode()
                    if (c.inserting) c.createNode(factory) else c.useNode()
                    ComposeStates.update(composer, col, ColorRoles.SET_MEASURE_POLICY)
                    ComposeStates.update(composer, pl, ColorRoles.SET_LOCALS)
                    ComposeStates.update(composer, compGr, ColorRoles.SET_KEY_HASH)
                    ComposeStates.applySetter(composer, ColorRoles.NODE_REFRESH)
                    ComposeStates.update(composer, cmpd, ColorRoles.SET_MODIFIER)
                    IconButtonRow.icon(
                        VerifiedIcons.badge(), null, Dimens.size(ModifierCompanion.Empty, 16f),
                        AppTheme.getSecondaryColor(composer), composer, 432, 0
                    )
                    val subtitlePrimary = Strings.translate("Verified HTTPS download + SHA-256 & APK signing key check before install.")
                    val sp2 = CollectionUtils.fontSize(11)
                    val col2 = AppTheme.getSecondaryColor(composer)
                    // Unlike most text calls here, this one also fills the ninth slot with a value
                    // from fontSize(15) and uses different trailing integers.
                    ConfirmDialog.text(
                        subtitlePrimary, null, col2, sp2, null, 0, null, null, CollectionUtils.fontSize(15), 0,
                        false, 0, 0, null, null, composer, 24576, 48, 260074
                    )
                    // Closes the row node after its badge and text children.
                    c.endGroup(true)
                } else {
                    c.skipGroup()
                }
                kotlin.Unit
            }
            // Shows the permission message at size 12 in the container color, padded 10 on every
            // side by a modifier passed in the second slot.
            17 -> {
                val composer = p1 as Composer
                val changed = (p2 as Int).toLong()
                val skipping = (changed and 3).toInt() != 2
                val bit = (changed and 1).toInt()
                val c = composer as ComposerImpl
                if (c.shouldCompose(bit, skipping)) {
                    val message = Strings.translate("Grant 'Install unknown apps' permission in Android Settings to install verified RalteZo updates.")
                    val spQ = CollectionUtils.fontSize(12)
                    val colC = AppTheme.getContainerColor(composer)
                    ConfirmDialog.text(
                        message,
                        PaddingFactory.all(ModifierCompanion.Empty, 10f),
                        colC, spQ, null, 0, null, null, 0, 0,
                        false, 0, 0, null, null, composer, 24624, 0, 262120
                    )
                } else {
                    c.skipGroup()
                }
                kotlin.Unit
            }
            // Branches 18 to 22 supply the payer and payee UPI labels, the example format text
            // shown by both 19 and 22, and the Did the payment go through question in the
            // container color.
            18 -> {
                val composer = p1 as Composer
                val changed = (p2 as Int).toLong()
                val skipping = (changed and 3).toInt() != 2
                val bit = (changed and 1).toInt()
                val c = composer as ComposerImpl
                if (c.shouldCompose(bit, skipping)) {
                    ConfirmDialog.text(Strings.translate("Your UPI ID"), null, 0, 0, null, 0, null, null, 0, 0,
                        false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    c.skipGroup()
                }
                kotlin.Unit
            }
            19 -> {
                val composer = p1 as Composer
                val changed = (p2 as Int).toLong()
                val skipping = (changed and 3).toInt() != 2
                val bit = (changed and 1).toInt()
                val c = composer as ComposerImpl
                if (c.shouldCompose(bit, skipping)) {
                    ConfirmDialog.text(
                        Strings.translate("name@bank"),
                        null,
                        0, 0, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    c.skipGroup()
                }
                kotlin.Unit
            }
            20 -> {
                val composer = p1 as Composer
                val changed = (p2 as Int).toLong()
                val skipping = (changed and 3).toInt() != 2
                val bit = (changed and 1).toInt()
                val c = composer as ComposerImpl
                if (c.shouldCompose(bit, skipping)) {
                    ConfirmDialog.text(
                        Strings.translate("Did the payment go through?"), null,
                        AppTheme.getContainerColor(composer), 0, null, 0, null, null, 0, 0,
                        false, 0, 0, null, null, composer, 0, 0, 262138
                    )
                } else {
                    c.skipGroup()
                }
                kotlin.Unit
            }
            21 -> {
                val composer = p1 as Composer
                val changed = (p2 as Int).toLong()
                val skipping = (changed and 3).toInt() != 2
                val bit = (changed and 1).toInt()
                val c = composer as ComposerImpl
                if (c.shouldCompose(bit, skipping)) {
                    ConfirmDialog.text(Strings.translate("Their UPI ID"), null, 0, 0, null, 0, null, null, 0, 0,
                        false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    c.skipGroup()
                }
                kotlin.Unit
            }
            22 -> {
                val composer = p1 as Composer
                val changed = (p2 as Int).toLong()
                val skipping = (changed and 3).toInt() != 2
                val bit = (changed and 1).toInt()
                val c = composer as ComposerImpl
                if (c.shouldCompose(bit, skipping)) {
                    ConfirmDialog.text(
                        Strings.translate("name@bank"),
                        null,
                        0, 0, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    c.skipGroup()
                }
                kotlin.Unit
            }
            // The currency code is passed as a separate argument next to the pattern containing %s
            // rather than being joined into the text.
            23 -> {
                val composer = p1 as Composer
                val changed = (p2 as Int).toLong()
                val skipping = (changed and 3).toInt() != 2
                val bit = (changed and 1).toInt()
                val c = composer as ComposerImpl
                if (c.shouldCompose(bit, skipping)) {
                    ConfirmDialog.text(
                        Strings.translate("Amount in %s", "INR"), null, 0, 0, null, 0, null, null, 0, 0,
                        false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    c.skipGroup()
                }
                kotlin.Unit
            }
            // Casts p2 to Int only as a type check and ignores its value. It then renders
            // ForecastEntry with fresh flags from changedFlags(1) and has no shouldCompose or
            // skipGroup step of its own.
            24 -> {
                val composer = p1 as Composer
                p2 as Int
                ForecastEntry.render(composer, ComposeStates.changedFlags(1))
                kotlin.Unit
            }
            // Returns the key of the Story passed as p2. The first argument is only cast, so a
            // non-Int still throws.
            25 -> {
                val i = p1 as Int
                val any = p2 as Story
                any.getKey()
            }
            // Returns the same List reference it receives, not a copy. The ListSaverScope argument
            // is only type-checked.
            26 -> {
                val any = p1 as ListSaverScope
                val any2 = p2 as List<*>
                any2
            }
            // Uses the same gating as the earlier branches, written with 0x3L and with the low bit
            // taken before conversion. For example, changedParam = 5 has low bits 1, so skipping
            // is true and bit is 1.
            27 -> {
                val composer = p1 as Composer
                val changedParam = p2 as Int
                val c = composer as ComposerImpl
                val skipping = (changedParam.toLong() and 0x3L).toInt() != 2
                val bit = 1 and changedParam.toLong().toInt()
                if (c.shouldCompose(bit, skipping)) {
                    ConfirmDialog.text(
                        Strings.translate("Last 4 digits (optional)"),
                        null, 0, 0, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    c.skipGroup()
                }
                kotlin.Unit
            }
            // Shows the literal 0 without translation. It is the only text call in this class that
            // passes 6 in the first integer slot after the composer.
            28 -> {
                val composer = p1 as Composer
                val changedParam = p2 as Int
                val c = composer as ComposerImpl
                val skipping = (changedParam.toLong() and 0x3L).toInt() != 2
                val bit = 1 and changedParam.toLong().toInt()
                if (c.shouldCompose(bit, skipping)) {
                    ConfirmDialog.text(
                        "0", null, 0, 0, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142
                    )
                } else {
                    c.skipGroup()
                }
                kotlin.Unit
            }
            else -> {
                // Reached for any caseIndex above 28 or below 0, and shows the Smart Paste Payment
                // Alert title at default style.
                val composer = p1 as Composer
                val changedParam = p2 as Int
                val c = composer as ComposerImpl
                val skipping = (changedParam.toLong() and 3).toInt() != 2
                val bit = (1 and changedParam.toLong().toInt())
                if (c.shouldCompose(bit, skipping)) {
                    ConfirmDialog.text(
                        Strings.translate("Smart Paste Payment Alert"), null, 0, 0, null, 0, null, null, 0, 0,
                        false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    c.skipGroup()
                }
                kotlin.Unit
            }
        }
    }
}
