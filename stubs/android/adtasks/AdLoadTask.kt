package adtasks

import adcallbacks.LoadCallback
import adrequest.AdRequestWrapper
import android.content.Context
import com.google.android.gms.internal.ads.zp

/**
 * Stand-in for the Google Mobile Ads SDK's background load task (served by no registry), as `app/core/BudgetProgress.kt`
 * posts it to the background executor: it starts the same engine load (`zp`) there.
 */
class AdLoadTask(
    private val context: Context,
    private val request: AdRequestWrapper,
    private val callback: LoadCallback,
    private val kind: Int,
) : Runnable {
    override fun run() {
        zp(0, context, request.requestParcel).D(callback)
    }
}
