/*
 * Draws the income-estimate story card as one composable lambda. `invoke` emits a single outer
 * column holding four parts in order: a row of page bars, a header with the title, basis text and
 * back button, the swipeable story body, and a footer with the share switch and share button.
 * Every layout node is opened with the same setup sequence and closed with `composerImpl.q(true)`,
 * and each `b0` group is closed by a `q(false)`, so these calls must stay paired and nested in
 * this order. Three callbacks (the swipe handler, the switch toggle and the share action) are
 * cached in composer slots and rebuilt only when their inputs change. `hideAmounts` is passed to
 * every `CurrencyFormatter.format` call and also forces the share switch to read as off.
 */
package app.category

import c1.*
import s1.*
import android.content.Context
import android.view.View
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.finance.CurrencyFormatter
import app.finance.Forecast
import app.finance.Story
import app.finance.StoryKind
import app.finance.StoryRow
import app.language.LanguageManager
import app.language.Strings
import app.theme.AppTheme
import java.time.format.DateTimeFormatter
import app.layout.function.e8_2
import app.layout.function.l8_2
import app.layout.function.p6_2

/**
 * Body of the income estimate story card: page indicators, header with title and basis,
 * the swipeable story content and the share footer.
 */
class IncomeEstimateContent(
    val primaryColor: Long,
    val secondaryColor: Long,
    val highlightIndex: Int,
    val items: List<*>,
    val listState: c1.m1_2,
    val onBack: sb.a_2,
    val animateFraction: Boolean,
    val textColor: Long,
    val animationState: c1.l1_2,
    val summary: Story,
    val period: Forecast,
    val mutedTextColor: Long,
    val hideAmountsState: c1.g1_2,
    val hideAmounts: Boolean,
    val shareAmountsState: c1.g1_2,
    val context: Context,
) : sb.f {
    /**
     * Casts its two arguments to `c1.m_2` and `Int`. When `composerImpl.T(changed and 1,
     * shouldCompose)` returns false, it calls `composerImpl.W()` instead of building the card.
     * Either way it returns `eb.a0_2.a`.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val story = summary
        val rows = story.rows
        val forecast = period
        val daysOfHistory = forecast.daysOfHistory
        val composer = composerArg as c1.m_2
        val changed = changedArg as Int
        val rowAlignment = s1.b_2.z
        val lineAlignment = s1.b_2.y
        val columnAlignment = s1.b_2.B
        // Only the low two bits of `changed` matter here. For example, `changed = 6` (binary 110)
        // gives 2, so `shouldCompose` is false, while `changed = 1` gives 1, so it is true.
        val shouldCompose = (changed and 3) != 2
        val composerImpl = composer as c1.l0_2
        if (composerImpl.T(changed and 1, shouldCompose)) {
            val view = composerImpl.k(AndroidCompositionLocals_androidKt.f) as View
            val viewChanged = composerImpl.i(view)
            var viewEffect = composerImpl.Q()
            val empty = c1.l_2.a
            // The object is rebuilt only when `view` differs from the last call or the slot read
            // back equals the `empty` sentinel. Otherwise the previously stored instance is
            // reused, so the same effect object is passed on each recomposition.
            if (viewChanged || viewEffect === empty) {
                viewEffect = androidx.activity.result.b_2(10, view)
                composerImpl.l0(viewEffect)
            }
            c1.s_2.g(viewEffect as sb.a_2, composer)

            // Card background: vertical gradient between the two card colors
            val fillMaxSize = c0.f2_2.c
            val gradientColors = arrayOf(
                z1.t_2(z1.z_2.d(primaryColor)),
                z1.t_2(z1.z_2.d(secondaryColor)),
            )
            val background = c0.b_2.u(c0.b_2.D(w.n_2.e(fillMaxSize, r4.c_2.a(cd.l_2.J(gradientColors)))))
            // `cardPadding` is reused as the argument to `j0.e.a` in the rows panel, and
            // `verticalPadding` as the footer spacing, so changing either one affects those places
            // too.
            val cardPadding = 16f
            val verticalPadding = 8f
            val padded = c0.b_2.A(background, cardPadding, verticalPadding)
            val columnPolicy = c0.w_2.a(c0.h_2.c, columnAlignment, composer, 0)
            // Each layout node below repeats this setup: read the key hash and locals, build the
            // node modifier, call `e0`, then call `l(nodeFactory)` or `o0` depending on
            // `composerImpl.S`, and finally set the policy, locals, key hash and modifier through
            // the setters captured just below.
            val keyHash = composerImpl.T.hashCode()
            val locals = composerImpl.m()
            val rootModifier = s1.a_2.c(composer, padded)
            val nodeFactory = s2.g_2.b
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.o0()
            }
            // These setter references are read once here and shared by every nested node in the
            // card. Nodes that call `t.s0_2.r` pass the key hash and composite setter in one call,
            // in place of the separate `D` and `z` calls.
            val setMeasurePolicy = s2.g_2.f_2
            c1.s_2.D(composer, columnPolicy, setMeasurePolicy)
            val setLocals = s2.g_2.e_2
            c1.s_2.D(composer, locals, setLocals)
            val setKeyHash = s2.g_2.g
            c1.s_2.D(composer, keyHash, setKeyHash)
            val setCompositeKeyHash = s2.g_2.h
            c1.s_2.z(composer, setCompositeKeyHash)
            val setModifier = s2.g_2.d
            c1.s_2.D(composer, rootModifier, setModifier)

            // Page indicator row
            val indicatorPolicy = c0.z1_2.a(c0.h_2.h(4f), lineAlignment, composer, 6)
            val indicatorKeyHash = composerImpl.T.hashCode()
            val indicatorLocals = composerImpl.m()
            val modifierCompanion = s1.n_2.a
            val indicatorModifier = s1.a_2.c(composer, modifierCompanion)
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.o0()
            }
            c1.s_2.D(composer, indicatorPolicy, setMeasurePolicy)
            c1.s_2.D(composer, indicatorLocals, setLocals)
            t.s0_2.r(indicatorKeyHash, composer, setKeyHash, composer, setCompositeKeyHash)
            c1.s_2.D(composer, indicatorModifier, setModifier)
            // This group wraps the whole indicator loop. The `q(false)` right after the loop
            // closes it, followed by the `q(true)` that closes the indicator row.
            composerImpl.b0(856914641)
            val pages = items
            val iterator = cd.l_2.v(pages).iterator()
            val rectangleShape = z1.z_2.b
            val selectedIndex = highlightIndex
            val contentColor = textColor
            // Each `Int` drawn from the iterator is compared with `highlightIndex` to pick how
            // much of that bar is filled.
            while (iterator.hasNext()) {
                val index = (iterator as fb.z_2).nextInt()
                // Pages before the current one are full, later ones empty, the current one follows the animation
                val fill: Float
                // Worked case with `highlightIndex` 2: indices 0 and 1 take 1.0, and index 3 takes
                // 0.0. Index 2 takes `animationState.g()` when `animateFraction` is set, or 1.0
                // otherwise.
                if (index >= selectedIndex) {
                    if (index > selectedIndex) {
                        fill = 0.0f
                    } else if (animateFraction) {
                        fill = animationState.g()
                    } else {
                        fill = 1.0f
                    }
                } else {
                    fill = 1.0f
                }
                if (!(1.0f > 0.0)) {
                    d0.a_2.a("invalid weight; must be greater than zero")
                }
                val weight = c0.j1_2(1.0f, true)
                val barHeight = 3f
                // Each bar is a box of height `barHeight` whose track uses `z1.t_2.b(0.3f,
                // contentColor)`. The inner box gets the computed fill and the same
                // `rectangleShape`, drawn in `contentColor`.
                val barModifier = w.n_2.f(
                    w1.g_2.a(c0.f2_2.f(weight, barHeight), j0.e.a(2)),
                    z1.t_2.b(0.3f, contentColor),
                    rectangleShape,
                )
                val boxPolicy = c0.o_2.d(s1.b_2.p, false)
                val barKeyHash = composerImpl.T.hashCode()
                val barLocals = composerImpl.m()
                val barNodeModifier = s1.a_2.c(composer, barModifier)
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                c1.s_2.D(composer, boxPolicy, setMeasurePolicy)
                c1.s_2.D(composer, barLocals, setLocals)
                c1.s_2.D(composer, barKeyHash, setKeyHash)
                c1.s_2.z(composer, setCompositeKeyHash)
                c1.s_2.D(composer, barNodeModifier, setModifier)
                c0.o_2.a(
                    w.n_2.f(c0.f2_2.f(c0.f2_2.d(modifierCompanion, fill), barHeight), contentColor, rectangleShape),
                    composer,
                    0,
                )
                // Closes this bar's box node, once per loop pass, so every opened bar node is
                // matched before the next one starts.
                composerImpl.q(true)
            }
            composerImpl.q(false)
            composerImpl.q(true)

            // Header row: title and basis on the left, close button on the right
            val headerPolicy = c0.z1_2.a(c0.h_2.a, rowAlignment, composer, 48)
            val headerKeyHash = composerImpl.T.hashCode()
            val headerLocals = composerImpl.m()
            val headerModifier = s1.a_2.c(composer, modifierCompanion)
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.o0()
            }
            c1.s_2.D(composer, headerPolicy, setMeasurePolicy)
            c1.s_2.D(composer, headerLocals, setLocals)
            c1.s_2.D(composer, headerKeyHash, setKeyHash)
            c1.s_2.z(composer, setCompositeKeyHash)
            c1.s_2.D(composer, headerModifier, setModifier)
            val weightCheck: Double = 1.0
            if (!(weightCheck > 0.0)) {
                d0.a_2.a("invalid weight; must be greater than zero")
            }
            val titleWeight = c0.j1_2(1.0f, true)
            val titleColumnPolicy = c0.w_2.a(c0.h_2.c, columnAlignment, composer, 0)
            val titleKeyHash = composerImpl.T.hashCode()
            val titleLocals = composerImpl.m()
            val titleModifier = s1.a_2.c(composer, titleWeight)
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.o0()
            }
            c1.s_2.D(composer, titleColumnPolicy, setMeasurePolicy)
            c1.s_2.D(composer, titleLocals, setLocals)
            t.s0_2.r(titleKeyHash, composer, setKeyHash, composer, setCompositeKeyHash)
            c1.s_2.D(composer, titleModifier, setModifier)
            val title = ForecastComposables.titleOf(story)
            val titleSize = cd.l_2.z(15)
            val bold = h3.k_2.u
            l8_2.b(title, null, contentColor, titleSize, bold, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597824, 0, 262058)
            // Any `basis` ordinal other than 0, 1 or 2 throws. `daysOfHistory` is passed as an
            // argument for the first two texts only, and the third uses fixed text.
            val basisText: String = when (forecast.basis.ordinal) {
                0 -> Strings.getString("%d days of records so far", daysOfHistory)
                1 -> Strings.getString("Rough estimate from %d days", daysOfHistory)
                2 -> Strings.getString("Estimate from your last 90 days")
                else -> throw b6.c_2()
            }
            val basisSize = cd.l_2.z(12)
            val mutedColor = mutedTextColor
            l8_2.b(basisText, null, mutedColor, basisSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262122)
            // The title column must be closed here, before `p6_2.e` is emitted, so the back button
            // becomes a sibling in the header row rather than a child of the column.
            composerImpl.q(true)
            // The icon lambda is keyed with -1722799808 and built from
            // `HeaderIconContent(contentColor)`. It goes to `p6_2.e` together with `onBack` as
            // that button's first argument.
            val headerIcon = m1.l_2.d(-1722799808, HeaderIconContent(contentColor), composer)
            val back = onBack
            p6_2.e(back, null, false, null, null, headerIcon, composer, 1572864, 62)
            composerImpl.q(true)

            // Story body, swipeable between pages
            if (!(weightCheck > 0.0)) {
                d0.a_2.a("invalid weight; must be greater than zero")
            }
            val pageModifier = c0.f2_2.d(c0.j1_2(1.0f, true), 1.0f)
            val boxedIndex: Int = selectedIndex
            val pageCount: Int = pages.size
            val state = listState
            // The handler is rebuilt when `listState`, `highlightIndex`, `items` or `onBack`
            // report a change, or when the slot read back equals the `empty` sentinel.
            val handlerChanged = composerImpl.g(state) or composerImpl.e(selectedIndex) or
                composerImpl.i(pages) or composerImpl.g(back)
            var handler = composerImpl.Q()
            val pageState = hideAmountsState
            if (handlerChanged || handler === empty) {
                // The handler receives `hideAmountsState`, the current index, the page list, the
                // back callback and the list state. The same instance then goes to `m2.i0_2`
                // together with the page count.
                handler = StorySwipeHandler(pageState, selectedIndex, pages, back, state)
                composerImpl.l0(handler)
            }
            val pointerHandler = handler as PointerInputEventHandler
            // The body modifier starts from `pageModifier`, adds the swipe input from
            // `m2.i0_2(boxedIndex, pageCount, pointerHandler, 4)`, then applies `w.n_2.r` with
            // `w.n_2.q(composer)`. `c0.b_2.B` is applied last with 0, 20 and 1.
            val swipeModifier = c0.b_2.B(
                w.n_2.r(pageModifier.d(m2.i0_2(boxedIndex, pageCount, pointerHandler, 4)), w.n_2.q(composer), true),
                0.0f,
                20f,
                1,
            )
            val sectionSpacing = 14f
            val contentPolicy = c0.w_2.a(c0.h_2.h(sectionSpacing), columnAlignment, composer, 6)
            val contentKeyHash = composerImpl.T.hashCode()
            val contentLocals = composerImpl.m()
            val contentModifier = s1.a_2.c(composer, swipeModifier)
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.o0()
            }
            c1.s_2.D(composer, contentPolicy, setMeasurePolicy)
            c1.s_2.D(composer, contentLocals, setLocals)
            t.s0_2.r(contentKeyHash, composer, setKeyHash, composer, setCompositeKeyHash)
            c1.s_2.D(composer, contentModifier, setModifier)
            l8_2.b(story.rowsLabel, null, 0L, cd.l_2.z(56), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0,
                262126)
            l8_2.b(story.headline, null, contentColor, cd.l_2.z(28), bold, 0L, null, null, cd.l_2.z(34), 0, false, 0, 0, null, null, composer,
                1597824, 48, 260010)
            val amount = story.amount
            val hide = hideAmounts
            // Stories without an amount still open and close group 2016707147, so the null and
            // non-null cases each occupy their own keyed group.
            if (amount == null) {
                composerImpl.b0(2016707147)
                composerImpl.q(false)
            } else {
                composerImpl.b0(2016707148)
                // `amount` is converted with `toLong()` and formatted in `forecast.currency` with
                // `hide`. When `hideAmounts` is true, the formatter receives that flag for the big
                // number just as it does for each row amount.
                val amountValue = amount.toLong()
                ForecastComposables.AmountText(
                    CurrencyFormatter.format(amountValue, forecast.currency, false, hide, 4),
                    AppTheme.numberFontFamily,
                    cd.l_2.z(44),
                    contentColor,
                    c0.f2_2.d(modifierCompanion, 1.0f),
                    null,
                    0L,
                    composer,
                    28080,
                )
                composerImpl.q(false)
            }
            l8_2.b(story.explanation, null, mutedColor, cd.l_2.z(15), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0,
                262122)
            // Only `MONTH_END` stories add the "Next 30 days" label and the bars. The bars receive
            // `forecast.dailyAmounts` passed through `fb.l_2.K0` with 31, plus the currency and
            // `hide`.
            if (story.kind == StoryKind.MONTH_END) {
                composerImpl.b0(2016987853)
                l8_2.b(Strings.getString("Next 30 days"), null, mutedColor, cd.l_2.z(12), h3.k_2.t, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 1597824, 0, 262058)
                ForecastComposables.ForecastBars(fb.l_2.K0(forecast.dailyAmounts, 31), forecast.currency, hide, composer, 0)
                composerImpl.q(false)
            } else {
                composerImpl.b0(2003820293)
                composerImpl.q(false)
            }
            // The rows panel is emitted only when `story.rows` has entries. It is a column spaced
            // by `rowSpacing` and wrapped by `c0.b_2.z` with `sectionSpacing`.
            if (!rows.isEmpty()) {
                composerImpl.b0(2017273239)
                val rowsModifier = c0.b_2.z(
                    w.n_2.f(
                        w1.g_2.a(c0.f2_2.d(modifierCompanion, 1.0f), j0.e.a(cardPadding)),
                        z1.t_2.b(0.12f, contentColor),
                        rectangleShape,
                    ),
                    sectionSpacing,
                )
                val rowSpacing = 10f
                val rowsPolicy = c0.w_2.a(c0.h_2.h(rowSpacing), columnAlignment, composer, 6)
                val rowsKeyHash = composerImpl.T.hashCode()
                val rowsLocals = composerImpl.m()
                val rowsNodeModifier = s1.a_2.c(composer, rowsModifier)
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                c1.s_2.D(composer, rowsPolicy, setMeasurePolicy)
                c1.s_2.D(composer, rowsLocals, setLocals)
                t.s0_2.r(rowsKeyHash, composer, setKeyHash, composer, setCompositeKeyHash)
                c1.s_2.D(composer, rowsNodeModifier, setModifier)
                // This group wraps the per-row loop and is closed by the `q(false)` after the
                // loop, before the rows column itself is closed.
                composerImpl.b0(495324217)
                @Suppress("UNCHECKED_CAST")
                for (row in rows as List<StoryRow>) {
                    val rowPolicy = c0.z1_2.a(c0.h_2.h(rowSpacing), lineAlignment, composer, 6)
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.m()
                    val rowModifier = s1.a_2.c(composer, modifierCompanion)
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, rowPolicy, setMeasurePolicy)
                    c1.s_2.D(composer, rowLocals, setLocals)
                    c1.s_2.D(composer, rowKeyHash, setKeyHash)
                    c1.s_2.z(composer, setCompositeKeyHash)
                    c1.s_2.D(composer, rowModifier, setModifier)
                    val label = row.label
                    val labelSize = cd.l_2.z(14)
                    if (!(weightCheck > 0.0)) {
                        d0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The label takes a weight of 1.0, and `details` is placed after it in the
                    // same row.
                    l8_2.b(label, c0.j1_2(1.0f, true), mutedColor, labelSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        24960, 0, 262120)
                    val date = row.date
                    var amountText: String? = null
                    val dateText: String?
                    if (date != null) {
                        // `DateTimeFormatter` with `"d MMM"` writes the day without padding and a
                        // short month name in the current locale, for example 5 March becomes "5
                        // Mar" in an English locale.
                        dateText = date.format(DateTimeFormatter.ofPattern("d MMM", LanguageManager.currentLocale()))
                    } else {
                        dateText = null
                    }
                    val rowAmount = row.amountMinor
                    // `dateText` and `amountText` stay null when the row has no date or no
                    // `amountMinor`.
                    if (rowAmount != null) {
                        val rowAmountValue = rowAmount.toLong()
                        amountText = CurrencyFormatter.format(rowAmountValue, forecast.currency, false, hide, 4)
                    }
                    // Date and amount joined, skipping the missing ones
                    val details = fb.l_2.z0(fb.k_2.Z(arrayOf(dateText, amountText)), "  \u2022  ", null, null, null, 62)
                    val numberFont = AppTheme.numberFontFamily
                    l8_2.b(details, null, contentColor, cd.l_2.z(14), h3.k_2.t, 0L, null, null, 0L, 0, false, 0, 0, null, numberFont, composer,
                        1597824, 12582912, 130986)
                    // Closes this row's node on every pass, so the number of opened rows always
                    // matches the number closed.
                    composerImpl.q(true)
                }
                composerImpl.q(false)
                composerImpl.q(true)
            } else {
                // This branch opens group 2003820293 with no content, the same key the
                // non-month-end branch uses for its empty group.
                composerImpl.b0(2003820293)
            }
            // This `q(false)` closes whichever group the `rows` branch opened: 2017273239 when
            // rows exist, or 2003820293 when they do not.
            composerImpl.q(false)
            val disclaimer = Strings.getString("An estimate, not a promise. Income that is not scheduled or regular is not counted.")
            val disclaimerSize = cd.l_2.z(11)
            l8_2.b(disclaimer, null, z1.t_2.b(0.65f, contentColor), disclaimerSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24960,
                0, 262122)
            // Closes the story body column before the footer row starts, so the footer sits in the
            // outer column below the swipeable area.
            composerImpl.q(true)

            // Footer: "show amounts" switch and share button
            val footerPolicy = c0.z1_2.a(c0.h_2.h(verticalPadding), rowAlignment, composer, 54)
            val footerKeyHash = composerImpl.T.hashCode()
            val footerLocals = composerImpl.m()
            val footerModifier = s1.a_2.c(composer, modifierCompanion)
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.o0()
            }
            c1.s_2.D(composer, footerPolicy, setMeasurePolicy)
            c1.s_2.D(composer, footerLocals, setLocals)
            c1.s_2.D(composer, footerKeyHash, setKeyHash)
            c1.s_2.z(composer, setCompositeKeyHash)
            c1.s_2.D(composer, footerModifier, setModifier)
            val shareState = shareAmountsState
            // The switch reads on only when the stored value is true and `hideAmounts` is false.
            // For example, with a stored true and `hide` true, it shows off without changing the
            // stored value.
            val showAmounts = (shareState.value as Boolean) && !hide
            val shareStateChanged = composerImpl.g(shareState)
            var onToggle = composerImpl.Q()
            // The toggle `k0.c1_2(12, shareState)` is rebuilt only when `shareAmountsState`
            // reports a change or the slot read back equals the `empty` sentinel.
            if (shareStateChanged || onToggle === empty) {
                onToggle = k0.c1_2(12, shareState)
                composerImpl.l0(onToggle)
            }
            val toggle = onToggle as sb.d_2
            val uncheckedTrackColor = z1.t_2.b(0.25f, contentColor)
            val uncheckedBorderColor = z1.t_2.b(0.6f, contentColor)
            // The switch gets `showAmounts`, the cached toggle and `!hide` as its fourth argument.
            // Its colors come from `p6_2.k`, built from `primaryColor`, `contentColor` and two
            // `z1.t_2.b` variants of `contentColor`.
            e8_2.a(
                showAmounts,
                toggle,
                null,
                !hide,
                p6_2.k(z1.z_2.d(primaryColor), contentColor, contentColor, uncheckedTrackColor, uncheckedBorderColor, composer, 65420),
                composer,
                0,
                76,
            )
            val shareLabel = Strings.getString("Show amounts when sharing")
            val shareLabelSize = cd.l_2.z(12)
            if (!(weightCheck > 0.0)) {
                d0.a_2.a("invalid weight; must be greater than zero")
            }
            l8_2.b(shareLabel, c0.j1_2(1.0f, true), mutedColor, shareLabelSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24960,
                0, 262120)
            val shareContext = context
            // `hide` is captured inside `ShareStoryAction`, so it must be among these checks.
            // Without it, the stored action would keep the value from the composition that created
            // it.
            val shareChanged = composerImpl.i(shareContext) or composerImpl.i(story) or composerImpl.i(forecast) or
                composerImpl.g(shareState) or composerImpl.h(hide)
            var onShare = composerImpl.Q()
            if (shareChanged || onShare === empty) {
                val shareAction = ShareStoryAction(shareContext, story, forecast, hide, pageState, shareState)
                composerImpl.l0(shareAction)
                onShare = shareAction
            }
            val share = onShare as sb.a_2
            // The share button gets its colors from `z0.u_2.a` with `contentColor` and
            // `primaryColor`, and its inner content from `ForecastComposables.shareButtonContent`.
            p6_2.b(share, null, false, null, z0.u_2.a(contentColor, z1.z_2.d(primaryColor), 0L, 0L, composer, 12), null, null, null,
                ForecastComposables.shareButtonContent, composer, 805306368, 494)
            // These two closes end the footer row and then the outer column opened at the start of
            // the card.
            composerImpl.q(true)
            composerImpl.q(true)
        } else {
            // Runs when `composerImpl.T` returned false, so no node or group inside the card is
            // opened or closed on this path.
            composerImpl.W()
        }
        return eb.a0_2.a
    }
}
