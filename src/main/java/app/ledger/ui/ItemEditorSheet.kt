/*
 * Builds the sheet for adding or editing a shopping item inside a column scope: a title, a name
 * field, a quantity field with a unit box, a scrollable row of unit chips, a custom unit field, a
 * price field and the action buttons. All text, unit, menu and dismiss values live in the state
 * holders passed to the constructor, and the inputs read their current value from them and hand
 * the same holders to their handlers. Each handler is read back with Q and compared with the
 * shared sentinel in empty. It is rebuilt and stored with l0 only when the sentinel comes back or
 * one of the inputs it captures is flagged by g, h or f. A null editingItem switches the title and
 * adds a second, outlined button beside the filled one.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ledger.ui

import c1.*
import c1.generic.c1
import sb.generic.sb
import eb.unit.eb
import eb.unit.a
import app.category.CollectionUtils
import app.language.Strings
import app.ledger.forms.CustomUnitFieldContent
import app.ledger.model.ShoppingItemEntity
import app.ledger.widgets.SubmitButtonContent
import app.theme.AppTheme
import app.layout.function.l8_2

/**
 * Every constructor value is fixed for one invocation. The error strings are null when there is
 * nothing to show, and a non-null priceError or quantityError both marks its field as in error and
 * supplies the text shown. editingItem decides between add and edit mode.
 */
class ItemEditorSheet(
    val editingItem: ShoppingItemEntity?,
    val nameState: c1.g1_2<String>,
    val priceError: String?,
    val enabled: Boolean,
    val onSubmit: sb.j_2,
    val initialAmount: Double?,
    val listId: String,
    val categoryId: Long,
    val quantityState: c1.g1_2<String>,
    val priceState: c1.g1_2<String>,
    val currencySymbol: String,
    val quantityError: String?,
    val unitMenuExpanded: c1.g1_2<Boolean>,
    val unitState: c1.g1_2<String>,
    val customUnitState: c1.g1_2<String>,
    val dismissState: c1.g1_2<Boolean>
) : sb.g_2<c0.z_2, c1.m_2, Int, eb.a0_2> {
    /**
     * Lays out one outer column that holds the quantity column, the chip row, the price field and
     * the actions row, and returns eb.a0_2.a whether or not anything is built.
     */
    override fun invoke(columnScope: c0.z_2, composer: c1.m_2, i: Int): eb.a0_2 {
        val centerVertically = s1.b_2.y
        // Masking with 0x11 keeps only bits 0 and 4, so the result is 16 only when bit 4 is set
        // and bit 0 is clear. For example, i = 16 gives 16 and hasChanges false, while i = 17
        // gives 17 and i = 0 gives 0, both true.
        val hasChanges = (i and 0x11) != 16
        val composerImpl = composer as c1.l0_2
        // When this test fails, nothing below is built and the else branch calls W instead.
        if (composerImpl.T(i and 1, hasChanges)) {
            val modifier = s1.n_2.a
            // The outer modifier is built first and is later passed through s1.a_2.c. Only that
            // materialized result reaches the node.
            val columnModifier = c0.b_2.C(
                c0.b_2.B(
                    w.n_2.r(c0.b_2.q(c0.b_2.u(c0.f2_2.d(modifier, 1.0f))), w.n_2.q(composer), true),
                    20f,
                    0.0f,
                    2
                ),
                0.0f, 0.0f, 0.0f, 24f, 7
            )
            val sectionSpacing = 12f
            val columnArrangement = c0.h_2.h(sectionSpacing)
            val start = s1.b_2.B
            val columnPolicy = c0.w_2.a(columnArrangement, start, composer, 6)
            // Each node block in this method gathers its policy, locals, key hash and modifier
            // before calling e0, then writes them in a fixed order: policy, locals, key hash, z
            // with initNode, and modifier.
            val keyHash = composerImpl.T.hashCode()
            val locals = composerImpl.m()
            val materializedModifier = s1.a_2.c(composer, columnModifier)
            val constructor = s2.g_2.b
            composerImpl.e0()
            // The S flag picks between creating the node with the constructor and calling o0 for
            // the existing one. The writes that follow run in both cases.
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.o0()
            }
            val setMeasurePolicy = s2.g_2.f_2
            c1.s_2.D(composer, columnPolicy, setMeasurePolicy)
            val setLocals = s2.g_2.e_2
            c1.s_2.D(composer, locals, setLocals)
            val setKeyHash = s2.g_2.g
            c1.s_2.D(composer, keyHash, setKeyHash)
            val initNode = s2.g_2.h
            c1.s_2.z(composer, initNode)
            val setModifier = s2.g_2.d
            c1.s_2.D(composer, materializedModifier, setModifier)

            // With a null editingItem the title reads "Add Shopping Item"; with any item it reads
            // "Edit Item".
            val title = if (editingItem == null) Strings.localize("Add Shopping Item") else Strings.localize("Edit Item")
            val titleSize = CollectionUtils.sp(18)
            val bold = h3.k_2.u
            l8_2.b(
                title, null, AppTheme.titleColor(composer), titleSize, bold, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 1597440, 0, 262058
            )

            // Item name field
            val name = nameState.value
            val nameKeyboard = k0.n0_2(0, 6, 119)
            val nameShape = j0.e.a(sectionSpacing)
            val nameModifier = c0.f2_2.d(modifier, 1.0f)
            // The name handler captures only nameState, so a new ValueChangeHandler is built only
            // when g flags nameState or the slot still holds the sentinel. Otherwise the stored
            // instance is reused.
            val nameChanged = composerImpl.g(nameState)
            var onNameChange = composerImpl.Q()
            val empty = c1.l_2.a
            if (nameChanged || onNameChange === empty) {
                onNameChange = ValueChangeHandler(12, nameState)
                composerImpl.l0(onNameChange)
            }
            z0.c6_2.b(
                name, onNameChange as sb.d_2<String, eb.a0_2>, nameModifier, false, null,
                ItemEditorComposables.nameLabel, ItemEditorComposables.namePlaceholder, null, null, null, null,
                false, null, nameKeyboard, null, true, 0, 0, nameShape, null, composer,
                14156160, 12779520, 6127416
            )

            // Quantity and unit section
            val rowSpacing = 6f
            // The quantity column uses 6f spacing between its children, half of the outer 12f
            // sectionSpacing.
            val quantityColumnPolicy = c0.w_2.a(c0.h_2.h(rowSpacing), start, composer, 6)
            val quantityColumnKeyHash = composerImpl.T.hashCode()
            val quantityColumnLocals = composerImpl.m()
            val quantityColumnModifier = s1.a_2.c(composer, modifier)
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.o0()
            }
            c1.s_2.D(composer, quantityColumnPolicy, setMeasurePolicy)
            c1.s_2.D(composer, quantityColumnLocals, setLocals)
            // Here t.s0_2.r takes the key hash and the initNode step together, replacing the
            // separate D and z calls used for the outer column.
            t.s0_2.r(quantityColumnKeyHash, composer, setKeyHash, composer, initNode)
            c1.s_2.D(composer, quantityColumnModifier, setModifier)
            val subtitle = Strings.localize("Quantity & Unit")
            val subtitleSize = CollectionUtils.sp(12)
            val semiBold = h3.k_2.t
            l8_2.b(
                subtitle, null, AppTheme.labelColor(composer), subtitleSize, semiBold, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 1597440, 0, 262058
            )

            val quantityRowModifier = c0.f2_2.d(modifier, 1.0f)
            val quantityRowPolicy = c0.z1_2.a(c0.h_2.h(8f), centerVertically, composer, 54)
            val quantityRowKeyHash = composerImpl.T.hashCode()
            val quantityRowLocals = composerImpl.m()
            val quantityRowMaterialized = s1.a_2.c(composer, quantityRowModifier)
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.o0()
            }
            c1.s_2.D(composer, quantityRowPolicy, setMeasurePolicy)
            c1.s_2.D(composer, quantityRowLocals, setLocals)
            t.s0_2.r(quantityRowKeyHash, composer, setKeyHash, composer, initNode)
            c1.s_2.D(composer, quantityRowMaterialized, setModifier)
            val quantity = quantityState.value
            val quantityError = this.quantityError
            // A non-null quantityError both flags the quantity field as invalid and is shown as a
            // separate small text under the row.
            val quantityInvalid = quantityError != null
            val quantityKeyboard = k0.n0_2(9, 6, 115)
            val quantityShape = j0.e.a(sectionSpacing)
            // The quantity field and the unit box pass 0.95f and 1.25f to the same c0.c2_2.a call.
            // Changing one without the other shifts how the row is split.
            val quantityModifier = c0.c2_2.a(0.95f)
            val quantityChanged = composerImpl.g(quantityState)
            var onQuantityChange = composerImpl.Q()
            if (quantityChanged || onQuantityChange === empty) {
                onQuantityChange = ValueChangeHandler(13, quantityState)
                composerImpl.l0(onQuantityChange)
            }
            z0.c6_2.b(
                quantity, onQuantityChange as sb.d_2<String, eb.a0_2>, quantityModifier, false, null,
                ItemEditorComposables.quantityLabel, ItemEditorComposables.quantityPlaceholder, null, null, null,
                null, quantityInvalid, null, quantityKeyboard, null, true, 0, 0, quantityShape, null, composer,
                14155776, 12779520, 6119224
            )
            // This handler is built only when the slot holds the sentinel, with no change test. It
            // keeps whatever unitMenuExpanded holder was passed on the first build.
            var onUnitClick = composerImpl.Q()
            if (onUnitClick === empty) {
                onUnitClick = UnitMenuToggle(4, unitMenuExpanded)
                composerImpl.l0(onUnitClick)
            }
            val unitBoxModifier = c0.f2_2.f(c0.c2_2.a(1.25f), 56f)
            val unitBoxShape = j0.e.a(sectionSpacing)
            val surfaceColor = AppTheme.surfaceColor(composer)
            val borderWidth = 1f
            // The unit box content is UnitLabelContent over both unitState and customUnitState, so
            // the box can show either value.
            z0.b8_2.c(
                onUnitClick as sb.a_2<eb.a0_2>, unitBoxModifier, false, unitBoxShape, surfaceColor, 0L, 0.0f, 0.0f,
                w.n_2.a(borderWidth, AppTheme.outlineColor(composer)), null,
                m1.l_2.d(-1644780149, UnitLabelContent(unitState, customUnitState, 2), composer), composer, 6, 740
            )
            // Pairs with the e0 of the quantity row. The five e0 calls in this method are matched
            // by five q(true) calls in reverse nesting order.
            composerImpl.q(true)
            // Each branch calls b0 with its own key, and both reach the same q(false) below. The
            // group is therefore opened and closed the same way whether or not the error text
            // appears.
            if (quantityError != null) {
                composerImpl.b0(-1937266767)
                val errorSize = CollectionUtils.sp(11)
                l8_2.b(
                    quantityError, null, AppTheme.errorColor(composer), errorSize, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 24576, 0, 262122
                )
            } else {
                composerImpl.b0(-1991792698)
            }
            composerImpl.q(false)

            // Horizontally scrollable row of unit chips
            val chipRowModifier = w.n_2.r(modifier, w.n_2.q(composer), false)
            val chipRowPolicy = c0.z1_2.a(c0.h_2.h(rowSpacing), centerVertically, composer, 6)
            val chipRowKeyHash = composerImpl.T.hashCode()
            val chipRowLocals = composerImpl.m()
            val chipRowMaterialized = s1.a_2.c(composer, chipRowModifier)
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.o0()
            }
            c1.s_2.D(composer, chipRowPolicy, setMeasurePolicy)
            c1.s_2.D(composer, chipRowLocals, setLocals)
            t.s0_2.r(chipRowKeyHash, composer, setKeyHash, composer, initNode)
            c1.s_2.D(composer, chipRowMaterialized, setModifier)
            composerImpl.b0(680066169)
            // There are nine fixed chips, and "custom" is also the value that reveals the
            // free-text unit field below.
            for (unit in CollectionUtils.listOf(
                arrayOf("kg", "g", "litre", "ml", "piece", "packet", "pack", "dozen", "custom")
            )) {
                // Selection is plain string equality, so a unitState value outside the list leaves
                // every chip unselected.
                val selected = unitState.value == unit
                // selected is part of the change test. Flipping a chip's selection therefore
                // builds a new UnitChipClickHandler carrying the new flag, even when unitState and
                // unit are unchanged.
                val chipChanged = composerImpl.g(unitState) or composerImpl.h(selected) or composerImpl.g(unit)
                var onChipClick = composerImpl.Q()
                if (chipChanged || onChipClick === empty) {
                    onChipClick = UnitChipClickHandler(selected, unit, unitState, 0)
                    composerImpl.l0(onChipClick)
                }
                val chipLabel = m1.l_2.d(-531650316, TextContent(unit, 5, 0.toByte()), composer)
                z0.u0_2.e(
                    selected, onChipClick as sb.a_2<eb.a0_2>, chipLabel, null, false, null,
                    z0.k3_2.a(
                        0L, AppTheme.selectedChipColor(composer), AppTheme.selectedChipLabelColor(composer),
                        composer, 3455
                    ),
                    null, null, composer, 384, 3832
                )
            }
            // Closes the b0 group opened before the chip loop. Each q(false) in this method
            // matches one b0.
            composerImpl.q(false)
            composerImpl.q(true)
            // Free-text unit field, shown only for the "custom" unit
            t.x_2.b(
                unitState.value == "custom", null, null, null, null,
                m1.l_2.d(-1328555404, CustomUnitFieldContent(23, customUnitState), composer), composer, 1572870
            )
            // Closes the quantity column, which holds the subtitle, the quantity row, the error
            // text, the chip row and the custom unit field.
            composerImpl.q(true)

            // Price field; the keyboard's done action submits the form
            val price = priceState.value
            // isError tracks priceError alone, and priceError is also the text given to the
            // field's error slot.
            val isError = priceError != null
            val priceKeyboard = k0.n0_2(9, 7, 115)
            // The keyboard action captures editingItem in addition to the inputs the buttons
            // capture, so it is also rebuilt when editingItem changes.
            val submitChanged = composerImpl.h(enabled) or composerImpl.g(onSubmit) or composerImpl.g(nameState) or
                composerImpl.g(initialAmount) or composerImpl.g(listId) or composerImpl.f(categoryId) or
                composerImpl.g(quantityState) or composerImpl.g(priceState) or composerImpl.g(editingItem)
            var onDone = composerImpl.Q()
            if (submitChanged || onDone === empty) {
                // dismissState is passed to the handler but not tested above, so it is read only
                // when the handler is built.
                onDone = SubmitOnDoneAction(
                    editingItem, enabled, onSubmit, initialAmount, listId, categoryId, dismissState, nameState,
                    quantityState, priceState
                )
                composerImpl.l0(onDone)
            }
            // The keyboard action is given the same cached onDone instance, so a fresh keyboard
            // actions value is made on each run but the handler behind it is only rebuilt by the
            // test above.
            val priceKeyboardActions = k0.m0_2(onDone as sb.d_2<Any?, eb.a0_2>, null, 62)
            val priceShape = j0.e.a(sectionSpacing)
            val priceModifier = c0.f2_2.d(modifier, 1.0f)
            // The price handler captures currencySymbol as well as priceState, so a new symbol
            // gives a new PriceChangeHandler.
            val priceChanged = composerImpl.g(priceState) or composerImpl.g(currencySymbol)
            var onPriceChange = composerImpl.Q()
            if (priceChanged || onPriceChange === empty) {
                onPriceChange = PriceChangeHandler(currencySymbol, priceState, 11)
                composerImpl.l0(onPriceChange)
            }
            // currencySymbol feeds two TextContent slots with different modes, and priceError
            // feeds a third.
            z0.c6_2.b(
                price, onPriceChange as sb.d_2<String, eb.a0_2>, priceModifier, false, null,
                m1.l_2.d(849638391, TextContent(currencySymbol, 6, 0.toByte()), composer),
                m1.l_2.d(983225302, TextContent(currencySymbol, 3, 0.toByte()), composer), null, null, null,
                m1.l_2.d(1748797764, TextContent(priceError, 4, 0.toByte()), composer), isError, null,
                priceKeyboard, priceKeyboardActions, true, 0, 0, priceShape, null, composer,
                14156160, 12779904, 6049592
            )

            // Action buttons
            val actionsModifier = c0.f2_2.d(modifier, 1.0f)
            val actionsPolicy = c0.z1_2.a(c0.h_2.h(10f), centerVertically, composer, 6)
            val actionsKeyHash = composerImpl.T.hashCode()
            val actionsLocals = composerImpl.m()
            val actionsMaterialized = s1.a_2.c(composer, actionsModifier)
            val actionsConstructor = s2.g_2.b
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(actionsConstructor)
            } else {
                composerImpl.o0()
            }
            c1.s_2.D(composer, actionsPolicy, s2.g_2.f_2)
            c1.s_2.D(composer, actionsLocals, s2.g_2.e_2)
            c1.s_2.D(composer, actionsKeyHash, s2.g_2.g)
            c1.s_2.z(composer, s2.g_2.h)
            c1.s_2.D(composer, actionsMaterialized, s2.g_2.d)
            // Only in add mode does the row get this outlined button. In edit mode the filled
            // button is the only child.
            if (editingItem == null) {
                composerImpl.b0(-457865859)
                val outlinedModifier = c0.f2_2.f(c0.c2_2.a(1.0f), 46f)
                val outlinedShape = j0.e.a(sectionSpacing)
                // The outlined border uses the primary colour passed through z1.t_2.b with 0.45f.
                val outlinedBorder = w.n_2.a(borderWidth, z1.t_2.b(0.45f, AppTheme.primaryColor(composer)))
                // Same inputs as the filled button's test below. The two SubmitClickHandler
                // instances differ only in their final argument, 0 here and 1 there.
                val outlinedChanged = composerImpl.h(enabled) or composerImpl.g(onSubmit) or
                    composerImpl.g(nameState) or composerImpl.g(initialAmount) or composerImpl.g(listId) or
                    composerImpl.f(categoryId) or composerImpl.g(quantityState) or composerImpl.g(priceState)
                var onOutlinedClick = composerImpl.Q()
                if (outlinedChanged || onOutlinedClick === empty) {
                    val handler = SubmitClickHandler(
                        enabled, onSubmit, initialAmount, listId, categoryId, dismissState, nameState,
                        quantityState, priceState, 0
                    )
                    composerImpl.l0(handler)
                    onOutlinedClick = handler
                }
                z0.p6_2.h(
                    onOutlinedClick as sb.a_2<eb.a0_2>, outlinedModifier, enabled, outlinedShape, null,
                    outlinedBorder, null, ItemEditorComposables.outlinedButtonContent, composer, 805306368, 432
                )
            } else {
                composerImpl.b0(-515853064)
            }
            composerImpl.q(false)
            // Both buttons get the same 46f height and the same shape, and the outlined one is
            // given the same value to c0.c2_2.a, so in add mode they are built with matching
            // sizing.
            val submitModifier = c0.f2_2.f(c0.c2_2.a(1.0f), 46f)
            val submitShape = j0.e.a(sectionSpacing)
            val submitColors = z0.u_2.a(AppTheme.primaryColor(composer), 0L, 0L, 0L, composer, 14)
            val submitClickChanged = composerImpl.h(enabled) or composerImpl.g(onSubmit) or
                composerImpl.g(nameState) or composerImpl.g(initialAmount) or composerImpl.g(listId) or
                composerImpl.f(categoryId) or composerImpl.g(quantityState) or composerImpl.g(priceState)
            var onSubmitClick = composerImpl.Q()
            if (submitClickChanged || onSubmitClick === empty) {
                val handler = SubmitClickHandler(
                    enabled, onSubmit, initialAmount, listId, categoryId, dismissState, nameState,
                    quantityState, priceState, 1
                )
                composerImpl.l0(handler)
                onSubmitClick = handler
            }
            // The label comes from SubmitButtonContent with editingItem, so the text can follow
            // the mode while the click handler does not capture editingItem.
            z0.p6_2.b(
                onSubmitClick as sb.a_2<eb.a0_2>, submitModifier, enabled, submitShape, submitColors, null, null,
                null, m1.l_2.d(1836518266, SubmitButtonContent(9, editingItem), composer), composer,
                805306368, 480
            )
            // These two calls end the actions row and then the outer column, in that order.
            composerImpl.q(true)
            composerImpl.q(true)
        } else {
            // Reached only when the test at the top fails.
            composerImpl.W()
        }
        return eb.a0_2.a
    }
}
