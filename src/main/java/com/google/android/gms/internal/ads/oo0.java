/*
 * AsyncTask base whose completion starts the next task waiting in a uk0 queue. After a run, the
 * result string reaches a, which clears the queue's current task in s, polls the next one from
 * deque r, records it in s and runs it on executor q.
 */
package com.google.android.gms.internal.ads;

import android.os.AsyncTask;

import java.util.ArrayDeque;
import java.util.concurrent.ThreadPoolExecutor;

public abstract class oo0 extends AsyncTask {
    public final zp b;
    public uk0 a;

    public oo0(zp request) {
        this.b = request;
    }

    public void a(String result) {
        uk0 queue = this.a;
        if (queue != null) {
            queue.s = null;
            oo0 next = (oo0) ((ArrayDeque) queue.r).poll();
            queue.s = next;
            // When the deque is empty, s stays null, so the queue has no current task.
            if (next != null) {
                next.executeOnExecutor((ThreadPoolExecutor) queue.q);
            }
        }
    }

    @Override
    public void onPostExecute(Object result) {
        a((String) result);
    }
}
