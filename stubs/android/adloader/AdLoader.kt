package adloader

import android.content.Context
import android.os.Bundle
import androidx.concurrent.futures.ResolvableFuture

/**
 * Stand-ins for the Google Mobile Ads SDK's ad manager client and loaded ad (served by no registry), as
 * `app/core/BudgetProgress.kt` (the banner request, kind 0 of `a_6`) uses them. The SDK serves no ads here: a
 * banner request's future fails with "No ad config.".
 */
class LoadedAd

class AdManagerClient(@JvmField val adUnitContext: Context) {
    class AdTask {
        private val result: ResolvableFuture<Any?> = ResolvableFuture.create<Any?>().apply {
            setException(IllegalStateException("No ad config."))
        }

        fun future(): Any = result
    }

    class BannerRequest(@JvmField val task: AdTask)

    fun createBanner(
        context: Context,
        size: Any?,
        format: String,
        adUnitId: String?,
        adString: String?,
        flags: Int,
        listener: Any?,
        extras: Bundle,
        options: Any?,
    ): BannerRequest = BannerRequest(AdTask())
}
