package app.raltezo.ui

/**
 * Hands [value] on as [T] without a checked cast. A Kotlin `as` to a @Composable function type of
 * arity other than 2 (e.g. `@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit`) is checked
 * against the type before the Compose compiler adds the composer parameters, so it throws
 * ClassCastException on the very lambdas it is meant for; the erased cast here lets them through.
 */
@Suppress("UNCHECKED_CAST")
fun <T> uncheckedCast(value: Any?): T = value as T
