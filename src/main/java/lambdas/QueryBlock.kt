package lambdas

import androidx.sqlite.SQLiteConnection
import app.ledger.model.BoundQueryRunner

/** A Room query run on a connection, picked by kind; 27 reads the holdings not deleted. */
class QueryBlock(private val kind: Int) : (SQLiteConnection) -> List<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(connection: SQLiteConnection): List<Any?> = when (kind) {
        27 -> BoundQueryRunner("SELECT * FROM holdings WHERE deletedAtEpochMs IS NULL", emptyList(), 6).invoke(connection) as List<Any?>
        else -> throw IllegalArgumentException("No query of kind $kind")
    }
}
