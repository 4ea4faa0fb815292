/*
 * Composes a single text line for a transaction. Variant 0 shows an amount label that includes the
 * transaction's currency. Any other variant shows a delete prompt that includes its merchant.
 */
package app.category;

import kotlin.Unit;
import app.ledger.model.TransactionEntity;
import kotlin.jvm.functions.Function2;
import app.language.Strings;
import material.Texts;
import androidx.compose.runtime.Composer;

/**
 * variant picks which text is shown, and transaction supplies the value formatted into it.
 */
public final class ConfirmTextLambda implements Function2 {
    public final int variant;
    public final TransactionEntity transaction;

    public ConfirmTextLambda(TransactionEntity transaction, int variant) {
        this.variant = variant;
        this.transaction = transaction;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        Composer composer = (Composer) o;
        switch (variant) {
            case 0:
                {
                    // The same skip test as any composable body: a flag value of 2 lets the
                    // composer skip, and 0, 1 or 3 make it run.
                    int intValue = (Integer) o1;
                    boolean shouldRun = (intValue & 3) != 2;
                    int i = intValue & 1;
                    if (composer.shouldExecute(shouldRun, i)) {
                        // The currency is substituted for %s in the localized template. All other
                        // text arguments are left as zero or null, with the trailing mask 262142.
                        Texts.text(Strings.localized("Amount (%s)", transaction.getCurrency()), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 0, 0, 262142);
                    } else {
                        // Skipping keeps the previously composed text.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    int intValue = (Integer) o1;
                    boolean shouldRun = (intValue & 3) != 2;
                    int i = intValue & 1;
                    if (composer.shouldExecute(shouldRun, i)) {
                        // The merchant is substituted for %s, so the prompt names the transaction
                        // being deleted.
                        Texts.text(Strings.localized("Delete \"%s\"?", transaction.getMerchant()), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
