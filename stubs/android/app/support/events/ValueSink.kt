// Stands in for: the library value sink an R8-merged lambda offers a value to (kind 15 of
// app/ledger/ui/LambdaDispatcher.kt); no class of this build's libraries matches it, so it is kotlinx.coroutines'
// MutableSharedFlow and `offer` is its non-suspending tryEmit.
package app.support.events

import kotlinx.coroutines.flow.MutableSharedFlow

typealias ValueSink = MutableSharedFlow<Any?>

fun MutableSharedFlow<Any?>.offer(value: Any?): Boolean = tryEmit(value)
