/*
 * Reacts to lifecycle events in one of three ways chosen by kind, and first and second hold
 * different types per kind. Kinds 0 and 1 behave identically. On every resume they re-check
 * whether the notification listener is enabled for the context and store the answer in a Compose
 * state, so a change made while the app was away is picked up. Other kinds, on create, hand the
 * host activity's OnBackInvokedDispatcher to an OnBackPressedDispatcher.
 */
package app.ledger.ui;

import android.content.Context;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleStateObserver implements LifecycleEventObserver {
    public final int kind;
    /**
     * Holds a Context for kinds 0 and 1 and an OnBackPressedDispatcher otherwise; a mismatch fails
     * the cast inside onStateChanged.
     */
    public final Object first;
    /**
     * Holds a MutableState for kinds 0 and 1 and an Activity otherwise.
     */
    public final Object second;

    public LifecycleStateObserver(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (kind) {
            case 0: {
                Context context = (Context) first;
                androidx.compose.runtime.MutableState pending = (androidx.compose.runtime.MutableState) second;
                // Events other than ON_RESUME are ignored, so the check runs once per resume.
                if (event == Lifecycle.Event.ON_RESUME) {
                    pending.setValue(app.nudge.NudgeHelper.isNotificationListenerEnabled(context));
                }
                return;
            }
            case 1: {
                Context context = (Context) first;
                androidx.compose.runtime.MutableState pending = (androidx.compose.runtime.MutableState) second;
                if (event == Lifecycle.Event.ON_RESUME) {
                    pending.setValue(app.nudge.NudgeHelper.isNotificationListenerEnabled(context));
                }
                return;
            }
            default: {
                androidx.activity.OnBackPressedDispatcher dispatcher = (androidx.activity.OnBackPressedDispatcher) first;
                android.app.Activity host = (android.app.Activity) second;
                // Only ON_CREATE links the dispatchers; later events leave the link as set.
                if (event == Lifecycle.Event.ON_CREATE) {
                    dispatcher.setOnBackInvokedDispatcher(host.getOnBackInvokedDispatcher());
                }
                return;
            }
        }
    }
}
