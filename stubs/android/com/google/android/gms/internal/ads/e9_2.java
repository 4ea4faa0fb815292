// Stand-in for a Google Mobile Ads SDK internal (Play services, served by no registry) that
// com/google/android/gms/internal/ads/l11.java holds under this name: an engine object built with one int
// setting. The ads engine is not rebuilt, so this keeps only the setting it was built with.
package com.google.android.gms.internal.ads;

public final class e9_2 {
    public final int p;

    public e9_2(int setting) {
        this.p = setting;
    }
}
