package eb.raw

/**
 * R8's Pair name (`eb.j_2`, see `eb/a0_2.kt`) written without type arguments, as app/ledger/ui/ExpenseListContent.kt
 * writes it: a file importing this object (`import eb.raw.eb`) reads `eb.j_2` as `Pair<*, *>`.
 */
object eb {
    typealias j_2 = Pair<*, *>
}
