// Stand-in for a Google Mobile Ads SDK internal (Play services, served by no registry) that
// com/google/android/gms/internal/ads/ll.java reads (its static a, value unused) so that it loads with ll:
// the media engine's shared utility holder. It holds nothing else here.
package com.google.android.gms.internal.ads;

public final class ki0 {
    public static int a = 0;
}
