package app.coroutine

/** What a copied ScatterSet.forEach (ActionLambda2 kind 3) hands each occupied slot's element to. */
fun interface SlotVisitor {
    fun visit(element: Any?)
}
