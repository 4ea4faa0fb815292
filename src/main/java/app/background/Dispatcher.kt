package app.background

import app.activity.Subscriber

/** Holds subscribers; [remove] takes one out (ActionLambda2 kind 5). */
interface Dispatcher {
    fun remove(subscriber: Subscriber, flag: Boolean)
}
