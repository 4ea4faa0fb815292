/*
 * Callback list for the invalidation service. When a callback dies, its cookie, cast to Int, is
 * passed to remove on the service's q.
 */
@file:OptIn(androidx.room.ExperimentalRoomApi::class)
package n5

import android.os.RemoteCallbackList
import androidx.room.MultiInstanceInvalidationService

class j_2(val a: MultiInstanceInvalidationService) : RemoteCallbackList<d_2>() {
    override fun onCallbackDied(callback: d_2, cookie: Any) {
        a.q.remove(cookie as Int)
    }
}
