/*
 * Adapts a Kotlin Function0 to the platform OnBackInvokedCallback. Type 0 expects an
 * InvokeSwitchAction and calls it directly, while other types invoke the action only when it is
 * non-null.
 */
package app.activity;

import android.window.OnBackInvokedCallback;

public final class BackInvokedListener implements OnBackInvokedCallback {
    public final int type;
    public final kotlin.jvm.functions.Function0 callback;

    public BackInvokedListener(int type, kotlin.jvm.functions.Function0 action) {
        this.type = type;
        this.callback = action;
    }

    public final void onBackInvoked() {
        switch (type) {
            // A type-0 listener must be built with an InvokeSwitchAction, or this cast throws
            // ClassCastException.
            case 0 -> ((InvokeSwitchAction) this.callback).invoke();
            default -> {
                kotlin.jvm.functions.Function0 action = this.callback;
                if (action != null) {
                    action.invoke();
                }
            }
        }
    }
}
