package app.work

import android.app.Activity
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Startup steps that need an Activity, chosen by [variant]. Only 4 is started (by AdsGate, on the
 * main thread): the ad consent step. It refreshes the consent information, shows the consent form
 * when one is required, and answers whether ads may be requested. A failed refresh still answers
 * from the consent kept by an earlier one.
 */
internal class AppStartupCoroutine(
    private val activity: Activity,
    private val variant: Int,
) {
    suspend fun run(): Any {
        return when (variant) {
            4 -> suspendCancellableCoroutine<Boolean> { cont ->
                val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
                val answer = { if (cont.isActive) cont.resume(consentInformation.canRequestAds()) }
                consentInformation.requestConsentInfoUpdate(
                    activity,
                    ConsentRequestParameters.Builder().build(),
                    { UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { answer() } },
                    { answer() },
                )
            }
            else -> Unit
        }
    }
}
