// Stand-in for a Google Mobile Ads SDK internal (Play services, served by no registry) that
// app/ads/parcel/RequestOptions.java keeps as its listener: the engine's request-options listener.
package com.google.android.gms.internal.ads;

public interface v3_2 {
}
