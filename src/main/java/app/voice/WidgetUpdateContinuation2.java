/*
 * Holds the suspended state of WidgetRenderer.updateWidgetIds. The widget manager, two int arrays,
 * data source, database, vault store, context, mutex, render snapshot, two maps, a boxed Integer
 * and four ints are kept in fields across suspension points.
 */
package app.voice;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.raltezo.app.data.local.LedgerDatabase;
import com.raltezo.app.security.VaultStore;

import java.util.LinkedHashMap;

public final class WidgetUpdateContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public AppWidgetManager L$0;
    public int[] L$1;
    public WidgetDataSource L$2;
    public LedgerDatabase L$3;
    public VaultStore L$4;
    public Context L$5;
    public kotlinx.coroutines.sync.Mutex L$6;
    public WidgetRenderSnapshot L$7;
    public LinkedHashMap L$8;
    public int[] L$9;
    public Integer L$10;
    public LinkedHashMap L$11;
    public Object result;
    public int label;
    public final WidgetRenderer this$0;

    public WidgetUpdateContinuation2(WidgetRenderer widgetRenderer, kotlin.coroutines.jvm.internal.ContinuationImpl coroutine) {
        super(coroutine);
        this.this$0 = widgetRenderer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the high bit of label tells updateWidgetIds it is resuming, so it restores those
        // fields instead of reading its null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateWidgetIds(null, null, null, null, this);
    }
}
