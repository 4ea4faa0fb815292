package lambdas

import androidx.sqlite.SQLiteConnection
import app.ui.VaultQueryFunction

/** TransactionUpsert's lookup of one key: the VaultQueryFunction query of that kind, its result typed as the caller reads it. */
class KeyQueryBlock<R>(kind: Int, key: String) : (SQLiteConnection) -> R {
    private val query = VaultQueryFunction(kind, key)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(connection: SQLiteConnection): R = query(connection) as R
}
