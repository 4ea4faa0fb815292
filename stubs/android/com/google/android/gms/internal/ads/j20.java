// Stand-in for a Google Mobile Ads SDK internal (Play services, served by no registry) that
// com/google/android/gms/internal/ads/o00.java hands its ad events to: an event sink whose A1 takes one
// event object.
package com.google.android.gms.internal.ads;

public interface j20 {
    void A1(Object event);
}
