/*
 * Supplies a destination's body through the four-argument d of sb.h_2: variant 0 shows
 * NotificationSettingsScreen.Content, and any other variant shows BackupSettings.Content. Both
 * branches give the screen the MainViewModel and one action made by c5.f from navController. They
 * reuse the object returned by Q() unless a new one has to be built.
 */
package app.raltezo.ui

import app.ledger.actions.MainViewModel
import app.ledger.ui.BackupSettings
import app.ledger.ui.NotificationSettingsScreen
import app.coroutine.l0_2
import eb.a0_2
import c1.*

/** Content of a navigation destination that uses [navController]; [variant] selects the screen. */
class IconRouteLambda(
    val content: MainViewModel,
    val navController: c5.v_2,
    val variant: Int
) : sb.h_2 {
    override fun d(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any {
        val scope = o as t.m_2
        val entry = o1 as c5.d_2
        val composer = o2 as c1.m_2
        o3 as Int

        when (variant) {
            0 -> {
                val composerImpl = composer as l0_2
                val changed = composerImpl.i(navController)
                val rememberedValue = composerImpl.Q()

                val navAction: sb.a_2
                if (changed || rememberedValue == c1.l_2.a) {
                    navAction = c5.f(navController, 4)
                    composerImpl.l0(navAction)
                } else {
                    navAction = rememberedValue as sb.a_2
                }

                NotificationSettingsScreen.Content(content, navAction, composer, 0)
            }

            else -> {
                val composerImpl = composer as l0_2
                val changed = composerImpl.i(navController)
                val rememberedValue = composerImpl.Q()

                val navAction: sb.a_2
                // This branch passes 2 to c5.f, where variant 0 passes 4. A new action is built
                // only when i(navController) returns true or Q() returned c1.l_2.a; otherwise
                // Q()'s result is cast to sb.a_2 and reused.
                if (changed || rememberedValue == c1.l_2.a) {
                    navAction = c5.f(navController, 2)
                    composerImpl.l0(navAction)
                } else {
                    navAction = rememberedValue as sb.a_2
                }

                BackupSettings.Content(content, navAction, composer, 0)
            }
        }
        return a0_2.a
    }
}
