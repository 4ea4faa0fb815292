@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.voice

import android.content.Context
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import app.lock.VaultLockGate
import kotlinx.coroutines.CoroutineScope
import app.ledger.ui.CardClickAction
import app.theme.AppColors
import c0.f2_2
import c0.z1_2
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.security.VaultStore
import com.raltezo.app.widget.WidgetListPickerActivity
import z0.b8_2
import z0.l8_2
import z0.p6_2
import z0.t2_2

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
) : Function2<Composer, Int, Unit> {

    /**
     * Builds kind 2, the header-plus-list column that the kind 1 card draws as its content.
     */
    internal constructor(
        widgetSlot: Int,
        context: Context,
        listState: MutableState<*>,
        pickerState: MutableState<*>,
        sessionState: VaultSessionState,
        vault: VaultStore,
        activity: WidgetListPickerActivity,
        viewModel: CoroutineScope,
        selectedTitle: String?,
        config: AppColors,
    ) : this(2, activity, config, viewModel, widgetSlot, vault, context, sessionState, listState, selectedTitle, pickerState)

    /**
     * The caller passes kind explicitly; this file uses 0 for the vault-guarded root and 1 for the
     * scrim with its card.
     */
    internal constructor(
        activity: WidgetListPickerActivity,
        config: AppColors,
        viewModel: CoroutineScope,
        widgetSlot: Int,
        vault: VaultStore,
        context: Context,
        sessionState: VaultSessionState,
        listState: MutableState<*>,
        selectedTitle: String?,
        pickerState: MutableState<*>,
        kind: Int,
    ) : this(kind, activity, config, viewModel, widgetSlot, vault, context, sessionState, listState, selectedTitle, pickerState)

    /**
     * Kind 3 reuses the shared fields for other values: activity holds state, config holds
     * selection, viewModel and vault hold the two callbacks, widgetSlot holds changedFlags, and so
     * on. The else branch of invoke must cast them back in the same pairing.
     */
    constructor(
        state: LazyListState?,
        selection: Long?,
        onFirst: Function1<*, *>?,
        onSecond: Function1<*, *>?,
        source: Any?,
        range: IntRange?,
        style: androidx.compose.material3.DatePickerFormatter?,
        options: androidx.compose.material3.SelectableDates?,
        settings: androidx.compose.material3.DatePickerColors?,
        changedFlags: Int,
    ) : this(3, state, selection, onFirst, changedFlags, onSecond, source, range, style, settings, options)

    override fun invoke(composer: Composer, changed: Int) {
        val modifier = Modifier
        val empty = Composer.Empty
        when (kind) {
            0 -> {
                val pickerActivity = activity as WidgetListPickerActivity
                val colors = config as AppColors
                val scope = viewModel as CoroutineScope
                val vaultStore = vault as VaultStore
                val appContext = context as Context
                val session = sessionState as VaultSessionState
                val items = listState as MutableState<*>
                val title = selectedTitle as String?
                val picker = pickerState as MutableState<*>
                // This is false only when the low two bits of changed equal 2. For example,
                // changed = 6 gives 6 and 3 = 2, so the flag is false, while changed = 5 gives 1,
                // so it is true.
                val parametersChanged = (changed and 3) != 2
                val composerImpl = composer
                if (composerImpl.shouldExecute(parametersChanged, changed and 1)) {
                    // The VaultStore is kept across recompositions rather than rebuilt on each
                    // call.
                    val rememberedVault = vaultOf(composerImpl, pickerActivity)
                    val activityChanged = composerImpl.changedInstance(pickerActivity)
                    var finishAction = composerImpl.rememberedValue()
                    // A new finish action is made only when the activity check reports a change or
                    // the slot still holds the empty marker. Otherwise the stored instance is
                    // reused, so its identity stays stable between recompositions.
                    if (activityChanged || finishAction === empty) {
                        finishAction = WidgetPickerFinishAction(pickerActivity, 0)
                        composerImpl.updateRememberedValue(finishAction)
                    }
                    val action = finishAction as () -> Unit
                    // Kind 0 only wraps kind 1 inside the guard. Every field is handed on
                    // unchanged, so kinds 0 and 1 must stay in step.
                    VaultLockGate(pickerActivity, rememberedVault, action, m1.l_2.d(-262326673, PickerContentLambda(pickerActivity, colors, scope, widgetSlot, vaultStore, appContext, session, items, title, picker, 1), composer), composer, 3072)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            1 -> {
                val pickerActivity = activity as WidgetListPickerActivity
                val colors = config as AppColors
                val scope = viewModel as CoroutineScope
                val vaultStore = vault as VaultStore
                val appContext = context as Context
                val session = sessionState as VaultSessionState
                val items = listState as MutableState<*>
                val title = selectedTitle as String?
                val picker = pickerState as MutableState<*>
                val parametersChanged = (changed and 3) != 2
                val composerImpl = composer
                if (composerImpl.shouldExecute(parametersChanged, changed and 1)) {
                    // Dimmed full-screen scrim that dismisses the picker when tapped
                    val scrim = c0.b_2.u(w.n_2.f(f2_2.c, z1.t_2.b(0.45f, z1.t_2.b), z1.z_2.b))
                    val rememberedScrimSource = composerImpl.rememberedValue()
                    // The interaction source is created once, when the slot is empty, and is not
                    // tied to the activity.
                    val scrimSource = (if (rememberedScrimSource === empty) t.s0_2.h(composerImpl) else rememberedScrimSource) as MutableInteractionSource
                    val activityChanged = composerImpl.changedInstance(pickerActivity)
                    var dismissAction = composerImpl.rememberedValue()
                    if (activityChanged || dismissAction === empty) {
                        dismissAction = WidgetPickerFinishAction(pickerActivity, 1)
                        composerImpl.updateRememberedValue(dismissAction)
                    }
                    // Tapping the scrim runs WidgetPickerFinishAction kind 1.
                    val clickableScrim = w.n_2.k(scrim, scrimSource, null, false, null, dismissAction as () -> Unit, 28)
                    val boxPolicy = c0.o_2.d(Alignment.BottomCenter, false)
                    // The box node is opened by e0() here and paired with the q(true) call further
                    // down. Everything emitted in between belongs to this box.
                    val boxKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val boxLocals = composerImpl.currentCompositionLocalMap
                    val boxModifier = composer.materialize(clickableScrim)
                    val nodeFactory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    c1.s_2.D(composer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    c1.s_2.D(composer, boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    c1.s_2.D(composer, boxKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    c1.s_2.z(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    c1.s_2.D(composer, boxModifier, ComposeUiNode.SetModifier)
                    val fullWidth = f2_2.d(modifier, 1.0f)
                    // The same 12f is used twice: as the card's padding and as the value passed to
                    // b8_2.a.
                    val cardInset = 12f
                    val cardModifier = c0.b_2.A(fullWidth, cardInset, 14f)
                    val rememberedCardSource = composerImpl.rememberedValue()
                    val cardSource = (if (rememberedCardSource === empty) t.s0_2.h(composerImpl) else rememberedCardSource) as MutableInteractionSource
                    var cardAction = composerImpl.rememberedValue()
                    // This has no key check, so CardClickAction(24) is created once and kept for
                    // the life of this slot. It gives the card a handler of its own, separate from
                    // the scrim's dismiss.
                    if (cardAction === empty) {
                        cardAction = CardClickAction(24)
                        composerImpl.updateRememberedValue(cardAction)
                    }
                    val clickableCard = w.n_2.k(cardModifier, cardSource, null, false, null, cardAction as () -> Unit, 28)
                    val cardShape = j0.e.a(24f)
                    val cardColor = colors.background.value.toLong()
                    val border = w.n_2.a(1f, colors.primary.value.toLong())
                    b8_2.a(clickableCard, cardShape, cardColor, 0L, 0.0f, cardInset, border,
                        m1.l_2.d(2038995152,
                            PickerContentLambda(widgetSlot, appContext, items, picker, session, vaultStore, pickerActivity, scope, title, colors), composer), composer, 12779520,
                        24)
                    // This closes the box opened before the card. Removing it leaves the e0()
                    // above unpaired.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            2 -> {
                val scope = viewModel as CoroutineScope
                val vaultStore = vault as VaultStore
                val appContext = context as Context
                val pickerActivity = activity as WidgetListPickerActivity
                val colors = config as AppColors
                val session = sessionState as VaultSessionState
                val items = listState as MutableState<*>
                val title = selectedTitle as String?
                val picker = pickerState as MutableState<*>
                val parametersChanged = (changed and 3) != 2
                val composerImpl = composer
                                if (composerImpl.shouldExecute(parametersChanged, changed and 1)) {
                    // The column fills the width with 18f of padding, and c0.h_2.h(10f) below sets
                    // 10f between its children.
                    val columnModifier = c0.b_2.A(f2_2.d(modifier, 1.0f), 18f, 16f)
                    val columnPolicy = c0.w_2.a(c0.h_2.h(10f), Alignment.Start, composer, 6)
                    val columnKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setPolicy = ComposeUiNode.SetMeasurePolicy
                    c1.s_2.D(composer, columnPolicy, setPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    c1.s_2.D(composer, columnLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    c1.s_2.D(composer, columnKeyHash, setKeyHash)
                    val applyKeyHash = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    c1.s_2.z(composer, applyKeyHash)
                    val setModifier = ComposeUiNode.SetModifier
                    c1.s_2.D(composer, columnMaterialized, setModifier)
                    // Header row: title and close button
                    val rowModifier = f2_2.d(modifier, 1.0f)
                    val rowPolicy = z1_2.a(c0.h_2.f, Alignment.CenterVertically, composer, 54)
                    val rowKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val rowLocals = composerImpl.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    c1.s_2.D(composer, rowPolicy, setPolicy)
                    c1.s_2.D(composer, rowLocals, setLocals)
                    // The row follows the same setter order as the column, with the key-hash steps
                    // folded into one helper call.
                    t.s0_2.r(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    c1.s_2.D(composer, rowMaterialized, setModifier)
                    val titleSize = cd.l_2.z(17)
                    val titleWeight = FontWeight.Bold
                    l8_2.b("Switch Widget Checklist", null, colors.error.value.toLong(), titleSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 1597446, 0, 262058)
                    val activityChanged = composerImpl.changedInstance(pickerActivity)
                    var closeAction = composerImpl.rememberedValue()
                    if (activityChanged || closeAction === empty) {
                        closeAction = WidgetPickerFinishAction(pickerActivity, 2)
                        composerImpl.updateRememberedValue(closeAction)
                    }
                    // The close button is 32f in size and runs WidgetPickerFinishAction kind 2.
                    p6_2.e(closeAction as () -> Unit, f2_2.m(modifier, 32f), false, null, null,
                        m1.l_2.d(-1109717672, WidgetPickerContent(colors, 3), composer), composer, 1572912, 60)
                    composerImpl.endNode()
                    // The list fills the width and its height is bounded between 0 and 320f.
                    val listModifier = f2_2.g(f2_2.d(modifier, 1.0f), 0.0f, 320f, 1)
                    val listSpacing = c0.h_2.h(8f)
                    val scopeChanged = composerImpl.changedInstance(scope)
                    // listContent is rebuilt when scope, widgetSlot, vault, context, activity,
                    // colors or session changes. items and picker are state holders whose value is
                    // read when the list content runs, so their contents reach the list without a
                    // rebuild.
                    val inputsChanged = scopeChanged or composerImpl.changed(widgetSlot) or composerImpl.changedInstance(vaultStore) or composerImpl.changedInstance(appContext) or
                        composerImpl.changedInstance(pickerActivity) or composerImpl.changed(colors) or composerImpl.changedInstance(session)
                    var listContent = composerImpl.rememberedValue()
                    if (inputsChanged || listContent === empty) {
                        listContent = PickerListLambda(widgetSlot, appContext, items, picker, session, vaultStore, pickerActivity, scope, title, colors)
                        composerImpl.updateRememberedValue(listContent)
                    }
                    k6.k0_2.f(listModifier, null, null, listSpacing, null, null, false, null, listContent as (androidx.compose.foundation.lazy.LazyListScope) -> Unit, composer, 24582, 494)
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                // Values stored by the ten-argument state constructor, forwarded unchanged
                t2_2.g(
                    activity as LazyListState?,
                    config as Long?,
                    viewModel as Function1<*, *>?,
                    vault as Function1<*, *>?,
                    context,
                    sessionState as IntRange?,
                    listState as androidx.compose.material3.DatePickerFormatter?,
                    pickerState as androidx.compose.material3.SelectableDates?,
                    selectedTitle as androidx.compose.material3.DatePickerColors?,
                    composer,
                    c1.s_2.F(widgetSlot or 1),
                )
            }
        }
    }

    /**
     * This has no key check, so one VaultStore is made per slot. It is built from the application
     * context, not the activity itself.
     */
    private fun vaultOf(composerImpl: Composer, pickerActivity: WidgetListPickerActivity): VaultStore {
        var remembered = composerImpl.rememberedValue()

        if (remembered === Composer.Empty) {
            remembered = VaultStore(pickerActivity.applicationContext)
            composerImpl.updateRememberedValue(remembered)
        }

        return remembered as VaultStore
    }
}
