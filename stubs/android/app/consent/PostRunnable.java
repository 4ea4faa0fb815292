// Stand-in for a User Messaging Platform (consent SDK) internal that the app's inlined privacy-options
// flow (app/background/ConsentFormAction.kt) reaches under this name; no registry serves the SDK.
// Tells a form listener why no privacy options form was shown; outcome is the reason's number.
package app.consent;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class PostRunnable implements Runnable {
    private static final String[] REASONS = {
        "No consent information is available.",
        "The privacy options form is not ready: consent information has not been updated.",
        "The privacy options form is not required.",
        "No privacy options form is available.",
    };

    private final ConsentForm.OnConsentFormDismissedListener listener;
    private final int outcome;

    public PostRunnable(ConsentForm.OnConsentFormDismissedListener listener, int outcome) {
        this.listener = listener;
        this.outcome = outcome;
    }

    @Override
    public void run() {
        listener.onConsentFormDismissed(new FormError(outcome, REASONS[outcome]));
    }
}
