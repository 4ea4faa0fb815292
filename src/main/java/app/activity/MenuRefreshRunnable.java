/*
 * Runnable that acts on a ComponentActivity when it runs. Kind 0 invalidates the options menu so
 * it is rebuilt, and any other kind runs the activity's back-press fallback through
 * ComponentActivityLambdas.
 */
package app.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentActivityLambdas;

public final class MenuRefreshRunnable implements Runnable {
    public final int kind;
    public final ComponentActivity activity;

    public MenuRefreshRunnable(ComponentActivity hostActivity, int kind) {
        this.kind = kind;
        this.activity = hostActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.activity.invalidateOptionsMenu();
                break;
            default:
                ComponentActivityLambdas.backPressedFallback(this.activity);
                break;
        }
    }
}
