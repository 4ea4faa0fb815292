/*
 * Abstract base for statements tied to one SupportSQLiteDatabase and one SQL string. j and reset
 * do nothing beyond checkOpen, which throws once the closed flag is set. Subclasses that override
 * them keep that guard only by calling super.
 */
package app.db.statement;

import w5.c_2;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class SqlStatement implements c_2 {
    public final SupportSQLiteDatabase connection;
    public final String sql;
    public boolean closed;

    public SqlStatement(SupportSQLiteDatabase connection, String sql) {
        this.connection = connection;
        this.sql = sql;
    }

    public final void checkOpen() {
        if (this.closed) {
            f8.f.i0(21, "statement is closed");
            throw null;
        }
    }

    @Override
    public void j() {
        checkOpen();
    }

    @Override
    public void reset() {
        checkOpen();
    }
}
