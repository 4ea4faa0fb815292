// Stand-in for a Google Mobile Ads SDK internal (Play services, served by no registry) that
// com/google/android/gms/internal/ads/ll.java (the media engine's timeline) fills: a timeline period, with
// its uid (b), the index of the window it belongs to (c) and its duration in microseconds (d; Long.MIN_VALUE + 1
// when unknown).
package com.google.android.gms.internal.ads;

public final class uk {
    public Object b;
    public int c;
    public long d = -9223372036854775807L;
}
