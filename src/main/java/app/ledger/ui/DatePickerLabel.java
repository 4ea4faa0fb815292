/*
 * Renders a date label inside a composition. When invoked with a Composer and change flags, it
 * reads a millisecond timestamp from dateState, formats it with dateFormat and hands the text to
 * l8_2.b. When no timestamp is set, it uses a localized "Pick date" placeholder instead. Because
 * dateState is read during composition, a change to that state changes which text is produced.
 */
package app.ledger.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.language.Strings;
import app.layout.function.l8_2;

public final class DatePickerLabel implements Function2 {
    /**
     * Chooses the switch branch in invoke; both branches run the same steps, so every value of
     * kind yields the same label.
     */
    public final int kind;

    /**
     * Holds epoch milliseconds as a Long, or null while no date has been chosen; it is read on
     * every execution of invoke.
     */
    public final MutableState dateState;
    public final SimpleDateFormat dateFormat;

    public DatePickerLabel(MutableState dateState, SimpleDateFormat format, int kind) {
        this.kind = kind;
        this.dateState = dateState;
        this.dateFormat = format;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        switch (kind) {
            case 0:
                {
                    int changed = (Integer) changedObj;
                    // Rendering proceeds unless the two low flag bits equal exactly 2: changed = 2
                    // or 6 gives false, while changed = 0, 1 or 3 gives true; the result and bit 0
                    // go to shouldExecute.
                    boolean shouldRender = (changed & 3) != 2;
                    int skipBit = changed & 1;
                    if (composer.shouldExecute(shouldRender, skipBit)) {
                        Number value = (Long) dateState.getValue();
                        String text;
                        // A null timestamp and a null result from format both fall back to the
                        // localized placeholder, so text is never null when it reaches l8_2.b.
                        if (value != null) {
                            long longValue = value.longValue();
                            Date date = new Date(longValue);
                            text = dateFormat.format(date);
                            if (text == null) {
                                text = Strings.localize("Pick date");
                            }
                        } else {
                            text = Strings.localize("Pick date");
                        }
                        l8_2.b(text, null, 0L, cd.l_2.z(11), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                24576, 0, 262126);
                    } else {
                        // When shouldExecute declines, the previous output of this group is kept
                        // by skipping to its end.
                        composer.skipToGroupEnd();
                    }
                    return eb.a0_2.a;
                }
            default:
                {
                    int changed = (Integer) changedObj;
                    boolean shouldRender = (changed & 3) != 2;
                    int skipBit = changed & 1;
                    if (composer.shouldExecute(shouldRender, skipBit)) {
                        Number value = (Long) dateState.getValue();
                        String text;
                        if (value != null) {
                            long longValue = value.longValue();
                            Date date = new Date(longValue);
                            text = dateFormat.format(date);
                            if (text == null) {
                                text = Strings.localize("Pick date");
                            }
                        } else {
                            text = Strings.localize("Pick date");
                        }
                        l8_2.b(text, null, 0L, cd.l_2.z(11), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                24576, 0, 262126);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return eb.a0_2.a;
                }
        }
    }
}
