// Stand-in for a User Messaging Platform (consent SDK) internal that the app's inlined privacy-options
// flow (app/background/ConsentFormAction.kt) reaches under this name; no registry serves the SDK.
// Kind 9: runs after a consent form was shown; a shown form is used up, so its slot is emptied.
package app.tasks;

import app.consent.ConsentForm;

public final class UpdateRunnable implements Runnable {
    private final int kind;
    private final ConsentForm form;

    public UpdateRunnable(int kind, ConsentForm form) {
        this.kind = kind;
        this.form = form;
    }

    @Override
    public void run() {
        form.formReference.set(null);
    }
}
