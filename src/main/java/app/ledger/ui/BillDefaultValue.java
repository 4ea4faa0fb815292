/*
 * Produces the starting value for one field of a bill reminder form, picked by variant: kind,
 * note, formatted amount, title, due time, repeat rule, account id or days-before count. Each
 * branch reads that field from the ReminderEntity when one was given and falls back to a fixed
 * default when it is null, then passes the result to c1.s_2.v and returns what that call gives
 * back.
 */
package app.ledger.ui;

import java.text.DecimalFormatSymbols;

import app.finance.CurrencyFormatter;
import app.ledger.model.ReminderEntity;
import kotlin.jvm.functions.Function0;

public final class BillDefaultValue implements Function0 {
    /**
     * 0 through 6 pick specific fields; any other value, negatives included, takes the days-before
     * branch.
     */
    public final int variant;
    public final ReminderEntity reminder;

    public BillDefaultValue(ReminderEntity reminderEntity, int i) {
        this.variant = i;
        this.reminder = reminderEntity;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        String empty = "";
        String str = null;
        ReminderEntity reminderEntity = this.reminder;
        switch (variant) {
            case 0:
                {
                    String type;
                    // Falls back to "BILL" both when there is no reminder and when the reminder's
                    // kind is null.
                    if (reminderEntity == null || (type = reminderEntity.getKind()) == null) {
                        type = "BILL";
                    }
                    return c1.s_2.v(type);
                }
            case 1:
                if (reminderEntity != null) {
                    str = reminderEntity.getNote();
                }
                return c1.s_2.v(str != null ? str : empty);
            case 2:
                if (reminderEntity != null) {
                    // Only a positive amount is formatted. With amountMinor 0 or -250 the entity
                    // is dropped, so the branch yields the empty string, just as it does with no
                    // reminder.
                    if (reminderEntity.getAmountMinor() <= 0L) {
                        reminderEntity = null;
                    }
                    if (reminderEntity != null) {
                        DecimalFormatSymbols symbols = CurrencyFormatter.symbols;
                        str = CurrencyFormatter.formatAmount(reminderEntity.getAmountMinor(), reminderEntity.getCurrency());
                    }
                }
                return c1.s_2.v(str != null ? str : empty);
            case 3:
                if (reminderEntity != null) {
                    str = reminderEntity.getTitle();
                }
                return c1.s_2.v(str != null ? str : empty);
            case 4:
                // Defaults to one week from now.
                return c1.s_2.v(reminderEntity != null ? reminderEntity.getDueAtEpochMs() : System.currentTimeMillis() + 604800000L);
            case 5:
                {
                    String frequency;
                    if (reminderEntity == null || (frequency = reminderEntity.getRepeat()) == null) {
                        frequency = "MONTHLY";
                    }
                    return c1.s_2.v(frequency);
                }
            case 6:
                // With no reminder this passes null, because str has not been assigned on this
                // path.
                return c1.s_2.v(reminderEntity != null ? reminderEntity.getAccountId() : str);
            default:
                // Falls back to 3 when there is no reminder.
                return c1.s_2.v(reminderEntity != null ? reminderEntity.getRemindDaysBefore() : 3);
        }
    }
}
