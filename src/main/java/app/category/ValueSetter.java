/*
 * A zero-argument callback that stores one account choice into a MutableState. Variants 3 to 6
 * store the AccountEntity itself; every other variant, including 0 to 2, 7 to 16 and any unmatched
 * value, stores the result of account.getId().
 */
package app.category;

import app.ledger.model.AccountEntity;

/** Writes the account, or its id, into the given state. */
public final class ValueSetter implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final AccountEntity account;
    /**
     * Depending on the variant, this state receives either an AccountEntity or an id, so code
     * reading it must expect the kind that the chosen variant writes.
     */
    public final androidx.compose.runtime.MutableState state;

    public ValueSetter(AccountEntity account, androidx.compose.runtime.MutableState state, int variant) {
        this.variant = variant;
        this.account = account;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // getId is called when invoke runs, not at construction, so the stored id is
                // whatever the entity reports at that moment.
                this.state.setValue(this.account.getId());
                break;
            case 1:
                this.state.setValue(this.account.getId());
                break;
            case 2:
                this.state.setValue(this.account.getId());
                break;
            case 3: {
                AccountEntity accountEntity = this.account;
                // Stores the entity object itself rather than its id, so readers of the state get
                // every field of the account.
                this.state.setValue(accountEntity);
                break;
            }
            case 4: {
                AccountEntity accountEntity = this.account;
                this.state.setValue(accountEntity);
                break;
            }
            case 5: {
                AccountEntity accountEntity = this.account;
                this.state.setValue(accountEntity);
                break;
            }
            case 6: {
                AccountEntity accountEntity = this.account;
                this.state.setValue(accountEntity);
                break;
            }
            case 7:
                this.state.setValue(this.account.getId());
                break;
            case 8:
                this.state.setValue(this.account.getId());
                break;
            case 9:
                this.state.setValue(this.account.getId());
                break;
            case 10:
                this.state.setValue(this.account.getId());
                break;
            case 11:
                this.state.setValue(this.account.getId());
                break;
            case 12:
                this.state.setValue(this.account.getId());
                break;
            case 13:
                this.state.setValue(this.account.getId());
                break;
            case 14:
                this.state.setValue(this.account.getId());
                break;
            case 15:
                this.state.setValue(this.account.getId());
                break;
            case 16:
                this.state.setValue(this.account.getId());
                break;
            // Catches any variant above 16 or below 0, and it too stores the id.
            default:
                this.state.setValue(this.account.getId());
                break;
        }
        // The same kotlin.Unit.INSTANCE is returned whatever the variant.
        return kotlin.Unit.INSTANCE;
    }
}
