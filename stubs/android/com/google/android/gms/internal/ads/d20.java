// Stand-in for a Google Mobile Ads SDK internal (Play services, served by no registry) that
// com/google/android/gms/internal/ads/o00.java sends: an ad event of one kind (1 loaded or failed, 3 clicked).
package com.google.android.gms.internal.ads;

public final class d20 {
    public final int p;

    public d20(int kind) {
        this.p = kind;
    }
}
