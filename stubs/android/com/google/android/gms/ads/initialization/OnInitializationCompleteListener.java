// Stand-in for the Google Mobile Ads SDK listener of the same name (see MobileAds in stubs/android).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
