package app.view

/** Holds the counter that decides whether a queued callback may run now (ActionLambda2 kind 2). */
interface ViewHolder {
    val counter: Any?
}
