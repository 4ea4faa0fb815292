/*
 * Computes one display value of an optional account, chosen by mode, and returns it wrapped by
 * c1.s_2.v. Modes 1 to 3 return a text field, mode 0 the normalized account type, mode 4 the
 * formatted credit limit, and the default mode the exclude-from-stats flag. A null entry gives the
 * fallback: "CASH" for mode 0, an empty string for modes 1 to 4, and false for the default mode.
 */
package app.ledger.ui;

import app.finance.AccountTypes;
import app.finance.CurrencyFormatter;
import app.ledger.model.AccountEntity;
import java.text.DecimalFormatSymbols;
import java.util.List;

/**
 * Supplies a display value of the account as state, selected by mode.
 */
public final class TextSupplier implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final AccountEntity entry;

    public TextSupplier(final AccountEntity category, final int n) {
        this.mode = n;
        this.entry = category;
    }

    @Override public final Object invoke() {
        switch (this.mode) {
            case 0 -> {
                // With no account, "CASH" is used directly without normalization. Otherwise
                // getAccountType goes through AccountTypes.normalize.
                String accountType = "CASH";
                if (this.entry != null) {
                    List types = AccountTypes.TYPES;
                    accountType = AccountTypes.normalize(this.entry.getAccountType());
                }
                return c1.s_2.v(accountType);
            }
            case 1 -> {
                // A null entry or a null name both give an empty string, and modes 2 and 3 follow
                // the same pattern for their fields.
                String string = (this.entry != null) ? this.entry.getName() : null;
                if (string == null) {
                    string = "";
                }
                return c1.s_2.v(string);
            }
            case 2 -> {
                String string2 = (this.entry != null) ? this.entry.getInstitution() : null;
                if (string2 == null) {
                    string2 = "";
                }
                return c1.s_2.v(string2);
            }
            case 3 -> {
                String string3 = (this.entry != null) ? this.entry.getLastFour() : null;
                if (string3 == null) {
                    string3 = "";
                }
                return c1.s_2.v(string3);
            }
            case 4 -> {
                String string4 = null;
                if (this.entry != null) {
                    AccountEntity account = this.entry;
                    // Only a positive credit limit is shown.
                    if (account.getCreditLimitMinor() <= 0L) {
                        account = null;
                    }
                    if (account != null) {
                        DecimalFormatSymbols symbols = CurrencyFormatter.symbols;
                        String currencyCode = account.getCurrency();
                        // The limit is in minor units and is formatted with the account's own
                        // currency. A limit of 0 or less gives an empty string instead.
                        string4 = CurrencyFormatter.formatAmount(account.getCreditLimitMinor(), currencyCode);
                    }
                }
                if (string4 == null) {
                    string4 = "";
                }
                return c1.s_2.v(string4);
            }
            default -> {
                // A null entry reports false.
                boolean excludeFromStats = this.entry != null && this.entry.getExcludeFromStats();
                return c1.s_2.v(excludeFromStats);
            }
        }
    }
}
