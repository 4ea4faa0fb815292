// Stand-in for a Google Mobile Ads SDK internal (Play services, served by no registry) that
// com/google/android/gms/internal/ads/ll.java (the media engine's timeline) fills: a timeline window, with the
// index of its first period (k) and of its last period (l).
package com.google.android.gms.internal.ads;

public final class fl {
    public int k;
    public int l;
}
