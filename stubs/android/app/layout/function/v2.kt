package app.layout.function

/**
 * R8's invented-package name `v2` for compose-runtime's ComposableLambda as the root shell (app/voice/ComposeContent.kt
 * kind 6) invokes it with one argument: `a(p1, composer, changed)` is m1's ComposableLambda.a.
 */
typealias v2 = androidx.compose.runtime.internal.ComposableLambda
