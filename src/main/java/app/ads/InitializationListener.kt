package app.ads

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes AdsStartupJob's wait with true once the ads SDK reports its initialisation complete.
 * isActive guards against resuming after a timeout cancelled the wait or after a failure resumed it.
 */
internal class InitializationListener(
    private val cont: CancellableContinuation<Boolean>,
) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        if (cont.isActive) cont.resume(true)
    }
}
