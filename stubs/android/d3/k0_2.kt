package d3

/**
 * R8's `d3.k0_2`, a compose-ui-text holder not identified here, as app/ledger/ui/SetIntValueAction.java (mode 1)
 * reads it: `b.d(value)` hands an index on and answers the call's result.
 */
class k0_2(@JvmField val b: Setter) {
    fun interface Setter {
        fun d(value: Int): Any?
    }
}
