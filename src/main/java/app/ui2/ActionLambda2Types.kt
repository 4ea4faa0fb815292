package app.ui2

/** A transaction id with the category picked for it (ActionLambda2 kind 23 builds the list). */
data class CategoryAmountPair(val transactionId: String, val categoryId: String)

/** The starting settings a launcher takes when none are given. */
class Defaults private constructor() {
    companion object {
        @JvmField
        val INSTANCE = Defaults()
    }
}

/** Work a store runs when asked (ActionLambda2 kind 0 launches it through CategoryMatcher). */
fun interface Store {
    suspend fun run()
}
