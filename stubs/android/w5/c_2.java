// Bridge for R8's name of androidx.sqlite's SQLiteStatement as `app/db/statement/SqlStatement.java` (the library's
// SupportSQLiteStatement) implements it: `j()` is R8's name of clearBindings.
package w5;

import androidx.sqlite.SQLiteStatement;

public interface c_2 extends SQLiteStatement {
    void j();

    @Override
    default void clearBindings() {
        j();
    }
}
