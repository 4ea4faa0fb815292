@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

package c1

import androidx.compose.runtime.internal.AwaiterQueue
import kotlin.coroutines.Continuation

/**
 * The Compose runtime's frame awaiter (BroadcastFrameClock's private FrameAwaiter, through its public base
 * AwaiterQueue.Awaiter) under R8's name `b_2`: `a` its continuation, `b` its onFrame, both private fields of the
 * awaiter, reached by reflection.
 */
typealias b_2 = AwaiterQueue.Awaiter

private fun AwaiterQueue.Awaiter.field(name: String): Any? =
    javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

@Suppress("UNCHECKED_CAST")
val AwaiterQueue.Awaiter.a: Continuation<Any?>? get() = field("continuation") as Continuation<Any?>?

@Suppress("UNCHECKED_CAST")
val AwaiterQueue.Awaiter.b: ((Long) -> Any?)? get() = field("onFrame") as ((Long) -> Any?)?
