package app.coroutine

/** The invented package's names for State (DerivedValue), MutableState (MutableValue) and CompositionContext (ParentContext). */
typealias DerivedValue<T> = androidx.compose.runtime.State<T>
typealias MutableValue<T> = androidx.compose.runtime.MutableState<T>
typealias ParentContext = androidx.compose.runtime.CompositionContext
