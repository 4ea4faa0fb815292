/*
 * Bundles many small Compose UI bodies, two modifier builders and one text-span callback into a
 * single class. invoke picks one of them by tag and casts state and owner to the types that body
 * expects. A tag paired with the wrong kind of state or owner is not caught at construction; it
 * fails at the cast on the first invoke. Most bodies follow one shape: test the flags with
 * composerImpl.T, then either draw or call W. Callbacks handed down are kept through Q and l0 and
 * are rebuilt only when g or i reports a changed input. Tags 0 and 22 return a modifier, and every
 * other tag returns the unit object eb.a0_2.a.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.screens

import sb.generic.sb
import c1.generic.c1
import u.generic.u
import c1.*
import app.budget.*
import app.category.*
import app.finance.*
import app.ledger.ui.palette
import eb.*
import y1.*
import d3.*
import h3.*
import l3.*
import s1.*
import u.*
import x.*
import app.sync.FunctionAdapter
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import categories.CategoryChipContent
import com.raltezo.app.security.VaultSessionState
import components.CardType
import components.ReportGroupLabel
import components.SelectAction
import components.TitleContent
import ledger.BillListContent
import app.ledger.ui.DashboardActionHandler
import ledger.LedgerSingletons
import app.ledger.ui.ScreenSectionContent
import app.finance.BalanceForecastReport
import app.finance.BalanceTrendReport
import app.finance.BreakdownItem
import model.CategoryChip
import app.finance.DebtSummary
import app.finance.FinanceUtils
import app.finance.FinancialHealthExtras
import model.Language
import app.finance.MonthlyHeatmapData
import app.finance.ParsedStatement
import app.finance.PeriodComparisonReport
import model.ReportGroup
import app.finance.RollingHeatmapData
import app.finance.SpendingNatureSummary
import reports.BreakdownRowContent
import app.budget.ChartFigure
import app.budget.CurrencyFormatter
import app.budget.ReportComponentsKt
import app.language.Strings
import app.theme.AppColors
import app.theme.AppTheme
import app.ledger.actions.LedgerActionHandler
import app.ledger.actions.MainViewModel

// Merged composable lambdas; [tag] selects which one runs.
class ComposeContentLambda(
    @JvmField val tag: Int,
    @JvmField val state: Any?,
    @JvmField val owner: Any?,
) : sb.g_2<Any?, Any?, Any?, Any?> {

    /**
     * Body for tag 17. state must be a SpendingNatureSummary and owner a CurrencyFormatter. When
     * the total is positive, it builds four slices of (label, amount, share), each paired with a
     * chart colour. It draws one bar made of one segment per slice with a positive share, then a
     * legend row for every slice, then a hint line. A total of zero or less shows only the
     * empty-chart message.
     */
    private fun drawSpendingMix(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val summary = state as SpendingNatureSummary
        val formatter = owner as CurrencyFormatter
        val composer = composerArg as c1.m_2
        val flags = changedArg as Int
        val composerImpl = composer as c1.l0_2
        // The second argument is false only when flags has bit 0x10 set and bit 0x01 clear. For
        // example, flags 16 gives false, while 17 or 0 gives true. When T returns false, the else
        // side calls W and draws nothing. The same check opens every flag-taking branch in this
        // class.
        if (composerImpl.T(flags and 1, (flags and 0x11) != 16)) {
            // Negative totals take this path too, so a negative total never reaches the slice and
            // share code below.
            if (summary.total <= 0L) {
                // Both sides of the total check open their own b0 with a distinct number and close
                // it with q(false), so each path leaves one balanced pair.
                composerImpl.b0(459562803)
                ReportComponentsKt.EmptyChartMessage(Strings.translate("Record spending or repayments to see this mix."), composer, 0)
                composerImpl.q(false)
            } else {
                composerImpl.b0(459701931)
                // The slots are filled in the order Must, Need, Want, Savings and debt. That order
                // sets both the left-to-right segment order and the legend order.
                val slices = arrayOfNulls<eb.j_2<*, *>>(4)
                val chartColors = AppTheme.palette(composer).chartColors
                val must = eb.p_2(Strings.translate("Must"), summary.mustAmount, summary.mustShare)
                // Only chartColors indices 0, 2, 3 and 4 are read, so the palette needs at least
                // five entries or this code fails with an index error.
                val mustColor = chartColors[0]
                slices[0] = eb.j_2(must, mustColor)
                val need = eb.p_2(Strings.translate("Need"), summary.needAmount, summary.needShare)
                val needColor = chartColors[2]
                slices[1] = eb.j_2(need, needColor)
                val want = eb.p_2(Strings.translate("Want"), summary.wantAmount, summary.wantShare)
                val wantColor = chartColors[3]
                slices[2] = eb.j_2(want, wantColor)
                val savings = eb.p_2(Strings.translate("Savings and debt"), summary.savingsAmount, summary.savingsShare)
                val savingsColor = chartColors[4]
                slices[3] = eb.j_2(savings, savingsColor)
                // sliceList is walked twice: once, filtered, for the bar segments and once,
                // unfiltered, for the legend.
                val sliceList: Iterable<*> = cd.l_2.J(slices)
                val modifierCompanion = s1.n_2.a
                val barModifier = w1.g_2.a(c0.f2_2.f(c0.f2_2.d(modifierCompanion, 1.0f), 14f), j0.e.a(4f))
                val rowPolicy = c0.z1_2.a(c0.h_2.h(2f), s1.b_2.y, composer, 6)
                val keyHash = java.lang.Long.hashCode(composerImpl.T)
                val locals = composerImpl.m()
                val materialized = s1.a_2.c(composer, barModifier)
                val constructor = s2.g_2.b
                // The sequence e0, then l or o0 depending on S, then the five D/z calls opens the
                // row node that holds the segments. It is closed by the q(true) after the segment
                // loop.
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.o0()
                }
                c1.s_2.D(composer, rowPolicy, s2.g_2.f_2)
                c1.s_2.D(composer, locals, s2.g_2.e_2)
                c1.s_2.D(composer, keyHash, s2.g_2.g)
                c1.s_2.z(composer, s2.g_2.h)
                c1.s_2.D(composer, materialized, s2.g_2.d)
                // This b0 brackets only the segment loop and is closed by the q(false) right after
                // it.
                composerImpl.b0(2055693224)
                // Only slices whose share (the third element r) is above zero get a segment. Zero,
                // negative and NaN shares drop out of the bar but still get a legend row. For
                // example, shares 0.5, 0.5, 0 and 0 give two segments and four legend rows.
                val visible = ArrayList<Any?>()
                for (slice in sliceList) {
                    if ((((slice as eb.j_2<*, *>).p as eb.p_2<*, *, *>).r as Number).toFloat() > 0.0f) {
                        visible.add(slice)
                    }
                }
                val size = visible.size
                var index = 0
                while (index < size) {
                    val slice = visible[index] as eb.j_2<*, *>
                    index++
                    val triple = slice.p as eb.p_2<*, *, *>
                    val color = (slice.q as z1.t_2).a
                    // Tiny shares are raised to 0.01 so every visible slice keeps a width.
                    var weight = (triple.r as Number).toFloat()
                    // For example, a share of 0.004 becomes 0.01, while a share of 0.25 stays
                    // 0.25.
                    if (weight < 0.01f) {
                        weight = 0.01f
                    }
                    if (!(weight > 0.0)) {
                        d0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // An infinite share is capped at Float.MAX_VALUE before it is passed on as a
                    // weight.
                    weight = if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight
                    // The segment colour is the field a of slice.q cast to z1.t_2, which is the
                    // chart colour paired with that slice when it was built.
                    c0.o_2.a(w.n_2.f(c0.j1_2(weight, true).d(c0.f2_2.b), color, z1.z_2.b), composer, 0)
                }
                composerImpl.q(false)
                composerImpl.q(true)
                c0.b_2.g(composer, c0.f2_2.f(modifierCompanion, 10f))
                composerImpl.b0(569049831)
                // The legend covers all four slices in the same order as the bar, so a slice with
                // a zero share still shows its amount and 0%.
                for (entry in sliceList) {
                    val slice = entry as eb.j_2<*, *>
                    val triple = slice.p as eb.p_2<*, *, *>
                    ReportComponentsKt.LegendRow(
                        (slice.q as z1.t_2).a,
                        triple.p as String,
                        formatter.of((triple.q as Number).toLong()),
                        "${((triple.r as Number).toFloat() * 100.0f).toInt()}%",
                        composer,
                        0,
                    )
                }
                composerImpl.q(false)
                c0.b_2.g(composer, c0.f2_2.f(modifierCompanion, 6f))
                // This hint shows below the legend, after a 6f spacer, whenever the chart is
                // shown.
                val hint = Strings.translate("Set Must, Need or Want on each category in Categories.")
                val hintSize = cd.l_2.z(11)
                z0.l8_2.b(hint, null, AppTheme.textSecondary(composer), hintSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0,
                    262122)
                composerImpl.q(false)
            }
        } else {
            // When the flag check fails, only W is called. The method still returns the unit
            // object.
            composerImpl.W()
        }
        return eb.a0_2.a
    }

    /**
     * Body for tag 20. state must be AppColors, and owner must be a c1.g1_2 whose value holds a
     * non-null Boolean. The label reads "Saving..." while that value is true and "Save" otherwise,
     * and it is drawn in colors.buttonText.
     */
    private fun saveButtonContent(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val colors = state as AppColors
        val saving = owner as c1.g1_2<*>
        val composer = composerArg as c1.m_2
        val flags = changedArg as Int
        val composerImpl = composer as c1.l0_2
        if (composerImpl.T(flags and 1, (flags and 0x11) != 16)) {
            val label = if (saving.value as Boolean) "Saving..." else "Save"
            val weight = h3.k_2.t
            z0.l8_2.b(label, null, colors.buttonText, 0L, weight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572864, 0, 262074)
        } else {
            composerImpl.W()
        }
        return eb.a0_2.a
    }

    /**
     * Body for tag 21. It draws one chip surface per entry of the state list, using owner's
     * chipSurface colour, a 10f shape and a 1f border built from the outline colour. Each entry
     * must be a CategoryChip. An empty list draws nothing.
     */
    private fun categoryChipsContent(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val chips = state as List<*>
        val colors = owner as AppColors
        val composer = composerArg as c1.m_2
        val flags = changedArg as Int
        val composerImpl = composer as c1.l0_2
        if (composerImpl.T(flags and 1, (flags and 0x11) != 16)) {
            for (entry in chips) {
                val chip = entry as CategoryChip
                // The chip content is wrapped through m1.l_2.d with the same number on every pass
                // of the loop. Each pass gets a new CategoryChipContent holding that chip and the
                // colours.
                z0.b8_2.a(null, j0.e.a(10f), colors.chipSurface, 0L, 0.0f, 0.0f, w.n_2.a(1f, z1.t_2.b(0.3f, colors.outline)),
                    m1.l_2.d(-39915516, CategoryChipContent(chip, colors), composer), composer, 12582912, 57)
            }
        } else {
            composerImpl.W()
        }
        return eb.a0_2.a
    }

    /**
     * Body for tag 22. It has no flag check, so it runs its whole chain on every call.
     * offsetSource produces a state object, which seeds an animatable. The animatable drives an
     * effect and a provider, and the provider is handed to modifierFactory. The returned modifier,
     * not unit, is the result. The whole chain sits inside one b0/q(false) pair.
     */
    private fun rememberOffsetModifier(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val offsetSource = state as sb.a_2<*>
        val modifierFactory = owner as sb.d_2<Any?, Any?>
        val composer = composerArg as c1.m_2
        val composerImpl = composer as c1.l0_2
        composerImpl.b0(759876635)
        var remembered = composerImpl.Q()
        val empty = c1.l_2.a
        // offsetSource is read only when nothing is stored yet. Because it is never compared with
        // g or i, a different offsetSource on a later call does not replace the stored state.
        if (remembered === empty) {
            remembered = c1.s_2.p(offsetSource)
            composerImpl.l0(remembered)
        }
        val offsetState = remembered as c1.z2_2<*>
        var rememberedAnimatable = composerImpl.Q()
        if (rememberedAnimatable === empty) {
            // The animatable starts from field a of the state's current y1.c_2 value. It is also
            // created only once, so later changes to offsetState do not reset its start value
            // here.
            val current = (offsetState.value as y1.c_2).a
            val start = y1.c_2(current)
            val converter = v0.g0_2.b
            val thresholdValue = v0.g0_2.c
            val threshold = y1.c_2(thresholdValue)
            rememberedAnimatable = u.c_2(start, converter, threshold, 8)
            composerImpl.l0(rememberedAnimatable)
        }
        val animatable = rememberedAnimatable as u.c_2<*, *>
        val animatableChanged = composerImpl.i(animatable)
        var effect = composerImpl.Q()
        // The effect is rebuilt when i reports the animatable as changed or when nothing is
        // stored. It captures both offsetState and the animatable.
        if (animatableChanged || effect === empty) {
            effect = a1.r_2(offsetState, animatable, null, 29)
            composerImpl.l0(effect)
        }
        // The effect is registered with the constant unit object as its key.
        c1.s_2.e(composerImpl, eb.a0_2.a, effect as sb.f<*, *, *>)
        val animationState = animatable.c
        val stateChanged = composerImpl.g(animationState)
        var provider = composerImpl.Q()
        // The provider is rebuilt only when g reports a change in animatable.c.
        if (stateChanged || provider === empty) {
            provider = a1.y1_2(animationState, 3)
            composerImpl.l0(provider)
        }
        // modifierFactory must return an s1.q_2, or the cast fails. Its result is returned as is.
        val modifier = modifierFactory.invoke(provider as sb.a_2<*>) as s1.q_2
        composerImpl.q(false)
        return modifier
    }

    /**
     * Dispatches on tag. For the composable bodies, second is the composer and third the flags;
     * first is never read by them. Tag 0 also ignores third. Tag 12 instead reads first as a span
     * style and second and third as the start and end of a span. Tags 17 and 20 to 22 pass all
     * three arguments on to the private helpers.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val modifierCompanion = s1.n_2.a
        val empty = c1.l_2.a
        val unit = eb.a0_2.a
        return when (tag) {
            // Tag 0. state must be an f5.f and owner an a0.k_2. It keeps a coroutine scope and a
            // holder created with null, and it reads latest from the observed value. It also
            // registers a disposable keyed by the manager. It builds a pointer handler from all
            // four and returns a modifier that carries it. It has no flag check and returns that
            // modifier.
            0 -> {
                val observed = state as f5.f
                val manager = owner as a0.k_2
                val composer = second as c1.m_2
                val composerImpl = composer as c1.l0_2
                composerImpl.b0(-102778667)
                var rememberedScope = composerImpl.Q()
                if (rememberedScope === empty) {
                    rememberedScope = c1.s_2.m(composerImpl)
                    composerImpl.l0(rememberedScope)
                }
                val coroutineScope = rememberedScope as dc.v_2
                var rememberedHolder = composerImpl.Q()
                if (rememberedHolder === empty) {
                    rememberedHolder = c1.s_2.v(null)
                    composerImpl.l0(rememberedHolder)
                }
                val holder = rememberedHolder as c1.g1_2<*>
                val latest = c1.s_2.B(observed, composerImpl)
                val managerChanged = composerImpl.g(manager)
                var disposable = composerImpl.Q()
                // The disposable is rebuilt whenever the manager changes. It captures the same
                // holder that the pointer handler gets, so both work on one shared holder.
                if (managerChanged || disposable === empty) {
                    disposable = c0.n1_2(26, holder, manager)
                    composerImpl.l0(disposable)
                }
                c1.s_2.d(manager, disposable as sb.d_2<*, *>, composerImpl)
                // This uses or instead of ||, so all three checks are called on every pass, even
                // after an earlier one returns true.
                val inputsChanged = composerImpl.i(coroutineScope) or composerImpl.g(manager) or composerImpl.g(latest)
                var handler = composerImpl.Q()
                if (inputsChanged || handler === empty) {
                    handler = PointerEventHandlerImpl(coroutineScope, holder, manager, latest)
                    composerImpl.l0(handler)
                }
                val modifier = m2.j0_2.a(modifierCompanion, manager, handler as PointerInputEventHandler)
                composerImpl.q(false)
                modifier
            }
            // Tag 1. state is the selected ReportGroup or null, and owner is the selection
            // callback. A null selection marks the leading "all" chip as selected. Every
            // ReportGroup entry then gets a chip, selected when it equals the current selection.
            1 -> {
                val selected = state as ReportGroup?
                val onSelect = owner as sb.d_2<*, *>
                val composer = second as c1.m_2
                val flags = third as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(flags and 1, (flags and 0x11) != 16)) {
                    val allSelected = selected == null
                    val selectChanged = composerImpl.g(onSelect)
                    var onSelectAll = composerImpl.Q()
                    if (selectChanged || onSelectAll === empty) {
                        onSelectAll = SelectAction(0, onSelect)
                        composerImpl.l0(onSelectAll)
                    }
                    z0.u0_2.e(allSelected, onSelectAll as sb.a_2<*>, CardType.allLabel, null, false, null, null, null, null, composer, 384, 4088)
                    // The chips follow the declaration order of ReportGroup.entries.
                    for (group in ReportGroup.entries) {
                        val isSelected = selected == group
                        // The group's ordinal is part of the change check, so each group keeps its
                        // own cached action and no two chips share one.
                        val groupChanged = composerImpl.g(onSelect) or composerImpl.e(group.ordinal)
                        var onGroupSelect = composerImpl.Q()
                        if (groupChanged || onGroupSelect === empty) {
                            onGroupSelect = a1.i0_2(10, onSelect, group)
                            composerImpl.l0(onGroupSelect)
                        }
                        val action = onGroupSelect as sb.a_2<*>
                        val label = m1.l_2.d(-511124116, ReportGroupLabel(group), composer)
                        val chipDefault = z0.k3_2.a
                        // Group chips pass colours from AppTheme.selectedContainer and
                        // selectedContent. The "all" chip passes null in that same position.
                        z0.u0_2.e(isSelected, action, label, null, false, null,
                            z0.k3_2.a(0L, AppTheme.selectedContainer(composer), AppTheme.selectedContent(composer), composer, 3455),
                            null, null, composer, 384, 3832)
                    }
                } else {
                    composerImpl.W()
                }
                unit
            }
            // Tag 2. It draws title and body strings from state and owner: the title at size 15 in
            // textPrimary with weight h3.k_2.t, and the body at size 13 in textSecondary.
            2 -> {
                val title = state as String
                val body = owner as String
                val composer = second as c1.m_2
                val flags = third as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(flags and 1, (flags and 0x11) != 16)) {
                    val weight = h3.k_2.t
                    val titleSize = cd.l_2.z(15)
                    z0.l8_2.b(title, null, AppTheme.textPrimary(composer), titleSize, weight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        1597440, 0, 262058)
                    // gap feeds both the spacer and the body modifier, so changing it moves the
                    // body twice.
                    val gap = 4f
                    c0.b_2.g(composer, c0.f2_2.q(gap))
                    val bodySize = cd.l_2.z(13)
                    val bodyColor = AppTheme.textSecondary(composer)
                    z0.l8_2.b(body, c0.b_2.C(s1.n_2.a, 0.0f, gap, 0.0f, 0.0f, 13), bodyColor, bodySize, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 24624, 0, 262120)
                } else {
                    composerImpl.W()
                }
                unit
            }
            // Tag 3. It opens a column node and places the z0.u2 picker from owner inside it. A
            // null title from state leaves the title slot empty, while a non-null title is passed
            // in as TitleContent. The node opened by e0 is closed by the q(true) that follows the
            // title check.
            3 -> {
                val title = state as String?
                val pickerState = owner as z0.u2
                val composer = second as c1.m_2
                val flags = third as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(flags and 1, (flags and 0x11) != 16)) {
                    val modifier = w.n_2.r(modifierCompanion, w.n_2.q(composer), true)
                    val columnPolicy = c0.w_2.a(c0.h_2.c, s1.b_2.B, composer, 0)
                    val keyHash = java.lang.Long.hashCode(composerImpl.T)
                    val locals = composerImpl.m()
                    val materialized = s1.a_2.c(composer, modifier)
                    val constructor = s2.g_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, columnPolicy, s2.g_2.f_2)
                    c1.s_2.D(composer, locals, s2.g_2.e_2)
                    c1.s_2.D(composer, keyHash, s2.g_2.g)
                    c1.s_2.z(composer, s2.g_2.h)
                    c1.s_2.D(composer, materialized, s2.g_2.d)
                    // Each side of the title check has its own b0 number and a matching q(false),
                    // so switching between null and non-null swaps one group for the other.
                    if (title == null) {
                        composerImpl.b0(-441783759)
                        z0.t2_2.b(pickerState, null, null, null, null, null, false, null, composer, 0, 254)
                        composerImpl.q(false)
                    } else {
                        composerImpl.b0(-441718721)
                        z0.t2_2.b(pickerState, null, null, null, m1.l_2.d(1370786281, TitleContent(3, title), composer), null, false, null,
                            composer, 24576, 238)
                        composerImpl.q(false)
                    }
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
                unit
            }
            // Tag 4. It draws a clickable card with 14f padding. The click action wraps both
            // onClick and cardState and is rebuilt when either changes. The card content reads the
            // same cardState.
            4 -> {
                val cardState = state as c1.z2_2<*>
                val onClick = owner as sb.a_2<*>
                val composer = second as c1.m_2
                val flags = third as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(flags and 1, (flags and 0x11) != 16)) {
                    val padding = 14f
                    val inputsChanged = composerImpl.g(cardState) or composerImpl.g(onClick)
                    var action = composerImpl.Q()
                    if (inputsChanged || action === empty) {
                        action = a1.i0_2(17, onClick, cardState)
                        composerImpl.l0(action)
                    }
                    CardType.ClickableCard(null, 0L, 0L, padding, action as sb.a_2<*>, m1.l_2.d(-2044876881, dc.g_2(3, cardState), composer), composer,
                        199680, 7)
                } else {
                    composerImpl.W()
                }
                unit
            }
            // Tag 5. It draws the "Important dates" header with onBack from state. Its trailing
            // content wraps onAction from owner and is passed straight through m1.l_2.d, with no
            // Q/l0 caching of its own.
            5 -> {
                val onBack = state as sb.a_2<*>
                val onAction = owner as sb.a_2<*>
                val composer = second as c1.m_2
                val flags = third as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(1 and flags, (flags and 0x11) != 16)) {
                    CardType.ScreenHeader(Strings.translate("Important dates"), onBack, null,
                        Strings.translate("Bills, last dates, renewals and debts"), null, null,
                        m1.l_2.d(985831103, a1.v1_2(4, onAction), composer), composer, 1572864, 52)
                } else {
                    composerImpl.W()
                }
                unit
            }
            // Tag 6. It draws a full-width surface with a 14f shape in the theme's surface colour.
            // The content inside it captures both the debt summary and cardState.
            6 -> {
                val debt = state as DebtSummary
                val cardState = owner as c1.m1_2
                val composer = second as c1.m_2
                val flags = third as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(flags and 1, (flags and 0x11) != 16)) {
                    val shape = j0.e.a(14f)
                    val surface = AppTheme.surface(composer)
                    z0.b8_2.a(c0.f2_2.d(modifierCompanion, 1.0f), shape, surface, 0L, 0.0f, 0.0f, null,
                        m1.l_2.d(-349513650, c0.t_2(22, debt, cardState), composer), composer, 12582918, 120)
                } else {
                    composerImpl.W()
                }
                unit
            }
            // Tag 7. The notice text puts the string that FinanceUtils.plural returns for
            // bills.size into the translated "%s waiting for your OK" template. Review runs
            // onReview, and the bill list below receives the same bills list.
            7 -> {
                val bills = state as ArrayList<*>
                val onReview = owner as sb.a_2<*>
                val composer = second as c1.m_2
                val flags = third as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(flags and 1, (flags and 0x11) != 16)) {
                    CardType.NoticeCard(Strings.translate("%s waiting for your OK", FinanceUtils.plural(bills.size, "bill")), null,
                        Strings.translate("Review"), onReview, z1.t_2.b(0.55f, AppTheme.highlight(composer)),
                        m1.l_2.d(-142021382, BillListContent(1, bills), composer), composer, 196608, 2)
                } else {
                    composerImpl.W()
                }
                unit
            }
            // Tag 8. It draws the language row, with the current language's label translated as
            // the value. Tapping it runs a ScreenSectionContent built around sheetState, which is
            // rebuilt only when sheetState changes.
            8 -> {
                val language = state as Language
                val sheetState = owner as c1.g1_2<*>
                val composer = second as c1.m_2
                val flags = third as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(flags and 1, (flags and 0x11) != 16)) {
                    val icon = ub.a_2.o()
                    val title = Strings.translate("How should we talk?")
                    val value = Strings.translate(language.label)
                    val sheetChanged = composerImpl.g(sheetState)
                    var onClick = composerImpl.Q()
                    if (sheetChanged || onClick === empty) {
                        onClick = ScreenSectionContent(12, sheetState)
                        composerImpl.l0(onClick)
                    }
                    CardType.NavigationRow(icon, title, onClick as sb.a_2<*>, null, value, false, false, composer, 0, 104)
                } else {
                    composerImpl.W()
                }
                unit
            }
            // Tag 9. It draws five switch rows with four dividers between them and none after the
            // last. Each row reads one Boolean from session.value, which must be a
            // VaultSessionState. Each row has its own i(viewModel) check and its own cached
            // LedgerActionHandler.
            9 -> {
                val viewModel = state as MainViewModel
                val session = owner as c1.g1_2<*>
                val composer = second as c1.m_2
                val flags = third as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(flags and 1, (flags and 0x11) != 16)) {
                    val duesIcon = qe.b_2.t()
                    val duesTitle = Strings.translate("Payment dates and last dates")
                    val duesSubtitle = Strings.translate("Bills, card dues, renewals, debts and goals")
                    val nudgeDues = (session.value as VaultSessionState).nudgeDues
                    val duesChanged = composerImpl.i(viewModel)
                    var onDuesChange = composerImpl.Q()
                    if (duesChanged || onDuesChange === empty) {
                        // The rows pass 6, 7, 8, 9 and 10, in order, to LedgerActionHandler.
                        // Swapping two of these numbers would wire a switch to another row's
                        // handler.
                        onDuesChange = LedgerActionHandler(viewModel, 6)
                        composerImpl.l0(onDuesChange)
                    }
                    CardType.SwitchRow(duesIcon, duesTitle, nudgeDues, onDuesChange as sb.d_2<*, *>, duesSubtitle, composer, 0, 0)
                    CardType.RowDivider(composer, 0)
                    val budgetIcon = n5.y_2.u()
                    val budgetTitle = Strings.translate("Budget alerts")
                    val budgetSubtitle = Strings.translate("At 80% and when a budget is crossed")
                    val nudgeBudgets = (session.value as VaultSessionState).nudgeBudgets
                    val budgetChanged = composerImpl.i(viewModel)
                    var onBudgetChange = composerImpl.Q()
                    if (budgetChanged || onBudgetChange === empty) {
                        onBudgetChange = LedgerActionHandler(viewModel, 7)
                        composerImpl.l0(onBudgetChange)
                    }
                    CardType.SwitchRow(budgetIcon, budgetTitle, nudgeBudgets, onBudgetChange as sb.d_2<*, *>, budgetSubtitle, composer, 0, 0)
                    CardType.RowDivider(composer, 0)
                    val capturedIcon = ub.a_2.q()
                    val capturedTitle = Strings.translate("Detected payments")
                    val capturedSubtitle = Strings.translate("Confirm the category right from the notification")
                    val nudgeCaptured = (session.value as VaultSessionState).nudgeCaptured
                    val capturedChanged = composerImpl.i(viewModel)
                    var onCapturedChange = composerImpl.Q()
                    if (capturedChanged || onCapturedChange === empty) {
                        onCapturedChange = LedgerActionHandler(viewModel, 8)
                        composerImpl.l0(onCapturedChange)
                    }
                    CardType.SwitchRow(capturedIcon, capturedTitle, nudgeCaptured, onCapturedChange as sb.d_2<*, *>, capturedSubtitle, composer, 0, 0)
                    CardType.RowDivider(composer, 0)
                    val weeklyIcon = qe.b_2.s()
                    val weeklyTitle = Strings.translate("Weekly summary")
                    val weeklySubtitle = Strings.translate("Sunday evening")
                    val nudgeWeekly = (session.value as VaultSessionState).nudgeWeekly
                    val weeklyChanged = composerImpl.i(viewModel)
                    var onWeeklyChange = composerImpl.Q()
                    if (weeklyChanged || onWeeklyChange === empty) {
                        onWeeklyChange = LedgerActionHandler(viewModel, 9)
                        composerImpl.l0(onWeeklyChange)
                    }
                    CardType.SwitchRow(weeklyIcon, weeklyTitle, nudgeWeekly, onWeeklyChange as sb.d_2<*, *>, weeklySubtitle, composer, 0, 0)
                    CardType.RowDivider(composer, 0)
                    // Builds the Outlined.EditNote icon once and caches it.
                    var noteIcon = l6.x_2.g
                    // The icon lives in l6.x_2.g, outside this instance, so once it is built,
                    // later calls from any ComposeContentLambda reuse it instead of rebuilding it.
                    if (noteIcon == null) {
                        val builder = f2.e("Outlined.EditNote", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = f2.i0_2.a
                        val black = z1.t_2.b
                        val fill = z1.p0_2(black)
                        // The path is built as five groups of commands, each ending with a c()
                        // call. Its numbers are used exactly as written.
                        val path = f2.g_2(0)
                        path.j(3.0f, 10.0f)
                        path.g(11.0f)
                        path.p(2.0f)
                        path.f(3.0f)
                        path.o(10.0f)
                        path.c()
                        path.j(3.0f, 8.0f)
                        path.g(11.0f)
                        path.o(6.0f)
                        path.f(3.0f)
                        path.o(8.0f)
                        path.c()
                        path.j(3.0f, 16.0f)
                        path.g(7.0f)
                        path.p(-2.0f)
                        path.f(3.0f)
                        path.o(16.0f)
                        path.c()
                        path.j(18.01f, 12.87f)
                        path.i(0.71f, -0.71f)
                        path.e(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f)
                        path.i(0.71f, 0.71f)
                        path.e(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f)
                        path.i(-0.71f, 0.71f)
                        path.h(18.01f, 12.87f)
                        path.c()
                        path.j(17.3f, 13.58f)
                        path.i(-5.3f, 5.3f)
                        path.o(21.0f)
                        path.g(2.12f)
                        path.i(5.3f, -5.3f)
                        path.h(17.3f, 13.58f)
                        path.c()
                        // Only after the path is added to the builder with the fill does
                        // builder.b() produce the icon that is stored.
                        f2.e.a(builder, path.a, fill)
                        noteIcon = builder.b()
                        l6.x_2.g = noteIcon
                    }
                    val idleTitle = Strings.translate("Nudge me if I stop adding records")
                    val idleSubtitle = Strings.translate("After three quiet days")
                    val nudgeIdle = (session.value as VaultSessionState).nudgeIdle
                    val idleChanged = composerImpl.i(viewModel)
                    var onIdleChange = composerImpl.Q()
                    if (idleChanged || onIdleChange === empty) {
                        onIdleChange = LedgerActionHandler(viewModel, 10)
                        composerImpl.l0(onIdleChange)
                    }
                    CardType.SwitchRow(noteIcon, idleTitle, nudgeIdle, onIdleChange as sb.d_2<*, *>, idleSubtitle, composer, 0, 0)
                } else {
                    composerImpl.W()
                }
                unit
            }
            // Tag 10. It draws a full-width text field with a 999f shape that shows the String
            // held in textState. Edits go to LedgerActionHandler(viewModel, 11), which is cached
            // until i reports the viewModel as changed. The trailing content captures both
            // viewModel and textState.
            10 -> {
                val viewModel = state as MainViewModel
                val textState = owner as c1.z2_2<*>
                val composer = second as c1.m_2
                val flags = third as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(flags and 1, (flags and 0x11) != 16)) {
                    val value = textState.value as String
                    val shape = j0.e.a(999f)
                    val modifier = c0.f2_2.d(modifierCompanion, 1.0f)
                    val viewModelChanged = composerImpl.i(viewModel)
                    var onValueChange = composerImpl.Q()
                    if (viewModelChanged || onValueChange === empty) {
                        onValueChange = LedgerActionHandler(viewModel, 11)
                        composerImpl.l0(onValueChange)
                    }
                    z0.c6_2.b(value, onValueChange as sb.d_2<*, *>, modifier, false, null, null, LedgerSingletons.fieldLabel, LedgerSingletons.fieldPlaceholder,
                        m1.l_2.d(-596842018, c0.t_2(25, viewModel, textState), composer), null, null, false, null, null, null,
                        true, 0, 0, shape, null, composer, 918552960, 12582912, 6159480)
                } else {
                    composerImpl.W()
                }
                unit
            }
            // Tag 11. It draws the bank statement header, with the number of parsed entries filled
            // into "%d entries found". Back runs DashboardActionHandler(viewModel, 17), which is
            // rebuilt only when the viewModel changes.
            11 -> {
                val statement = state as ParsedStatement
                val viewModel = owner as MainViewModel
                val composer = second as c1.m_2
                val flags = third as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(flags and 1, (flags and 0x11) != 16)) {
                    val title = Strings.translate("Bank statement")
                    val subtitle = Strings.translate("%d entries found", statement.entries.size)
                    val icon = n5.y_2.p()
                    val backLabel = Strings.translate("Back")
                    val viewModelChanged = composerImpl.i(viewModel)
                    var onBack = composerImpl.Q()
                    if (viewModelChanged || onBack === empty) {
                        onBack = DashboardActionHandler(viewModel, 17)
                        composerImpl.l0(onBack)
                    }
                    CardType.ScreenHeader(title, onBack as sb.a_2<*>, null, subtitle, icon, backLabel, null, composer, 0, 68)
                } else {
                    composerImpl.W()
                }
                unit
            }
            // Tag 12. This is not a composable body. It resolves a Typeface for the span style in
            // first and sets it on the Spannable from state, over the range from second to third.
            // Those two must be Ints.
            12 -> {
                val spannable = state as Spannable
                val resolverHolder = owner as e0.i_2
                val spanStyle = first as d3.f0_2
                val start = second as Int
                val end = third as Int
                val family = spanStyle.f
                // When the span style leaves weight, style or synthesis null, h3.k_2.r, 0 and
                // 65535 are used in their place.
                val weight = spanStyle.c ?: h3.k_2.r
                val style = spanStyle.d?.a ?: 0
                val synthesis = spanStyle.e?.a ?: 65535
                val intrinsics = resolverHolder.q as l3.c_2
                val result = (intrinsics.t as h3.e).b(family, weight, style, synthesis)
                val typeface: Typeface
                // A result that is not an h3.s_2 is wrapped together with the current
                // intrinsics.y, and the wrapper replaces intrinsics.y. Each such call therefore
                // changes state on the resolver holder shared with later calls, and the Typeface
                // is read from the new wrapper.
                if (result !is h3.s_2) {
                    val previous = intrinsics.y
                    val holder = h8.e(result, previous)
                    intrinsics.y = holder
                    typeface = holder.s as Typeface
                } else {
                    typeface = result.p as Typeface
                }
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end of the
                // range is not covered by this span.
                spannable.setSpan(g3.b_2(1, typeface), start, end, 33)
                unit
            }
            // Tag 13. It draws a line chart of trend.points in chart colour 0, a 16f spacer and
            // three summary rows for the start, lowest and highest balances. All of these are
            // formatted by owner's CurrencyFormatter.
            13 -> {
                val trend = state as BalanceTrendReport
                val formatter = owner as CurrencyFormatter
                val composer = second as c1.m_2
                val flags = third as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(1 and flags, (flags and 0x11) != 16)) {
                    val points = trend.points
                    val lineColor = (AppTheme.palette(composer).chartColors[0] as z1.t_2).a
                    val formatterChanged = composerImpl.g(formatter)
                    var labeler = composerImpl.Q()
                    if (formatterChanged || labeler === empty) {
                        // The adapter points at CurrencyFormatter.of by name and JVM descriptor;
                        // of(J)Ljava/lang/String; means it takes a long and returns a String. The
                        // chart labels therefore match the summary rows. It is rebuilt only when
                        // the formatter changes.
                        labeler = FunctionAdapter(1, formatter, CurrencyFormatter::class.java, "of", "of(J)Ljava/lang/String;", 0, 18)
                        composerImpl.l0(labeler)
                    }
                    CardType.LineChart(points, lineColor, null, 0.0f, labeler as sb.d_2<*, *>, composer, 0, 12)
                    c0.b_2.g(composer, c0.f2_2.f(modifierCompanion, 16f))
                    ReportComponentsKt.SummaryRows(
                        arrayOf(
                            ChartFigure(Strings.translate("Started at"), formatter.of(trend.start), null),
                            ChartFigure(Strings.translate("Lowest"), formatter.of(trend.lowest), null),
                            ChartFigure(Strings.translate("Highest"), formatter.of(trend.highest), null),
                        ),
                        composer,
                        0,
                    )
                } else {
                    composerImpl.W()
                }
                unit
            }
            // Tag 14. The chart and its spacer appear only when the forecast has at least two
            // points. The scheduled in and out rows always show. For example, a forecast with one
            // point shows just the two rows.
            14 -> {
                val forecast = state as BalanceForecastReport
                val points = forecast.points
                val formatter = owner as CurrencyFormatter
                val composer = second as c1.m_2
                val flags = third as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(1 and flags, (flags and 0x11) != 16)) {
                    if (points.size >= 2) {
                        composerImpl.b0(-257388665)
                        val lineColor = (AppTheme.palette(composer).chartColors[2] as z1.t_2).a
                        val formatterChanged = composerImpl.g(formatter)
                        var labeler = composerImpl.Q()
                        if (formatterChanged || labeler === empty) {
                            labeler = FunctionAdapter(1, formatter, CurrencyFormatter::class.java, "of", "of(J)Ljava/lang/String;", 0, 19)
                            composerImpl.l0(labeler)
                        }
                        CardType.LineChart(points, lineColor, null, 0.0f, labeler as sb.d_2<*, *>, composer, 0, 12)
                        c0.b_2.g(composer, c0.f2_2.f(modifierCompanion, 16f))
                    } else {
                        // The short side opens a b0 with its own number and nothing else. The
                        // q(false) after the if closes whichever b0 was opened.
                        composerImpl.b0(-262584544)
                    }
                    composerImpl.q(false)
                    ReportComponentsKt.SummaryRows(
                        arrayOf(
                            ChartFigure(Strings.translate("Scheduled in"), formatter.of(forecast.scheduledIn), null),
                            ChartFigure(Strings.translate("Scheduled out"), formatter.of(forecast.scheduledOut), null),
                        ),
                        composer,
                        0,
                    )
                } else {
                    composerImpl.W()
                }
                unit
            }
            // Tag 15. It draws three comparison rows separated by dividers. Income and spending
            // pass their change values and are formatted with of. Net is formatted with ofSigned
            // and passes null instead of a change.
            15 -> {
                val formatter = state as CurrencyFormatter
                val report = owner as PeriodComparisonReport
                val composer = second as c1.m_2
                val flags = third as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(1 and flags, (flags and 0x11) != 16)) {
                    ReportComponentsKt.ComparisonRow(Strings.translate("Income"), formatter.of(report.incomeNow), formatter.of(report.incomeBefore),
                        report.incomeChange, true, composer, 24576)
                    z0.p6_2.d(null, 0.0f, AppTheme.divider(composer), composer, 0, 3)
                    ReportComponentsKt.ComparisonRow(Strings.translate("Spending"), formatter.of(report.spendingNow), formatter.of(report.spendingBefore),
                        report.spendingChange, false, composer, 24576)
                    z0.p6_2.d(null, 0.0f, AppTheme.divider(composer), composer, 0, 3)
                    ReportComponentsKt.ComparisonRow(Strings.translate("Net"), formatter.ofSigned(report.netNow), formatter.ofSigned(report.netBefore),
                        null, true, composer, 27648)
                } else {
                    composerImpl.W()
                }
                unit
            }
            // Tag 16. It draws cash and net worth rows. A third row, net worth with investments,
            // appears only when that value differs from net worth: for example, 5000 and 5000
            // shows two rows, while 5000 and 8000 shows three.
            16 -> {
                val formatter = state as CurrencyFormatter
                val extras = owner as FinancialHealthExtras
                val composer = second as c1.m_2
                val flags = third as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(1 and flags, (flags and 0x11) != 16)) {
                    val cashLabel = Strings.translate("Cash and bank")
                    val cash = extras.cash
                    val withInvestments = extras.netWorthWithInvestments
                    val netWorth = extras.netWorth
                    val cashValue = formatter.of(cash)
                    val cashRow = ChartFigure(cashLabel, cashValue, null)
                    val netLabel = Strings.translate("Net worth")
                    val netValue = formatter.of(netWorth)
                    val netColor: z1.t_2?
                    if (netWorth < 0L) {
                        val negativeColor = i3.n_2.b(composerImpl, -1461192086, composer, false)
                        netColor = z1.t_2(negativeColor)
                    } else {
                        composerImpl.b0(1947702238)
                        composerImpl.q(false)
                        netColor = null
                    }
                    ReportComponentsKt.SummaryRows(arrayOf(cashRow, ChartFigure(netLabel, netValue, netColor)), composer, 0)
                    if (withInvestments != netWorth) {
                        composerImpl.b0(1947803361)
                        ReportComponentsKt.SummaryRows(
                            arrayOf(ChartFigure(Strings.translate("Net worth with investments"), formatter.of(withInvestments), null)),
                            composer,
                            0,
                        )
                    } else {
                        composerImpl.b0(1940455555)
                    }
                    composerImpl.q(false)
                } else {
                    composerImpl.W()
                }
                unit
            }
            // Tags 17, 20, 21 and 22 have their own private methods below. Each receives all three
            // invoke arguments.
            17 -> drawSpendingMix(first, second, third)
            // Tag 18. Fields d and e of the c2.a_2 state must be monthly and rolling heatmap data.
            // They are drawn together with heatmaps.a and the formatter's config.
            18 -> {
                val heatmaps = state as c2.a_2
                val formatter = owner as CurrencyFormatter
                val composer = second as c1.m_2
                val flags = third as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(flags and 1, (flags and 0x11) != 16)) {
                    CardType.Heatmap(heatmaps.d as MonthlyHeatmapData, heatmaps.e as RollingHeatmapData, formatter.config, heatmaps.a, null, composer, 24576)
                } else {
                    composerImpl.W()
                }
                unit
            }
            // Tag 19. It finds the largest item amount and passes it as a shared scale to every
            // breakdown row, alongside the formatter.
            19 -> {
                val items = state as ArrayList<*>
                val formatter = owner as CurrencyFormatter
                val composer = second as c1.m_2
                val flags = third as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(flags and 1, (flags and 0x11) != 16)) {
                    // Largest amount, never below 1, handed to every row.
                    val iterator = items.iterator()
                    // An empty items list throws NoSuchElementException here, before anything is
                    // drawn.
                    if (!iterator.hasNext()) {
                        throw NoSuchElementException()
                    }
                    var largest = (iterator.next() as BreakdownItem).amount
                    while (iterator.hasNext()) {
                        val amount = (iterator.next() as BreakdownItem).amount
                        if (largest < amount) {
                            largest = amount
                        }
                    }
                    // For example, amounts 300, 1200 and 50 give a scale of 1200, while amounts of
                    // -40 and 0 give 0, which becomes 1, so scale is never zero or negative.
                    val scale = if (largest < 1L) 1L else largest
                    ReportComponentsKt.BreakdownList(items, 5, false, m1.l_2.d(-435132918, BreakdownRowContent(formatter, scale, 3), composer), composer, 3120, 4)
                } else {
                    composerImpl.W()
                }
                unit
            }
            20 -> saveButtonContent(first, second, third)
            21 -> categoryChipsContent(first, second, third)
            22 -> rememberOffsetModifier(first, second, third)
            else -> {
                // Runs for any tag not listed above, including negative ones. state is a function
                // that fills a remembered x.d_2 scope, and owner is the content that scope.a is
                // then called with.
                val content = state as sb.d_2<Any?, Any?>
                val itemContent = owner as x.c_2
                val composer = second as c1.m_2
                val flags = third as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(1 and flags, (flags and 0x11) != 16)) {
                    var rememberedScope = composerImpl.Q()
                    if (rememberedScope === empty) {
                        rememberedScope = x.d_2()
                        composerImpl.l0(rememberedScope)
                    }
                    val scope = rememberedScope as x.d_2
                    // The same scope object is reused on every call, so clearing it first leaves
                    // only what content adds on this call. Without the clear, entries from earlier
                    // calls would still be there.
                    scope.a.clear()
                    content.invoke(scope)
                    scope.a(itemContent, composer, 0)
                } else {
                    composerImpl.W()
                }
                unit
            }
        }
    }
}
