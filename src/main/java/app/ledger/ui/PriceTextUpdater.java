/*
 * Turns the captured debt's total, held in minor units, into text and writes it into the output
 * state. Kind 0 uses half the total and any other kind uses the full total. JPY amounts are
 * written as the plain integer. Other currencies are divided by the captured rate and printed with
 * two decimals.
 */
package app.ledger.ui;

import androidx.compose.runtime.MutableState;
import app.ledger.model.DebtEntity;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import java.util.Locale;

public final class PriceTextUpdater implements Function0 {
    public final int kind;
    public final DebtEntity item;
    public final MutableState output;
    public final double rate;

    public PriceTextUpdater(DebtEntity debtEntity, double rate, MutableState mutableState, int kind) {
        this.kind = kind;
        this.item = debtEntity;
        this.rate = rate;
        this.output = mutableState;
    }

    @Override
    public final Object invoke() {
        String currencyText;
        switch (this.kind) {
            case 0:
                DebtEntity debtEntity = this.item;
                // half of the amount, but never less than 1
                long halfAmount = debtEntity.getTotalAmountMinor() / 2;
                long localAmount = halfAmount >= 1 ? halfAmount : 1L;
                // JPY amounts are shown as whole numbers, others are divided by the rate with two decimals
                if (StringsKt.equals(debtEntity.getCurrency(), "JPY", true)) {
                    currencyText = String.valueOf(localAmount);
                } else {
                    // Locale.US keeps the dot as the decimal separator whatever the device locale
                    // is. For example, 500 with a rate of 100 prints "5.00", and a rate of 0
                    // prints "Infinity".
                    currencyText =
                            String.format(Locale.US, "%.2f", new Object[]{Double.valueOf(((double) localAmount) / this.rate)});
                }
                this.output.setValue(currencyText);
                break;
            default:
                DebtEntity fullEntity = this.item;
                String stringRes = fullEntity.getCurrency();
                long fullAmount = fullEntity.getTotalAmountMinor();
                // The currency comparison ignores case, so "jpy" also skips the division by the
                // rate.
                if (StringsKt.equals(stringRes, "JPY", true)) {
                    currencyText = String.valueOf(fullAmount);
                } else {
                    currencyText = String.format(Locale.US, "%.2f",
                            new Object[]{Double.valueOf(((double) fullAmount) / this.rate)});
                }
                this.output.setValue(currencyText);
                break;
        }
        return Unit.INSTANCE;
    }
}
