/*
 * Holds several composable and callback bodies in one function object. The constructor stores a
 * kind code and two payloads, and invoke casts both the payloads and its own two arguments
 * differently for each kind. Kinds 0, 2 and 7 draw small pieces of UI: a tinted icon in a box, an
 * item label, and a column with a message and two option buttons. Kind 1 launches a voice overlay
 * task at most once per activity flag, and kind 4 fills a text menu builder from a text
 * classification. Kinds 3, 5 and 6 forward to a content body, and any other kind draws the main
 * activity screen, which builds kind 7 itself as a dialog's text.
 */
package app.voice

import c1.*
import d3.*
import i3.*
import lc.*
import m0.*
import m1.*
import v0.*
import x.*
import android.app.RemoteAction
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import app.finance.ParsedShoppingItem
import app.ledger.actions.FolderChoice
import app.ledger.actions.MainActivityEffect
import app.ledger.actions.MainViewModel
import app.ledger.actions.PassphrasePrompt
import app.ledger.actions.SharedPaymentPreview
import app.ledger.ui.AppDialogs
import app.raltezo.ui.MainActivityAction
import app.raltezo.ui.MainActivityCallback
import app.raltezo.ui.MainActivityComposables
import app.raltezo.ui.MainContentLambda
import app.screens.MessageContent
import app.screens.Onboarding
import app.screens.PromptDialogs
import app.screens.ScreenOverlays
import app.theme.AppColors
import app.theme.AppThemeColors
import app.update.UpdateChecker
import app.update.UpdateReady
import app.update.UpdateState
import app.layout.f2_2
import app.coroutine.a3_2
import app.coroutine.t1_2
import app.coroutine.z2_2
import com.google.android.gms.internal.ads.ly0
import com.raltezo.app.RalteZoApplication
import com.raltezo.app.MainActivity
import com.raltezo.app.domain.UpdateManifest
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.security.VaultUnlocker
import com.raltezo.app.widget.VoiceShoppingOverlayActivity
import p1.a_2
import app.layout.function.l8_2
import app.layout.function.p6_2
import app.layout.function.v2
import app.layout.function.w3_2

/**
 * Groups several composable and callback bodies; [kind] selects which one [invoke] runs.
 */
class ComposeContent(
    val kind: Int,
    val p1: Any?,
    val p2: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * The marker argument is dropped and only kind, p1 and p2 are kept, so two instances built
     * with the same last three values behave alike.
     */
    constructor(marker: Int, kind: Int, p1: Any?, p2: Any?) : this(kind, p1, p2)

    /**
     * Fixes kind 2 and stores colors as p1 and item as p2, the same order branch 2 casts them back
     * in; swapping them would make those casts throw at invoke time.
     */
    constructor(item: ParsedShoppingItem, colors: AppColors) : this(2, colors, item)

    /**
     * The meaning of arg0 and arg1 depends on kind. Drawing kinds take the composer and an Int of
     * flags, kind 1 takes the pending list and the speech text, and kind 4 takes a menu builder
     * and a Context. A wrong type for the chosen kind throws a ClassCastException from the casts,
     * and every branch returns Unit.
     */
    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        val composer = arg0
        val flags = arg1
        // Compared with each c.Q() result below; when the read value is this object, a new
        // callback is built and stored with c.l0 instead of reusing a stored one.
        val emptySlot = c1.l_2.a
        // Starting modifier for the drawing branches, passed either as is or after f2_2.m or
        // c0.b_2.A.
        val baseModifier = s1.n_2.a
        when (kind) {
        0 -> {
            val colors = p1 as AppColors
            // Read through .value on each run, so the tint follows the latest value held.
            val actionRunning: z2_2 = p2 as c1.g1_2
            val c = composer as c1.l0_2
            val dirty = (flags as Int)
            // The body runs only when c.T returns true. Its second argument is false when the low
            // two bits of flags equal 2 (for example flags 6 gives 6 and 3 = 2); on false, c.W()
            // runs instead and nothing is drawn.
            if (c.T(dirty and 1, (dirty and 3) != 2)) {
                // Box layout node wrapping the icon
                val measurePolicy = c0.o_2.d(s1.b_2.t, false)
                val compositeKeyHash = c.T.hashCode()
                val localMap: t1_2 = c.m()
                val materialized = s1.a_2.c(c, baseModifier)
                val constructor = s2.g_2.b
                // The node is set up in a fixed order: c.e0() starts it, and c.S picks between
                // c.l(constructor) and c.o0(). The measure policy, local map, key hash and
                // modifier are then written in, and c.q(true) pairs with c.e0() after the icon.
                c.e0()
                if (c.S) {
                    c.l(constructor)
                } else {
                    c.o0()
                }
                c1.s_2.D(c, measurePolicy, s2.g_2.f_2)
                c1.s_2.D(c, localMap, s2.g_2.e_2)
                c1.s_2.D(c, compositeKeyHash, s2.g_2.g)
                c1.s_2.z(c, s2.g_2.h)
                c1.s_2.D(c, materialized, s2.g_2.d)
                val icon = cd.d_2.r()
                // Example: while actionRunning holds true the icon uses colors.highlight, and
                // false gives colors.primary; a non-Boolean value would throw at the cast.
                val tint = if (actionRunning.value as Boolean) colors.highlight else colors.primary
                w3_2.b(icon, "Voice Expense", f2_2.m(baseModifier, 17), tint, c, 432, 0)
                c.q(true)
            } else {
                c.W()
            }
            return Unit
        }
        1 -> {
            // In this kind the composer and flags arguments carry the pending items and the
            // recognized speech text, which may be null.
            val activity = p1 as VoiceShoppingOverlayActivity
            val context = p2 as Context
            val pendingItems = composer as List<*>
            val speech = flags as String?
            if (activity.started.compareAndSet(false, true)) {
                // Completion callback handed to the launched task along with the context, speech
                // and pending items.
                val onDone = VoiceOverlayCallback(activity, 2)
                dc.x_2.w(dc.x_2.c(), null, null, d5.y_2(context, onDone, speech, pendingItems, null, 17), 3)
            }
            return Unit
        }
        2 -> {
            val item = p2 as ParsedShoppingItem
            val colors = p1 as AppColors
            val c = composer as c1.l0_2
            val dirty = (flags as Int)
            // Same flag gate as kind 0: c.W() replaces drawing when c.T returns false.
            if (c.T(dirty and 1, (dirty and 3) != 2)) {
                // The title is built from item.name and item.quantityLabel with an em dash
                // separator between them.
                val title = t.s0_2.z(item.name, " \u2014 ", item.quantityLabel)
                val fontSize = cd.l_2.z(11)
                val fontWeight = h3.k_2.s
                val color = colors.primary
                l8_2.b(title, c0.b_2.A(baseModifier, 8, 4), color, fontSize, fontWeight, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, c, 1597488, 0, 262056)
            } else {
                c.W()
            }
            return Unit
        }
        3 -> {
            val modifier = p1 as s1.q_2
            val content = p2 as m1.g_2
            val c = composer as c1.m_2
            // Forwards modifier and content to cd.l_2.d; flags is not read in this kind.
            cd.l_2.d(modifier, content, c, c1.s_2.F(49))
            return Unit
        }
        4 -> {
            // The state supplies the text, selection, offset mapping and classifier, while scope
            // and context are handed to the standard item builder.
            val state = p1 as v0.s0_2
            val scope = p2 as dc.v_2
            val builder = composer as m0.a_2
            val context = flags as Context
            val editable = state.j()
            val annotated = state.m()
            val text: String? = annotated?.q
            val selection = state.w
            val transformed: d3.m0_2?
            if (selection != null) {
                val packed = selection.a
                val mapping: i3.q_2 = state.b
                // The selection packs two offsets into one Long: the high 32 bits hold the start
                // and the low 32 bits hold the end, and each is mapped through state.b before the
                // range is formed. Example: packed = (3 shl 32) or 7 gives offsets 3 and 7 before
                // mapping.
                val range = d3.e0_2.b(mapping.r((packed shr 32).toInt()), mapping.r((packed and 0xffffffffL).toInt()))
                transformed = d3.m0_2(range)
            } else {
                // Without a selection there is no range, so the classifier branch and l0.b_2.a are
                // both skipped further down.
                transformed = null
            }
            val classifier: v0.p_2? = state.j
            // Function that adds the standard items; it is invoked on every path below, either
            // alone or between classifier items.
            val addDefaultItems = a1.h0_2(state, scope, context, 20)
            val compositionLocal: a3_2 = v0.r_2.a
            // Classification is tried only on SDK 28 or later and only when text, range and
            // classifier are all present. Otherwise the else branch adds the standard items and
            // nothing from the classifier.
            if (Build.VERSION.SDK_INT >= 28 && text != null && transformed != null && classifier != null) {
                val selectedRange = transformed.a
                val target = classifier.h
                val job: lc.c_2 = classifier.e
                val classification: TextClassification?
                if (!job.f()) {
                    classification = null
                } else {
                    val cached = classifier.g.value as v0.j0_2?
                    classification = if (cached != null && d3.m0_2.b(selectedRange, cached.b) && text == cached.a) {
                        cached.c
                    } else {
                        null
                    }
                    // job.b(null) runs after the cache check, whether or not the entry matched.
                    job.b(null)
                }
                if (classification == null) {
                    addDefaultItems.invoke(builder)
                } else {
                    // The first classifier action goes ahead of the standard items and the rest
                    // follow them. With no actions, an icon or label that also has an intent or
                    // click listener becomes a single item with index -1 ahead of the defaults.
                    // Example: three actions give item 0, the standard items, then items 1 and 2.
                    if (!classification.actions.isEmpty()) {
                        builder.a.a(n0.h_2(target, classification, 0))
                    } else if ((classification.icon != null || !TextUtils.isEmpty(classification.label)) &&
                        (classification.intent != null || classification.onClickListener != null)
                    ) {
                        builder.a.a(n0.h_2(target, classification, -1))
                    }
                    addDefaultItems.invoke(builder)
                    val actions: List<RemoteAction> = classification.actions
                    val size = actions.size
                    // When actions is empty this loop adds nothing, so the -1 item (if any) and
                    // the standard items are all that remain.
                    for (index in 0 until size) {
                        val action = actions[index]
                        // the first action was already added ahead of the default items
                        if (index > 0) {
                            builder.a.a(n0.h_2(target, classification, index))
                        }
                    }
                }
                // Runs after all items are added and receives the editable flag, the text and the
                // selected range.
                l0.b_2.a(builder, context, editable, text, transformed.a)
            } else {
                addDefaultItems.invoke(builder)
                // Without classification, l0.b_2.a still runs whenever text and range exist, for
                // example below SDK 28 or when there is no classifier.
                if (text != null && transformed != null) {
                    l0.b_2.a(builder, context, editable, text, transformed.a)
                }
            }
            return Unit
        }
        5 -> {
            val content = p1 as x.d_2
            val slot = p2 as x.c_2
            val c = composer as c1.m_2
            // Passes the slot and composer to content.a; flags is not read.
            content.a(slot, c, c1.s_2.F(1))
            return Unit
        }
        6 -> {
            val content = p1 as v2
            val slot = p2 as ly0
            val c = composer as c1.m_2
            // Same forwarding as kind 5, with different payload types.
            content.a(slot, c, c1.s_2.F(1))
            return Unit
        }
        7 -> {
            // Built by the main-screen branch as the folder dialog's text, with the FolderChoice
            // as p1 and the activity as p2.
            val f = p1 as FolderChoice
            val activity = p2 as MainActivity
            val c = composer as c1.l0_2
            val dirty = (flags as Int)
            if (c.T(dirty and 1, (dirty and 3) != 2)) {
                // Column layout node holding the message and both options
                val measurePolicy = c0.w_2.a(c0.h_2.c, s1.b_2.B, c, 0)
                val compositeKeyHash = c.T.hashCode()
                val localMap: t1_2 = c.m()
                val materialized = s1.a_2.c(c, baseModifier)
                val constructor = s2.g_2.b
                // Same node setup order as in kind 0; c.q(true) at the end pairs with this c.e0().
                c.e0()
                if (c.S) {
                    c.l(constructor)
                } else {
                    c.o0()
                }
                c1.s_2.D(c, measurePolicy, s2.g_2.f_2)
                c1.s_2.D(c, localMap, s2.g_2.e_2)
                c1.s_2.D(c, compositeKeyHash, s2.g_2.g)
                c1.s_2.z(c, s2.g_2.h)
                c1.s_2.D(c, materialized, s2.g_2.d)
                l8_2.b(f.message, null, AppThemeColors.contentColor(c), cd.l_2.z(13), null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, c, 24576, 0, 262122)
                // c.i(activity) together with the emptySlot check decides whether a new
                // MainActivityAction is built and stored with c.l0; otherwise the stored one from
                // c.Q() is reused. The same pattern guards every cached callback below.
                val firstChanged = c.i(activity)
                var onFirstOption = c.Q()
                if (firstChanged || onFirstOption === emptySlot) {
                    onFirstOption = MainActivityAction(activity, 15)
                    c.l0(onFirstOption)
                }
                // Each option button gets its own cached action (15 and 16) and its own content
                // from MainActivityComposables.
                p6_2.j(onFirstOption as () -> Any?, null, false, null, null, null,
                    MainActivityComposables.folderFirstOption, c, 805306368, 510)
                val secondChanged = c.i(activity)
                var onSecondOption = c.Q()
                if (secondChanged || onSecondOption === emptySlot) {
                    onSecondOption = MainActivityAction(activity, 16)
                    c.l0(onSecondOption)
                }
                p6_2.j(onSecondOption as () -> Any?, null, false, null, null, null,
                    MainActivityComposables.folderSecondOption, c, 805306368, 510)
                c.q(true)
            } else {
                c.W()
            }
            return Unit
        }
        else -> {
            // Any kind not matched above draws the main activity screen, with updatePrefs holding
            // a VaultSessionState read through .value.
            val activity = p1 as MainActivity
            val updatePrefs: z2_2 = p2 as c1.g1_2
            val c = composer as c1.l0_2
            val dirty = (flags as Int)
            if (c.T(dirty and 1, (dirty and 3) != 2)) {
                // Four view model sources are read on each run: locked, openedFromShare,
                // updateManifest and updateState. sharePreview carries the update manifest, and
                // pendingPassphrasePrompt carries the update state.
                val needsProfile: z2_2 = c1.s_2.k(activity.viewModel().locked, c)
                val openedFromShare: z2_2 = c1.s_2.k(activity.viewModel().openedFromShare, c)
                val sharePreview: z2_2 = c1.s_2.k(activity.viewModel().updateManifest, c)
                val pendingPassphrasePrompt: c1.g1_2 = c1.s_2.k(activity.viewModel().updateState, c)
                val currentUpdateState = pendingPassphrasePrompt.value as UpdateState?
                val updateEffectChanged = c.g(pendingPassphrasePrompt) or c.i(activity)
                var updateEffect = c.Q()
                if (updateEffectChanged || updateEffect === emptySlot) {
                    updateEffect = d5.o_2(activity, pendingPassphrasePrompt, null)
                    c.l0(updateEffect)
                }
                c1.s_2.e(c, currentUpdateState, updateEffect as (Any?, Any?) -> Any?)
                // Group keys below are the composer's fixed source positions.
                if ((needsProfile.value as Boolean) && (updatePrefs.value as VaultSessionState).appLockEnabled) {
                    // Locked with app lock on: the prompt and folder dialogs are skipped, and this
                    // group stays empty until the shared c.q(false) below closes it.
                    c.b0(919502865)
                } else {
                    // Otherwise the passphrase prompt and the folder choice are checked in turn.
                    // Each opens one group whose key depends on whether a dialog is shown, and
                    // each closes it with c.q(false).
                    c.b0(931499834)
                    val prompt = c1.s_2.k(activity.viewModel().passphrasePrompt, c).value as PassphrasePrompt?
                    if (prompt == null) {
                        c.b0(931575628)
                    } else {
                        c.b0(931575629)
                        // showError is passed straight to the dialog, and the result and dismiss
                        // callbacks are cached per activity.
                        val showError = prompt.showError
                        val resultChanged = c.i(activity)
                        var onResult = c.Q()
                        if (resultChanged || onResult === emptySlot) {
                            onResult = MainActivityCallback(activity, 2)
                            c.l0(onResult)
                        }
                        val onResultCallback = onResult as (Any?) -> Any?
                        val dismissChanged = c.i(activity)
                        var onDismiss = c.Q()
                        if (dismissChanged || onDismiss === emptySlot) {
                            onDismiss = MainActivityAction(activity, 3)
                            c.l0(onDismiss)
                        }
                        PromptDialogs.PassphraseDialog(showError, onResultCallback, onDismiss as () -> Any?, c, 0)
                    }
                    // Closes the prompt group. Each branch opens exactly one group, so every c.b0
                    // needs exactly one matching c.q(false).
                    c.q(false)
                    val folderChoice = c1.s_2.k(activity.viewModel().folderChoice, c).value as FolderChoice?
                    if (folderChoice == null) {
                        c.b0(931999956)
                    } else {
                        c.b0(931999957)
                        val containerColor = AppThemeColors.dialogContainerColor(c)
                        val dismissChanged = c.i(activity)
                        var onDismiss = c.Q()
                        if (dismissChanged || onDismiss === emptySlot) {
                            onDismiss = MainActivityAction(activity, 8)
                            c.l0(onDismiss)
                        }
                        val onDismissRequest = onDismiss as () -> Any?
                        val confirmButton = m1.l_2.d(-263045449, MainContentLambda(activity, 2), c)
                        val dialogText = m1.l_2.d(1626197714, ComposeContent(7, folderChoice, activity), c)
                        p6_2.a(onDismissRequest, confirmButton, null, null, null, MainActivityComposables.folderDialogTitle,
                            dialogText, null, containerColor, 0L, 0L, 0L, 0.0f, null, c, 1769520, 16028)
                    }
                    c.q(false)
                }
                // Closes the outer group opened by whichever branch of the lock check ran.
                c.q(false)
                // The lock settings are read fresh on each run and passed with an effect that is
                // rebuilt when updatePrefs or the activity changes.
                val appLockEnabled = (updatePrefs.value as VaultSessionState).appLockEnabled
                val blurInSwitcher = (updatePrefs.value as VaultSessionState).blurInSwitcher
                val lockEffectChanged = c.g(updatePrefs) or c.i(activity)
                var lockEffect = c.Q()
                if (lockEffectChanged || lockEffect === emptySlot) {
                    lockEffect = MainActivityEffect(activity, updatePrefs, null, 9)
                    c.l0(lockEffect)
                }
                c1.s_2.f(appLockEnabled, blurInSwitcher, lockEffect as (Any?, Any?) -> Any?, c)
                // Picks one of three screens: the lock screen when locked with app lock on,
                // onboarding when onboardingCompleted is false, and the normal screen otherwise.
                // The lock check comes first, so onboarding is not shown while locked with app
                // lock on.
                if ((needsProfile.value as Boolean) && (updatePrefs.value as VaultSessionState).appLockEnabled) {
                    c.b0(933997411)
                    // LockScreen receives the activity, the view model's unlocker and a cached
                    // unlock action.
                    val unlocker: VaultUnlocker = activity.viewModel().vaultUnlocker
                    val unlockChanged = c.i(activity)
                    var onUnlocked = c.Q()
                    if (unlockChanged || onUnlocked === emptySlot) {
                        onUnlocked = MainActivityAction(activity, 9)
                        c.l0(onUnlocked)
                    }
                    AppDialogs.LockScreen(activity, unlocker, onUnlocked as () -> Any?, null, c, 0, 8)
                    c.q(false)
                } else if (!(updatePrefs.value as VaultSessionState).onboardingCompleted) {
                    c.b0(934280131)
                    // Onboarding takes the openedFromShare flag, one three-argument step callback
                    // and two one-argument callbacks, each cached per activity.
                    val openedFromShareValue = openedFromShare.value as Boolean
                    val stepChanged = c.i(activity)
                    var onStep = c.Q()
                    if (stepChanged || onStep === emptySlot) {
                        onStep = e0.i_2(3, activity)
                        c.l0(onStep)
                    }
                    val onStepCallback = onStep as (Any?, Any?, Any?) -> Any?
                    val firstChanged = c.i(activity)
                    var onFirst = c.Q()
                    if (firstChanged || onFirst === emptySlot) {
                        onFirst = MainActivityCallback(activity, 0)
                        c.l0(onFirst)
                    }
                    val onFirstCallback = onFirst as (Any?) -> Any?
                    val secondChanged = c.i(activity)
                    var onSecond = c.Q()
                    if (secondChanged || onSecond === emptySlot) {
                        onSecond = MainActivityCallback(activity, 1)
                        c.l0(onSecond)
                    }
                    Onboarding.OnboardingFlow(openedFromShareValue, onStepCallback, onFirstCallback,
                        onSecond as (Any?) -> Any?, c, 0)
                    c.q(false)
                } else {
                    c.b0(934981506)
                    // Normal screen: the main content and overlays come first, then up to four
                    // dialogs, each inside its own group that is closed right after it.
                    val viewModel: MainViewModel = activity.viewModel()
                    // Start route, shortcut flag and shared text come from holders on the activity
                    // rather than from the view model.
                    val startRoute = activity.startRoute.value as String?
                    val openedFromShortcut = activity.openedFromShortcut.value as Boolean
                    val sharedText = activity.sharedText.value as String?
                    val contentChanged = c.i(activity)
                    var onContentAction = c.Q()
                    if (contentChanged || onContentAction === emptySlot) {
                        onContentAction = MainActivityAction(activity, 10)
                        c.l0(onContentAction)
                    }
                    MainActivityComposables.MainContent(viewModel, startRoute, openedFromShortcut, sharedText,
                        onContentAction as () -> Any?, c, 0)
                    ScreenOverlays.Render(activity.viewModel(), c, 0)
                    // The preview dialog appears only while sharedPaymentPreview is non-null, and
                    // its text is built from that preview.
                    val preview = c1.s_2.k(activity.viewModel().sharedPaymentPreview, c).value as SharedPaymentPreview?
                    if (preview == null) {
                        c.b0(935626553)
                    } else {
                        c.b0(935626554)
                        val containerColor = AppThemeColors.dialogContainerColor(c)
                        val dismissChanged = c.i(activity)
                        var onDismiss = c.Q()
                        if (dismissChanged || onDismiss === emptySlot) {
                            onDismiss = MainActivityAction(activity, 18)
                            c.l0(onDismiss)
                        }
                        val onDismissRequest = onDismiss as () -> Any?
                        val confirmButton = m1.l_2.d(-976733546, MainContentLambda(activity, 4), c)
                        val dismissButton = m1.l_2.d(1425549140, MainContentLambda(activity, 5), c)
                        val dialogText = m1.l_2.d(734005873, a_2(10, preview), c)
                        p6_2.a(onDismissRequest, confirmButton, null, dismissButton, null,
                            MainActivityComposables.previewDialogTitle, dialogText, null, containerColor, 0L, 0L, 0L,
                            0.0f, null, c, 1772592, 16020)
                    }
                    c.q(false)
                    // A non-null pending message opens a dialog whose text holds the message; null
                    // draws nothing here.
                    val pendingMessage = c1.s_2.k(activity.viewModel().pendingMessage, c).value as String?
                    if (pendingMessage == null) {
                        c.b0(936661147)
                    } else {
                        c.b0(936661148)
                        val containerColor = AppThemeColors.dialogContainerColor(c)
                        val dismissChanged = c.i(activity)
                        var onDismiss = c.Q()
                        if (dismissChanged || onDismiss === emptySlot) {
                            onDismiss = MainActivityAction(activity, 0)
                            c.l0(onDismiss)
                        }
                        val onDismissRequest = onDismiss as () -> Any?
                        val confirmButton = m1.l_2.d(-817716139, MainContentLambda(activity, 0), c)
                        val dismissButton = m1.l_2.d(-1353630189, MainContentLambda(activity, 1), c)
                        val dialogText = m1.l_2.d(-10017616, MessageContent(pendingMessage, 16, 0.toByte()), c)
                        p6_2.a(onDismissRequest, confirmButton, null, dismissButton, null,
                            MainActivityComposables.messageDialogTitle, dialogText, null, containerColor, 0L, 0L, 0L,
                            0.0f, null, c, 1772592, 16020)
                    }
                    c.q(false)
                    // The confirmation dialog is drawn while confirmationVisible is true, with
                    // cached confirm and dismiss actions.
                    if (c1.s_2.k(activity.viewModel().confirmationVisible, c).value as Boolean) {
                        c.b0(938039687)
                        val confirmChanged = c.i(activity)
                        var onConfirm = c.Q()
                        if (confirmChanged || onConfirm === emptySlot) {
                            onConfirm = MainActivityAction(activity, 1)
                            c.l0(onConfirm)
                        }
                        val onConfirmCallback = onConfirm as () -> Any?
                        val dismissChanged = c.i(activity)
                        var onDismiss = c.Q()
                        if (dismissChanged || onDismiss === emptySlot) {
                            onDismiss = MainActivityAction(activity, 2)
                            c.l0(onDismiss)
                        }
                        MainActivityComposables.ConfirmationDialog(onConfirmCallback, onDismiss as () -> Any?, c, 0)
                    } else {
                        c.b0(919502865)
                    }
                    c.q(false)
                    // The update dialog needs a manifest plus either openedFromShare true or a
                    // non-null update state. Example: a manifest with openedFromShare false and no
                    // update state shows nothing.
                    val manifest = sharePreview.value as UpdateManifest?
                    if (manifest != null &&
                        ((openedFromShare.value as Boolean) || (pendingPassphrasePrompt.value as UpdateState?) != null)
                    ) {
                        c.b0(938490520)
                        val updateViewModel = activity.viewModel()
                        val nameSource: RalteZoApplication = updateViewModel.application
                        // The installed version name and code are both read from the view model's
                        // application and passed to the dialog alongside the manifest.
                        val installedName = UpdateChecker.installedVersionName(nameSource)
                        val codeSource: RalteZoApplication = activity.viewModel().application
                        val installedCode = UpdateChecker.installedVersionCode(codeSource)
                        val updateState = pendingPassphrasePrompt.value as UpdateState?
                        val firstChanged = c.i(activity)
                        var onFirst = c.Q()
                        if (firstChanged || onFirst === emptySlot) {
                            onFirst = MainActivityAction(activity, 4)
                            c.l0(onFirst)
                        }
                        val onFirstCallback = onFirst as () -> Any?
                        val secondChanged = c.i(activity)
                        var onSecond = c.Q()
                        if (secondChanged || onSecond === emptySlot) {
                            onSecond = MainActivityAction(activity, 5)
                            c.l0(onSecond)
                        }
                        val onSecondCallback = onSecond as () -> Any?
                        val thirdChanged = c.i(activity)
                        var onThird = c.Q()
                        if (thirdChanged || onThird === emptySlot) {
                            onThird = MainActivityAction(activity, 6)
                            c.l0(onThird)
                        }
                        val onThirdCallback = onThird as () -> Any?
                        // a ready update needs the install-unknown-apps permission before it can be installed
                        val needsInstallPermission: Boolean
                        // Example: UpdateReady with canRequestPackageInstalls() false gives true;
                        // any other state, or a case where installs can already be requested,
                        // gives false.
                        if ((pendingPassphrasePrompt.value as UpdateState?) is UpdateReady) {
                            if (!activity.packageManager.canRequestPackageInstalls()) {
                                needsInstallPermission = true
                            } else {
                                needsInstallPermission = false
                            }
                        } else {
                            needsInstallPermission = false
                        }
                        val fourthChanged = c.i(activity)
                        var onFourth = c.Q()
                        if (fourthChanged || onFourth === emptySlot) {
                            onFourth = MainActivityAction(activity, 7)
                            c.l0(onFourth)
                        }
                        // The dialog receives four cached actions (4 through 7), the permission
                        // flag and the update state read above.
                        AppDialogs.UpdateDialog(manifest, installedName, installedCode, updateState, onFirstCallback,
                            onSecondCallback, onThirdCallback, needsInstallPermission, onFourth as () -> Any?, c, 0)
                    } else {
                        c.b0(919502865)
                    }
                    // The first close ends the update group, and the second ends the normal-screen
                    // group opened by c.b0(934981506).
                    c.q(false)
                    c.q(false)
                }
            } else {
                // Skip path taken when c.T returns false for these flag bits.
                c.W()
            }
            return Unit
        }
        }
    }

}
