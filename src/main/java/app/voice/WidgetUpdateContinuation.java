/*
 * Holds the local state of the suspending WidgetRenderer.updateAllWidgets while it is suspended.
 * Its fields keep the widget id arrays, size maps, loop index, mutex, database and other locals
 * between suspension points, and label records where to resume. On resumption, invokeSuspend saves
 * the result and calls updateAllWidgets again with a null first argument, so that method must
 * rebuild its state from these fields.
 */
package app.voice;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.raltezo.app.data.local.LedgerDatabase;
import com.raltezo.app.security.VaultStore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.LinkedHashMap;

public final class WidgetUpdateContinuation extends ContinuationImpl {

    public int[] fullIds;
    public Integer widgetId;
    public LinkedHashMap widgetSizes;
    public int exactSize;
    public int maxSize;
    public int shouldRenderBackup;
    public int index;
    public Object result;
    /**
     * The resume point. Its sign bit is set on each resumption, so the callee clears that bit
     * before using the label's value.
     */
    public int label;
    public LedgerDatabase database;
    public VaultStore vault;
    public Context context;
    public kotlinx.coroutines.sync.Mutex previewStore;
    public AppWidgetManager appWidgetManager;
    public int[] appWidgetIds;
    public int[] managedIds;
    public int[] newIds;
    public int[] removedIds;
    public WidgetRenderSnapshot preferences;
    public LinkedHashMap managedSizes;
    public final WidgetRenderer this$0;

    public WidgetUpdateContinuation(final WidgetRenderer this$0, final ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Marks this call as a resumption, so updateAllWidgets continues with this object instead
        // of allocating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateAllWidgets(null, this);
    }
}
