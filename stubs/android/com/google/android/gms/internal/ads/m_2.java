// Stand-in for a Google Mobile Ads SDK internal (Play services, served by no registry) that
// app/activity/DispatchResultRunnable.java (default kind) reads the result sink of: a holder whose field c is the sink.
package com.google.android.gms.internal.ads;

public final class m_2 {
    public final Object c;

    public m_2(Object sink) {
        this.c = sink;
    }
}
