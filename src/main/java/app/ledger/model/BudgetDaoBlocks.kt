package app.ledger.model

import androidx.sqlite.SQLiteConnection

/** BudgetDao's read by a built SQL text: the BoundQueryRunner of that [kind], its rows typed as the caller reads them. */
internal class SqlQueryBlock<R>(sql: String, args: List<String>, kind: Int) : (SQLiteConnection) -> R {
    private val query = BoundQueryRunner(sql, args, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(connection: SQLiteConnection): R = query(connection) as R
}

/** BudgetDao's write of one row by [id]; kind 1 deletes the budget. */
internal class IdStatementBlock(private val id: Long, private val kind: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) = when (kind) {
        1 -> connection.prepare("DELETE FROM budgets WHERE id = ?").use { it.bindLong(1, id); it.step(); Unit }
        else -> throw IllegalArgumentException("No statement of kind $kind")
    }
}
