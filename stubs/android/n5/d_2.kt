@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package n5

import androidx.room.ExperimentalRoomApi
import androidx.room.IMultiInstanceInvalidationCallback
import androidx.room.MultiInstanceInvalidationService

/**
 * R8's names for Room's multi-instance invalidation pieces, as `n5/j_2.kt` (the service's callback list) uses them:
 * `d_2` the invalidation callback interface, `q` the service's client-name map (Room-internal `clientNames`).
 */
typealias d_2 = IMultiInstanceInvalidationCallback

@OptIn(ExperimentalRoomApi::class)
val MultiInstanceInvalidationService.q: MutableMap<Int, String> get() = clientNames
