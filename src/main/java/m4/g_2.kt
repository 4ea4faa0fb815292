package m4

import app.ledger.model.CategoryEntity

/** Kind 9: the quick-add form's categories keyed by id, as (id, category) pairs for `d8.a_2.j` (toMap). */
class g_2(private val kind: Int, private val items: List<*>) : Iterable<Pair<Any?, Any?>> {
    override fun iterator(): Iterator<Pair<Any?, Any?>> = items.map { (it as CategoryEntity).id to it }.iterator()
}
