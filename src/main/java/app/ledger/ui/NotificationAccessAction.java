/*
 * Sends the user to the system notification listener settings. It updates the session state, marks
 * the app as being left, hides a dialog and starts the settings activity, posting a localized hint
 * if that start fails. Both variants run the identical sequence.
 */
package app.ledger.ui;

import android.content.Context;
import android.content.Intent;

import com.raltezo.app.security.VaultSessionState;

import app.language.CompositeFunction1;
import app.language.Strings;
import app.ledger.actions.MainViewModel;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotificationAccessAction implements Function0 {
    public final int variant;
    public final MainViewModel viewModel;
    /**
     * Set to false on each invocation, before the settings screen is opened.
     */
    public final MutableState dialogVisible;
    public final Context context;

    public NotificationAccessAction(MainViewModel mainViewModel, MutableState mutableState, Context context, int i) {
        this.variant = i;
        this.viewModel = mainViewModel;
        this.dialogVisible = mutableState;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    Context context = this.context;
                    Unit unit = Unit.INSTANCE;
                    MainViewModel mainViewModel = this.viewModel;
                    MutableStateFlow sessionState = mainViewModel.sessionState;
                    // The session store is updated through CompositeFunction1 variant 26, and the
                    // state it returns is published to sessionState.
                    VaultSessionState state = mainViewModel.sessionStore.update((kotlin.jvm.functions.Function1) new CompositeFunction1(26));
                    sessionState.setValue(state);
                    // Both updates take effect before the intent is started and are not undone if
                    // starting fails.
                    mainViewModel.setLeavingApp(true);
                    this.dialogVisible.setValue(Boolean.FALSE);
                    Object result;
                    // Any Throwable from building or starting the intent is caught and passed to
                    // k6.k0_2.t, so this block does not let it escape invoke. On success, result
                    // stays Unit.
                    try {
                        Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                        intent.addFlags(268435456);
                        context.startActivity(intent);
                        result = unit;
                    } catch (Throwable th) {
                        result = k6.k0_2.t(th);
                    }
                    // The hint is posted only when eb.m_2.a(result) is non-null. result is Unit on
                    // success and the value from k6.k0_2.t on failure.
                    if (eb.m_2.a(result) != null) {
                        mainViewModel.postMessage(Strings.localize("Open Android Settings > Notification Access > RalteZo"));
                    }
                    return unit;
                }
            default:
                {
                    Context context = this.context;
                    Unit unit = Unit.INSTANCE;
                    MainViewModel mainViewModel = this.viewModel;
                    MutableStateFlow sessionState = mainViewModel.sessionState;
                    VaultSessionState state = mainViewModel.sessionStore.update((kotlin.jvm.functions.Function1) new CompositeFunction1(26));
                    sessionState.setValue(state);
                    mainViewModel.setLeavingApp(true);
                    this.dialogVisible.setValue(Boolean.FALSE);
                    Object result;
                    try {
                        Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                        intent.addFlags(268435456);
                        context.startActivity(intent);
                        result = unit;
                    } catch (Throwable th) {
                        result = k6.k0_2.t(th);
                    }
                    if (eb.m_2.a(result) != null) {
                        mainViewModel.postMessage(Strings.localize("Open Android Settings > Notification Access > RalteZo"));
                    }
                    return unit;
                }
        }
    }
}
