/*
 * Draws one of nine layouts, or a default text, picked by kind, with label and selected choosing
 * the text, icons, colors and font weight. invoke gets a c1.m_2 as op and an Int as param. Every
 * branch asks composerImpl.T whether to draw and calls W when it does not. Kinds 0, 3, 5 and 6
 * open a node through e0, then l or o0, then a fixed series of c1.s_2 calls, draw their children,
 * and close the node with q(true). Kinds 0 and 4 also wrap a selection-dependent part in b0 and
 * q(false).
 */
package app.category

import c1.*
import app.finance.AccountTypes
import app.finance.CurrencyFormatter
import app.ledger.ui.currencySymbol
import app.style.StringBuilderUtil
import app.theme.AppTheme
import app.ui.UiResources
import app.util.CollectionUtils
import app.layout.function.l8_2
import app.layout.function.w3_2

// Composable content of a row or chip; kind selects which layout is drawn.
class ContentLambda(
    private val label: String,
    private val selected: Boolean,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Sets the same fields with selected first, so callers can pass either order and reach the
     * primary constructor.
     */
    constructor(selected: Boolean, label: String, kind: Int) : this(label, selected, kind)

    /**
     * In every branch op must be a c1.m_2 and param an Int; any other type fails the cast with
     * ClassCastException before anything is drawn, and every branch returns Unit.
     */
    override fun invoke(op: Any?, param: Any?): Any? {
        // Every modifier chain below starts from this value, so changing it affects all kinds at
        // once.
        val modifier = s1.n_2.a
        // kind is fixed at construction, so one instance always draws the same layout; only label
        // and selected change what it shows.
        when (kind) {
            0 -> {
                val composer = op as c1.m_2
                val changed = param as Int
                val composerImpl = composer as c1.l0_2
                // The first argument is the low bit of changed, and the second is false only when
                // the low two bits equal 2. For example, changed = 2 gives (0, false), changed = 3
                // gives (1, true) and changed = 0 gives (0, true). When T returns false the branch
                // calls W instead and draws nothing.
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    // spacing is both the second number given to c0.b_2.A and the argument of
                    // c0.h_2.h, so one edit moves both.
                    val spacing = 10f
                    val rowModifier = c0.b_2.A(c0.f2_2.d(modifier, 1.0f), 12f, spacing)
                    val alignment = s1.b_2.z
                    val measurePolicy = c0.z1_2.a(c0.h_2.h(spacing), alignment, composer, 54)
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.m()
                    val materialized = s1.a_2.c(composer, rowModifier)
                    val factory = s2.g_2.b
                    // This opening must come before any child is drawn: e0, then l(factory) when S
                    // is true or o0 otherwise, then the c1.s_2 calls that pass in measurePolicy,
                    // locals, keyHash and materialized. Every path from here reaches the q(true)
                    // at the end of the branch, which closes the node.
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, measurePolicy, s2.g_2.f_2)
                    c1.s_2.D(composer, locals, s2.g_2.e_2)
                    c1.s_2.D(composer, keyHash, s2.g_2.g)
                    c1.s_2.z(composer, s2.g_2.h)
                    c1.s_2.D(composer, materialized, s2.g_2.d)
                    val icon = UiResources.rowIcon()
                    // The icon pairs accentColor with mutedColor, while the text color below pairs
                    // accentColor with contentColor. Each call passes its own integer key.
                    val iconColor = if (selected) StringBuilderUtil.accentColor(composerImpl, -931179779, composer, false)
                    else StringBuilderUtil.mutedColor(composerImpl, -931179236, composer, false)
                    val iconSize = 18f
                    // The same iconSize of 18 is used here and for the check icon, so both icons
                    // stay matched.
                    w3_2.b(icon, null, c0.f2_2.m(modifier, iconSize), iconColor, composer, 432, 0)
                    val fontSize = CollectionUtils.sp(13)
                    val fontWeight = h3.k_2.t
                    val textColor = if (selected) StringBuilderUtil.accentColor(composerImpl, -931166467, composer, false)
                    else StringBuilderUtil.contentColor(composerImpl, -931165926, composer, false)
                    if (!(1.0f > 0.0)) {
                        d0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The label takes this weight value in place of a modifier built from
                    // modifier.
                    val weight = c0.j1_2(1.0f, true)
                    l8_2.b(
                        label, weight, textColor, fontSize, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 1597440, 0, 262056
                    )
                    // Only a selected row draws the check icon. Both branches open a b0 group with
                    // their own key. The single q(false) after the if closes whichever group was
                    // opened, and q(true) then closes the row node.
                    if (selected) {
                        composerImpl.b0(1198829085)
                        val checkIcon = CollectionUtils.checkIcon()
                        val checkColor = AppTheme.selectedIconColor(composer)
                        w3_2.b(checkIcon, null, c0.f2_2.m(modifier, iconSize), checkColor, composer, 432, 0)
                    } else {
                        composerImpl.b0(1181705584)
                    }
                    composerImpl.q(false)
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            // Kinds 1 and 2 draw a bare text chip with no node of their own. They differ only in
            // the numbers given to c0.b_2.A (12 and 5 here, 9 and 4 in kind 2) and in the selected
            // color, which is accentColor here and contentColor in kind 2. Both use weight u when
            // selected and s otherwise.
            1 -> {
                val composer = op as c1.m_2
                val changed = param as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    val fontSize = CollectionUtils.sp(11)
                    val fontWeight = if (selected) h3.k_2.u else h3.k_2.s
                    val color = if (selected) StringBuilderUtil.accentColor(composerImpl, 1574781963, composer, false)
                    else StringBuilderUtil.mutedColor(composerImpl, 1574782506, composer, false)
                    val chipModifier = c0.b_2.A(modifier, 12f, 5f)
                    l8_2.b(
                        label, chipModifier, color, fontSize, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 24624, 0, 262056
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            2 -> {
                val composer = op as c1.m_2
                val changed = param as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    val fontSize = CollectionUtils.sp(11)
                    val fontWeight = if (selected) h3.k_2.u else h3.k_2.s
                    val color = if (selected) StringBuilderUtil.contentColor(composerImpl, 876401850, composer, false)
                    else StringBuilderUtil.mutedColor(composerImpl, 876402300, composer, false)
                    val chipModifier = c0.b_2.A(modifier, 9f, 4f)
                    l8_2.b(
                        label, chipModifier, color, fontSize, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 24624, 0, 262056
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            3 -> {
                val composer = op as c1.m_2
                val changed = param as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    val spacing = 6f
                    val columnModifier = c0.b_2.A(modifier, spacing, 10f)
                    val alignment = s1.b_2.C
                    // Kind 3 builds its node from c0.w_2.a with c0.h_2.d and alignment C, where
                    // kind 0 uses c0.z1_2.a with c0.h_2.h(spacing) and alignment z.
                    val measurePolicy = c0.w_2.a(c0.h_2.d, alignment, composer, 54)
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.m()
                    val materialized = s1.a_2.c(composer, columnModifier)
                    val factory = s2.g_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, measurePolicy, s2.g_2.f_2)
                    c1.s_2.D(composer, locals, s2.g_2.e_2)
                    c1.s_2.D(composer, keyHash, s2.g_2.g)
                    c1.s_2.z(composer, s2.g_2.h)
                    c1.s_2.D(composer, materialized, s2.g_2.d)
                    // Here label is a key, not the shown text. AccountTypes.iconKey(label) picks
                    // the icon through AccountIcons.iconFor, and AccountTypes.displayName(label)
                    // supplies the text below.
                    val icon = AccountIcons.iconFor(AccountTypes.iconKey(label))
                    val iconColor = if (selected) StringBuilderUtil.accentColor(composerImpl, -1191622675, composer, false)
                    else StringBuilderUtil.mutedColor(composerImpl, -1191622132, composer, false)
                    w3_2.b(icon, null, c0.f2_2.m(modifier, 22f), iconColor, composer, 432, 0)
                    // spacing (6) is used again here, between the icon and the name. It is the
                    // same value given to c0.b_2.A for the column.
                    c0.b_2.g(composer, c0.f2_2.f(modifier, spacing))
                    val name = AccountTypes.displayName(label)
                    val fontSize = CollectionUtils.sp(12)
                    val fontWeight = if (selected) h3.k_2.u else h3.k_2.s
                    // The text color is chosen inline: accentColor when selected and contentColor
                    // otherwise. The icon above uses mutedColor when unselected instead.
                    l8_2.b(
                        name, null,
                        if (selected) StringBuilderUtil.accentColor(composerImpl, -1191611091, composer, false)
                        else StringBuilderUtil.contentColor(composerImpl, -1191610550, composer, false),
                        fontSize, fontWeight, 0L, null, o3.k_2(3), 0L, 0, false, 0, 0, null, null,
                        composer, 24576, 0, 261034
                    )
                    // No b0 group is opened in this kind, so q(true) alone closes the node opened
                    // at e0.
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            4 -> {
                val composer = op as c1.m_2
                val changed = param as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    val fontSize = CollectionUtils.sp(12)
                    val fontWeight = h3.k_2.t
                    val color: Long
                    // The selected color comes from AppTheme.selectedTextColor inside a b0 group
                    // keyed 1473753737, which q(false) closes at once. The unselected path opens
                    // no group and uses mutedColor.
                    if (selected) {
                        composerImpl.b0(1473753737)
                        color = AppTheme.selectedTextColor(composer)
                        composerImpl.q(false)
                    } else {
                        color = StringBuilderUtil.mutedColor(composerImpl, 1473754218, composer, false)
                    }
                    val chipModifier = c0.b_2.A(modifier, 4f, 10f)
                    val textAlign = o3.k_2(3)
                    // Unlike kinds 1 and 2, this call also passes textAlign, gives 2 and 1 in the
                    // tenth and twelfth positions where those pass 0, and ends with its own
                    // trailing integers.
                    l8_2.b(
                        label, chipModifier, color, fontSize, fontWeight, 0L, null, textAlign, 0L, 2, false, 1, 0, null, null,
                        composer, 1597488, 24960, 240552
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            // Kinds 5 and 6 draw the same text: size 13, weight t, and contentColor when selected
            // or mutedColor otherwise. They differ only in the layout call: c0.o_2.d with
            // alignment t here, and c0.w_2.a with c0.h_2.c, alignment C and 48 in kind 6.
            5 -> {
                val composer = op as c1.m_2
                val changed = param as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    val alignment = s1.b_2.t
                    // c0.b_2.B gets 0, 8 and a final 1, the same values kind 6 passes for its own
                    // modifier.
                    val boxModifier = c0.b_2.B(modifier, 0.0f, 8f, 1)
                    val measurePolicy = c0.o_2.d(alignment, false)
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.m()
                    val materialized = s1.a_2.c(composer, boxModifier)
                    val factory = s2.g_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, measurePolicy, s2.g_2.f_2)
                    c1.s_2.D(composer, locals, s2.g_2.e_2)
                    c1.s_2.D(composer, keyHash, s2.g_2.g)
                    c1.s_2.z(composer, s2.g_2.h)
                    c1.s_2.D(composer, materialized, s2.g_2.d)
                    val fontSize = CollectionUtils.sp(13)
                    val fontWeight = h3.k_2.t
                    val color = if (selected) StringBuilderUtil.contentColor(composerImpl, -2045729869, composer, false)
                    else StringBuilderUtil.mutedColor(composerImpl, -2045729419, composer, false)
                    l8_2.b(
                        label, null, color, fontSize, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 1597440, 0, 262058
                    )
                    // Closes the node opened at e0; there is no inner b0 group to close first.
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            6 -> {
                val composer = op as c1.m_2
                val changed = param as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    val alignment = s1.b_2.C
                    val columnModifier = c0.b_2.B(modifier, 0.0f, 8f, 1)
                    // Passes c0.h_2.c and 48 where kind 3 passes c0.h_2.d and 54.
                    val measurePolicy = c0.w_2.a(c0.h_2.c, alignment, composer, 48)
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.m()
                    val materialized = s1.a_2.c(composer, columnModifier)
                    val factory = s2.g_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, measurePolicy, s2.g_2.f_2)
                    c1.s_2.D(composer, locals, s2.g_2.e_2)
                    c1.s_2.D(composer, keyHash, s2.g_2.g)
                    c1.s_2.z(composer, s2.g_2.h)
                    c1.s_2.D(composer, materialized, s2.g_2.d)
                    val fontSize = CollectionUtils.sp(13)
                    val fontWeight = h3.k_2.t
                    val color = if (selected) StringBuilderUtil.contentColor(composerImpl, -23784575, composer, false)
                    else StringBuilderUtil.mutedColor(composerImpl, -23784125, composer, false)
                    l8_2.b(
                        label, null, color, fontSize, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 1597440, 0, 262058
                    )
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            7 -> {
                val composer = op as c1.m_2
                val changed = param as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    CurrencyFormatter.currencySymbol
                    // The text is the trimmed result of CurrencyFormatter.symbolFor(label), then
                    // two spaces, then label. For example, if symbolFor returned " $ " for "USD",
                    // the shown text is "$  USD". Color is passed as 0L, and only the weight
                    // depends on selected.
                    l8_2.b(
                        CurrencyFormatter.symbolFor(label).trim().toString() + "  " + label, null, 0L,
                        CollectionUtils.sp(13),
                        if (selected) h3.k_2.u else h3.k_2.s,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262062
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            8 -> {
                val composer = op as c1.m_2
                val changed = param as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    // Only the exact, case-sensitive label "custom" is replaced by the localized
                    // "Custom..."; any other label, "Custom" included, is shown as given.
                    l8_2.b(
                        if (label == "custom") UiResources.localized("Custom...") else label, null, 0L,
                        CollectionUtils.sp(12),
                        if (selected) h3.k_2.u else h3.k_2.s,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262062
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            else -> {
                // Any kind outside 0 to 8, negatives included, lands here and draws label at size
                // 14, with weight u when selected and s otherwise.
                val composer = op as c1.m_2
                val changed = param as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    val fontSize = CollectionUtils.sp(14)
                    val fontWeight = if (selected) h3.k_2.u else h3.k_2.s
                    l8_2.b(
                        label, null, 0L, fontSize, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 24576, 0, 262062
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }
        }
    }
}
