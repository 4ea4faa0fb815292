// Stand-in for the Google Mobile Ads SDK entry point (com.google.android.gms.ads.MobileAds), which no
// registry serves here. Only the member the app calls. It starts nothing and loads no ads: an
// initialisation completes on the main thread with no ad adapters, so no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private static final InitializationStatus NO_ADAPTERS = new InitializationStatus() {};

    private MobileAds() {}

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(NO_ADAPTERS));
        }
    }
}
