/*
 * Supplies a destination's body through the four-argument d of sb.h_2 by showing DashboardScreen.
 * The screen receives a value read through listState.g(), the text in textState and five
 * callbacks. The ListAction over listState and the StateUpdater over valueState are built only
 * when Q() returns c1.l_2.a. The TextStateAction, ResetAction and NavigateAction are also rebuilt
 * when their checks return true.
 */
package app.raltezo.ui

import app.category.NavigateAction
import app.layout.function.AppSettings
import app.ledger.ui.ResetAction
import app.layout.function.StateUpdater
import app.ledger.actions.MainViewModel
import app.ledger.ui.DashboardScreen
import app.ledger.ui.ListAction
import app.ledger.ui.TextStateAction
import app.coroutine.l0_2
import eb.a0_2
import c1.*

/** Content of the navigation destination that edits the text held in [textState]. */
class TextFieldRouteLambda(
    val content: MainViewModel,
    val textState: c1.g1_2,
    val item: dc.v_2,
    val settings: AppSettings,
    val navigator: sb.d_2,
    val listState: c1.m1_2,
    val valueState: c1.g1_2
) : sb.h_2 {
    override fun d(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any {
        val scope = o as t.m_2
        val entry = o1 as c5.d_2
        val composer = o2 as c1.m_2
        o3 as Int
        val selected = listState.g()
        val composerImpl = composer as l0_2
        val listRef = composerImpl.Q()
        val slot = c1.l_2.a

        val listAction: sb.a_2
        // No check on listState is made, so this ListAction is created once and then reused from
        // Q() on later calls.
        if (listRef == slot) {
            listAction = ListAction(listState, 3)
            composerImpl.l0(listAction)
        } else {
            listAction = listRef as sb.a_2
        }

        val updaterRef = composerImpl.Q()
        val stateUpdater: sb.d_2
        if (updaterRef == slot) {
            // Unlike the other callbacks, the StateUpdater is typed sb.d_2, so the object from Q()
            // is cast to that type.
            stateUpdater = StateUpdater(4, valueState)
            composerImpl.l0(stateUpdater)
        } else {
            stateUpdater = updaterRef as sb.d_2
        }

        // This cast fails if textState holds null or anything other than a String.
        val text = textState.value as String
        val textChanged = composerImpl.g(textState)
        val textRef = composerImpl.Q()

        val textAction: sb.a_2
        if (textChanged || textRef == slot) {
            textAction = TextStateAction(29, textState)
            composerImpl.l0(textAction)
        } else {
            textAction = textRef as sb.a_2
        }

        val itemChanged = composerImpl.i(item)
        val settingsChanged = itemChanged or composerImpl.g(settings)
        val resetRef = composerImpl.Q()

        val resetAction: sb.a_2
        if (settingsChanged || resetRef == slot) {
            resetAction = ResetAction(item, settings, 7)
            composerImpl.l0(resetAction)
        } else {
            resetAction = resetRef as sb.a_2
        }

        val navigatorChanged = composerImpl.g(navigator)
        val navRef = composerImpl.Q()

        val navAction: sb.a_2
        if (navigatorChanged || navRef == slot) {
            navAction = NavigateAction(19, navigator)
            composerImpl.l0(navAction)
        } else {
            navAction = navRef as sb.a_2
        }

        // text is read before the TextStateAction block, so the screen gets the text as of the
        // start of this call.
        DashboardScreen(content, selected, listAction, stateUpdater, text, textAction, resetAction, navAction, composer, 3456)
        return a0_2.a
    }
}
