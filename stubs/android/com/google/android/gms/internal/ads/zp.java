// Stand-in for a Google Mobile Ads SDK internal (Play services, served by no registry): the engine's ad request on
// its way to the engine, as com/google/android/gms/internal/ads/oo0.java and app/core/BudgetProgress.kt (loadAd)
// build it. The SDK serves no ads here: D(callback) tells the callback that no ad could be had (code 3, no fill).
package com.google.android.gms.internal.ads;

import android.content.Context;

import adcallbacks.LoadCallback;

public final class zp {
    public final int p;
    public final Context q;
    public final Object r;

    public zp(int kind, Context context, Object requestParcel) {
        this.p = kind;
        this.q = context;
        this.r = requestParcel;
    }

    public void D(LoadCallback callback) {
        callback.onAdFailedToLoad(3, "No ad config.");
    }
}
