/*
 * A zero-argument action that, each time it is invoked, builds a FinishPickerAction from the
 * captured activity, widget id, vault, context and list entity, and launches it in the captured
 * scope. It returns Unit at once and does not wait for the launched work.
 */
package app.voice;

import android.content.Context;

import app.ledger.model.ShoppingListEntity;

import com.raltezo.app.security.VaultStore;
import com.raltezo.app.widget.WidgetListPickerActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class WidgetLaunchAction implements Function0 {

    public final WidgetListPickerActivity activity;
    public final Context context;
    public final CoroutineScope scope;
    /**
     * The widget id is passed through unchanged to each FinishPickerAction.
     */
    public final int widgetId;
    public final ShoppingListEntity preferences;
    public final VaultStore vault;

    public WidgetLaunchAction(final CoroutineScope scope, final WidgetListPickerActivity activity, final int widgetId, final VaultStore vault, final Context context, final ShoppingListEntity preferences) {
        this.scope = scope;
        this.activity = activity;
        this.widgetId = widgetId;
        this.vault = vault;
        this.context = context;
        this.preferences = preferences;
    }

    public final Object invoke() {
        // A new FinishPickerAction is built on every invoke, so two invocations start two separate
        // coroutines, and nothing here stops them from running at the same time.
        final FinishPickerAction inFlight = new FinishPickerAction(this.activity, this.widgetId, this.vault, this.context, this.preferences, null);
        // Launches with the default context and start mode.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, inFlight);
        // Returns right after launch schedules the work. Whether that work completes, or how it
        // fails, is up to the scope, not this method.
        return Unit.INSTANCE;
    }
}
