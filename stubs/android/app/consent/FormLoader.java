// Stand-in for a User Messaging Platform (consent SDK) internal that the app's inlined privacy-options
// flow (app/background/ConsentFormAction.kt) reaches under this name; no registry serves the SDK.
// A loaded consent form that can be shown.
package app.consent;

import android.app.Activity;
import com.google.android.ump.ConsentForm;

public interface FormLoader {
    void show(Activity activity, ConsentForm.OnConsentFormDismissedListener listener);
}
