package app.ui

/**
 * Invented names of a drag handler's types as app/ui/AsyncActionRunner.kt takes them
 * (`suspend CoroutineScope.(velocity: Float) -> Unit`, the held value handed on as it is).
 */
typealias HandlerScope = kotlinx.coroutines.CoroutineScope
typealias HandlerInput = Float
typealias HeldValue = Any?
