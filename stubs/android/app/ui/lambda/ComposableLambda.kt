package app.ui.lambda

/** The Compose runtime's ComposableLambda under the invented package app/category/ContentLambda5.kt imports it from. */
typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda
