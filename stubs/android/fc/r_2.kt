package fc

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel

/** R8's `fc.r_2` ProducerScope and `fc.q_2` SendChannel of a callbackFlow; `j(element)` is `trySend(element)`. */
typealias r_2 = ProducerScope<Any?>
typealias q_2 = SendChannel<Any?>

fun SendChannel<Any?>.j(element: Any?) = trySend(element)
