package app.lambda

/** Kind 23: a draw block that hands its DrawScope to [block] (app/ui/ActionLambda.kt case 2's onDrawBehind). */
class IndexedLambda(private val kind: Int, private val block: (Any?) -> Any?) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        block(scope)
    }
}
