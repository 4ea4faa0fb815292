package app.ranges

/** R8's name for Kotlin's IntRange (app/ui/StateActionLambda.kt kind 2). */
typealias IndexRange = IntRange
