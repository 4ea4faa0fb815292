/*
 * Keeps several composable bodies in one class. The `kind` field, fixed at construction, picks the
 * branch that invoke runs, and the untyped `first` and `second` fields are cast back to the types
 * that branch expects. Kind 0 builds a scroll modifier from a ScrollerPosition and an interaction
 * source. Kind 1 lays out two cards for a DebtSummary. Kind 2 lists DueItem rows and adds an
 * overflow line. Every other kind lays out two action controls for a MainViewModel. invoke always
 * reads the composer from its second argument, and the `flag` field changes details inside every
 * branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui.screens

import c1.*
import eb.*
import app.category.CategoryIcons
import app.finance.CurrencyFormatter
import app.finance.DebtSummary
import app.finance.DueItem
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.ledger.ui.ActionLambda
import app.ledger.ui.CardContentLambda
import app.ledger.ui.DueItemFormatting
import app.ledger.ui.HeaderIcons
import app.ledger.ui.IconLambda
import app.ledger.ui.StateLambda
import app.theme.AppColors
import app.layout.c2_2
import app.layout.f2_2
import app.layout.z1_2
import y.b2_2
import y.l2_2
import y.t2_2
import app.layout.function.b8_2
import app.layout.function.l8_2
import app.layout.function.p6_2

/**
 * Composable lambda whose [kind] selects which body runs.
 */
class ContentLambda : sb.g_2 {
    /**
     * Branch selector for invoke: 0, 1 and 2 have their own bodies, and any other value falls to
     * the last branch, which casts first to MainViewModel.
     */
    val kind: Int
    /**
     * first and second hold each branch's inputs as Any?, so if a value does not match what its
     * kind expects, the `as` cast in invoke throws ClassCastException when invoke runs.
     */
    val first: Any?
    val second: Any?
    val flag: Boolean

    /**
     * General constructor: stores all four values as given and checks none of them against kind.
     * Kind 1 and the last branch can only be reached through this constructor, because the other
     * two fix kind at 2 and 0.
     */
    constructor(kind: Int, first: Any?, second: Any?, flag: Boolean) {
        this.kind = kind
        this.first = first
        this.second = second
        this.flag = flag
    }

    /**
     * Builds a kind 2 instance: items goes to first and onClick to second, which match the two
     * casts branch 2 performs.
     */
    constructor(title: String, items: ArrayList<*>, onClick: sb.a_2, flag: Boolean) {
        kind = 2
        first = items
        second = onClick
        this.flag = flag
    }

    /**
     * Builds a kind 0 instance. The interaction source is stored in second and reaches l2_2.b
     * unchanged.
     */
    constructor(scrollerPosition: ScrollerPosition, flag: Boolean, interactionSource: a0.k_2) {
        kind = 0
        first = scrollerPosition
        this.flag = flag
        second = interactionSource
    }

    /**
     * o1 is always cast to the composer. o2 is cast to Int in every branch except 0, and o is read
     * by no branch. Branch 0 returns the l2_2.b result, and all other branches return eb.a0_2.a.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        return when (kind) {
            0 -> {
                val scrollerPosition = first as ScrollerPosition
                val orientationState = scrollerPosition.orientation
                val interactionSource = second as a0.k_2
                val composer = o1 as c1.l0_2
                composer.b0(-2137546592)
                val rtl = composer.k(t2.m1_2.n) == p3.m_2.Rtl
                // reverseDirection is false only for a non-Vertical orientation under Rtl. For
                // example, Vertical gives true in either direction, and a horizontal scroller
                // under Ltr also gives true.
                val reverseDirection = orientationState.getValue() as b2_2 == b2_2.Vertical || !rtl
                val positionChanged = composer.g(scrollerPosition)
                var deltaSource = composer.Q()
                val empty = c1.l_2.a
                // The a1.b0_2 object is rebuilt when composer.g reports that scrollerPosition
                // changed, or when composer.Q returns the c1.l_2.a marker. It is then written back
                // with composer.l0 so later passes get it from composer.Q.
                if (positionChanged || deltaSource === empty) {
                    deltaSource = a1.b0_2(26, scrollerPosition)
                    composer.l0(deltaSource)
                }
                val deltaState = c1.s_2.B(deltaSource as sb.d_2, composer)
                var remembered = composer.Q()
                // Unlike the other two cached values, this one has no change check: it is built
                // from deltaState only when composer.Q returns the marker.
                if (remembered === empty) {
                    val consumer = StateLambda(28, deltaState)
                    val created = y.b0_2(consumer)
                    composer.l0(created)
                    remembered = created
                }
                val scrollableState = remembered as t2_2
                // Uses `or`, not `||`, so both composer.g calls run on every pass. With `||`, the
                // second call would be skipped whenever the first returned true.
                val stateChanged = composer.g(scrollableState) or composer.g(scrollerPosition)
                var wrapper = composer.Q()
                if (stateChanged || wrapper === empty) {
                    wrapper = ScrollerScrollableState(scrollableState, scrollerPosition)
                    composer.l0(wrapper)
                }
                // Scrolling is only enabled when allowed and there is something to scroll.
                val enabled = flag && scrollerPosition.maximum.g() != 0.0f
                val result = l2_2.b(
                    wrapper as ScrollerScrollableState,
                    orientationState.getValue() as b2_2,
                    enabled,
                    reverseDirection,
                    interactionSource
                )
                // Each composer.b0 in this class is matched by a later composer.q(false) on the
                // same path, and each composer.e0 by a composer.q(true). Adding or removing one
                // side alone breaks that matching.
                composer.q(false)
                result
            }
            1 -> {
                val summary = first as DebtSummary
                val label = second as String
                val composer = o1 as c1.l0_2
                val changed = o2 as Int
                // changed and 0x11 equals 16 only when bit 4 is set and bit 0 is clear. For
                // example, 16 gives false, while 17 and 0 both give true. When composer.T returns
                // false, the branch calls composer.W and emits nothing.
                val shouldCompose = (changed and 0x11) != 16
                if (composer.T(changed and 1, shouldCompose)) {
                    val modifier = f2_2.d(s1.n_2.a, 1.0f)
                    val rowPolicy = z1_2.a(c0.h_2.h(12f), s1.b_2.y, composer, 6)
                    // This step and the ones after it, up to the last c1.s_2.D, set up one layout
                    // node. It reads the key and locals, calls composer.l with the constructor
                    // when composer.S is true and composer.o0 otherwise, then writes policy,
                    // locals, key and modifier through the s2.g_2 setters in that fixed order.
                    val compositeKey = composer.T.hashCode()
                    val locals = composer.m()
                    val materialized = s1.a_2.c(composer, modifier)
                    val constructor = s2.g_2.b
                    composer.e0()
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.o0()
                    }
                    c1.s_2.D(composer, rowPolicy, s2.g_2.f_2)
                    c1.s_2.D(composer, locals, s2.g_2.e_2)
                    c1.s_2.D(composer, compositeKey, s2.g_2.g)
                    c1.s_2.z(composer, s2.g_2.h)
                    c1.s_2.D(composer, materialized, s2.g_2.d)
                    val cardModifier = c2_2.a(1.0f)
                    val cornerRadius = 14f
                    // Both cards are full width (1.0f) with the same 14f corner radius. They
                    // differ only in card color and in the last CardContentLambda argument: 0 for
                    // the first card, 1 for the second.
                    b8_2.a(
                        cardModifier, j0.e.a(cornerRadius), AppColors.summaryCardColor(composer), 0L, 0.0f, 0.0f, null,
                        m1.l_2.d(-536563831, CardContentLambda(summary, label, flag, 0), composer), composer, 12582912, 120
                    )
                    b8_2.a(
                        c2_2.a(1.0f), j0.e.a(cornerRadius), AppColors.secondaryCardColor(composer), 0L, 0.0f, 0.0f, null,
                        m1.l_2.d(124870770, CardContentLambda(summary, label, flag, 1), composer), composer, 12582912, 120
                    )
                    // Matches the composer.e0 above, after both cards have been emitted inside the
                    // node.
                    composer.q(true)
                } else {
                    composer.W()
                }
                eb.a0_2.a
            }
            2 -> {
                // The list is typed only as ArrayList<*>; each element is cast to DueItem inside
                // the loop.
                val items = first as ArrayList<*>
                val onClick = second as sb.a_2
                val composer = o1 as c1.l0_2
                val changed = o2 as Int
                val shouldCompose = (changed and 0x11) != 16
                val applier = composer.a_3
                if (composer.T(changed and 1, shouldCompose)) {
                    composer.b0(-389345855)
                    // Only the first three items are shown.
                    fb.l_2.K0(items, 3).forEachIndexed { index, next ->
                        val item = next as DueItem
                        // Dividers go before every row except the first, so three rows get two
                        // dividers. Each side of the if calls composer.b0 with its own constant,
                        // and the single composer.q(false) after the if matches whichever side
                        // ran.
                        if (index > 0) {
                            composer.b0(765928994)
                            p6_2.d(null, 0.0f, AppColors.dividerColor(composer), composer, 0, 3)
                        } else {
                            composer.b0(-2040371321)
                        }
                        composer.q(false)
                        // Every row gets the same onClick instance, whichever item it shows.
                        val rowModifier = c0.b_2.B(
                            f2_2.g(w.n_2.l(f2_2.d(s1.n_2.a, 1.0f), false, null, null, onClick, 15), 52f, 0.0f, 2),
                            0.0f, 6f, 1
                        )
                        val centerVertically = s1.b_2.z
                        val rowPolicy = z1_2.a(c0.h_2.h(12f), centerVertically, composer, 54)
                        val rowKey = composer.T.hashCode()
                        val rowLocals = composer.m()
                        val rowMaterialized = s1.a_2.c(composer, rowModifier)
                        val constructor = s2.g_2.b
                        composer.e0()
                        if (composer.S) {
                            composer.l(constructor)
                        } else {
                            composer.o0()
                        }
                        val setMeasurePolicy = s2.g_2.f_2
                        c1.s_2.D(composer, rowPolicy, setMeasurePolicy)
                        val setLocals = s2.g_2.e_2
                        c1.s_2.D(composer, rowLocals, setLocals)
                        val setKey = s2.g_2.g
                        c1.s_2.D(composer, rowKey, setKey)
                        val setKeyTail = s2.g_2.h
                        c1.s_2.z(composer, setKeyTail)
                        val setModifier = s2.g_2.d
                        c1.s_2.D(composer, rowMaterialized, setModifier)
                        // categoryDisplay returns a value whose p and q are cast to String and
                        // passed to a 32-size category badge drawn before the text column.
                        val category = item.category
                        val amount = item.amount
                        val display = DueItemFormatting.categoryDisplay(category)
                        CategoryIcons.categoryBadge(display.p as String, display.q as String, 32, composer, 384)
                        if (!(1.0f > 0.0)) {
                            d0.a_2.a("invalid weight; must be greater than zero")
                        }
                        // The text column sits between the badge and the optional amount, and
                        // takes weight 1.0f.
                        val weightModifier = c0.j1_2(1.0f, true)
                        val columnPolicy = c0.w_2.a(c0.h_2.c, s1.b_2.B, composer, 0)
                        val columnKey = composer.T.hashCode()
                        val columnLocals = composer.m()
                        val columnMaterialized = s1.a_2.c(composer, weightModifier)
                        composer.e0()
                        if (composer.S) {
                            composer.l(constructor)
                        } else {
                            composer.o0()
                        }
                        c1.s_2.D(composer, columnPolicy, setMeasurePolicy)
                        c1.s_2.D(composer, columnLocals, setLocals)
                        // For the column, the key is written through t.s0_2.r with both key
                        // setters, whereas the row used separate c1.s_2.D and c1.s_2.z calls. The
                        // setter objects are the ones read for the row.
                        t.s0_2.r(columnKey, composer, setKey, composer, setKeyTail)
                        c1.s_2.D(composer, columnMaterialized, setModifier)
                        val title = item.title
                        val titleSize = cd.l_2.z(14)
                        val fontWeight = h3.k_2.t
                        // The title is set at size 14 with fontWeight, which the amount text below
                        // reuses.
                        l8_2.b(
                            title, null, AppColors.textPrimary(composer), titleSize, fontWeight, 0L, null, null, 0L, 2,
                            false, 1, 0, null, null, composer, 1597440, 24960, 241578
                        )
                        // The due label's color depends on daysLeft: 0 or below picks i3.n_2.b,
                        // and anything positive picks i3.n_2.y. For example, 0 and -3 share one
                        // color, while 1 gets the other.
                        val dueText = DueItemFormatting.dueLabel(item)
                        val dueSize = cd.l_2.z(12)
                        l8_2.b(
                            dueText, null,
                            if (item.daysLeft <= 0) i3.n_2.b(composer, 1813260972, composer, false)
                            else i3.n_2.y(composer, 1813261515, composer, false),
                            dueSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122
                        )
                        // Matches the column's composer.e0, so the amount that follows is placed
                        // in the row, not the column.
                        composer.q(true)
                        // Amount text appears only for amounts above zero; 0 or a negative amount
                        // emits nothing but still passes through a b0 and q(false) pair. The text
                        // is colored by isIncome, and flag is passed through to formatAmount.
                        if (amount > 0L) {
                            composer.b0(-1247653358)
                            val amountText = CurrencyFormatter.formatAmount(amount, item.currency, false, flag, 4)
                            val amountStyle = AppColors.amountTextStyle
                            val amountSize = cd.l_2.z(13)
                            l8_2.b(
                                amountText, null,
                                if (item.isIncome()) i3.n_2.w(composer, -1564259742, composer, false)
                                else i3.n_2.x(composer, -1564259201, composer, false),
                                amountSize, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, amountStyle, composer,
                                1597440, 12582912, 130986
                            )
                        } else {
                            composer.b0(-1263291029)
                        }
                        composer.q(false)
                        // Matches the row's composer.e0, closing one item before the loop moves to
                        // the next.
                        composer.q(true)
                    }
                    composer.q(false)
                    // The overflow line counts only the items beyond the three shown. For example,
                    // 5 items give three rows plus a line with items.size - 3 = 2. With 3 items or
                    // fewer, only the b0 and q(false) pair runs.
                    if (items.size > 3) {
                        composer.b0(816919485)
                        val moreText = Strings.format("%d more in the next 7 days or overdue", items.size - 3)
                        val moreSize = cd.l_2.z(12)
                        l8_2.b(
                            moreText, null, AppColors.textSecondary(composer), moreSize, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 24576, 0, 262122
                        )
                    } else {
                        composer.b0(800830919)
                    }
                    composer.q(false)
                } else {
                    composer.W()
                }
                eb.a0_2.a
            }
            else -> {
                // Reached for every kind other than 0, 1 and 2.
                val viewModel = first as MainViewModel
                val onSecondAction = second as sb.a_2
                val composer = o1 as c1.l0_2
                val changed = o2 as Int
                val shouldCompose = (changed and 0x11) != 16
                if (composer.T(changed and 1, shouldCompose)) {
                    // ActionLambda(viewModel, 7) is rebuilt only when composer.i reports that
                    // viewModel changed or composer.Q returns the marker. While viewModel stays
                    // the same, the same callback instance reaches p6_2.e on every pass.
                    val viewModelChanged = composer.i(viewModel)
                    var onFirstAction = composer.Q()
                    if (viewModelChanged || onFirstAction === c1.l_2.a) {
                        onFirstAction = ActionLambda(viewModel, 7)
                        composer.l0(onFirstAction)
                    }
                    // The first control uses the cached ActionLambda with an IconLambda(2, flag)
                    // icon wrapped through m1.l_2.d. The second uses onSecondAction directly with
                    // HeaderIcons.trailingIcon, which is not wrapped.
                    p6_2.e(
                        onFirstAction as sb.a_2, null, false, null, null,
                        m1.l_2.d(-1895201202, IconLambda(2, flag), composer), composer, 1572864, 62
                    )
                    p6_2.e(onSecondAction, null, false, null, null, HeaderIcons.trailingIcon, composer, 1572864, 62)
                } else {
                    composer.W()
                }
                eb.a0_2.a
            }
        }
    }
}
