package app.category;

import base.Unit;
import entities.TransactionEntity;
import functions.Function2;
import app.language.Strings;
import material.Texts;
import app.coroutine.Composer;
import app.coroutine.ComposerImpl;

/**
 * Text content for a transaction dialog. Variant 0 shows the amount label with the transaction
 * currency; any other variant shows the delete prompt with the merchant name.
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
                    int intValue = (Integer) o1;
                    boolean shouldRun = (intValue & 3) != 2;
                    int i = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(i, shouldRun)) {
                        // The currency fills the %s of the localized template. A null transaction
                        // throws here before anything is drawn.
                        Texts.text(Strings.localized("Amount (%s)", transaction.currency), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 0, 0, 262142);
                    } else {
                        // Skipped calls keep the text from the previous composition.
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    int intValue = (Integer) o1;
                    boolean shouldRun = (intValue & 3) != 2;
                    int i = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(i, shouldRun)) {
                        Texts.text(Strings.localized("Delete \"%s\"?", transaction.merchant), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 0, 0, 262142);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
