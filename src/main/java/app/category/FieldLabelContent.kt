/*
 * Renders one of many small text variants, chosen by caseIndex, with label serving as the shown
 * text, a format argument, a localization key or a currency test. Cases 0 to 28 have their own
 * branches and a fallback covers every other index. Every branch casts the composer to
 * DefaultComposer, asks shouldExecute whether to run, and otherwise calls skipToGroupEnd. All
 * branches but case 7 make a single ConfirmDialog.render call that differs only in its text,
 * optional modifier, theme values and trailing integers. Case 7 emits its own layout node and
 * fills it with either a cached backspace vector drawn through IconButtonRow or the label text.
 * The only shared state is ImageVectorCache.cached, which is written the first time a "DEL" key is
 * composed.
 */
package app.category

import app.coroutine.ComposeStates
import app.coroutine.Composer
import app.coroutine.DefaultComposer
import app.font.ButtonTheme
import app.graphics.ColorValues
import app.graphics.SolidColorBrush
import app.icons.ImageVectorCache
import app.language.Strings
import app.layout.BoxInfo
import app.layout.Dimens
import app.layout.PaddingFactory
import app.layout.function.ConfirmDialog
import app.layout.function.IconButtonRow
import app.modifier.Alignments
import app.modifier.ModifierCompanion
import app.modifier.ModifierFactory
import app.node.ColorRoles
import app.paths.PathSteps
import app.theme.AppTheme
import app.util.CollectionUtils
import app.vector.ImageVectorBuilder
import app.vector.PathBuilder
import app.vector.VectorDefaults
import app.font.*
import app.vector.*
import c1.*

// Composable text content for labels, placeholders and keypad keys, picked by caseIndex.
class FieldLabelContent(@JvmField val caseIndex: Int, @JvmField val label: String) : Function2<Composer, Int, Unit> {

    // Runs as the composable body: composer is the active composition and changed carries the
    // caller's change flags, of which only the two lowest bits are read. The composer must be a
    // DefaultComposer, because every branch casts it, and any other implementation throws
    // ClassCastException before anything is emitted. Nothing is returned; all output goes through
    // the composer.
    override fun invoke(composer: Composer, changed: Int) {
        // caseIndex is a val set at construction, so one instance takes the same branch on every
        // recomposition. Indices 0 to 28 have their own branches. Any other value, including
        // negative ones, falls to the else branch.
        when (caseIndex) {
            // Case 0 shows a duplicate-name message built from the label. It is drawn with the
            // theme's border color and the value of CollectionUtils.sp(11).
            0 -> {
                val impl = composer as DefaultComposer
                // shouldExecute gets the lowest bit of changed and whether the two low bits differ
                // from 2. For changed = 2 it gets (0, false), for changed = 3 it gets (1, true)
                // and for changed = 0 it gets (0, true). When it returns false, none of the work
                // below runs, including localization and theme lookups.
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The label is passed as the argument for the %s placeholder, which the
                    // pattern wraps in escaped double quotes. Localization runs on every executing
                    // composition, not just once.
                    val text = Strings.localize("\"%s\" already exists at this level", label)
                    val color = AppTheme.getBorderColor(composer)
                    val style = CollectionUtils.sp(11)
                    // render takes the text first, an optional modifier second and theme-derived
                    // values in the third to fifth slots. The composer and three trailing integers
                    // come last. Across the cases, the trailing integers differ along with which
                    // earlier slots are filled. Cases with the same filled slots pass the same
                    // three integers.
                    ConfirmDialog.render(
                        text,
                        null,
                        color,
                        style,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        24576,
                        0,
                        262122,
                    )
                } else {
                    // Reached when shouldExecute declines. skipToGroupEnd moves the composer past
                    // this group, so what the branch emitted on its last run stays in place.
                    impl.skipToGroupEnd()
                }
            }
            // Case 1 shows the label itself, with CollectionUtils.sp(12) in the fourth slot and
            // ButtonTheme.emphasized in the fifth. The third slot stays 0L, so no theme color is
            // looked up.
            1 -> {
                val impl = composer as DefaultComposer
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val color = CollectionUtils.sp(12)
                    val enabledColor = ButtonTheme.emphasized
                    ConfirmDialog.render(
                        label,
                        null,
                        0L,
                        color,
                        enabledColor,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        1597440,
                        0,
                        262062,
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Case 2 shows the label with the primary color, sp(13), ButtonTheme.emphasized and a
            // padded modifier. Only the render calls in cases 2 and 3 pass a modifier; every other
            // case passes null.
            2 -> {
                val impl = composer as DefaultComposer
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val color = AppTheme.getPrimaryColor(composer)
                    val border = CollectionUtils.sp(13)
                    val colors = ButtonTheme.emphasized
                    // The modifier is built fresh from ModifierCompanion, with 2 and 4 passed to
                    // withPadding, each time this branch executes. Nothing from a previous
                    // composition is carried over.
                    val modifier = PaddingFactory.withPadding(
                        ModifierCompanion,
                        2,
                        4,
                    )
                    // The padded modifier goes in the second slot, and the primary color, sp(13)
                    // and ButtonTheme.emphasized fill the next three.
                    ConfirmDialog.render(
                        label,
                        modifier,
                        color,
                        border,
                        colors,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        1597440,
                        0,
                        262056,
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Case 3 shows the label with default values in the third to fifth slots. Its only
            // extra is a modifier from withEdgePadding.
            3 -> {
                val impl = composer as DefaultComposer
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier =
                        PaddingFactory.withEdgePadding(ModifierCompanion, 24, 16, 0.0f, 0.0f, 12)
                    ConfirmDialog.render(
                        label,
                        modifier,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        48,
                        0,
                        262140,
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Case 4 shows the label with no modifier and every optional slot left at zero or
            // null. Cases 6, 8, 10, 11, 14 to 17, 19 and 22 to 26 pass the same zeros and trailing
            // integers and change only the text.
            4 -> {
                val impl = composer as DefaultComposer
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ConfirmDialog.render(
                        label,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Case 5 shows the label with sp(12) in the fourth slot. Cases 18 and 28 make exactly
            // the same call, and cases 12, 13 and 27 differ only in using sp(11).
            5 -> {
                val impl = composer as DefaultComposer
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val colors = CollectionUtils.sp(12)
                    ConfirmDialog.render(
                        label,
                        null,
                        0L,
                        colors,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        24576,
                        0,
                        262126,
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Case 6 shows a repayment-amount prompt. The label is passed as the argument for the
            // %s inside the pattern's parentheses.
            6 -> {
                val impl = composer as DefaultComposer
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val text = Strings.localize("Repayment Amount (%s)", label)
                    ConfirmDialog.render(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Case 7 is a keypad key. Instead of one render call, it emits a box node itself and
            // then places inside it either the backspace icon, when the label is exactly "DEL", or
            // the label text.
            7 -> {
                val impl = composer as DefaultComposer
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The measure policy is built from Alignments.center and false, and is stored
                    // on the node further down through setMeasurePolicy.
                    val measurePolicy = BoxInfo.boxPolicy(Alignments.center, false)
                    // Every value the node receives is gathered before startReusableNode. These
                    // are the compound key hash, the current local map, and the modifier
                    // materialized against this composer from ModifierCompanion.
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentLocalMap()
                    val modifier = ModifierFactory.materialize(composer, ModifierCompanion)
                    // ColorRoles.constructor is the factory that createNode uses when a new node
                    // has to be inserted. It is not used when an existing node is taken over with
                    // useNode.
                    val constructor = ColorRoles.constructor
                    // Emit the key's layout node and apply its policy, locals, key hash and modifier.
                    impl.startReusableNode()
                    // While the composer is inserting, a new node is created. Otherwise useNode
                    // takes the node already at this position, so the updates below apply to it.
                    // startReusableNode must come first, and end(true) further down closes the
                    // node.
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    // Each update pairs a value with a setter from ColorRoles. They run in a fixed
                    // order: measure policy, local map, key hash, the applyKeyHash step, then the
                    // modifier.
                    ComposeStates.update(composer, measurePolicy, ColorRoles.setMeasurePolicy)
                    ComposeStates.update(composer, localMap, ColorRoles.setLocalMap)
                    ComposeStates.update(composer, keyHash, ColorRoles.setKeyHash)
                    // applyUpdate passes no value of its own. It runs applyKeyHash directly after
                    // setKeyHash has been given the hash.
                    ComposeStates.applyUpdate(composer, ColorRoles.applyKeyHash)
                    ComposeStates.update(composer, modifier, ColorRoles.setModifier)
                    // The comparison is exact and case-sensitive. "DEL" selects the icon, while
                    // "del" or " DEL" falls through to the text branch and shows those characters.
                    if (label == "DEL") {
                        // Each branch opens a replace group under its own key and closes it with
                        // end(false). A key that switches between "DEL" and text therefore gets
                        // its group contents replaced rather than reused across branches.
                        impl.startReplaceGroup(-1914448433)
                        // The backspace vector is built once and then reused.
                        var imageVector = ImageVectorCache.cached
                        // The cache is null only until the first "DEL" key is composed. After the
                        // build below stores the vector in ImageVectorCache.cached, every later
                        // DEL key, in any instance, reuses that same object.
                        if (imageVector == null) {
                            // The vector is named "AutoMirrored.Outlined.Backspace" and sized by
                            // four 24.0f values, with the true flag and the trailing 96 passed to
                            // the builder as given.
                            val imageVectorBuilder = ImageVectorBuilder(
                                "AutoMirrored.Outlined.Backspace",
                                24.0f,
                                24.0f,
                                24.0f,
                                24.0f,
                                0L,
                                0,
                                true,
                                96,
                            )
                            // One path is built, using VectorDefaults.fillType and a solid brush
                            // in ColorValues.defaultColor.
                            val fillType = VectorDefaults.fillType
                            val solidColorBrush = SolidColorBrush(ColorValues.defaultColor)
                            val pathBuilder = PathBuilder(0)
                            // This first subpath starts with moveTo and ends with close().
                            // Absolute calls (moveTo, lineTo) are mixed with relative ones
                            // (curveBy, lineBy, horizontalBy). Each relative step is measured from
                            // the point where the previous step ended, so inserting or removing a
                            // step shifts everything after it.
                            pathBuilder.moveTo(22.0f, 3.0f)
                            pathBuilder.lineTo(7.0f, 3.0f)
                            pathBuilder.curveBy(-0.69f, 0.0f, -1.23f, 0.35f, -1.59f, 0.88f)
                            pathBuilder.lineTo(0.0f, 12.0f)
                            pathBuilder.lineBy(5.41f, 8.11f)
                            pathBuilder.curveBy(0.36f, 0.53f, 0.9f, 0.89f, 1.59f, 0.89f)
                            pathBuilder.horizontalBy(15.0f)
                            pathBuilder.curveBy(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                            pathBuilder.lineTo(24.0f, 5.0f)
                            pathBuilder.curveBy(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                            pathBuilder.close()
                            // The second subpath starts with its own moveTo after the first
                            // close(). Its verticalBy step is relative to the point that
                            // lineTo(22.0f, 5.0f) reaches.
                            pathBuilder.moveTo(22.0f, 19.0f)
                            pathBuilder.lineTo(7.07f, 19.0f)
                            pathBuilder.lineTo(2.4f, 12.0f)
                            pathBuilder.lineBy(4.66f, -7.0f)
                            pathBuilder.lineTo(22.0f, 5.0f)
                            pathBuilder.verticalBy(14.0f)
                            pathBuilder.close()
                            // The third subpath uses only absolute lineTo steps. It has no close()
                            // call here; PathSteps.appendSegments finishes it with four more
                            // coordinates instead of further builder calls.
                            pathBuilder.moveTo(10.41f, 17.0f)
                            pathBuilder.lineTo(14.0f, 13.41f)
                            pathBuilder.lineTo(17.59f, 17.0f)
                            pathBuilder.lineTo(19.0f, 15.59f)
                            pathBuilder.lineTo(15.41f, 12.0f)
                            pathBuilder.lineTo(19.0f, 8.41f)
                            pathBuilder.lineTo(17.59f, 7.0f)
                            pathBuilder.lineTo(14.0f, 10.59f)
                            pathBuilder.lineTo(10.41f, 7.0f)
                            pathBuilder.lineTo(9.0f, 8.41f)
                            PathSteps.appendSegments(pathBuilder, 12.59f, 12.0f, 9.0f, 15.59f)
                            // addPath takes all the nodes collected in pathBuilder, so the three
                            // subpaths above form one path drawn with solidColorBrush.
                            ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, solidColorBrush)
                            // build() produces the finished vector. Storing it in the cache means
                            // the path steps above run only on the first "DEL" composition.
                            imageVector = imageVectorBuilder.build()
                            ImageVectorCache.cached = imageVector
                        }
                        // The localized "Backspace" string is passed to IconButtonRow along with
                        // the vector. The icon gets a modifier from Dimens.size(ModifierCompanion,
                        // 18) and the on-primary color.
                        val s = Strings.localize("Backspace")
                        val color = AppTheme.getOnPrimaryColor(composer)
                        IconButtonRow.render(imageVector, s, Dimens.size(ModifierCompanion, 18), color, composer, 384, 0)
                        // end(false) closes the replace group opened for the icon branch. The node
                        // itself stays open until end(true).
                        impl.end(false)
                    } else {
                        // In the text branch, its own replace-group key keeps its contents apart
                        // from the icon branch.
                        impl.startReplaceGroup(-1914249971)
                        // AppTheme.defaultTextStyle goes in the fifteenth slot, which every other
                        // render call leaves null. The label is drawn in the on-primary color with
                        // sp(16) and ButtonTheme.emphasized. Its trailing integers match no other
                        // case.
                        val s = AppTheme.defaultTextStyle
                        val textAlign = CollectionUtils.sp(16)
                        val weight = ButtonTheme.emphasized
                        ConfirmDialog.render(
                            label,
                            null,
                            AppTheme.getOnPrimaryColor(composer),
                            textAlign,
                            weight,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            s,
                            composer,
                            1597440,
                            12582912,
                            130986,
                        )
                        // This closes the text branch's replace group, mirroring end(false) in the
                        // icon branch, so both paths leave the nesting at the same depth.
                        impl.end(false)
                    }
                    // end(true) closes the node opened by startReusableNode. It must come after
                    // the branch's end(false) so that the groups nest correctly.
                    impl.end(true)
                } else {
                    // Skipping here leaves the whole node as it was last composed, including the
                    // icon or text inside it.
                    impl.skipToGroupEnd()
                }
            }
            // Case 8 shows a limit prompt with the label as the pattern argument. Case 10 makes
            // the identical call.
            8 -> {
                val impl = composer as DefaultComposer
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val text = Strings.localize("Limit (%s)", label)
                    ConfirmDialog.render(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Case 9 shows the label in the on-primary color with every other slot empty. The else
            // branch makes the same call, so any caseIndex outside 0 to 28 renders like case 9.
            9 -> {
                val impl = composer as DefaultComposer
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val color = AppTheme.getOnPrimaryColor(composer)
                    ConfirmDialog.render(
                        label,
                        null,
                        color,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262138,
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Case 10 uses the same pattern and arguments as case 8.
            10 -> {
                val impl = composer as DefaultComposer
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val text = Strings.localize("Limit (%s)", label)
                    ConfirmDialog.render(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Case 11 shows an amount placeholder. It uses the label only to test it and never
            // shows it. Cases 15, 23 and 25 repeat this call.
            11 -> {
                val impl = composer as DefaultComposer
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Only the exact label "JPY" yields "0". For example, "JPY" gives "0", while
                    // "USD" or "jpy" gives "0.00". The text is a literal, so it is not localized.
                    ConfirmDialog.render(
                        if (label == "JPY") "0" else "0.00",
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Case 12 shows the label with sp(11) in the fourth slot. Cases 13 and 27 make the
            // same call.
            12 -> {
                val impl = composer as DefaultComposer
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val colors = CollectionUtils.sp(11)
                    ConfirmDialog.render(
                        label,
                        null,
                        0L,
                        colors,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        24576,
                        0,
                        262126,
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Case 13 makes the same call as case 12.
            13 -> {
                val impl = composer as DefaultComposer
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val color = CollectionUtils.sp(11)
                    ConfirmDialog.render(
                        label,
                        null,
                        0L,
                        color,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        24576,
                        0,
                        262126,
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Case 14 shows an amount prompt with the label as the pattern argument. Case 22 is
            // identical.
            14 -> {
                val impl = composer as DefaultComposer
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val text = Strings.localize("Amount (%s)", label)
                    ConfirmDialog.render(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Case 15 shows the same "JPY"-dependent placeholder as case 11.
            15 -> {
                val impl = composer as DefaultComposer
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ConfirmDialog.render(
                        if (label == "JPY") "0" else "0.00",
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Case 16 shows a target-amount prompt, with the label passed as the argument for the
            // %s inside the parentheses.
            16 -> {
                val impl = composer as DefaultComposer
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val text = Strings.localize("Target Amount (%s)", label)
                    ConfirmDialog.render(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Case 17 shows an already-saved prompt, with the label passed as the argument for the
            // %s inside the parentheses.
            17 -> {
                val impl = composer as DefaultComposer
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val text = Strings.localize("Already Saved (%s)", label)
                    ConfirmDialog.render(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Case 18 makes the same call as case 5.
            18 -> {
                val impl = composer as DefaultComposer
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val colors = CollectionUtils.sp(12)
                    ConfirmDialog.render(
                        label,
                        null,
                        0L,
                        colors,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        24576,
                        0,
                        262126,
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Case 19 shows an optional-amount prompt. Here the %s sits in the middle of the
            // pattern rather than inside parentheses.
            19 -> {
                val impl = composer as DefaultComposer
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val text = Strings.localize("Amount in %s (optional)", label)
                    ConfirmDialog.render(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Case 20 uses the label itself as the localization key, passed with no arguments,
            // instead of as a format argument. The result is drawn with sp(12). Case 21 is
            // identical.
            20 -> {
                val impl = composer as DefaultComposer
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ConfirmDialog.render(
                        Strings.localize(label),
                        null,
                        0L,
                        CollectionUtils.sp(12),
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        24576,
                        0,
                        262126,
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Case 21 makes the same call as case 20.
            21 -> {
                val impl = composer as DefaultComposer
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ConfirmDialog.render(
                        Strings.localize(label),
                        null,
                        0L,
                        CollectionUtils.sp(12),
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        24576,
                        0,
                        262126,
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Case 22 makes the same call as case 14.
            22 -> {
                val impl = composer as DefaultComposer
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val text = Strings.localize("Amount (%s)", label)
                    ConfirmDialog.render(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Case 23 shows the same "JPY"-dependent placeholder as case 11.
            23 -> {
                val impl = composer as DefaultComposer
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ConfirmDialog.render(
                        if (label == "JPY") "0" else "0.00",
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Case 24 shows an average-buy-price prompt, with the label as the pattern argument.
            24 -> {
                val impl = composer as DefaultComposer
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val text = Strings.localize("Avg Buy Price (%s)", label)
                    ConfirmDialog.render(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Case 25 shows the same "JPY"-dependent placeholder as case 11.
            25 -> {
                val impl = composer as DefaultComposer
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ConfirmDialog.render(
                        if (label == "JPY") "0" else "0.00",
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Case 26 shows a current-price prompt. The pattern puts the label's %s and the word
            // optional inside one pair of parentheses.
            26 -> {
                val impl = composer as DefaultComposer
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val text = Strings.localize("Current Price (%s, optional)", label)
                    ConfirmDialog.render(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Case 27 makes the same call as case 12.
            27 -> {
                val impl = composer as DefaultComposer
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val colors = CollectionUtils.sp(11)
                    ConfirmDialog.render(
                        label,
                        null,
                        0L,
                        colors,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        24576,
                        0,
                        262126,
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Case 28 makes the same call as case 5.
            28 -> {
                val impl = composer as DefaultComposer
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val colors = CollectionUtils.sp(12)
                    ConfirmDialog.render(
                        label,
                        null,
                        0L,
                        colors,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        24576,
                        0,
                        262126,
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            else -> {
                // This fallback handles every caseIndex without its own branch, negative values
                // included. It renders exactly like case 9.
                val impl = composer as DefaultComposer
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The on-primary color is read only inside the executing branch, so a skipped
                    // composition never reads the theme.
                    val color = AppTheme.getOnPrimaryColor(composer)
                    ConfirmDialog.render(
                        label,
                        null,
                        color,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262138,
                    )
                } else {
                    // Skipping the fallback, like every other branch, keeps the previously emitted
                    // text in place.
                    impl.skipToGroupEnd()
                }
            }
        }
    }
}
