/*
 * Decides whether ads may load: it needs a validated internet connection, an Activity reachable
 * from the context, and a true result from AppStartupCoroutine on the main thread. Ads SDK startup
 * then runs under a mutex, and the volatile ready flag, which AdsStartupJob variant 1 sets on
 * success, lets later calls return early.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.work.AppStartupCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object AdsGate {
    @Volatile
    var ready = false

    private val mutex = Mutex()

    suspend fun isAdsAllowed(context: Context): Boolean {
        if (!hasNetwork(context)) {
            return false
        }
        if (ready) {
            return true
        }

        val activity = findActivity(context) ?: return false
        val consentGiven = withContext(Dispatchers.Main) {
            AppStartupCoroutine(activity, 4).run()
        } as Boolean
        if (!consentGiven) {
            return false
        }

        if (ready) {
            return true
        }

        return mutex.withLock {
            // Rechecked under the lock, since a caller that waited may find the network gone or
            // ready already set by the previous holder.
            if (!hasNetwork(context)) {
                return false
            }
            if (ready) {
                return true
            }
            withContext(Dispatchers.Main) { AdsStartupJob(1, context).run() } as Boolean
        }
    }

    private fun hasNetwork(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network) ?: return false
        // Requires validation too, not just an internet capability.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    private fun findActivity(context: Context): Activity? {
        var current: Context? = context
        while (current != null) {
            if (current is Activity) {
                return current
            }
            // Unwraps ContextWrapper layers; a context that is not a wrapper ends the walk with
            // null.
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }
}
