// Stand-in for a User Messaging Platform (consent SDK) internal that the app's inlined privacy-options
// flow (app/background/ConsentFormAction.kt) reaches under this name; no registry serves the SDK.
// Kind 26: a retried consent update succeeded, so the retry is no longer in progress.
package app.events;

import app.consent.ConsentInformation;
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener;

public final class ConsentUpdateListener implements OnConsentInfoUpdateSuccessListener {
    private final int kind;
    private final ConsentInformation information;

    public ConsentUpdateListener(int kind, ConsentInformation information) {
        this.kind = kind;
        this.information = information;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        synchronized (information.lock) {
            information.retryInProgress = false;
        }
    }
}
