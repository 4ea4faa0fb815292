// Stand-in for the Google Mobile Ads SDK's initialisation status (see MobileAds in stubs/android);
// the app reads none of its members.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
