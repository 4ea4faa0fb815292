package app.runtime

/** Invented name of the Compose runtime's ComposableLambda. */
typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda
