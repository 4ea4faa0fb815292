package app.activity

import androidx.compose.runtime.MutableState

/** A list of [Subscriber]s in [state], replaced as a whole under [lock] (ActionLambda2 kind 4 unsubscribes). */
class ChangeSource(@JvmField val lock: Any, @JvmField val state: MutableState<Any?>)

/** One entry of a [ChangeSource]'s or a dispatcher's subscriber list. */
interface Subscriber
