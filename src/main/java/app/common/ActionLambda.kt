package app.common

/**
 * Click action of a list's "none" row (TransactionScreenLambda kind 0), R8 group kind 11: the row's own
 * choice ([first], clearing the selection) runs, then the list's item action ([second]).
 */
class ActionLambda(val kind: Int, val first: Function0<*>, val second: Function0<*>) : () -> Any? {
    override fun invoke(): Any? {
        first()
        second()
        return Unit
    }
}
