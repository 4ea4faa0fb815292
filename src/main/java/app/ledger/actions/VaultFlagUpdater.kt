/*
 * Acts as a state-update function that sets a single Boolean to enabled. Flags 0 through 7 each
 * return a copy of a VaultSessionState with exactly one toggle changed. Any other flag calls c on
 * an a0_2 with w_2.J and returns Unit.
 */
package app.ledger.actions

import a3.a0_2
import a3.w_2
import a3.*
import com.raltezo.app.security.VaultSessionState

class VaultFlagUpdater(private val flag : Int, private val enabled: Boolean): (Any?) -> Any? {

    override fun invoke(p1: Any?): Any {
        // The argument type must match the flag: 0 through 7 need a VaultSessionState and any
        // other value needs an a0_2, or the cast throws ClassCastException.
        when (flag) {
            0 -> {
                return (p1 as VaultSessionState).copy(appLockEnabled = enabled)
            }
            1 -> {
                return (p1 as VaultSessionState).copy(biometricEnabled = enabled)
            }
            2 -> {
                return (p1 as VaultSessionState).copy(cloudSyncEnabled = enabled)
            }
            3 -> {
                return (p1 as VaultSessionState).copy(remindersEnabled = enabled)
            }
            4 -> {
                return (p1 as VaultSessionState).copy(notificationsEnabled = enabled)
            }
            5 -> {
                return (p1 as VaultSessionState).copy(darkModeEnabled = enabled)
            }
            6 -> {
                return (p1 as VaultSessionState).copy(autoBackupEnabled = enabled)
            }
            7 -> {
                return (p1 as VaultSessionState).copy(planningEnabled = enabled)
            }
            else -> {
                val st = p1 as a0_2
                st.c(w_2.J, enabled)
                return Unit
            }
        }
    }


}
