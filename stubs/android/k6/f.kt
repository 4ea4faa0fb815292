package k6

import androidx.work.Constraints

/**
 * WorkManager's Constraints under R8's name `f` (its constructor with the network request first, as a workspec row
 * holds them, is called through it); `a()` is its required network request (app/ui/SuspendTask.kt kind 20).
 */
typealias f = Constraints

fun Constraints.a(): android.net.NetworkRequest? = requiredNetworkRequest
