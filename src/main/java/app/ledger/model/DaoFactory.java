/*
 * Acts as a no-argument function that builds one data access object around a LedgerDatabase_Impl,
 * chosen by the id fixed at construction. Each invoke constructs a new object over the same
 * database, so a caller that needs a single shared instance must keep the first result itself.
 */
package app.ledger.model;

import com.raltezo.app.data.local.LedgerDatabase_Impl;

import kotlin.jvm.functions.Function0;

import storage.AccountDao_Impl;
import storage.AttachmentDao_Impl;
import storage.CategoryDao_Impl;
import storage.HoldingDao_Impl;
import storage.MagicRuleDao_Impl;
import storage.NotesDao_Impl;
import storage.PersonDao_Impl;
import storage.PlannedPaymentDao_Impl;
import storage.TransactionDao_Impl;

public final class DaoFactory implements Function0<Object> {
    public final LedgerDatabase_Impl database;
    public final int id;

    public DaoFactory(LedgerDatabase_Impl ledgerDatabase_Impl, int i) {
        this.id = i;
        this.database = ledgerDatabase_Impl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 11 each select one DAO; for example, 3 gives an AccountDao2. Any other id,
        // whether negative or 12 and above, falls through to MagicRuleDao_Impl.
        switch (this.id) {
            case 0:
                return new AccountDao_Impl(this.database);
            case 1:
                return new AttachmentDao_Impl(this.database);
            case 2:
                return new SavingsGoalsDao(this.database);
            case 3:
                return new AccountDao2(this.database);
            case 4:
                return new ItemDao(this.database);
            case 5:
                return new PersonDao_Impl(this.database);
            case 6:
                return new NotesDao_Impl(this.database);
            case 7:
                return new CategoryDao_Impl(this.database);
            case 8:
                return new TransactionDao_Impl(this.database);
            case 9:
                return new BudgetDao(this.database);
            case 10:
                return new PlannedPaymentDao_Impl(this.database);
            case 11:
                return new HoldingDao_Impl(this.database);
            default:
                return new MagicRuleDao_Impl(this.database);
        }
    }
}
