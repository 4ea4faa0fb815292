package app.coroutine

/** The invented package's names of Compose runtime and JDK types: MutableState, State (BooleanState, ValueHolder), AtomicInteger, Function0. */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias State<T> = androidx.compose.runtime.State<T>
typealias BooleanState = androidx.compose.runtime.State<Any?>
typealias ValueHolder = androidx.compose.runtime.State<Any?>
typealias AtomicCounter = java.util.concurrent.atomic.AtomicInteger
typealias Callback = () -> Any?

typealias MutableValueState = androidx.compose.runtime.MutableState<Any?>
