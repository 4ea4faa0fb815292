// Stand-in for a Google Mobile Ads SDK internal (Play services, served by no registry) that
// com/google/android/gms/internal/ads/oo0.java builds its tasks around: an ad request on its way to the engine.
package com.google.android.gms.internal.ads;

public final class zp {
}
