/*
 * Packs many small two-argument callbacks into one class. Each instance stores an integer variant
 * and three captured values. invoke picks a branch by variant, casts the captured values and its
 * two arguments to the types that branch expects, and forwards them to a UI, layout or gesture
 * function. Most branches treat input as the composer and extra as an Int of change bits; variants
 * 2 and 17 take a Float, and variant 5 takes an object with a packed position. The constructors
 * only fill fields, so a variant paired with wrongly typed values fails with ClassCastException
 * when invoke runs, not when it is built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.layout

import c1.*
import m2.*
import y.*
import app.theme.muted
import app.voice.isDarkMode
import android.content.Context
import app.budget.CurrencyFormatter
import app.budget.ReportComponentsKt
import app.category.Card
import app.category.CategoryDialogs
import app.category.SubmitAction
import app.finance.AnalyticsBundle
import app.finance.ReportGroup
import app.ui.ActionLambda2
import app.lambda.SelectionLambda
import app.ledger.actions.MainViewModel
import app.ledger.model.EntryRecord
import app.ledger.model.ItemRecord
import app.ledger.ui.DashboardScreenKt
import app.ledger.ui.FieldUpdater
import app.theme.AppColors
import app.theme.AppTheme
import app.voice.VoiceInputKt
import app.voice.VoiceOverlayContent
import app.voice.WidgetRenderer
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.security.VaultStore
import com.raltezo.app.widget.VoiceShoppingOverlayActivity
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import y.v2
import y.x2_2
import app.layout.function.b9_2
import app.layout.function.d9_2
import app.layout.function.l8_2
import app.layout.function.n6_2
import app.layout.function.o7
import app.layout.function.p6_2
import app.layout.function.p8_2
import app.layout.function.w3_2

/**
 * Implements Function2 directly, so one instance can be handed anywhere a two-argument lambda is
 * expected; which behaviour it has is fixed by variant at construction.
 */
class DispatchLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke; values 0 to 18 have their own branch and any other value,
     * including negatives, falls to the else branch.
     */
    @JvmField
    val variant: Int

    /**
     * first, second and third carry no fixed meaning; each branch casts them to its own types, and
     * some branches read them in a different order than they are declared.
     */
    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val first: Any?

    constructor(second: Long?, third: Function1<*, *>?, first: s1.q_2?, ignored: Int) {
        // This constructor always yields variant 6, whose branch passes second as the Long?, third
        // as the callback and first as the modifier to Card.Content; its trailing Int is never
        // read.
        variant = 6
        this.second = second
        this.third = third
        this.first = first
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?, extra: Any?): Any? {
        // Both values are read on every call; empty is compared by identity against the value
        // returned by Q in the branches that store a callback, and emptyModifier is the starting
        // modifier for the layouts built in variants 10 and 16.
        val emptyModifier = s1.n_2.a
        val empty = c1.l_2.a
        when (variant) {
            // Variants 0, 1 and 3 only cast and forward, and they ignore extra; the constant given
            // to c1.s_2.F differs per branch (3073, 385, 385).
            0 -> c0.b_2.a(first as s1.q_2, second as s1.d_2, third as m1.g_2, input as c1.m_2, c1.s_2.F(3073))
            1 -> cd.l_2.a(first as c5.d_2, second as p1.c_2, third as m1.g_2, input as c1.m_2, c1.s_2.F(385))
            2 -> {
                // input is cast straight to Float, so this branch throws if called with anything
                // else; the result of d5.x_2 is the fourth argument of dc.x_2.w, and the other
                // optional arguments stay null.
                val floatValue = input as Float
                dc.x_2.w(first as dc.v_2, null, null, d5.x_2(floatValue, second as u.a1_2, third as c5.d_2, null), 3)
            }
            3 -> k0.k0_2.e(first as s1.q_2, second as v0.s0_2, third as m1.g_2, input as c1.m_2, c1.s_2.F(385))
            // The String, ReportGroup and callback come from first, second and third in
            // declaration order, unlike variants 6 and 18.
            4 -> CategoryDialogs.GroupRow(
                first as String,
                second as ReportGroup,
                third as (Any?) -> Unit,
                input as c1.m_2,
                c1.s_2.F(1)
            )
            5 -> {
                val scope = first as m2.a0_2
                val options = second as List<*>
                val selectedIndex = third as c1.m1_2
                val change = input as m2.w_2
                // The horizontal pointer coordinate sits in the upper 32 bits of change.c as float
                // bits and is rebuilt with intBitsToFloat, while the width in the upper 32 bits of
                // scope.M is an integer converted to Float.
                val pointerX = java.lang.Float.intBitsToFloat((change.c shr 32).toInt())
                val width = ((scope as m2.o0_2).M shr 32).toInt().toFloat()
                var size = options.size
                val index: Int
                // Example: width 300, pointerX 150, five options: size becomes 4, 150 / 300 * 4 =
                // 2.0, index 2. A pointer at -20 gives -0.27, which rounds to 0. With width zero
                // or less, index is 0 without dividing.
                if (width <= 0.0f) {
                    index = 0
                } else {
                    // Maps the pointer position onto the option list, clamped to its range
                    size--
                    index = (pointerX / width * size).roundToInt().coerceIn(0, size)
                }
                // With an empty option list, size becomes -1 and coerceIn(0, -1) throws
                // IllegalArgumentException unless width is zero or less.
                selectedIndex.h(index)
            }
            6 -> Card.Content(
                second as Long?,
                third as (Any?) -> Unit,
                first as s1.q_2,
                input as c1.m_2,
                c1.s_2.F(1)
            )
            7 -> {
                val state = first as c1.g1_2
                val onConfirm = second as (Any?) -> Unit
                val onDismiss = third as () -> Unit
                val composer = input as c1.m_2
                val changed = extra as Int
                val composerImpl = composer as c1.l0_2
                // The first argument is bit 0 of changed and the second is true unless the low two
                // bits equal 2. Example: changed = 3 gives (1, true); changed = 2 gives (0,
                // false). When T returns false, only W is called and nothing is emitted.
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    // If any of the three captured values fails its check, or nothing usable was
                    // stored yet, a fresh SubmitAction is built from the current values; otherwise
                    // the stored one is reused.
                    val invalid = composerImpl.g(state) or composerImpl.g(onConfirm) or composerImpl.g(onDismiss)
                    var onClick = composerImpl.Q()
                    if (invalid || onClick === empty) {
                        onClick = SubmitAction(onConfirm, onDismiss, state, 1)
                        composerImpl.l0(onClick)
                    }
                    // The stored action becomes the click handler and Card.submitContent the
                    // content; the trailing numbers are passed unchanged.
                    p6_2.j(onClick as () -> Unit, null, false, null, null, null, Card.submitContent, composer, 805306368, 510)
                } else {
                    composerImpl.W()
                }
            }
            8 -> {
                val viewModel = first as MainViewModel
                val items = second as List<*>
                val state = third as c1.g1_2
                val composer = input as c1.m_2
                val changed = extra as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    // state is not part of the check, so a change to state alone keeps the
                    // previously stored ActionLambda2.
                    val invalid = composerImpl.i(viewModel) or composerImpl.i(items)
                    var onClick = composerImpl.Q()
                    if (invalid || onClick === empty) {
                        // The final number given to ActionLambda2 differs per branch (10 here, 13
                        // and 14 below), and the surrounding code is otherwise the same.
                        onClick = ActionLambda2(viewModel, items, state, 10)
                        composerImpl.l0(onClick)
                    }
                    // Same call shape as variant 7, with DashboardScreenKt.listIconContent as
                    // content.
                    p6_2.j(onClick as () -> Unit, null, false, null, null, null, DashboardScreenKt.listIconContent, composer, 805306368, 510)
                } else {
                    composerImpl.W()
                }
            }
            9 -> {
                val viewModel = first as MainViewModel
                val entry = second as EntryRecord
                val state = third as c1.g1_2
                val composer = input as c1.m_2
                val changed = extra as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    // viewModel and entry go through different checks, i and g; state again is not
                    // checked.
                    val invalid = composerImpl.i(viewModel) or composerImpl.g(entry)
                    var onClick = composerImpl.Q()
                    if (invalid || onClick === empty) {
                        onClick = ActionLambda2(viewModel, entry, state, 13)
                        composerImpl.l0(onClick)
                    }
                    p6_2.j(onClick as () -> Unit, null, false, null, null, null, DashboardScreenKt.entryIconContent, composer, 805306368, 510)
                } else {
                    composerImpl.W()
                }
            }
            10 -> {
                val options = first as ArrayList<*>
                val onSelect = third as (Any?) -> Unit
                val composer = input as c1.m_2
                val changed = extra as Int
                val start = s1.b_2.B
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    // Column holding one selectable row per option
                    val columnPolicy = c0.w_2.a(c0.h_2.c, start, composer, 0)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val columnModifier = s1.a_2.c(composer, emptyModifier)
                    val nodeFactory = s2.g_2.b
                    // S decides whether a node is made from nodeFactory by l or the current one is
                    // used via o0. The D and z calls that follow always run in the same order, and
                    // that order repeats for every row and text column below.
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, columnPolicy, s2.g_2.f_2)
                    c1.s_2.D(composer, localMap, s2.g_2.e_2)
                    c1.s_2.D(composer, keyHash, s2.g_2.g)
                    c1.s_2.z(composer, s2.g_2.h)
                    c1.s_2.D(composer, columnModifier, s2.g_2.d)
                    // Each e0 in this branch is matched later by a q(true) and each b0 by a
                    // q(false). Adding or removing an emit without its partner breaks this
                    // pairing.
                    composerImpl.b0(1914689781)
                    val size = options.size
                    var i = 0
                    while (i < size) {
                        val item = options[i]
                        i++
                        val option = item as Triple<*, *, *>
                        val key = option.first
                        val label = option.second as String
                        val description = option.third as String?
                        val fillWidth = c0.f2_2.d(emptyModifier, 1.0f)
                        // A row counts as selected when its key equals second by equals. Example:
                        // keys "a", "b", "c" with second = "b" select only the middle row;
                        // duplicate keys equal to second would select several rows.
                        val selected = key == second
                        val role = a3.j_2(3)
                        // The click handler is stored per row; it is rebuilt when onSelect or the
                        // row's key fails its check, and then wraps onSelect and key in
                        // SelectionLambda variant 29.
                        val invalid = composerImpl.g(onSelect) or composerImpl.i(key)
                        var onClick = composerImpl.Q()
                        if (invalid || onClick === empty) {
                            onClick = SelectionLambda(29, onSelect, key)
                            composerImpl.l0(onClick)
                        }
                        // The clickable modifier built from fillWidth, selected, role and onClick
                        // is given the number 52 by c0.f2_2.g, with the other arguments left at
                        // their defaults.
                        val rowModifier = c0.f2_2.g(i0.c_2.b(fillWidth, selected, role, onClick as () -> Unit), 52, 0.0f, 2)
                        val centerVertically = s1.b_2.z
                        val rowPolicy = c0.z1_2.a(c0.h_2.h(12), centerVertically, composer, 54)
                        val rowKeyHash = composerImpl.T.hashCode()
                        val rowLocalMap = composerImpl.m()
                        val rowMaterialized = s1.a_2.c(composer, rowModifier)
                        val rowNodeFactory = s2.g_2.b
                        composerImpl.e0()
                        if (composerImpl.S) {
                            composerImpl.l(rowNodeFactory)
                        } else {
                            composerImpl.o0()
                        }
                        val setMeasurePolicy = s2.g_2.f_2
                        c1.s_2.D(composer, rowPolicy, setMeasurePolicy)
                        val setLocalMap = s2.g_2.e_2
                        c1.s_2.D(composer, rowLocalMap, setLocalMap)
                        val setKeyHash = s2.g_2.g
                        c1.s_2.D(composer, rowKeyHash, setKeyHash)
                        val applyReusedNode = s2.g_2.h
                        c1.s_2.z(composer, applyReusedNode)
                        val setModifier = s2.g_2.d
                        c1.s_2.D(composer, rowMaterialized, setModifier)
                        // The indicator gets the same key == second comparison as selected, so the
                        // indicator and the clickable modifier stay in agreement.
                        n6_2.a(key == second, null, null, false, null, composer, 48, 60)
                        val textPolicy = c0.w_2.a(c0.h_2.c, start, composer, 0)
                        val textKeyHash = composerImpl.T.hashCode()
                        val textLocalMap = composerImpl.m()
                        val textModifier = s1.a_2.c(composer, emptyModifier)
                        composerImpl.e0()
                        if (composerImpl.S) {
                            composerImpl.l(rowNodeFactory)
                        } else {
                            composerImpl.o0()
                        }
                        c1.s_2.D(composer, textPolicy, setMeasurePolicy)
                        c1.s_2.D(composer, textLocalMap, setLocalMap)
                        // For the inner text column, the key hash and the reused-node step are
                        // done through one t.s0_2.r call, not the separate D and z calls used
                        // above.
                        t.s0_2.r(textKeyHash, composer, setKeyHash, composer, applyReusedNode)
                        c1.s_2.D(composer, textModifier, setModifier)
                        val labelSize = cd.l_2.z(15)
                        l8_2.b(label, null, AppTheme.primaryTextColor(composer), labelSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                24576, 0, 262122)
                        // The two b0 keys differ between the branches, so a description appearing
                        // or disappearing changes which group is emitted; either way it is closed
                        // by the q(false) below.
                        if (description != null) {
                            composerImpl.b0(842440540)
                            val descriptionSize = cd.l_2.z(12)
                            l8_2.b(description, null, AppTheme.secondaryTextColor(composer), descriptionSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                    composer, 24576, 0, 262122)
                        } else {
                            composerImpl.b0(793602830)
                        }
                        // These three calls close, in order, the description group, the inner text
                        // column and the row opened at the start of this iteration.
                        composerImpl.q(false)
                        composerImpl.q(true)
                        composerImpl.q(true)
                    }
                    // Closes the b0 group opened before the loop and then the outer column; an
                    // empty option list still emits the empty column.
                    composerImpl.q(false)
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
            }
            // Variant 11 forwards the list, the action and the two-argument callback to EntryList
            // and ignores extra.
            11 -> DashboardScreenKt.EntryList(
                first as List<*>,
                second as () -> Unit,
                third as (Any?, Any?) -> Unit,
                input as c1.m_2,
                c1.s_2.F(49)
            )
            12 -> {
                val viewModel = first as MainViewModel
                val item = second as ItemRecord
                val state = third as c1.g1_2
                val composer = input as c1.m_2
                val changed = extra as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    val invalid = composerImpl.i(viewModel) or composerImpl.g(item)
                    var onClick = composerImpl.Q()
                    if (invalid || onClick === empty) {
                        onClick = ActionLambda2(viewModel, item, state, 14)
                        composerImpl.l0(onClick)
                    }
                    // Unlike variants 8 and 9, this uses p6_2.b and passes z0.u_2.a built from
                    // AppTheme.accentColor as the fifth argument, with
                    // DashboardScreenKt.textButtonContent as content.
                    p6_2.b(onClick as () -> Unit, null, false, null, z0.u_2.a(AppTheme.accentColor(composer), 0L, 0L, 0L, composer, 14), null, null, null,
                            DashboardScreenKt.textButtonContent, composer, 805306368, 494)
                } else {
                    composerImpl.W()
                }
            }
            // Variant 13 forwards the analytics bundle, c2.a_2 value and formatter to
            // ReportSummary.
            13 -> ReportComponentsKt.ReportSummary(
                first as AnalyticsBundle,
                second as c2.a_2,
                third as CurrencyFormatter,
                input as c1.m_2,
                c1.s_2.F(1)
            )
            14 -> {
                val modifier = first as s1.q_2
                val sizeState = second as c1.g1_2
                val content = third as m1.g_2
                val composer = input as c1.m_2
                val changed = extra as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    // Only the empty marker is checked here, so the FieldUpdater built the first
                    // time keeps the sizeState it captured, even if later calls pass a different
                    // one.
                    var onPlaced = composerImpl.Q()
                    if (onPlaced === empty) {
                        onPlaced = FieldUpdater(19, sizeState)
                        composerImpl.l0(onPlaced)
                    }
                    // The stored FieldUpdater is attached to the caller's modifier via q2.x_2.m
                    // before the box is built, so the box uses that combined modifier.
                    val measuredModifier = q2.x_2.m(modifier, onPlaced as (Any?) -> Unit)
                    val boxPolicy = c0.o_2.d(s1.b_2.p, true)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val boxModifier = s1.a_2.c(composer, measuredModifier)
                    val nodeFactory = s2.g_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, boxPolicy, s2.g_2.f_2)
                    c1.s_2.D(composer, localMap, s2.g_2.e_2)
                    c1.s_2.D(composer, keyHash, s2.g_2.g)
                    c1.s_2.z(composer, s2.g_2.h)
                    c1.s_2.D(composer, boxModifier, s2.g_2.d)
                    // content is called with 0 as its change bits, after all node setup calls and
                    // before the q(true) that closes the box.
                    content.invoke(composer, 0)
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
            }
            15 -> {
                val activity = first as VoiceShoppingOverlayActivity
                val firstLabel = second as String?
                val secondLabel = third as String?
                val composer = input as c1.m_2
                val changed = extra as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    // applicationContext is typed nullable but is forced with !! below, so a null
                    // value throws NullPointerException the first time this branch runs.
                    val applicationContext: Context? = activity.applicationContext
                    var remembered = composerImpl.Q()
                    if (remembered === empty) {
                        // VaultStore.load runs only when nothing is stored yet; later calls reuse
                        // that VaultSessionState, so changes saved to the store afterwards are not
                        // picked up here.
                        remembered = VaultStore(applicationContext!!).load()
                        composerImpl.l0(remembered)
                    }
                    val state = remembered as VaultSessionState
                    val themeMode = state.themeMode
                    // The colors come from the saved themeMode together with the activity's
                    // dark-mode result; both feed AppTheme.resolveColors.
                    val colors = AppTheme.resolveColors(themeMode, WidgetRenderer.isDarkMode(activity))
                    // The same resolved colors are given to AppTheme.Provide and captured by
                    // VoiceOverlayContent, together with the session state, both labels and the
                    // application context.
                    AppTheme.Provide(
                        colors,
                        m1.l_2.d(-1942398979, VoiceOverlayContent(activity, colors, state, firstLabel, secondLabel, applicationContext), composer),
                        composer,
                        48
                    )
                } else {
                    composerImpl.W()
                }
            }
            16 -> {
                val colors = first as AppColors
                val micState = second as c1.g1_2
                // The same runtime object is cast to c1.g1_2 and stored as c1.z2_2, and later only
                // its value is read.
                val listeningState: c1.z2_2 = third as c1.g1_2
                val composer = input as c1.m_2
                val changed = extra as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    val boxPolicy = c0.o_2.d(s1.b_2.t, false)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val boxModifier = s1.a_2.c(composer, emptyModifier)
                    val nodeFactory = s2.g_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, boxPolicy, s2.g_2.f_2)
                    c1.s_2.D(composer, localMap, s2.g_2.e_2)
                    c1.s_2.D(composer, keyHash, s2.g_2.g)
                    c1.s_2.z(composer, s2.g_2.h)
                    c1.s_2.D(composer, boxModifier, s2.g_2.d)
                    val icon: f2.f
                    // When isMicActive returns true, the icon comes from cd.d_2.r; otherwise the
                    // cached outlined icon below is used.
                    if (VoiceInputKt.isMicActive(micState)) {
                        icon = cd.d_2.r()
                    } else {
                        // Outlined.MicOff is built once and cached
                        var micOff = cd.l_2.f_2
                        // The built vector is stored in the static field cd.l_2.f_2, so the path
                        // is assembled at most once per process unless that field is cleared
                        // elsewhere.
                        if (micOff == null) {
                            val builder = f2.e("Outlined.MicOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fill = z1.p0_2(z1.t_2.b)
                            val path = t.s0_2.k(10.8f, 4.9f)
                            path.e(0.0f, -0.66f, 0.54f, -1.2f, 1.2f, -1.2f)
                            path.m(1.2f, 0.54f, 1.2f, 1.2f)
                            path.i(-0.01f, 3.91f)
                            path.h(15.0f, 10.6f)
                            path.o(5.0f)
                            path.e(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
                            path.e(-1.54f, 0.0f, -2.79f, 1.16f, -2.96f, 2.65f)
                            path.i(1.76f, 1.76f)
                            path.o(4.9f)
                            path.c()
                            path.j(19.0f, 11.0f)
                            path.g(-1.7f)
                            path.e(0.0f, 0.58f, -0.1f, 1.13f, -0.27f, 1.64f)
                            path.i(1.27f, 1.27f)
                            path.e(0.44f, -0.88f, 0.7f, -1.87f, 0.7f, -2.91f)
                            path.c()
                            path.j(4.41f, 2.86f)
                            path.h(3.0f, 4.27f)
                            path.i(6.0f, 6.0f)
                            path.o(11.0f)
                            path.e(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
                            path.e(0.23f, 0.0f, 0.44f, -0.03f, 0.65f, -0.08f)
                            path.i(1.66f, 1.66f)
                            path.e(-0.71f, 0.33f, -1.5f, 0.52f, -2.31f, 0.52f)
                            path.e(-2.76f, 0.0f, -5.3f, -2.1f, -5.3f, -5.1f)
                            path.f(5.0f)
                            path.e(0.0f, 3.41f, 2.72f, 6.23f, 6.0f, 6.72f)
                            path.o(21.0f)
                            path.g(2.0f)
                            path.p(-3.28f)
                            path.e(0.91f, -0.13f, 1.77f, -0.45f, 2.55f, -0.9f)
                            path.i(4.2f, 4.2f)
                            path.i(1.41f, -1.41f)
                            path.h(4.41f, 2.86f)
                            path.c()
                            f2.e.a(builder, path.a, fill)
                            micOff = builder.b()
                            cd.l_2.f_2 = micOff
                        }
                        icon = micOff
                    }
                    // listeningState.value must be a Boolean: true tints the icon with
                    // colors.highlight, false with colors.muted.
                    w3_2.b(icon, "Microphone", null, if (listeningState.value as Boolean) colors.highlight else colors.muted, composer, 48,
                            4)
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
            }
            17 -> {
                // Variant 17 keeps a running offset in offsetRef across calls; input is the new
                // absolute position, and the difference from the stored offset is what gets
                // processed.
                val offsetRef = first as Ref.FloatRef
                val scrollLogic = second as x2_2
                val scope = third as v2
                val floatValue = input as Float
                // Only the part of the drag that the scroll logic consumes is added to the offset
                val delta = scrollLogic.h(scrollLogic.d(floatValue - offsetRef.element))
                val target = scope.a
                // The adjusted delta goes to target.c together with target.k. The result passes
                // through g and then d, and only that amount is added to offsetRef.element.
                val consumed = scrollLogic.d(scrollLogic.g(target.c(target.k, delta, 1)))
                offsetRef.element += consumed
            }
            // Here the modifier is read from first and the o7 value from second, the reverse of
            // their declared order.
            18 -> p6_2.i(second as o7, first as s1.q_2, third as m1.g_2, input as c1.m_2, c1.s_2.F(391))
            else -> b9_2.c(c1.s_2.F(1), input as c1.m_2, first as s1.q_2, third as p8_2, second as d9_2)
        }
        // Every branch returns Unit, including those that only forward a call.
        return Unit
    }

    /**
     * General constructor: arguments map to fields in declaration order and variant is taken as
     * given.
     */
    constructor(first: Any?, second: Any?, third: Any?, variant: Int) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Same mapping as the general constructor; the fourth argument is not read.
     */
    constructor(first: Any?, second: Any?, third: Any?, ignored: Int, variant: Int) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * second is listed before first here, so callers must pass the value read as second in invoke
     * first and the modifier second.
     */
    constructor(second: Any?, first: s1.q_2?, third: Any?, ignored: Int, variant: Int) {
        this.variant = variant
        this.second = second
        this.first = first
        this.third = third
    }
}
