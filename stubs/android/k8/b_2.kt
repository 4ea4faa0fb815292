package k8

import android.content.Context
import com.google.android.ump.UserMessagingPlatform

/**
 * Stands in for the User Messaging Platform SDK's internal component graph under R8's names, as the privacy settings
 * (`app/ledger/ui/SecuritySettings.kt`) read it: `b_2.c(context).v` the consent information (`i0_2`), whose `a_4()`
 * gives the consent state (`n0_2`) with `b()` the consent status (3 = obtained). Hands on to the stand-in's
 * ConsentInformation (stubs/android/com/google/android/ump).
 */
object b_2 {
    @JvmStatic
    fun c(context: Context): Component = Component(i0_2(context))

    class Component(@JvmField val v: Any)
}

class i0_2(private val context: Context) {
    fun a_4(): Any = n0_2(UserMessagingPlatform.getConsentInformation(context).consentStatus)
}

class n0_2(private val status: Int) {
    fun b(): Int = status
}
