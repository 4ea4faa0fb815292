package app.ads

import android.util.Log
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/**
 * Told when the "Ad privacy choices" form closes or could not be shown; the choice itself is kept
 * by the consent SDK, so only a failure is worth noting.
 */
class AdsConsentCallback : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(error: FormError?) {
        if (error != null) {
            Log.w("AdsConsent", "Privacy options form: ${error.message}")
        }
    }
}
