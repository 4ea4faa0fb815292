package app.db.statement;

import w5.c_2;
import x5.a_2;

public abstract class SqlStatement implements c_2 {
    public final a_2 connection;
    public final String sql;
    public boolean closed;

    public SqlStatement(a_2 connection, String sql) {
        this.connection = connection;
        this.sql = sql;
    }

    /**
     * Once closed is set, j() and reset() always throw here and never go on to their own work.
     */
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
