// Stand-in for Google's User Messaging Platform (consent) SDK entry point, which no registry serves
// here. Only the members the app calls. There is no consent server and no consent message set up
// for this app, so no consent form ever exists: see app.consent.ConsentInformation in stubs/android.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import app.consent.ConsentHolder;
import app.consent.Dispatch;
import app.consent.LazyProvider;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) {
        return (ConsentInformation) ((LazyProvider) ConsentHolder.of(context).informationProvider).get();
    }

    /** Shows the consent form only while consent is required; with none required it is dismissed at once. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        app.consent.ConsentInformation information = (app.consent.ConsentInformation) getConsentInformation(activity);
        if (information.getConsentStatus() != ConsentInformation.ConsentStatus.REQUIRED) {
            Dispatch.handler.post(() -> listener.onConsentFormDismissed(null));
            return;
        }
        app.consent.ConsentForm form = (app.consent.ConsentForm) ((LazyProvider) ConsentHolder.of(activity).formProvider).get();
        app.consent.FormLoader loader = (app.consent.FormLoader) form.formReference.get();
        if (loader == null) {
            Dispatch.handler.post(() -> listener.onConsentFormDismissed(new FormError(1, "No consent form is available.")));
        } else {
            loader.show(activity, listener);
        }
    }

    /** Shows the privacy options form; no consent message is set up here, so the listener gets a FormError at once. */
    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        Dispatch.handler.post(() -> listener.onConsentFormDismissed(new FormError(1, "No privacy options form is available.")));
    }
}
