@file:Suppress("OPT_IN_USAGE_ERROR")

package hc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.internal.ChannelFlow

/** kotlinx.coroutines' ChannelFlow under R8's name `e`; `g(scope)` is its produceImpl (app/ui/SuspendTask.kt kind 7). */
typealias e = ChannelFlow<Any?>

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
fun ChannelFlow<Any?>.g(scope: CoroutineScope) = produceImpl(scope)
