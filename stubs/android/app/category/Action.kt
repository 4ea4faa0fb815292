package app.category

/**
 * R8's names in app.category for Kotlin's function types (sb.a_2 and sb.d_2): `Action` is a
 * no-argument callback, `ActionCallback` a one-argument one.
 */
typealias Action = () -> Any?
typealias ActionCallback = (Any?) -> Any?
