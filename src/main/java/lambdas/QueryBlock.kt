package lambdas

import androidx.sqlite.SQLiteConnection
import app.ui.LedgerQueries

/**
 * LedgerQueries' query of [kind] on a connection (12 the budgets not deleted, 27 the holdings not deleted), its
 * rows typed as each caller reads them: a List<Nothing> stands for a list of any element type.
 */
class QueryBlock(kind: Int) : (SQLiteConnection) -> List<Nothing> {
    private val query = LedgerQueries(kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(connection: SQLiteConnection): List<Nothing> = query(connection) as List<Nothing>
}
