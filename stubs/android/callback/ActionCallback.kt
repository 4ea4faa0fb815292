package callback

/** The invented name of Kotlin's one-argument function type (`Function1<Any?, Any?>`). */
typealias ActionCallback = (Any?) -> Any?
