/*
 * Builds four composable bodies from one class: invoke switches on kind. It emits a form with a
 * field for state plus icon and accent color sections, a card wrapping a kind 2 instance, an
 * empty-goals message with an optional button, or a unit list with a header. All four share the
 * three holders passed in; state is read as a String, and secondaryState and flagState are handed
 * on to nested lambdas and actions. Each layout node goes through the same sequence on
 * composerImpl: e0, then l or o0 depending on S, then the D and z setters, and a closing q(true)
 * after its children.
 */
package app.category

import c1.*
import app.language.Strings
import app.finance.QuantityUnits
import app.finance.ShoppingUnitGroup
import app.ledger.ui.ComposeLambda
import app.ledger.ui.DashboardScreenKt
import screens.PairStateAction
import app.ledger.ui.ResetStateAction
import app.theme.AppTheme
import java.util.Locale
import app.layout.function.c6_2
import app.layout.function.l8_2
import app.layout.function.p6_2

/**
 * kind fixes which branch invoke runs; 0, 1 and 2 are explicit and any other value gets the unit
 * list. The three holders are vals, only read or passed on here.
 */
class SliderStateUpdater(
    @JvmField val state: c1.g1_2,
    @JvmField val secondaryState: c1.g1_2,
    @JvmField val flagState: c1.g1_2,
    @JvmField val kind: Int
) : sb.g_2 {
    /**
     * Returns Unit in every branch. composerArg must be a c1.m_2 that is also a c1.l0_2, and for
     * kinds other than 0 changedArg must be an Int, otherwise the casts throw.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        // Slots read with Q() are compared with empty; a match, or a changed input where one is
        // checked, makes the code build a new value and store it with l0.
        val empty = c1.l_2.a
        val modifierCompanion = s1.n_2.a
        when (kind) {
            0 -> {
                val composer = composerArg as c1.m_2
                val fullWidth = c0.f2_2.d(modifierCompanion, 1.0f)
                val spacing = 12f
                // The single spacing value of 12f feeds both padding calls and the column
                // arrangement, so changing it moves the edges and the gaps together.
                val padded = c0.b_2.C(c0.b_2.B(fullWidth, spacing, 0.0f, 2), 0.0f, 0.0f, 0.0f, spacing, 7)
                val columnArrangement = c0.h_2.h(spacing)
                val start = s1.b_2.B
                val columnPolicy = c0.w_2.a(columnArrangement, start, composer, 6)
                val composerImpl = composer as c1.l0_2
                val keyHash = composerImpl.T.hashCode()
                val locals = composerImpl.m()
                val columnModifier = s1.a_2.c(composer, padded)
                val constructor = s2.g_2.b
                // Create the layout node on first composition, otherwise reuse it
                composerImpl.e0()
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
                val applyKeyHash = s2.g_2.h
                c1.s_2.z(composer, applyKeyHash)
                val setModifier = s2.g_2.d
                c1.s_2.D(composer, columnModifier, setModifier)
                // p6_2.d is the first child of the outer column, given only the theme's divider
                // color; the field, the icon section and the color section follow in that order.
                p6_2.d(null, 0.0f, AppTheme.dividerColor(composer), composer, 0, 3)
                // A null or non-String state.value makes this cast throw.
                val text = state.value as String
                val cornerSize = 10f
                // cornerSize 10f sets both the field's shape and one arrangement of the accent
                // color row further down.
                val fieldShape = j0.e.a(cornerSize)
                val fieldModifier = c0.f2_2.d(modifierCompanion, 1.0f)
                // onValueChange is rebuilt when composerImpl.g(state) returns true or the slot
                // held empty, then stored with l0; otherwise the cached k0.c1_2 is reused.
                val changed = composerImpl.g(state)
                var onValueChange = composerImpl.Q()
                if (changed || onValueChange === empty) {
                    onValueChange = k0.c1_2(3, state)
                    composerImpl.l0(onValueChange)
                }
                c6_2.b(text, onValueChange as sb.d_2, fieldModifier, false, null, ResultCallbackAdapter.textFieldLabel,
                    ResultCallbackAdapter.textFieldPlaceholder, null, null, null, null, false, null, null, null, true, 0, 0,
                    fieldShape, null, composer, 14156160, 12582912, 6160184)
                val rowSpacing = 6f
                // The icon and color sections are nested columns with 6f spacing; each opens its
                // own node and is balanced by its own q(true) before the next one starts.
                val iconColumnPolicy = c0.w_2.a(c0.h_2.h(rowSpacing), start, composer, 6)
                val iconKeyHash = composerImpl.T.hashCode()
                val iconLocals = composerImpl.m()
                val iconModifier = s1.a_2.c(composer, modifierCompanion)
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.o0()
                }
                c1.s_2.D(composer, iconColumnPolicy, setMeasurePolicy)
                c1.s_2.D(composer, iconLocals, setLocals)
                // t.s0_2.r takes the same key hash and setters that the outer column passes to
                // separate D and z calls.
                t.s0_2.r(iconKeyHash, composer, setKeyHash, composer, applyKeyHash)
                c1.s_2.D(composer, iconModifier, setModifier)
                val iconLabel = Strings.translate("Icon")
                val iconLabelSize = cd.l_2.z(11)
                val labelWeight = h3.k_2.t
                l8_2.b(iconLabel, null, AppTheme.secondaryTextColor(composer), iconLabelSize, labelWeight, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058)
                // The icon choices come from ScreenContentLambda mode 0 bound to secondaryState;
                // the accent colors below use mode 1 bound to flagState, so each section is tied
                // to a different holder.
                c0.b_2.c(null, c0.h_2.h(rowSpacing), c0.h_2.h(rowSpacing), null, 0, 0,
                    m1.l_2.d(-354474862, ScreenContentLambda(0, secondaryState), composer), composer, 1573296, 57)
                composerImpl.q(true)
                val colorColumnPolicy = c0.w_2.a(c0.h_2.h(rowSpacing), start, composer, 6)
                val colorKeyHash = composerImpl.T.hashCode()
                val colorLocals = composerImpl.m()
                val colorModifier = s1.a_2.c(composer, modifierCompanion)
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.o0()
                }
                c1.s_2.D(composer, colorColumnPolicy, setMeasurePolicy)
                c1.s_2.D(composer, colorLocals, setLocals)
                t.s0_2.r(colorKeyHash, composer, setKeyHash, composer, applyKeyHash)
                c1.s_2.D(composer, colorModifier, setModifier)
                val colorLabel = Strings.translate("Accent Color")
                val colorLabelSize = cd.l_2.z(11)
                l8_2.b(colorLabel, null, AppTheme.secondaryTextColor(composer), colorLabelSize, labelWeight, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058)
                c0.b_2.c(null, c0.h_2.h(cornerSize), c0.h_2.h(8f), null, 0, 0,
                    m1.l_2.d(-580185591, ScreenContentLambda(1, flagState), composer), composer, 1573296, 57)
                composerImpl.q(true)
                // Closes the outer column; the three q(true) calls in this branch balance its
                // three e0 openings.
                composerImpl.q(true)
            }
            1 -> {
                val composer = composerArg as c1.m_2
                val changed = changedArg as Int
                // With changed = 16 the masked value is 16 and shouldRun is false, while 17 or 0
                // give true. T receives this together with bit 0 of changed, and when it returns
                // false, W() runs instead of any content.
                val shouldRun = (changed and 0x11) != 16
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, shouldRun)) {
                    // The card's content is a fresh SliderStateUpdater with kind 2 and the same
                    // three holders, wrapped by m1.l_2.d under a fixed key.
                    ResultCallbackAdapter.CleanCard(null, 0L, 0L, 22f, null,
                        m1.l_2.d(-1603367059, SliderStateUpdater(state, secondaryState, flagState, 2), composer),
                        composer, 199680, 23)
                } else {
                    composerImpl.W()
                }
            }
            2 -> {
                val composer = composerArg as c1.m_2
                val changed = changedArg as Int
                val shouldRun = (changed and 0x11) != 16
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, shouldRun)) {
                    val fullWidth = c0.f2_2.d(modifierCompanion, 1.0f)
                    val centered = s1.b_2.C
                    val columnPolicy = c0.w_2.a(c0.h_2.c, centered, composer, 48)
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.m()
                    val columnModifier = s1.a_2.c(composer, fullWidth)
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
                    c1.s_2.D(composer, columnModifier, s2.g_2.d)
                    ResultCallbackAdapter.TintedIcon("savings", "#059669", 54f, composer, 438)
                    val gap = 12f
                    c0.b_2.g(composer, c0.f2_2.f(modifierCompanion, gap))
                    // state.value is matched as a string: "PAUSED" and "REACHED" get their own
                    // title and detail. Any other value, including "ACTIVE", falls to the default
                    // texts.
                    val scrollState = state.value as String
                    val message = when (scrollState) {
                        "PAUSED" -> Strings.translate("No paused goals")
                        "REACHED" -> Strings.translate("No reached goals yet")
                        else -> Strings.translate("Save for your goals")
                    }
                    l8_2.b(message, null, AppTheme.primaryTextColor(composer), cd.l_2.z(16), h3.k_2.u, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 1597440, 0, 262058)
                    c0.b_2.g(composer, c0.f2_2.f(modifierCompanion, 6f))
                    val subtitle = state.value as String
                    val detail = when (subtitle) {
                        "PAUSED" -> Strings.translate("Paused goals keep your progress saved until you are ready to resume.")
                        "REACHED" -> Strings.translate("Keep contributing to active goals and they move here once target is met.")
                        else -> Strings.translate("Set a target for your Emergency Fund, New Laptop, or trip and track contributions.")
                    }
                    l8_2.b(detail, null, AppTheme.secondaryTextColor(composer), cd.l_2.z(13), null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 24576, 0, 262122)
                    // The button appears only for exactly "ACTIVE"; a value such as "ALL" shows
                    // the default texts but no button.
                    if ((state.value as String) == "ACTIVE") {
                        // Each branch calls b0 with its own key, and the shared q(false) below
                        // balances whichever call ran.
                        composerImpl.b0(191486866)
                        c0.b_2.g(composer, c0.f2_2.f(modifierCompanion, 14f))
                        val contentPadding = z0.u_2.a
                        val buttonColors = z0.u_2.a(AppTheme.accentColor(composer), 0L, 0L, 0L, composer, 14)
                        // gap 12f is reused both for the spacer after the icon and as the argument
                        // to j0.e.a for buttonShape.
                        val buttonShape = j0.e.a(gap)
                        // onClick is stored only when the slot holds empty; unlike the other
                        // branches, no holder is checked before reusing it.
                        var onClick = composerImpl.Q()
                        if (onClick === empty) {
                            onClick = PairStateAction(secondaryState, flagState, 1)
                            composerImpl.l0(onClick)
                        }
                        p6_2.b(onClick as sb.a_2, null, false, buttonShape, buttonColors, null, null, null,
                            DashboardScreenKt.emptyGoalsButtonContent, composer, 805306374, 486)
                    } else {
                        composerImpl.b0(164349311)
                    }
                    composerImpl.q(false)
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
            }
            else -> {
                val composer = composerArg as c1.m_2
                val changed = changedArg as Int
                val start = s1.b_2.B
                val shouldRun = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composerImpl = composer as c1.l0_2
                val applier = composerImpl.a_3
                if (composerImpl.T(skipFlag, shouldRun)) {
                    val modifier = c0.b_2.C(c0.b_2.B(w.n_2.r(c0.b_2.u(c0.f2_2.d(modifierCompanion, 1.0f)),
                        w.n_2.q(composer), true), 20f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 24f, 7)
                    val columnPolicy = c0.w_2.a(c0.h_2.h(12f), start, composer, 6)
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.m()
                    val columnModifier = s1.a_2.c(composer, modifier)
                    val constructor = s2.g_2.b
                    composerImpl.e0()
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
                    val applyKeyHash = s2.g_2.h
                    c1.s_2.z(composer, applyKeyHash)
                    val setModifier = s2.g_2.d
                    c1.s_2.D(composer, columnModifier, setModifier)
                    val headerWidth = c0.f2_2.d(modifierCompanion, 1.0f)
                    // The header row holds the title and the reset button, and is closed by its
                    // own q(true) before the group list begins.
                    val rowPolicy = c0.z1_2.a(c0.h_2.f, s1.b_2.z, composer, 54)
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.m()
                    val rowModifier = s1.a_2.c(composer, headerWidth)
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, rowPolicy, setMeasurePolicy)
                    c1.s_2.D(composer, rowLocals, setLocals)
                    t.s0_2.r(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    c1.s_2.D(composer, rowModifier, setModifier)
                    l8_2.b(Strings.translate("Select Unit"), null, AppTheme.primaryTextColor(composer), cd.l_2.z(17), h3.k_2.u,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058)
                    // Boolean or does not short-circuit, so g runs for both state and
                    // secondaryState on every pass. onReset is rebuilt when either returns true or
                    // the slot holds empty. flagState is passed in as unitState but not checked.
                    val stateChanged = composerImpl.g(state) or composerImpl.g(secondaryState)
                    val unitState = flagState
                    var onReset = composerImpl.Q()
                    if (stateChanged || onReset === empty) {
                        onReset = ResetStateAction(state, secondaryState, unitState, 2)
                        composerImpl.l0(onReset)
                    }
                    p6_2.j(onReset as sb.a_2, null, false, null, null, null, DashboardScreenKt.unitSheetButtonContent,
                        composer, 805306368, 510)
                    composerImpl.q(true)
                    // b0 wraps the whole loop in one group, balanced by q(false) after the loop;
                    // with no groups it still opens and closes with nothing inside.
                    composerImpl.b0(-718542105)
                    // Groups are emitted in list order. Each becomes a column holding its
                    // uppercased name and c0.b_2.c content built by ComposeLambda mode 8 from the
                    // group, state and unitState.
                    for (group in QuantityUnits.groups as List<ShoppingUnitGroup>) {
                        val chipSpacing = 6f
                        val groupPolicy = c0.w_2.a(c0.h_2.h(chipSpacing), start, composer, 6)
                        val groupKeyHash = composerImpl.T.hashCode()
                        val groupLocals = composerImpl.m()
                        val groupModifier = s1.a_2.c(composer, modifierCompanion)
                        val groupConstructor = s2.g_2.b
                        composerImpl.e0()
                        if (composerImpl.S) {
                            composerImpl.l(groupConstructor)
                        } else {
                            composerImpl.o0()
                        }
                        c1.s_2.D(composer, groupPolicy, s2.g_2.f_2)
                        c1.s_2.D(composer, groupLocals, s2.g_2.e_2)
                        c1.s_2.D(composer, groupKeyHash, s2.g_2.g)
                        c1.s_2.z(composer, s2.g_2.h)
                        c1.s_2.D(composer, groupModifier, s2.g_2.d)
                        // Locale.US makes the uppercasing independent of the device locale, so a
                        // name like "liter" becomes "LITER" even where the default locale has
                        // different casing rules.
                        val groupName = group.categoryName.uppercase(Locale.US)
                        l8_2.b(groupName, null, AppTheme.secondaryTextColor(composer), cd.l_2.z(11), h3.k_2.u, cd.l_2.y(0.5),
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 102260736, 0, 261802)
                        c0.b_2.c(null, c0.h_2.h(8f), c0.h_2.h(chipSpacing), null, 0, 0,
                            m1.l_2.d(180105410, ComposeLambda(group, state, unitState, 8), composer), composer, 1573296, 57)
                        // Balances this group's e0 opening before the next group starts.
                        composerImpl.q(true)
                    }
                    // q(false) balances the b0 opened before the loop, and the final q(true)
                    // closes the outer column.
                    composerImpl.q(false)
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
            }
        }
        return Unit
    }
}
