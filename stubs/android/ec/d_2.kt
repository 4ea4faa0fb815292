@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package ec

import android.os.Handler
import kotlinx.coroutines.android.HandlerContext

/** Bridge for kotlinx-coroutines-android's `HandlerContext` (`ec.d_2`): `r` is its private handler. */
typealias d_2 = HandlerContext

val HandlerContext.r: Handler
    get() = HandlerContext::class.java.getDeclaredField("handler").apply { isAccessible = true }.get(this) as Handler
