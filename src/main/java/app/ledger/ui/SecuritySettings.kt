/*
 * Renders the privacy and security settings. Branch 0 wraps a second instance of the same class,
 * built with switchId 1 and the same arguments, into a Card.Section titled Privacy and security,
 * and branch 1 draws the rows inside that section. The rows read sessionState for their current
 * values, while clicks go to action objects built from viewModel, appLockState, autoLockState or
 * context. Each action is stored through the composer's l0 and reused from Q on later passes. The
 * two vector icons are built on first use and kept in static fields.
 */
package app.ledger.ui

import c1.*
import android.content.Context
import android.os.Build
import androidx.compose.runtime.MutableState
import app.category.Card
import app.language.Strings
import app.icons.AppIcons
import app.ledger.actions.MainViewModel
import app.ledger.actions.ViewModelAction
import app.platform.ContextAction
import app.ui.brush.VectorDefaults
import com.raltezo.app.security.VaultSessionState

/**
 * switchId picks the branch in invoke. Every other property is passed through unchanged when
 * branch 0 builds the branch-1 instance.
 */
class SecuritySettings(
    val viewModel: MainViewModel,
    val context: Context,
    val sessionState: MutableState<VaultSessionState>,
    val appLockState: MutableState<Boolean>,
    val autoLockState: MutableState<Boolean>,
    val switchId: Int
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (switchId) {
            0 -> {
                val composer = composerArg as c1.m_2
                val changed = changedArg as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // The inner content is handed to m1.l_2.d with a fixed key and a new
                    // SecuritySettings with switchId 1, so the section body runs branch 1 with the
                    // same state objects.
                    Card.Section(
                        Strings.get("Privacy and security"), null, null,
                        m1.l_2.d(
                            -691810196,
                            SecuritySettings(viewModel, context, sessionState, appLockState, autoLockState, 1),
                            composer
                        ),
                        composer, 3072, 6
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            else -> {
                val composer = composerArg as c1.m_2
                val changed = changedArg as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    val lockIcon = AppIcons.lock()
                    val appLockTitle = Strings.get("App lock")
                    val appLockSubtitle = Strings.get("PIN, fingerprint or screen lock")
                    // The toggle shows sessionState's appLockEnabled, while its action is built
                    // from viewModel and appLockState. The shown value therefore follows the
                    // session state rather than appLockState.
                    val appLockEnabled = sessionState.value.appLockEnabled
                    val empty = c1.l_2.a
                    val appLockChanged = composerImpl.i(viewModel)
                    var appLockAction = composerImpl.Q()
                    // A new action is made when i(viewModel) returns true or Q returns the empty
                    // marker, and it is then stored with l0; otherwise the stored action from Q is
                    // reused. The same pattern guards the blur, widget and privacy actions below.
                    if (appLockChanged || appLockAction === empty) {
                        appLockAction = ViewModelStateAction(viewModel, appLockState, 9)
                        composerImpl.l0(appLockAction)
                    }
                    Card.Toggle(
                        lockIcon, appLockTitle, appLockEnabled, appLockAction as (Boolean) -> Unit,
                        appLockSubtitle, composer, 0, 0
                    )
                    // The timer row and the hide-in-recents toggle only appear while app lock is
                    // on. The other path just calls b0(1814403318), so both paths call b0 before
                    // the shared q(false) below.
                    if (sessionState.value.appLockEnabled) {
                        composerImpl.b0(1830945910)
                        Card.Spacer(composer, 0)
                        // Builds the outlined timer icon once and caches it.
                        var timerIcon = Strings.timerIcon
                        // Strings.timerIcon serves as a shared cache. The 24 by 24 builder, the
                        // fill and the path are created only while it is null, and the result of
                        // builder.b() is written back so later passes skip this block.
                        if (timerIcon == null) {
                            val builder = f2.e("Outlined.Timer", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fill = z1.p0_2(z1.t_2.b)
                            val path = f2.g_2(0)
                            path.j(15.0f, 1.0f)
                            path.f(9.0f)
                            path.p(2.0f)
                            path.g(6.0f)
                            path.o(1.0f)
                            path.c()
                            path.j(11.0f, 14.0f)
                            path.g(2.0f)
                            path.o(8.0f)
                            path.g(-2.0f)
                            path.o(14.0f)
                            path.c()
                            path.j(19.03f, 7.39f)
                            path.i(1.42f, -1.42f)
                            path.e(-0.43f, -0.51f, -0.9f, -0.99f, -1.41f, -1.41f)
                            path.i(-1.42f, 1.42f)
                            path.d(16.07f, 4.74f, 14.12f, 4.0f, 12.0f, 4.0f)
                            path.e(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f)
                            path.m(4.02f, 9.0f, 9.0f, 9.0f)
                            path.m(9.0f, -4.03f, 9.0f, -9.0f)
                            path.d(21.0f, 10.88f, 20.26f, 8.93f, 19.03f, 7.39f)
                            path.c()
                            path.j(12.0f, 20.0f)
                            path.e(-3.87f, 0.0f, -7.0f, -3.13f, -7.0f, -7.0f)
                            path.m(3.13f, -7.0f, 7.0f, -7.0f)
                            path.m(7.0f, 3.13f, 7.0f, 7.0f)
                            path.l(15.87f, 20.0f, 12.0f, 20.0f)
                            path.c()
                            f2.e.a(builder, path.a, fill)
                            timerIcon = builder.b()
                            Strings.timerIcon = timerIcon
                        }
                        val lockTitle = Strings.get("Lock")
                        // The label is the localized second value of the first option whose first
                        // value, as an Int, equals autoLockSeconds. If no option matches the
                        // stored seconds, the label is null and the row shows no value text.
                        val autoLockLabel = SecurityOptions.autoLockOptions.firstOrNull {
                            (it.first as Number).toInt() == sessionState.value.autoLockSeconds
                        }?.second?.let { Strings.get(it) }
                        var autoLockAction = composerImpl.Q()
                        // Unlike the other actions, this one is only rebuilt when Q returns the
                        // empty marker, not when viewModel changes, because it holds only
                        // autoLockState.
                        if (autoLockAction === empty) {
                            autoLockAction = StateAction(7, autoLockState)
                            composerImpl.l0(autoLockAction)
                        }
                        Card.Action(
                            timerIcon, lockTitle, autoLockAction as () -> Unit, null, autoLockLabel,
                            false, false, composer, 384, 104
                        )
                        Card.Spacer(composer, 0)
                        val hideIcon = VectorDefaults.blur()
                        val hideTitle = Strings.get("Hide in recent apps")
                        // The subtitle is only set below SDK 33. For example, on 32 it notes that
                        // screenshots are also blocked, while on 33 and above it is null.
                        val hideSubtitle = if (Build.VERSION.SDK_INT < 33)
                            Strings.get("This Android version also blocks screenshots") else null
                        val blurInSwitcher = sessionState.value.blurInSwitcher
                        val blurChanged = composerImpl.i(viewModel)
                        var blurAction = composerImpl.Q()
                        if (blurChanged || blurAction === empty) {
                            // The toggle's value comes from sessionState.blurInSwitcher, while the
                            // change goes through ViewModelAction with 14.
                            blurAction = ViewModelAction(viewModel, 14)
                            composerImpl.l0(blurAction)
                        }
                        Card.Toggle(
                            hideIcon, hideTitle, blurInSwitcher, blurAction as (Boolean) -> Unit,
                            hideSubtitle, composer, 0, 0
                        )
                    } else {
                        composerImpl.b0(1814403318)
                    }
                    // Shared close for both app-lock branches, each of which called b0 first.
                    composerImpl.q(false)
                    Card.Spacer(composer, 0)
                    // Builds the outlined widgets icon once and caches it.
                    var widgetsIcon = x0.b_2.a
                    // Same caching as the timer icon, with x0.b_2.a as the store and its own 24 by
                    // 24 path.
                    if (widgetsIcon == null) {
                        val builder = f2.e("Outlined.Widgets", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = z1.p0_2(z1.t_2.b)
                        val path = f2.g_2(0)
                        path.j(16.66f, 4.52f)
                        path.i(2.83f, 2.83f)
                        path.i(-2.83f, 2.83f)
                        path.i(-2.83f, -2.83f)
                        path.i(2.83f, -2.83f)
                        path.j(9.0f, 5.0f)
                        path.p(4.0f)
                        path.h(5.0f, 9.0f)
                        path.h(5.0f, 5.0f)
                        path.g(4.0f)
                        path.k(10.0f, 10.0f)
                        path.p(4.0f)
                        path.g(-4.0f)
                        path.p(-4.0f)
                        path.g(4.0f)
                        path.j(9.0f, 15.0f)
                        path.p(4.0f)
                        path.h(5.0f, 19.0f)
                        path.p(-4.0f)
                        path.g(4.0f)
                        path.k(7.66f, -13.31f)
                        path.h(11.0f, 7.34f)
                        path.h(16.66f, 13.0f)
                        path.i(5.66f, -5.66f)
                        path.i(-5.66f, -5.65f)
                        path.c()
                        path.j(11.0f, 3.0f)
                        path.h(3.0f, 3.0f)
                        path.p(8.0f)
                        path.g(8.0f)
                        path.h(11.0f, 3.0f)
                        path.c()
                        path.j(21.0f, 13.0f)
                        path.g(-8.0f)
                        path.p(8.0f)
                        path.g(8.0f)
                        path.p(-8.0f)
                        path.c()
                        path.j(11.0f, 13.0f)
                        path.h(3.0f, 13.0f)
                        path.p(8.0f)
                        path.g(8.0f)
                        path.p(-8.0f)
                        path.c()
                        f2.e.a(builder, path.a, fill)
                        widgetsIcon = builder.b()
                        x0.b_2.a = widgetsIcon
                    }
                    val widgetTitle = Strings.get("Widget balances when locked")
                    val widgetSubtitle = Strings.get("Show amounts on widgets while the phone is locked")
                    // This toggle is drawn whether or not app lock is on, and its action is
                    // ViewModelAction with 15.
                    val showWidgetsOnLockScreen = sessionState.value.showWidgetsOnLockScreen
                    val widgetChanged = composerImpl.i(viewModel)
                    var widgetAction = composerImpl.Q()
                    if (widgetChanged || widgetAction === empty) {
                        widgetAction = ViewModelAction(viewModel, 15)
                        composerImpl.l0(widgetAction)
                    }
                    Card.Toggle(
                        widgetsIcon, widgetTitle, showWidgetsOnLockScreen, widgetAction as (Boolean) -> Unit,
                        widgetSubtitle, composer, 0, 0
                    )
                    // The privacy entry needs a non-test ad unit id and the ad status checked below.
                    val adUnitId = "".trim()
                    // Any of the three tests being true takes the b0(1814403318) branch. Because
                    // || short-circuits, the k8 lookup on context only runs when the id is
                    // non-blank and lacks the given prefix, and the row then also needs b() to
                    // equal 3.
                    if (adUnitId.isBlank() || adUnitId.startsWith("ca-app-pub-3940256099942544", false)
                        || ((k8.b_2.c(context).v as k8.i0_2).a_4() as k8.n0_2).b() != 3
                    ) {
                        composerImpl.b0(1814403318)
                    } else {
                        composerImpl.b0(1832380590)
                        Card.Spacer(composer, 0)
                        val privacyIcon = VectorDefaults.privacy()
                        val privacyTitle = Strings.get("Ad privacy choices")
                        // The privacy action depends on context, so it is rebuilt when i(context)
                        // returns true.
                        val contextChanged = composerImpl.i(context)
                        var privacyAction = composerImpl.Q()
                        if (contextChanged || privacyAction === empty) {
                            privacyAction = ContextAction(context, 1)
                            composerImpl.l0(privacyAction)
                        }
                        Card.Action(
                            privacyIcon, privacyTitle, privacyAction as () -> Unit, null, null,
                            false, false, composer, 0, 120
                        )
                    }
                    // Closes after either ad branch, both of which called b0 first.
                    composerImpl.q(false)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
        }
    }
}
