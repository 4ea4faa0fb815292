package app.lambda

/** A row's selection click (app/layout/DispatchLambda.kt kind 10, kind 29 here): [onSelect] with the row's [key]. */
class SelectionLambda(private val kind: Int, private val onSelect: (Any?) -> Unit, private val key: Any?) : () -> Unit {
    override fun invoke() = onSelect(key)
}
