/*
 * Supplies a destination's body through the four-argument d of sb.h_2 with three variants: 0 shows
 * DividerSlot, 1 shows DialogSlot, and any other value shows AnalyticsScreen.analyticsContent.
 * Every branch builds the same two callbacks, a ResetAction from item and settings and a
 * NavigateAction from navigator. The branches differ only in the integers passed to these (5 and
 * 17, 1 and 5, 6 and 18). A callback is taken from Q() unless its checks return true or Q()
 * returned c1.l_2.a; in that case a new one is built and passed to l0.
 */
package app.raltezo.ui

import app.category.NavigateAction
import app.layout.function.AppSettings
import app.ledger.ui.ResetAction
import app.ledger.actions.MainViewModel
import app.ledger.ui.AnalyticsScreen
import app.ledger.ui.DialogSlot
import app.ledger.ui.DividerSlot
import app.coroutine.l0_2
import eb.a0_2
import c1.*

/** Content of a navigation destination; [variant] selects which screen is shown. */
class ScaffoldRouteLambda(
    val content: MainViewModel,
    val item: dc.v_2,
    val settings: AppSettings,
    val navigator: sb.d_2,
    val variant: Int
) : sb.h_2 {
    override fun d(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any {
        val scope = o as t.m_2
        val entry = o1 as c5.d_2
        val composer = o2 as c1.m_2
        // The casts sit before the when, so wrongly typed arguments fail with ClassCastException
        // in every variant alike.
        o3 as Int
        when (variant) {
            0 -> {
                val composerImpl = composer as l0_2
                val itemChanged = composerImpl.i(item)
                // Kotlin's Boolean or evaluates both sides, so i(item) and g(settings) are both
                // called on every pass. A true from either rebuilds the ResetAction.
                val changed = itemChanged or composerImpl.g(settings)
                val rememberedValue = composerImpl.Q()
                val slot = c1.l_2.a

                val refAction: sb.a_2
                if (changed || rememberedValue == slot) {
                    refAction = ResetAction(item, settings, 5)
                    composerImpl.l0(refAction)
                } else {
                    refAction = rememberedValue as sb.a_2
                }

                // The NavigateAction is built from navigator alone, so its rebuild test calls only
                // g(navigator).
                val navigateChanged = composerImpl.g(navigator)
                val rememberedValue2 = composerImpl.Q()

                val navAction: sb.a_2
                if (navigateChanged || rememberedValue2 == slot) {
                    navAction = NavigateAction(17, navigator)
                    composerImpl.l0(navAction)
                } else {
                    navAction = rememberedValue2 as sb.a_2
                }

                // DividerSlot receives the MainViewModel, the reset callback and then the navigate
                // callback. The other two variants keep that same order.
                DividerSlot(content, refAction, navAction, composer, 0)
            }

            1 -> {
                val composerImpl = composer as l0_2
                val itemChanged = composerImpl.i(item)
                val changed = itemChanged or composerImpl.g(settings)
                val resetRef = composerImpl.Q()
                val slot = c1.l_2.a

                val resetAction: sb.a_2
                if (changed || resetRef == slot) {
                    resetAction = ResetAction(item, settings, 1)
                    composerImpl.l0(resetAction)
                } else {
                    resetAction = resetRef as sb.a_2
                }

                val navigateChanged = composerImpl.g(navigator)
                val navigateRef = composerImpl.Q()

                val navAction: sb.a_2
                if (navigateChanged || navigateRef == slot) {
                    navAction = NavigateAction(5, navigator)
                    composerImpl.l0(navAction)
                } else {
                    navAction = navigateRef as sb.a_2
                }

                DialogSlot(content, resetAction, navAction, composer, 0)
            }

            else -> {
                val composerImpl = composer as l0_2
                val itemChanged = composerImpl.i(item)
                val changed = itemChanged or composerImpl.g(settings)
                val resetRef = composerImpl.Q()
                val slot = c1.l_2.a

                val resetAction: sb.a_2
                if (changed || resetRef == slot) {
                    resetAction = ResetAction(item, settings, 6)
                    composerImpl.l0(resetAction)
                } else {
                    resetAction = resetRef as sb.a_2
                }

                val navigateChanged = composerImpl.g(navigator)
                val navigateRef = composerImpl.Q()

                val navAction: sb.a_2
                if (navigateChanged || navigateRef == slot) {
                    navAction = NavigateAction(18, navigator)
                    composerImpl.l0(navAction)
                } else {
                    navAction = navigateRef as sb.a_2
                }

                AnalyticsScreen.analyticsContent(content, resetAction, navAction, composer, 0)
            }
        }
        // Every variant returns a0_2.a.
        return a0_2.a
    }
}
