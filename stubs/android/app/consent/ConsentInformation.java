// Stand-in for a User Messaging Platform (consent SDK) internal that the app's inlined privacy-options
// flow (app/background/ConsentFormAction.kt) reaches under this name; no registry serves the SDK.
// The consent state. There is no consent server and no consent message set up for this app, so an
// update always finds that neither consent nor privacy options are required (see
// com.google.android.gms.internal.ads.uu) and no privacy options form is ever stored.
package app.consent;

import android.app.Activity;
import com.google.android.gms.internal.ads.uu;
import com.google.android.ump.ConsentRequestParameters;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentInformation implements com.google.android.ump.ConsentInformation {
    /** Privacy options requirement as requirementStatus() gives it. */
    public static final int PRIVACY_OPTIONS_UNKNOWN = 0;
    public static final int PRIVACY_OPTIONS_REQUIRED = 1;
    public static final int PRIVACY_OPTIONS_NOT_REQUIRED = 2;

    public final ConsentHolder holder;
    public final Object lock = new Object();
    public final FormStore formStore = new FormStore();
    public boolean retryInProgress;
    public ConsentRequestParameters requestParameters;
    private volatile boolean updateCalled;
    private volatile int consentStatus = ConsentStatus.UNKNOWN;
    private volatile int privacyOptionsRequirement = PRIVACY_OPTIONS_UNKNOWN;

    ConsentInformation(ConsentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        requestParameters = parameters;
        updateCalled = true;
        holder.backgroundExecutor.execute(new uu(holder, activity, parameters, onSuccess, onFailure));
    }

    /** What an update found; called by the update task. */
    public void applyUpdate(int consentStatus, int privacyOptionsRequirement) {
        this.consentStatus = consentStatus;
        this.privacyOptionsRequirement = privacyOptionsRequirement;
    }

    public boolean isUpdateCalled() {
        return updateCalled;
    }

    public int requirementStatus() {
        return privacyOptionsRequirement;
    }

    @Override
    public int getConsentStatus() {
        return consentStatus;
    }

    @Override
    public boolean canRequestAds() {
        return consentStatus == ConsentStatus.NOT_REQUIRED || consentStatus == ConsentStatus.OBTAINED;
    }

    /** The privacy options form, once one has been loaded. */
    public static final class FormStore {
        public final AtomicReference<Object> current = new AtomicReference<>();
    }
}
