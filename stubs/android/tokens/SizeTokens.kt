package tokens

/** The minimum interactive component size (dp) under an invented name. */
object SizeTokens {
    @JvmField val minimum: Float = 48f
}
