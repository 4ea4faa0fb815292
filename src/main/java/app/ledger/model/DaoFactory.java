package app.ledger.model;

import com.raltezo.app.data.local.LedgerDatabase_Impl;

import functions.Action;

/**
 * Each invoke builds a new DAO on the same database; id picks which one.
 */
public final class DaoFactory implements Action {
    public final LedgerDatabase_Impl database;
    public final int id;

    public DaoFactory(LedgerDatabase_Impl ledgerDatabase_Impl, int i) {
        this.id = i;
        this.database = ledgerDatabase_Impl;
    }

    @Override // functions.Action
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return new AccountDao(this.database);
            case 1:
                return new AttachmentDao(this.database);
            case 2:
                return new SavingsGoalsDao(this.database);
            case 3:
                return new AccountDao2(this.database);
            case 4:
                return new ItemDao(this.database);
            case 5:
                return new PersonDao(this.database);
            case 6:
                return new NotesDao(this.database);
            case 7:
                return new CategoryDao(this.database);
            case 8:
                return new TransactionDao(this.database);
            case 9:
                return new BudgetDao(this.database);
            case 10:
                return new PlannedPaymentDao(this.database);
            case 11:
                return new HoldingDao(this.database);
            // Any id outside 0 to 11, negatives included, yields MagicRuleDao. Renumbering the
            // cases changes which DAO every existing id returns.
            default:
                return new MagicRuleDao(this.database);
        }
    }
}
