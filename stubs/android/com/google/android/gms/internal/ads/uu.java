// Stand-in for a User Messaging Platform (consent SDK) internal that the app's inlined privacy-options
// flow (app/background/ConsentFormAction.kt) reaches under this name; no registry serves the SDK.
// The consent information update task, run on the holder's background executor. With no consent
// server and no consent message set up for this app, it finds that neither consent nor privacy
// options are required, and tells the success listener on the main thread.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import app.consent.ConsentHolder;
import app.consent.ConsentInformation;
import app.consent.Dispatch;
import app.consent.LazyProvider;
import com.google.android.ump.ConsentRequestParameters;

public final class uu implements Runnable {
    private final ConsentHolder holder;
    private final com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess;

    public uu(ConsentHolder holder, Activity activity, ConsentRequestParameters parameters,
            com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess,
            com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener onFailure) {
        this.holder = holder;
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        ConsentInformation information = (ConsentInformation) ((LazyProvider) holder.informationProvider).get();
        information.applyUpdate(ConsentInformation.ConsentStatus.NOT_REQUIRED, ConsentInformation.PRIVACY_OPTIONS_NOT_REQUIRED);
        Dispatch.handler.post(onSuccess::onConsentInfoUpdateSuccess);
    }
}
