// Stand-in for a Google Mobile Ads SDK internal (Play services, served by no registry) that
// com/google/android/gms/internal/ads/ll.java keeps as its static a: the empty timeline, with no windows and
// no periods.
package com.google.android.gms.internal.ads;

public final class mk extends ll {
    @Override
    public int a(Object uid) {
        return -1;
    }

    @Override
    public uk d(int periodIndex, uk period, boolean setIds) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int b() {
        return 0;
    }

    @Override
    public Object f(int periodIndex) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int c() {
        return 0;
    }

    @Override
    public fl e(int windowIndex, fl window, long offset) {
        throw new IndexOutOfBoundsException();
    }
}
