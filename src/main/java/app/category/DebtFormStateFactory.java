/*
 * Supplies a starting value for a debt form from an existing DebtEntity: variant 0 formats the
 * stored total amount in minor units with CurrencyFormatter, always using the currency code "INR",
 * and any other variant takes the person's name. Either result is passed to c1.s_2.v and returned.
 */
package app.category;

import app.finance.CurrencyFormatter;
import app.ledger.model.DebtEntity;

import java.text.DecimalFormatSymbols;
import kotlin.jvm.functions.Function0;

/** Creates the initial form state for a field of an existing debt. */
public final class DebtFormStateFactory implements Function0 {
    public final int variant;
    public final DebtEntity existingSnapshot;

    public DebtFormStateFactory(DebtEntity existingSnapshot, int variant) {
        this.variant = variant;
        this.existingSnapshot = existingSnapshot;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        DebtEntity existingSnapshot = this.existingSnapshot;
        switch (variant) {
            case 0: {
                DecimalFormatSymbols symbols = CurrencyFormatter.INSTANCE.getDecimalSymbols();
                return c1.s_2.v(CurrencyFormatter.INSTANCE.formatAmount(existingSnapshot.getTotalAmountMinor(), "INR"));
            }
            default:
                return c1.s_2.v(existingSnapshot.getPersonName());
        }
    }
}
