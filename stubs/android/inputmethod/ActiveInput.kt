package inputmethod

/** The input a session has activated in its slot (app/background/tasks/BackgroundTaskContinuation.kt body 29). */
class ActiveInput(val slot: session.InputSlot, val target: session.InputTarget)
