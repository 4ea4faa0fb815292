// Stand-in for the Google Mobile Ads SDK's AdMob mediation adapter (served by no registry): app/core/BudgetProgress.kt
// keys a request's network extras by its class name.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
