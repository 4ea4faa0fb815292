// Stand-in for a Google Mobile Ads SDK internal (Play services, served by no registry) that
// com/google/android/gms/internal/ads/oo0.java runs its tasks through: the serial task queue, with its
// executor (q), its waiting tasks (r) and the task running now (s).
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class uk0 {
    public Executor q;
    public final ArrayDeque<oo0> r = new ArrayDeque<>();
    public oo0 s;

    public uk0(Executor executor) {
        this.q = executor;
    }
}
