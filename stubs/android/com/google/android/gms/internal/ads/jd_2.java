// Stand-in for a Google Mobile Ads SDK internal (Play services, served by no registry) that
// app/ads/parcel/AppEventParcel.java reads (its static q, value unused) before it wraps a listener binder:
// the binder base of the engine's AIDL interfaces. Reading q loads the class; it holds nothing else here.
package com.google.android.gms.internal.ads;

public abstract class jd_2 {
    public static int q = 0;
}
