package room.migration

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import app.db.statement.a_2
import app.db.statement.*

/**
 * Defines a migration between two schema versions.
 */
public abstract class Migration(
    @JvmField
    public val startVersion: Int,
    @JvmField
    public val endVersion: Int
) {

    /**
     * Should run the necessary migrations.
     *
     * @param connection The connection to migrate.
     */
    public open fun migrate(connection: SQLiteConnection) {
        // Only a_2 connections forward their p to the other overload; any other connection fails
        // unless a subclass overrides this method.
        if (connection is a_2) {
            migrate(connection.p)
        } else {
            throw NotImplementedError("Migration functionality with a provided SQLiteDriver requires " +
                "overriding the migrate(SQLiteConnection) function.")
        }
    }

    /**
     * Should run the necessary migrations.
     *
     * @param db The database instance.
     */
    public open fun migrate(db: SupportSQLiteDatabase) {
        // Reached when neither overload is overridden.
        throw NotImplementedError(
            "Migration functionality with a SupportSQLiteDatabase (without a provided " +
                "SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function."
        )
    }
}
