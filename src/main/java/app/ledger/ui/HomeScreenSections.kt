/*
 * Renders several home-screen pieces from one class, with kind choosing which: kind 0 a due-item
 * row, kind 1 the screen header, kind 2 the "Recent records" card, and any other kind a
 * notification settings block. The six fields are reused across kinds with different types, so
 * invoke casts each one to what its kind expects, and the constructor that built the instance must
 * have stored matching values. The two typed constructors fix kind to 1 and 0, while kinds 2 and
 * above go through the general one. Each branch emits content only after T accepts the changed
 * flags and calls W otherwise.
 */
package app.ledger.ui

import c1.*
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import callbacks.ActionSlotCallback
import callbacks.ActionSlotCallback2
import colors.StringBuilderUtil
import com.raltezo.app.security.VaultSessionState
import app.category.Card
import app.finance.CurrencyFormatter
import app.finance.DueItem
import icons.IconCatalog
import app.language.Strings
import app.ui.screens.ContentLambda
import app.theme.AppTheme
import app.ledger.actions.MainViewModel

// One composable-content class shared by several sections; kind picks the section.
class HomeScreenSections : (Any?, Any?, Any?) -> Unit {
    /**
     * Selects the branch in invoke and never changes after construction.
     */
    val kind: Int
    /**
     * Holds a click handler for kinds 0 to 2 but a Context for the settings kind, which is why the
     * field is untyped.
     */
    val onClick: Any?
    val onAction: Any?
    val greeting: Any?
    val masked: Boolean
    /**
     * Kinds 0 and 1 read this as a String, kind 2 as the selection state, and the settings kind as
     * the session state, which must be non-null there because that cast allows no null.
     */
    val label: Any?
    val model: Any?

    constructor(
        onClick: Any?,
        onAction: Any?,
        greeting: Any?,
        masked: Boolean,
        label: MutableState<*>?,
        model: MutableState<*>?,
        kind: Int,
    ) {
        this.kind = kind
        this.onClick = onClick
        this.onAction = onAction
        this.greeting = greeting
        this.masked = masked
        this.label = label
        this.model = model
    }

    /**
     * Fixes kind 1; the greeting text becomes the header title when it is present.
     */
    constructor(
        greeting: String?,
        onClick: (() -> Unit)?,
        label: String?,
        model: MainViewModel?,
        onAction: (() -> Unit)?,
        masked: Boolean,
    ) {
        this.kind = 1
        this.greeting = greeting
        this.onClick = onClick
        this.label = label
        this.model = model
        this.onAction = onAction
        this.masked = masked
    }

    /**
     * Fixes kind 0. The model must be a non-null DueItem, since the kind 0 branch casts it without
     * allowing null.
     */
    constructor(
        onClick: (() -> Unit)?,
        onAction: (() -> Unit)?,
        greeting: String?,
        label: String?,
        model: DueItem?,
        masked: Boolean,
    ) {
        this.kind = 0
        this.onClick = onClick
        this.onAction = onAction
        this.greeting = greeting
        this.label = label
        this.model = model
        this.masked = masked
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val onClick = this.onClick as (() -> Unit)?
                val onAction = this.onAction as (() -> Unit)?
                val greeting = this.greeting as String?
                val label = this.label as String?
                val item = this.model as DueItem
                val composer = p2 as c1.m_2
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // Row: badge, title column, amount, optional action button
                    val rowModifier = w.n_2.l(c0.f2_2.d(s1.n_2.a, 1.0f), false, null, null, onClick, 15)
                    val rowPolicy = c0.z1_2.a(c0.h_2.h(12), s1.b_2.z, composer, 54)
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.m()
                    val rowModifierMaterialized = s1.a_2.c(composer, rowModifier)
                    val nodeFactory = s2.g_2.b
                    // e0 is called first, then l(nodeFactory) runs when S is true and o0
                    // otherwise. After that, the measure policy, locals, key hash and modifier are
                    // applied through c1.s_2 in that order. The text column below repeats the same
                    // sequence with its own policy and modifier.
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    val setMeasurePolicy = s2.g_2.f_2
                    c1.s_2.D(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = s2.g_2.e_2
                    c1.s_2.D(composer, rowLocals, setLocals)
                    val setKeyHash = s2.g_2.g
                    c1.s_2.D(composer, rowKeyHash, setKeyHash)
                    val applyKeyHash = s2.g_2.h
                    c1.s_2.z(composer, applyKeyHash)
                    val setModifier = s2.g_2.d
                    c1.s_2.D(composer, rowModifierMaterialized, setModifier)
                    Card.LeadingBadge(greeting, label, 38, composer, 384)
                    if (!(1.0f > 0.0)) {
                        d0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightModifier = c0.j1_2(1.0f, true)
                    val columnPolicy = c0.w_2.a(c0.h_2.c, s1.b_2.B, composer, 0)
                    val columnKeyHash = composerImpl.T.hashCode()
                    val columnLocals = composerImpl.m()
                    val columnModifierMaterialized = s1.a_2.c(composer, weightModifier)
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, columnPolicy, setMeasurePolicy)
                    c1.s_2.D(composer, columnLocals, setLocals)
                    t.s0_2.r(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    c1.s_2.D(composer, columnModifierMaterialized, setModifier)
                    z0.l8_2.b(item.title, null, AppTheme.textPrimary(composer), cd.l_2.z(14), h3.k_2.t, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            1597440, 0, 262058)
                    // The label is picked by the item's kind ordinal, so the order of the enum
                    // constants must match this list: ordinal 4 shows "EMI" and ordinal 12 shows
                    // "Goal date". An ordinal of 13 or more throws NoWhenBranchMatchedException.
                    val kindLabel = when (item.kind.ordinal) {
                        0 -> Strings.text("Scheduled bill")
                        1 -> Strings.text("Auto-pay")
                        2 -> Strings.text("Expected income")
                        3 -> Strings.text("Card due")
                        4 -> Strings.text("EMI")
                        5 -> Strings.text("Insurance")
                        6 -> Strings.text("Tax")
                        7 -> Strings.text("Subscription")
                        8 -> Strings.text("Renewal")
                        9 -> Strings.text("Reminder")
                        10 -> Strings.text("You owe")
                        11 -> Strings.text("Owed to you")
                        12 -> Strings.text("Goal date")
                        else -> throw NoWhenBranchMatchedException()
                    }
                    z0.l8_2.b(kindLabel, null, AppTheme.textSecondary(composer), cd.l_2.z(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            24576, 0, 262122)
                    val dueText = ReminderItemKt.dueLabel(item)
                    // Items due today or earlier use the overdue colour: daysLeft 0 or -3 picks
                    // overdueColor, while daysLeft 1 picks upcomingColor.
                    z0.l8_2.b(dueText, null,
                            if (item.daysLeft <= 0) StringBuilderUtil.overdueColor(composerImpl, -637657332, composer, false)
                            else StringBuilderUtil.upcomingColor(composerImpl, -637656789, composer, false),
                            cd.l_2.z(12), h3.k_2.s, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058)
                    composerImpl.q(true)
                    // A zero or negative amount draws no amount text. Positive amounts are
                    // formatted in the item's own currency with the masked flag and coloured by
                    // isIncoming.
                    if (item.amountMinor > 0L) {
                        composerImpl.b0(1837983985)
                        val amountText = CurrencyFormatter.formatMoney(item.amountMinor, item.currency, false, masked, 4)
                        z0.l8_2.b(amountText, null,
                                if (item.isIncoming()) StringBuilderUtil.incomingColor(composerImpl, -910532810, composer, false)
                                else StringBuilderUtil.outgoingColor(composerImpl, -910532269, composer, false),
                                cd.l_2.z(14), h3.k_2.u, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.numberStyle, composer,
                                1597440, 12582912, 130986)
                    } else {
                        composerImpl.b0(1826019287)
                    }
                    composerImpl.q(false)
                    // The action button appears only when onAction was given, with the shared
                    // actionButtonContent as its content.
                    if (onAction != null) {
                        composerImpl.b0(-826813260)
                        z0.p6_2.j(onAction, null, false, null, null, c0.b_2.d(0, 0.0f, 2), ComposableSingletons.actionButtonContent, composer, 817889280, 382)
                    } else {
                        composerImpl.b0(-839149989)
                    }
                    composerImpl.q(false)
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
            }
            1 -> {
                val fullName = this.greeting as String?
                val onOpenLedger = this.onClick as (() -> Unit)?
                val badge = this.label as String?
                val viewModel = this.model as MainViewModel?
                val onShare = this.onAction as (() -> Unit)?
                val composer = p2 as c1.m_2
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // A null name falls back to the plain "Home" title; otherwise the name fills
                    // the %s in "Hi, %s".
                    val titleText = if (fullName != null) {
                        Strings.text("Hi, %s", fullName)
                    } else {
                        Strings.text("Home")
                    }
                    // The content lambda passed to the header is a ContentLambda built with 3, the
                    // view model, onShare and masked.
                    Card.ScreenHeader(
                        titleText, onOpenLedger, null, badge, null, null,
                        m1.l_2.d(-1402134096, ContentLambda(3, viewModel, onShare, masked), composer),
                        composer, 1572864, 52,
                    )
                } else {
                    composerImpl.W()
                }
            }
            2 -> {
                // Kind 2 takes an untyped mix: onAction holds the receipts state, greeting the
                // records map, label the selection and model the view mode. All of these go to
                // SectionCardContent2 together with masked.
                val onSeeAll = this.onClick as (() -> Unit)?
                val receiptsState = this.onAction as MutableState<*>?
                val records = this.greeting as Map<*, *>?
                val selected = this.label as MutableState<*>?
                val viewMode = this.model as MutableState<*>?
                val composer = p2 as c1.m_2
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    Card.SectionCard(
                        Strings.text("Recent records"), null, Strings.text("See all"), onSeeAll, 0L,
                        m1.l_2.d(1484856852, SectionCardContent2(receiptsState, records, masked, selected, viewMode), composer),
                        composer, 196608, 18,
                    )
                } else {
                    composerImpl.W()
                }
            }
            else -> {
                // The settings kind reads onClick as a Context, onAction as a result launcher,
                // greeting as the view model, label as the session state and model as alert state.
                // p1 is the enclosing scope, which also feeds the changed flags.
                val context = this.onClick as Context?
                val launcher = this.onAction as ManagedActivityResultLauncher<*, *>?
                val viewModel = this.greeting as MainViewModel?
                val sessionState: State<*> = this.label as MutableState<*>
                val alertState = this.model as MutableState<*>?
                val settingsScope = p1 as c0.z_2
                val composer = p2 as c1.m_2
                var changed = p3 as Int
                // When neither bit 2 nor bit 4 is set, one of them is added from g(settingsScope):
                // changed 0 with g true becomes 4, and with g false becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as c1.l0_2).g(settingsScope)) 4 else 2
                }
                val composerImpl = composer as c1.l0_2
                // This branch tests bits 0x13 against 18, so the scope bits set above take part in
                // the check.
                if (composerImpl.T(changed and 1, (changed and 0x13) != 18)) {
                    val notificationsIcon = IconCatalog.notificationsIcon()
                    val switchTitle = Strings.text("Send notifications")
                    val nudgesEnabled = (sessionState.value as VaultSessionState).nudgesEnabled
                    val toggleInvalid = composerImpl.i(context) or composerImpl.i(launcher) or composerImpl.i(viewModel)
                    // The toggle callback is rebuilt from the view model, context and launcher,
                    // and stored with l0, when i reports a change in any of those three or when Q
                    // yields the same object as c1.l_2.a. Otherwise the callback returned by Q is
                    // reused.
                    var onToggle = composerImpl.Q()
                    val emptySlot = c1.l_2.a
                    if (toggleInvalid || onToggle === emptySlot) {
                        onToggle = ActionSlotCallback(viewModel, context, launcher, 12)
                        composerImpl.l0(onToggle)
                    }
                    Card.SwitchRow(notificationsIcon, switchTitle, nudgesEnabled, onToggle as (Boolean) -> Unit, null, composer, 0, 16)
                    // System-level block: notifications are on in the app but not allowed by Android
                    if ((sessionState.value as VaultSessionState).nudgesEnabled && !masked) {
                        composerImpl.b0(-898993220)
                        Card.RowDivider(composer, 0)
                        val settingsIcon = Strings.openSettingsIcon()
                        val allowTitle = Strings.text("Allow in Android settings")
                        val blockedText = Strings.text("Android is blocking notifications for Coinwise")
                        // Besides a context change, the allow callback is also rebuilt when the
                        // scope bits equal 4. With changed 4, 4 and 0xe is 4, so it is rebuilt;
                        // with changed 2 it is not.
                        val allowInvalid = composerImpl.i(context) or ((changed and 0xe) == 4)
                        var onAllow = composerImpl.Q()
                        if (allowInvalid || onAllow === emptySlot) {
                            // ActionSlotCallback2 captures the context, the scope and alertState,
                            // and becomes ActionRow's click handler.
                            onAllow = ActionSlotCallback2(context, settingsScope, alertState)
                            composerImpl.l0(onAllow)
                        }
                        Card.ActionRow(settingsIcon, allowTitle, onAllow as () -> Unit, blockedText, null, false, false, composer, 0, 112)
                    } else {
                        composerImpl.b0(-904726763)
                    }
                    composerImpl.q(false)
                } else {
                    composerImpl.W()
                }
            }
        }
    }
}
