/*
 * Ad event listener that forwards selected events to j20 as d20 events. d0 and k2 share the r
 * flag, so only the first of them to run sends a d20 with code 1, and k2 also sets q. q1 sends a
 * d20 with code 3 on every call, and the other callbacks do nothing.
 */
package com.google.android.gms.internal.ads;

import adevents.AdEventListener;

import java.util.concurrent.atomic.AtomicBoolean;

public final class o00 implements AdEventListener {
    public final j20 p;
    public final AtomicBoolean q = new AtomicBoolean(false);
    public final AtomicBoolean r = new AtomicBoolean(false);

    public o00(j20 p) {
        this.p = p;
    }

    @Override
    public final void U() {
    }

    @Override
    public final void V() {
    }

    @Override
    public final void d0() {
        boolean alreadySignalled;
        AtomicBoolean signalled = this.r;
        alreadySignalled = signalled.get();
        if (alreadySignalled) {
            return;
        }
        signalled.set(true);
        d20 event = new d20(1);
        this.p.A1(event);
    }

    @Override
    public final void k2(int reason) {
        AtomicBoolean failed;
        boolean alreadySignalled;
        failed = this.q;
        // q is set even when the code-1 event was already sent by d0.
        failed.set(true);
        alreadySignalled = this.r.get();
        if (alreadySignalled) {
            return;
        }
        this.r.set(true);
        d20 event = new d20(1);
        this.p.A1(event);
    }

    @Override
    public final void q1() {
        d20 event = new d20(3);
        this.p.A1(event);
    }

    @Override
    public final void z1() {
    }
}
