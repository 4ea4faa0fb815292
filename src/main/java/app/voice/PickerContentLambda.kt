/*
 * Draws one of several nested pieces of a widget list picker, chosen by the stored kind, and
 * forwards its stored values to t2_2.g for any kind other than 0, 1 or 2. Kind 0 wraps a kind 1
 * instance in VaultGuard.guard. Kind 1 draws a dimmed clickable backdrop holding a bordered card
 * whose content is a kind 2 instance. Kind 2 draws a header row with a close button above a list
 * built by PickerListLambda. Each level builds the next from its own fields, so the picker values
 * pass down the chain unchanged.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package app.voice

import android.content.Context
import app.theme.*
import c1.*
import c1.generic.c1
import app.category.VaultGuard
import app.ledger.ui.CardClickAction
import app.theme.AppColors
import app.layout.f2_2
import app.layout.z1_2
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.security.VaultStore
import com.raltezo.app.widget.WidgetListPickerActivity
import app.layout.function.b8_2
import app.layout.function.l8_2
import app.layout.function.p6_2
import app.layout.function.t2_2

/**
 * Composable content shared by several screens; [kind] selects which part is drawn
 * and how the stored values are read.
 */
class PickerContentLambda private constructor(
    val kind: Int,
    val activity: Any?,
    val config: Any?,
    val viewModel: Any?,
    val widgetSlot: Int,
    val vault: Any?,
    val context: Any?,
    val sessionState: Any?,
    val listState: Any?,
    val selectedTitle: Any?,
    val pickerState: Any?,
) : Function2<c1.m_2, Int, Unit> {

    /**
     * Always builds kind 2; kind 1 calls it with this argument order to build the card's content.
     */
    constructor(
        widgetSlot: Int,
        context: Context,
        listState: c1.g1_2<*>,
        pickerState: c1.g1_2<*>,
        sessionState: VaultSessionState,
        vault: VaultStore,
        activity: WidgetListPickerActivity,
        viewModel: dc.v_2,
        selectedTitle: String,
        config: AppColors,
    ) : this(2, activity, config, viewModel, widgetSlot, vault, context, sessionState, listState, selectedTitle, pickerState)

    /**
     * Takes kind explicitly; kind 0 calls it with kind 1 to build the content handed to
     * VaultGuard.guard.
     */
    constructor(
        activity: WidgetListPickerActivity,
        config: AppColors,
        viewModel: dc.v_2,
        widgetSlot: Int,
        vault: VaultStore,
        context: Context,
        sessionState: VaultSessionState,
        listState: c1.g1_2<*>,
        selectedTitle: String,
        pickerState: c1.g1_2<*>,
        kind: Int,
    ) : this(kind, activity, config, viewModel, widgetSlot, vault, context, sessionState, listState, selectedTitle, pickerState)

    /**
     * Kinds 0, 1 and 2 with no list chosen yet ([selectedTitle] null); the factories PickerContentLambda(...) in
     * PickerContentNames.kt reach these with the argument order above.
     */
    internal constructor(
        selectedTitle: String?,
        kind: Int,
        activity: WidgetListPickerActivity,
        config: AppColors,
        viewModel: dc.v_2,
        widgetSlot: Int,
        vault: VaultStore,
        context: Context,
        sessionState: VaultSessionState,
        listState: c1.g1_2<*>,
        pickerState: c1.g1_2<*>,
    ) : this(kind, activity, config, viewModel, widgetSlot, vault, context, sessionState, listState, selectedTitle, pickerState)

    /**
     * Builds kind 3 and reuses the picker fields as plain slots: state goes to activity, selection
     * to config, onFirst to viewModel, changedFlags to widgetSlot, onSecond to vault, source to
     * context, range to sessionState, style to listState, settings to selectedTitle and options to
     * pickerState. The else branch casts the slots back in the constructor's parameter order and
     * passes widgetSlot or 1 through c1.s_2.F, so changedFlags 6 becomes 7; changing this mapping
     * needs the matching change there.
     */
    constructor(
        state: e0.c0_2?,
        selection: Long?,
        onFirst: Function1<*, *>?,
        onSecond: Function1<*, *>?,
        source: a1.w0?,
        range: xb.d_2?,
        style: z0.u1_2?,
        options: z0.o1_2?,
        settings: z0.m1_2?,
        changedFlags: Int,
    ) : this(3, state, selection, onFirst, changedFlags, onSecond, source, range, style, settings, options)

    /**
     * Branches 0 to 2 cast the fields back to the picker types, so a state-built instance must
     * carry a kind outside 0 to 2, and any picker instance with such a kind would be cast to the
     * state types instead.
     */
    override fun invoke(composer: c1.m_2, changed: Int) {
        val modifier = s1.n_2.a
        // Sentinel compared with each Q() result: when Q() returns this object, the value is built
        // and handed to l0, otherwise the returned object is cast and reused.
        val empty = c1.l_2.a
        when (kind) {
            0 -> {
                val pickerActivity = activity as WidgetListPickerActivity
                val colors = config as AppColors
                val scope = viewModel as dc.v_2
                val vaultStore = vault as VaultStore
                val appContext = context as Context
                val session = sessionState as VaultSessionState
                val items = listState as c1.g1_2<*>
                val title = selectedTitle as String?
                val picker = pickerState as c1.g1_2<*>
                // Worked example: changed = 2 gives 2 and 3 = 2, so parametersChanged is false;
                // changed = 3 gives 3 and 3 = 3, so it is true. Only the lowest bit of changed
                // goes to T, and when T returns false the branch calls W() instead of drawing.
                val parametersChanged = (changed and 3) != 2
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, parametersChanged)) {
                    // This VaultStore, built from the activity's application context, is what
                    // VaultGuard.guard receives, while the vault field is only forwarded into the
                    // kind 1 content.
                    val rememberedVault = vaultOf(composerImpl, pickerActivity)
                    val activityChanged = composerImpl.i(pickerActivity)
                    var finishAction = composerImpl.Q()
                    // The action is rebuilt when i(pickerActivity) returns true or nothing is
                    // stored, so it holds the current activity; its second argument 0 differs from
                    // the 1 and 2 used by the kinds below.
                    if (activityChanged || finishAction === empty) {
                        finishAction = WidgetPickerFinishAction(pickerActivity, 0)
                        composerImpl.l0(finishAction)
                    }
                    val action = finishAction as () -> Unit
                    // The kind 1 instance is wrapped by m1.l_2.d under a fixed key and passed as
                    // the guarded content, along with the composer and the value 3072.
                    VaultGuard.guard(pickerActivity, rememberedVault, action, m1.l_2.d(-262326673, PickerContentLambda(pickerActivity, colors, scope, widgetSlot, vaultStore, appContext, session, items, title, picker, 1), composer), composer, 3072)
                } else {
                    composerImpl.W()
                }
            }
            1 -> {
                val pickerActivity = activity as WidgetListPickerActivity
                val colors = config as AppColors
                val scope = viewModel as dc.v_2
                val vaultStore = vault as VaultStore
                val appContext = context as Context
                val session = sessionState as VaultSessionState
                val items = listState as c1.g1_2<*>
                val title = selectedTitle as String?
                val picker = pickerState as c1.g1_2<*>
                val parametersChanged = (changed and 3) != 2
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, parametersChanged)) {
                    // Dimmed full-screen scrim that dismisses the picker when tapped
                    val scrim = c0.b_2.u(w.n_2.f(f2_2.c, z1.t_2.b(0.45f, z1.t_2.b), z1.z_2.b))
                    val rememberedScrimSource = composerImpl.Q()
                    // The interaction source is created with t.s0_2.h only on the sentinel; any
                    // other stored value is cast to a0.k_2 and reused, and the card below repeats
                    // this pattern.
                    val scrimSource = (if (rememberedScrimSource === empty) t.s0_2.h(composerImpl) else rememberedScrimSource) as a0.k_2
                    val activityChanged = composerImpl.i(pickerActivity)
                    var dismissAction = composerImpl.Q()
                    // Same rebuild rule as in kind 0, with second argument 1; the resulting action
                    // becomes the scrim's click handler.
                    if (activityChanged || dismissAction === empty) {
                        dismissAction = WidgetPickerFinishAction(pickerActivity, 1)
                        composerImpl.l0(dismissAction)
                    }
                    val clickableScrim = w.n_2.k(scrim, scrimSource, null, false, null, dismissAction as () -> Unit, 28)
                    val boxPolicy = c0.o_2.d(s1.b_2.w, false)
                    // The box is set up in a fixed order inside the e0() call below: the policy,
                    // locals and key hash from this step, then the modifier, before its child card
                    // is added and q(true) ends it.
                    val boxKeyHash = composerImpl.T.hashCode()
                    val boxLocals = composerImpl.m()
                    val boxModifier = s1.a_2.c(composer, clickableScrim)
                    val nodeFactory = s2.g_2.b
                    composerImpl.e0()
                    // S chooses between l(nodeFactory) and o0(); the same choice precedes every
                    // node set up in this file.
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, boxPolicy, s2.g_2.f_2)
                    c1.s_2.D(composer, boxLocals, s2.g_2.e_2)
                    c1.s_2.D(composer, boxKeyHash, s2.g_2.g)
                    c1.s_2.z(composer, s2.g_2.h)
                    c1.s_2.D(composer, boxModifier, s2.g_2.d)
                    val fullWidth = f2_2.d(modifier, 1.0f)
                    // The value 12f is used twice: as an argument to c0.b_2.A for the card
                    // modifier and as an argument to b8_2.a.
                    val cardInset = 12f
                    val cardModifier = c0.b_2.A(fullWidth, cardInset, 14)
                    val rememberedCardSource = composerImpl.Q()
                    val cardSource = (if (rememberedCardSource === empty) t.s0_2.h(composerImpl) else rememberedCardSource) as a0.k_2
                    var cardAction = composerImpl.Q()
                    // CardClickAction(24) depends on no input, so unlike the scrim action it is
                    // built only when nothing is stored and is never rebuilt when the activity
                    // changes.
                    if (cardAction === empty) {
                        cardAction = CardClickAction(24)
                        composerImpl.l0(cardAction)
                    }
                    val clickableCard = w.n_2.k(cardModifier, cardSource, null, false, null, cardAction as () -> Unit, 28)
                    val cardShape = j0.e.a(24f)
                    val cardColor = colors.cardColor
                    val border = w.n_2.a(1f, colors.borderColor)
                    // The card gets shape j0.e.a(24f), the theme's card colour and a 1f border in
                    // the theme's border colour; its content is a kind 2 instance.
                    b8_2.a(clickableCard, cardShape, cardColor, 0L, 0.0f, cardInset, border,
                        m1.l_2.d(2038995152,
                            PickerContentLambda(widgetSlot, appContext, items, picker, session, vaultStore, pickerActivity, scope, title, colors), composer), composer, 12779520,
                        24)
                    // Ends the box whose node was started by e0() earlier in this branch.
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
            }
            2 -> {
                val scope = viewModel as dc.v_2
                val vaultStore = vault as VaultStore
                val appContext = context as Context
                val pickerActivity = activity as WidgetListPickerActivity
                val colors = config as AppColors
                val session = sessionState as VaultSessionState
                val items = listState as c1.g1_2<*>
                val title = selectedTitle as String?
                val picker = pickerState as c1.g1_2<*>
                val parametersChanged = (changed and 3) != 2
                val composerImpl = composer as c1.l0_2
                val applier = composerImpl.a_3
                if (composerImpl.T(changed and 1, parametersChanged)) {
                    // The column spans the full width via f2_2.d(modifier, 1.0f), passes 18f to
                    // c0.b_2.A and uses c0.h_2.h(10f) for its arrangement.
                    val columnModifier = c0.b_2.A(f2_2.d(modifier, 1.0f), 18f, 16)
                    val columnPolicy = c0.w_2.a(c0.h_2.h(10f), s1.b_2.B, composer, 6)
                    val columnKeyHash = composerImpl.T.hashCode()
                    val columnLocals = composerImpl.m()
                    val columnMaterialized = s1.a_2.c(composer, columnModifier)
                    val nodeFactory = s2.g_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    // The setter keys are held in locals because the header row reuses them with
                    // the same node factory.
                    val setPolicy = s2.g_2.f_2
                    c1.s_2.D(composer, columnPolicy, setPolicy)
                    val setLocals = s2.g_2.e_2
                    c1.s_2.D(composer, columnLocals, setLocals)
                    val setKeyHash = s2.g_2.g
                    c1.s_2.D(composer, columnKeyHash, setKeyHash)
                    val applyKeyHash = s2.g_2.h
                    c1.s_2.z(composer, applyKeyHash)
                    val setModifier = s2.g_2.d
                    c1.s_2.D(composer, columnMaterialized, setModifier)
                    // Header row: title and close button
                    val rowModifier = f2_2.d(modifier, 1.0f)
                    val rowPolicy = z1_2.a(c0.h_2.f, s1.b_2.z, composer, 54)
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.m()
                    val rowMaterialized = s1.a_2.c(composer, rowModifier)
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, rowPolicy, setPolicy)
                    c1.s_2.D(composer, rowLocals, setLocals)
                    // t.s0_2.r receives the key hash together with both the set-key and apply-key
                    // setters, in place of the separate D and z calls made for the column.
                    t.s0_2.r(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    c1.s_2.D(composer, rowMaterialized, setModifier)
                    val titleSize = cd.l_2.z(17)
                    val titleWeight = h3.k_2.u
                    // The header text is a fixed string sized 17 through cd.l_2.z, with weight
                    // h3.k_2.u and the theme's title colour.
                    l8_2.b("Switch Widget Checklist", null, colors.titleColor, titleSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 1597446, 0, 262058)
                    val activityChanged = composerImpl.i(pickerActivity)
                    var closeAction = composerImpl.Q()
                    // Same rebuild rule with second argument 2; this action drives the header's
                    // close button.
                    if (activityChanged || closeAction === empty) {
                        closeAction = WidgetPickerFinishAction(pickerActivity, 2)
                        composerImpl.l0(closeAction)
                    }
                    // The close button is sized 32f through f2_2.m, and its icon is
                    // PickerIconContent(colors, 3) wrapped by m1.l_2.d.
                    p6_2.e(closeAction as () -> Unit, f2_2.m(modifier, 32f), false, null, null,
                        m1.l_2.d(-1109717672, PickerIconContent(colors, 3), composer), composer, 1572912, 60)
                    // Each e0() is balanced by a q(true): this one ends the header row, so the
                    // list becomes the column's next child, and the q(true) after the list ends
                    // the column.
                    composerImpl.q(true)
                    // The list fills the width, passes 0.0f and 320f to f2_2.g, and uses
                    // c0.h_2.h(8f) between items.
                    val listModifier = f2_2.g(f2_2.d(modifier, 1.0f), 0.0f, 320f, 1)
                    val listSpacing = c0.h_2.h(8f)
                    val scopeChanged = composerImpl.i(scope)
                    // listContent is rebuilt when scope, widgetSlot, vault, context, activity,
                    // colors, session or title changes. items and picker are state holders whose value is
                    // read when the list content runs, so their contents reach the list without a
                    // rebuild.
                    val inputsChanged = scopeChanged or composerImpl.e(widgetSlot) or composerImpl.i(vaultStore) or composerImpl.i(appContext) or
                        composerImpl.i(pickerActivity) or composerImpl.g(colors) or composerImpl.i(session) or composerImpl.g(title)
                    var listContent = composerImpl.Q()
                    if (inputsChanged || listContent === empty) {
                        // PickerListLambda takes the same ten values in the same order as the kind
                        // 2 constructor.
                        listContent = PickerListLambda(widgetSlot, appContext, items, picker, session, vaultStore, pickerActivity, scope, title, colors)
                        composerImpl.l0(listContent)
                    }
                    // The stored content is cast back to (e0.j_2) -> Unit, which PickerListLambda
                    // implements through Function1.
                    k6.k0_2.f(listModifier, null, null, listSpacing, null, null, false, null, listContent as (e0.j_2) -> Unit, composer, 24582, 494)
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
            }
            else -> {
                // Values stored by the ten-argument state constructor, forwarded unchanged
                t2_2.g(
                    activity as e0.c0_2?,
                    config as Long?,
                    viewModel as Function1<*, *>?,
                    vault as Function1<*, *>?,
                    context as a1.w0?,
                    sessionState as xb.d_2?,
                    listState as z0.u1_2?,
                    pickerState as z0.o1_2?,
                    selectedTitle as z0.m1_2?,
                    composer,
                    c1.s_2.F(widgetSlot or 1),
                )
            }
        }
    }

    /**
     * Creates a VaultStore from the activity's application context only when Q() returns the
     * sentinel and hands it to l0; on later calls the stored object is cast back, so that slot
     * must only ever hold a VaultStore.
     */
    private fun vaultOf(composerImpl: c1.l0_2, pickerActivity: WidgetListPickerActivity): VaultStore {
        var remembered = composerImpl.Q()

        if (remembered === c1.l_2.a) {
            remembered = VaultStore(pickerActivity.applicationContext)
            composerImpl.l0(remembered)
        }

        return remembered as VaultStore
    }
}
