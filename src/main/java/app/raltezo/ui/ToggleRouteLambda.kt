/*
 * Supplies a destination's body through the four-argument d of sb.h_2. Variant 0 shows
 * AccountsScreen.AccountsContent with a Boolean read from state. Any other variant casts state to
 * c1.m1_2 and shows SelectionSlot with a value read through g(). Both branches add a ResetAction
 * from item and settings and a NavigateAction from navigator. These reuse what Q() returned unless
 * their checks return true or Q() returned c1.l_2.a.
 */
package app.raltezo.ui

import c1.*
import app.category.NavigateAction
import app.layout.function.AppSettings
import app.ledger.ui.ResetAction
import app.ledger.actions.MainViewModel
import app.ledger.ui.AccountsScreen
import app.ledger.ui.ListAction
import app.ledger.ui.SelectionSlot
import app.coroutine.l0_2
import eb.a0_2

/** Content of a navigation destination that also reads [state]; [variant] selects the screen. */
class ToggleRouteLambda(
    val content: MainViewModel,
    val item: dc.v_2,
    val settings: AppSettings,
    val navigator: sb.d_2,
    val state: c1.g1_2,
    val variant: Int
) : sb.h_2 {
    override fun d(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any {
        when (variant) {
            0 -> {
                val scope = o as t.m_2
                val entry = o1 as c5.d_2
                val composer = o2 as c1.m_2
                o3 as Int
                // state.value must be a non-null Boolean here, or the cast throws.
                val value = state.value as Boolean
                val composerImpl = composer as l0_2
                val rememberedValue = composerImpl.Q()
                val slot = c1.l_2.a

                val toggleAction: sb.a_2
                // ToggleStateAction is built only when Q() returns c1.l_2.a. No check on state is
                // made, so later calls reuse the first one.
                if (rememberedValue == slot) {
                    toggleAction = ToggleStateAction(0, state)
                    composerImpl.l0(toggleAction)
                } else {
                    toggleAction = rememberedValue as sb.a_2
                }

                val itemChanged = composerImpl.i(item)
                // Kotlin's Boolean or does not short-circuit, so both i(item) and g(settings) run.
                // A true from either, or c1.l_2.a from Q(), builds ResetAction(item, settings, 9).
                val settingsChanged = itemChanged or composerImpl.g(settings)
                val resetRef = composerImpl.Q()

                val resetAction: sb.a_2
                if (settingsChanged || resetRef == slot) {
                    resetAction = ResetAction(item, settings, 9)
                    composerImpl.l0(resetAction)
                } else {
                    resetAction = resetRef as sb.a_2
                }

                val navigatorChanged = composerImpl.g(navigator)
                val navigateRef = composerImpl.Q()

                val navAction: sb.a_2
                if (navigatorChanged || navigateRef == slot) {
                    navAction = NavigateAction(26, navigator)
                    composerImpl.l0(navAction)
                } else {
                    navAction = navigateRef as sb.a_2
                }

                AccountsScreen.AccountsContent(content, value, toggleAction, resetAction, navAction, composer, 384)
            }

            else -> {
                // This branch requires state, declared as c1.g1_2, to be a c1.m1_2; otherwise this
                // cast throws ClassCastException before anything is read.
                val intState = state as c1.m1_2
                val scope = o as t.m_2
                val entry = o1 as c5.d_2
                val composer = o2 as c1.m_2
                o3 as Int
                val selected = intState.g()
                val composerImpl = composer as l0_2
                val listRef = composerImpl.Q()
                val slot = c1.l_2.a

                val listAction: sb.a_2
                // Like the toggle action, this ListAction over intState is created only when Q()
                // returns c1.l_2.a.
                if (listRef == slot) {
                    listAction = ListAction(intState, 2)
                    composerImpl.l0(listAction)
                } else {
                    listAction = listRef as sb.a_2
                }

                val itemChanged = composerImpl.i(item)
                val settingsChanged = itemChanged or composerImpl.g(settings)
                val resetRef = composerImpl.Q()

                val resetAction: sb.a_2
                if (settingsChanged || resetRef == slot) {
                    resetAction = ResetAction(item, settings, 4)
                    composerImpl.l0(resetAction)
                } else {
                    resetAction = resetRef as sb.a_2
                }

                val navigatorChanged = composerImpl.g(navigator)
                val navigateRef = composerImpl.Q()

                val navAction: sb.a_2
                if (navigatorChanged || navigateRef == slot) {
                    navAction = NavigateAction(16, navigator)
                    composerImpl.l0(navAction)
                } else {
                    navAction = navigateRef as sb.a_2
                }

                SelectionSlot(content, selected, listAction, resetAction, navAction, composer, 384)
            }
        }
        // Both variants return a0_2.a.
        return a0_2.a
    }
}
