package androidx.lifecycle

/** R8's name of `Lifecycle.State`; `c` is a lifecycle's currentState. */
typealias p_2 = Lifecycle.State

val Lifecycle.c: Lifecycle.State get() = currentState
