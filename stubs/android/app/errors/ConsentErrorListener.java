// Stand-in for a User Messaging Platform (consent SDK) internal that the app's inlined privacy-options
// flow (app/background/ConsentFormAction.kt) reaches under this name; no registry serves the SDK.
// Kind 24: a retried consent update failed, so the retry is no longer in progress.
package app.errors;

import app.consent.ConsentInformation;
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener;
import com.google.android.ump.FormError;

public final class ConsentErrorListener implements OnConsentInfoUpdateFailureListener {
    private final int kind;
    private final ConsentInformation information;

    public ConsentErrorListener(int kind, ConsentInformation information) {
        this.kind = kind;
        this.information = information;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        synchronized (information.lock) {
            information.retryInProgress = false;
        }
    }
}
