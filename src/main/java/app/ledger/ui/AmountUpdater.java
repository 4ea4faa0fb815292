/*
 * Converts an amount by dividing it by a rate and writes the resulting text into output when
 * invoked. The field mode records which constructor ran. The String constructor sets mode 0: the
 * converted amount is added to the number held in source. The SavingsGoalEntity constructor sets
 * mode 1: the converted amount is written on its own, and the goal's currency chooses the format.
 */
package app.ledger.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

import java.util.Arrays;
import java.util.Locale;
import app.ledger.model.SavingsGoalEntity;

public final class AmountUpdater implements Function0 {

    public final int mode;
    public final long amount;
    public final double rate;
    public final Object source;
    public final MutableState output;

    public AmountUpdater(long amount, double rate, String source, MutableState output) {
        this.mode = 0;
        this.amount = amount;
        this.rate = rate;
        this.source = source;
        this.output = output;
    }

    @Override
    public final Object invoke() {
        if (this.mode != 0) {
            SavingsGoalEntity goal = (SavingsGoalEntity) this.source;
            double dOutPrincipal = this.amount / this.rate;
            // Example: amount 1050 and rate 100 give 10.5, written as "10.50". When the check
            // against "JPY" passes, "1050" is written, because the undivided amount is used.
            // Locale.US keeps the dot as the separator.
            String var = ac.w_2.Y(goal.getCurrency(), "JPY", true) ? String.valueOf(this.amount) : String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(dOutPrincipal)}, 1));
            this.output.setValue(var);
            return eb.a0_2.a;
        }

        String inner = (String) this.source;
        double amountD = this.amount / this.rate;
        // source must parse as a double, or Double.parseDouble throws NumberFormatException.
        double sum = Double.parseDouble(inner) + amountD;
        String format;
        // Whole sums drop the decimals. Example: "10" plus 200 / 100 gives "12", while "10" plus
        // 250 / 100 gives "12.50".
        if (sum % 1.0 == 0.0) {
            format = String.valueOf((long) sum);
        } else {
            Object[] args = {sum};
            format = String.format(Locale.US, "%.2f", args);
        }
        this.output.setValue(format);
        return eb.a0_2.a;
    }

    public AmountUpdater(SavingsGoalEntity goal, long totalAmount, double exchangeRate, MutableState mutableState) {
        this.mode = 1;
        this.source = goal;
        this.amount = totalAmount;
        this.rate = exchangeRate;
        this.output = mutableState;
    }
}
