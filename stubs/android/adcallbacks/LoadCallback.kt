package adcallbacks

/**
 * Stand-in for the Google Mobile Ads SDK's AdLoadCallback (served by no registry), as `app/core/BudgetProgress.kt`'s
 * `loadAd` hands it on: told of a loaded ad or of a failure (an error code and message).
 */
abstract class LoadCallback {
    open fun onAdLoaded(ad: Any?) {}

    open fun onAdFailedToLoad(code: Int, message: String) {}
}
