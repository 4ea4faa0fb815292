package app.lambda

/** The invented package's name of the Compose runtime's ComposableLambda. */
typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda
