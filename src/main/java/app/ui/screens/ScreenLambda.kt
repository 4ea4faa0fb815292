/*
 * Renders several pieces of screen content through one three-argument function, choosing the body
 * by caseIndex and casting the four captures to the types that body needs, so a capture of the
 * wrong type fails with ClassCastException. Case 0 turns an incoming modifier into a result
 * modifier. The other cases read the composer from p2 and change flags from p3, and draw only when
 * the flag check passes, calling W otherwise. Callbacks handed to components are kept across
 * calls: the value read from Q is reused unless a key check reports a change or it is the empty
 * marker, in which case a new one is built and stored with l0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "IMPOSSIBLE_IS_CHECK_ERROR")

package app.ui.screens

import c1.*
import t2.*
import d3.*
import i3.*
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.ledger.model.ShoppingListEntity
import app.model.DateContext
import app.model.TextFormat
import app.theme.AppTheme
import app.ui.components.ComponentLambda
import app.ui.components.SectionComponents
import app.ui.components.TextLambda
import app.ui.settings.AboutContent
import app.ui.settings.ChipLabel
import app.ui.settings.CompletedAction
import app.ui.settings.CurrencySelectAction
import app.ui.settings.IndexSetter
import app.ui.settings.ScreenSingletons
import app.ui.settings.StateToggleAction
import app.update.AppInfo
import app.layout.f2_2
import com.raltezo.app.security.VaultSessionState
import java.text.SimpleDateFormat
import app.layout.function.k3_2
import app.layout.function.l8_2
import app.layout.function.p6_2

/**
 * Dispatches one of several screen bodies by caseIndex.
 */
class ScreenLambda(
    val capture1: Any?,
    val capture2: Any?,
    val capture3: Any?,
    val capture4: Any?,
    val caseIndex: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds the labeled-item variant: caseIndex is fixed at 7, which no numbered case matches, so
     * invoke runs the else branch, with label, itemScope, content and onClick stored as captures 1
     * to 4.
     */
    constructor(
        label: (Any?, Any?) -> Any?,
        itemScope: x.d_2,
        content: (Any?, Any?, Any?) -> Any?,
        onClick: () -> Any?
    ) : this(label, itemScope, content, onClick, 7)

    /**
     * p2 is cast to a composer type in every case; p1 is read only by case 0 (the modifier) and by
     * the else branch (the item scope), and p3 only by the cases that check change flags. Case 0
     * returns a modifier, all others return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Marker compared by identity with the value Q returns; a match means nothing has been
        // stored yet in that slot, so each cache check below builds and stores a fresh value.
        val empty = c1.l_2.a
        when (caseIndex) {
            0 -> {
                val pointerType = capture1 as z1.p_2
                val selectionState = capture2 as FieldSelectionState
                val fieldValue = capture3 as i3.x_2
                val offsetMapping = capture4 as i3.q_2
                val modifier = p1 as s1.q_2
                val composerImpl = p2 as c1.l0_2
                // Starts as s1.n_2.a and stays so when the condition below fails, so in that case
                // the incoming modifier is not part of the returned value.
                var result: s1.q_2 = s1.n_2.a
                // Opens a group closed by the q(false) at the end of this case; each inner branch
                // opens and closes its own group first, so these calls must stay nested in this
                // order.
                composerImpl.b0(-84507373)
                val magnifierEnabled = composerImpl.k(t2.m1_2.x) as Boolean
                // The holder is rebuilt only when h reports the flag changed; for example, when
                // the flag goes from true to false a new t0.h_2(false) replaces the stored one,
                // while an unchanged flag reuses it.
                val enabledChanged = composerImpl.h(magnifierEnabled)
                var magnifierHolder = composerImpl.Q()
                if (enabledChanged || magnifierHolder === empty) {
                    magnifierHolder = t0.h_2(magnifierEnabled)
                    composerImpl.l0(magnifierHolder)
                }
                // Both the effect and the factory below are keyed on this holder.
                val magnifierState = magnifierHolder as t0.h_2
                // Pointer type 16 turns this modifier off
                val pointerAllowed = !(pointerType is z1.p0_2 && pointerType.a == 16L)
                // All four must hold for the magnifier path: the value read through t2.m1_2.u,
                // selectionState.b(), d3.m0_2.c on the selection, and the pointer test above; any
                // false value takes the else branch and returns result unchanged.
                if ((composerImpl.k(t2.m1_2.u) as t2.z1_2).a.value as Boolean && selectionState.b() &&
                    d3.m0_2.c(fieldValue.b) && pointerAllowed
                ) {
                    composerImpl.b0(-707487962)
                    val text = fieldValue.a
                    val selection = fieldValue.b
                    val selectionRange = d3.m0_2(selection)
                    val stateChanged = composerImpl.i(magnifierState)
                    var effect = composerImpl.Q()
                    if (stateChanged || effect === empty) {
                        // The effect depends only on magnifierState, so it is rebuilt only when i
                        // reports that state changed.
                        effect = f0.x_2(magnifierState, null, 5)
                        composerImpl.l0(effect)
                    }
                    // Runs the effect keyed on the text and the selection range, passing the
                    // composer last.
                    c1.s_2.f(text, selectionRange, effect as (Any?, Any?) -> Any?, composerImpl)
                    // Five keys feed the factory cache; a change in any one of them, such as a new
                    // fieldValue, rebuilds the factory. Using or rather than || makes every check
                    // run on each pass.
                    val keysChanged = composerImpl.i(magnifierState) or composerImpl.i(offsetMapping) or
                        composerImpl.g(fieldValue) or composerImpl.i(selectionState) or composerImpl.g(pointerType)
                    var factory = composerImpl.Q()
                    if (keysChanged || factory === empty) {
                        val created = androidx.activity.compose.b_2(
                            magnifierState, offsetMapping, fieldValue, selectionState, pointerType, 2
                        )
                        composerImpl.l0(created)
                        factory = created
                    }
                    // Combines the incoming modifier with the cached factory; this is the only
                    // path where result changes.
                    result = w1.g_2.e(modifier, factory as (Any?) -> Any?)
                    composerImpl.q(false)
                } else {
                    // Opens and closes an empty group with its own key, so both branches balance
                    // one group each before the outer q(false).
                    composerImpl.b0(-705473241)
                    composerImpl.q(false)
                }
                composerImpl.q(false)
                return result
            }
            1 -> {
                val content = capture1 as m1.g_2
                val title = capture2 as String
                val actionLabel = capture3 as String?
                val onAction = capture4 as (() -> Any?)?
                val composer = p2 as c1.m_2
                val changedFlags = p3 as Int
                // shouldCompose is false only when bit 0 is clear and bit 4 is set: flags 16 give
                // 16 and skip drawing, while 17 gives 17 and 0 gives 0, and both draw.
                val shouldCompose = (changedFlags and 0x11) != 16
                val composerImpl = composer as c1.l0_2
                // When T returns false the else branch calls W and nothing is drawn.
                if (composerImpl.T(changedFlags and 1, shouldCompose)) {
                    val modifierCompanion = s1.n_2.a
                    val rowModifier = f2_2.g(f2_2.d(modifierCompanion, 1.0f), 52f, 0.0f, 2)
                    val padding = 16f
                    val paddedRow = c0.b_2.C(rowModifier, padding, 0.0f, 8f, 0.0f, 10)
                    val verticalCenter = s1.b_2.z
                    val rowPolicy = c0.z1_2.a(c0.h_2.a, verticalCenter, composer, 48)
                    // Node setup must run in this order: e0 opens the node, S chooses
                    // l(nodeFactory) to create it or o0 to reuse it, then policy, local map,
                    // composite key and materialized modifier are applied through D and z before
                    // any child is drawn.
                    val compositeKey = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = s1.a_2.c(composer, paddedRow)
                    val nodeFactory = s2.g_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    val setMeasurePolicy = s2.g_2.f_2
                    c1.s_2.D(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = s2.g_2.e_2
                    c1.s_2.D(composer, localMap, setLocalMap)
                    val setCompositeKey = s2.g_2.g
                    c1.s_2.D(composer, compositeKey, setCompositeKey)
                    val applyCompositeKey = s2.g_2.h
                    c1.s_2.z(composer, applyCompositeKey)
                    val setModifier = s2.g_2.d
                    c1.s_2.D(composer, materialized, setModifier)
                    val fontSize = cd.l_2.z(16)
                    val fontWeight = h3.k_2.u
                    val titleColor = AppTheme.primaryTextColor(composer)
                    if (!(1.0f > 0.0)) {
                        d0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = c0.j1_2(1.0f, true)
                    // No keys are checked, so ScreenSemantics(12) is created once, the first time
                    // Q returns the empty marker, and reused afterwards.
                    var semantics = composerImpl.Q()
                    if (semantics === empty) {
                        semantics = ScreenSemantics(12)
                        composerImpl.l0(semantics)
                    }
                    // Draws the title in titleColor at font size 16, with the weight and cached
                    // semantics combined by a3.p_2.b.
                    l8_2.b(
                        title, a3.p_2.b(weight, false, semantics as (Any?) -> Any?), titleColor, fontSize, fontWeight,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262056
                    )
                    // The action button is shown only when both actionLabel and onAction are
                    // non-null; a label without a handler, or the reverse, shows nothing. Each
                    // branch opens a group with its own key, and both are closed by the q(false)
                    // below.
                    if (actionLabel != null && onAction != null) {
                        composerImpl.b0(539875528)
                        p6_2.j(
                            onAction, null, false, null, null, null,
                            m1.l_2.d(-1046996579, TextLambda(2, actionLabel), composer), composer, 805306368, 510
                        )
                    } else {
                        composerImpl.b0(535468909)
                    }
                    composerImpl.q(false)
                    // Closes the row node, so the column that follows is drawn after the row
                    // rather than inside it.
                    composerImpl.q(true)
                    // The column repeats the row's node setup with its own policy, key, local map
                    // and modifier, reusing the same setter objects.
                    val columnModifier = c0.b_2.C(modifierCompanion, padding, 0.0f, padding, 14f, 2)
                    val columnPolicy = c0.w_2.a(c0.h_2.c, s1.b_2.B, composer, 0)
                    val columnKey = composerImpl.T.hashCode()
                    val columnLocalMap = composerImpl.m()
                    val columnMaterialized = s1.a_2.c(composer, columnModifier)
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, columnPolicy, setMeasurePolicy)
                    c1.s_2.D(composer, columnLocalMap, setLocalMap)
                    // Applies the composite key and the key setter in one call, in place of the
                    // separate D and z calls used for the row.
                    t.s0_2.r(columnKey, composer, setCompositeKey, composer, applyCompositeKey)
                    c1.s_2.D(composer, columnMaterialized, setModifier)
                    // Content receives c0.z_2.a as its first argument and 6 as its flag argument.
                    content.invoke(c0.z_2.a, composer, 6)
                    // Closes the column node; the row was already closed above.
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            2 -> {
                val subtitle = capture1 as String
                val onAdd = capture2 as () -> Any?
                val accounts = capture3 as c1.g1_2
                val expanded = capture4 as c1.g1_2
                val composer = p2 as c1.m_2
                val changedFlags = p3 as Int
                val shouldCompose = (changedFlags and 0x11) != 16
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(1 and changedFlags, shouldCompose)) {
                    // The subtitle line is built from three parts: the pluralized count of
                    // accounts, a bullet separator and subtitle; with three accounts they are
                    // TextFormat.pluralize(3, "account"), " • " and subtitle. accounts.value must
                    // be a List or the cast fails.
                    SectionComponents.sectionHeader(
                        Strings.localize("Accounts"), onAdd, null,
                        t.s0_2.z(TextFormat.pluralize((accounts.value as List<*>).size, "account"), " \u2022 ", subtitle),
                        null, null, m1.l_2.d(248938828, ComponentLambda(3, expanded), composer), composer, 1572864, 52
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            3 -> {
                val stories = capture1 as List<*>
                val selectedIndex = capture2 as c1.m1_2
                val session = capture3 as c1.g1_2
                val dateState = capture4 as c1.g1_2
                val composer = p2 as c1.m_2
                val changedFlags = p3 as Int
                val shouldCompose = (changedFlags and 0x11) != 16
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changedFlags and 1, shouldCompose)) {
                    val seenStories = (session.value as VaultSessionState).seenStories
                    // A null DateContext fails at the !! below with NullPointerException, so
                    // dateState must hold a value before this content is drawn.
                    val dateContext = dateState.value as DateContext?
                    val today = dateContext!!.today
                    val indexChanged = composerImpl.g(selectedIndex)
                    var onSelect = composerImpl.Q()
                    // The select callback is rebuilt only when g reports selectedIndex changed;
                    // otherwise the stored IndexSetter is passed again.
                    if (indexChanged || onSelect === empty) {
                        onSelect = IndexSetter(selectedIndex, 1)
                        composerImpl.l0(onSelect)
                    }
                    // storyStrip receives the stories, the seen stories from the session, today
                    // and the cached select callback.
                    SectionComponents.storyStrip(stories, seenStories, today, onSelect as (Any?) -> Any?, composer, 0)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            4 -> {
                val currencies = capture1 as List<String>
                val viewModel = capture2 as MainViewModel
                val session = capture3 as c1.g1_2
                val currencyState = capture4 as c1.g1_2
                val composer = p2 as c1.m_2
                val changedFlags = p3 as Int
                val shouldCompose = (changedFlags and 0x11) != 16
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(1 and changedFlags, shouldCompose)) {
                    // Draws one chip per currency in list order, with Q and l0 called once per
                    // entry; an empty list draws none, and duplicate entries draw duplicate chips.
                    for (currency in currencies) {
                        // A chip is selected when its code equals the session's baseCurrency; with
                        // baseCurrency "EUR" only the "EUR" chip is selected.
                        val selected = (session.value as VaultSessionState).baseCurrency == currency
                        // The click action captures selected, so it is rebuilt whenever the
                        // selection, viewModel or the currency string changes.
                        val keysChanged = composerImpl.h(selected) or composerImpl.i(viewModel) or composerImpl.g(currency)
                        var onClick = composerImpl.Q()
                        if (keysChanged || onClick === empty) {
                            onClick = CurrencySelectAction(selected, viewModel, currency, currencyState)
                            composerImpl.l0(onClick)
                        }
                        // The chip label is passed through m1.l_2.d with the currency code on
                        // every pass.
                        val label = m1.l_2.d(304446601, ChipLabel(currency, 0, 0.toByte()), composer)
                        // Chip colors come from k3_2.a using the theme's accent and on-accent
                        // colors.
                        z0.u0_2.e(
                            selected, onClick as () -> Any?, label, null, false, null,
                            k3_2.a(0L, AppTheme.accentColor(composer), AppTheme.onAccentColor(composer), composer, 3455),
                            null, null, composer, 384, 3832
                        )
                    }
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            5 -> {
                val viewModel = capture1 as MainViewModel
                val format = capture2 as SimpleDateFormat
                val session = capture3 as c1.z2_2
                val dialogState = capture4 as c1.g1_2
                val composer = p2 as c1.m_2
                val changedFlags = p3 as Int
                val shouldCompose = (changedFlags and 0x11) != 16
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(1 and changedFlags, shouldCompose)) {
                    // Fills the version line with the version name and version code read from
                    // viewModel.application.
                    val versionText = Strings.localize(
                        "RalteZo %s (%s)",
                        AppInfo.versionName(viewModel.application),
                        AppInfo.versionCode(viewModel.application)
                    )
                    // Opens a group around the section, closed by the q(false) after it.
                    composerImpl.b0(1291354726)
                    SectionComponents.settingsSection(
                        Strings.localize("About"), null, null,
                        m1.l_2.d(-612269009, AboutContent(versionText, format, viewModel, session, dialogState), composer),
                        composer, 3072, 6
                    )
                    composerImpl.q(false)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            6 -> {
                val completed = capture1 as List<*>
                val viewModel = capture2 as MainViewModel
                val entity = capture3 as ShoppingListEntity
                val dialogState = capture4 as c1.g1_2
                val composer = p2 as c1.m_2
                val changedFlags = p3 as Int
                val shouldCompose = (changedFlags and 0x11) != 16
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changedFlags and 1, shouldCompose)) {
                    // Lays out a row node with the same setup order as the header row in case 1.
                    val rowModifier = c0.b_2.C(f2_2.d(s1.n_2.a, 1.0f), 0.0f, 4f, 0.0f, 0.0f, 13)
                    val rowPolicy = c0.z1_2.a(c0.h_2.f, s1.b_2.z, composer, 54)
                    val compositeKey = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = s1.a_2.c(composer, rowModifier)
                    val nodeFactory = s2.g_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, rowPolicy, s2.g_2.f_2)
                    c1.s_2.D(composer, localMap, s2.g_2.e_2)
                    c1.s_2.D(composer, compositeKey, s2.g_2.g)
                    c1.s_2.z(composer, s2.g_2.h)
                    c1.s_2.D(composer, materialized, s2.g_2.d)
                    // The heading shows the count of completed items; with four items the format
                    // receives 4.
                    val label = Strings.localize("Completed (%s)", completed.size)
                    val fontSize = cd.l_2.z(11)
                    val fontWeight = h3.k_2.u
                    val letterSpacing = cd.l_2.y(0.6)
                    // Draws the heading in the secondary text color at font size 11 with letter
                    // spacing 0.6.
                    l8_2.b(
                        label, null, AppTheme.secondaryTextColor(composer), fontSize, fontWeight, letterSpacing,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 102260736, 0, 261802
                    )
                    if (!(1.0f > 0.0)) {
                        d0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // A weighted element with weight 1.0 sits between the label and the two
                    // buttons.
                    c0.b_2.g(composer, c0.j1_2(1.0f, true))
                    // The clear action is rebuilt when viewModel or entity changes, so it refers
                    // to the entity passed in this call.
                    val keysChanged = composerImpl.i(viewModel) or composerImpl.g(entity)
                    var onClear = composerImpl.Q()
                    if (keysChanged || onClear === empty) {
                        onClear = CompletedAction(0, viewModel, entity)
                        composerImpl.l0(onClear)
                    }
                    p6_2.j(
                        onClear as () -> Any?, null, false, null, null, null,
                        ScreenSingletons.clearCompletedContent, composer, 805306368, 510
                    )
                    var onToggle = composerImpl.Q()
                    // The toggle is created once, with no keys, and keeps the dialogState passed
                    // on that first call.
                    if (onToggle === empty) {
                        onToggle = StateToggleAction(8, dialogState)
                        composerImpl.l0(onToggle)
                    }
                    p6_2.j(
                        onToggle as () -> Any?, null, false, null, null, null,
                        m1.l_2.d(-1435083625, ComponentLambda(25, dialogState), composer), composer, 805306374, 510
                    )
                    // Closes the row node opened at the start of this case.
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            else -> {
                val label = capture1 as (Any?, Any?) -> Any?
                val content = capture3 as (Any?, Any?, Any?) -> Any?
                val onClick = capture4 as () -> Any?
                val itemScope = p1 as x.c_2
                val composer = p2 as c1.m_2
                var changedFlags = p3 as Int
                // When bits 1 and 2 are both clear, the caller has not said whether itemScope
                // changed, so g decides: 4 if it changed, 2 if not; flags 0 with an unchanged
                // scope become 2.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if (!(composer as c1.l0_2).g(itemScope)) 2 else 4)
                }
                // Skips drawing only when bits 0, 1 and 4 read exactly 0, 1 and 1: flags 18 give
                // 18 and skip, while flags 20 give 16 and flags 19 give 19, and both draw.
                val shouldCompose = (changedFlags and 0x13) != 18
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changedFlags and 1, shouldCompose)) {
                    // The label text comes from invoking label with the composer and 0; a blank
                    // result such as "  " reaches b0.a_2.c before the item is built.
                    val text = label.invoke(composer, 0) as String
                    if (text.isBlank()) {
                        b0.a_2.c("Label must not be blank")
                    }
                    // Moves flag bits 1 to 3 up to bits 10 to 12 for the callee: flags 4 shift to
                    // 2048, which survives the 0x1c00 mask, and flags 2 become 1024.
                    x.b_2.a.a(text, true, itemScope, content, onClick, composer, changedFlags shl 9 and 0x1c00)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
        }
    }
}
