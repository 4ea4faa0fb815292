/*
 * Supplies the per-row body of a lazy list. For each index it takes the StatementRow from items
 * and flips the sign of its minor-unit amount when the index is in the selectedState set. It then
 * wraps a TransactionTypeCard, built from that row and the shared states, in a CleanCard. Change
 * flags for the scope and the index are worked out before deciding whether the row can be skipped.
 */
package app.ledger.ui;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Set;

import app.ui.card.CleanCardKt;
import app.finance.StatementRow;

public final class ItemRowsContent implements kotlin.jvm.functions.Function4 {
    public final ArrayList items;
    public final androidx.compose.runtime.MutableState selectedState;
    public final androidx.compose.runtime.MutableState expandedState;
    public final Set selectedIds;
    public final DateTimeFormatter formatter;
    public final String filterText;

    public ItemRowsContent(ArrayList items, androidx.compose.runtime.MutableState selectedState, androidx.compose.runtime.MutableState expandedState, Set selectedIds,
            DateTimeFormatter formatter, String filterText) {
        this.items = items;
        this.selectedState = selectedState;
        this.expandedState = expandedState;
        this.selectedIds = selectedIds;
        this.formatter = formatter;
        this.filterText = filterText;
    }

    @Override
    public final Object invoke(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeObj;
        int index = ((Number) indexObj).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        int dirty;
        // When the caller left the scope bits (mask 6) unset, 4 marks a changed scope and 2 an
        // unchanged one; the index bits (mask 0x30) are filled the same way with 32 or 16.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }

        // 146 is 0x92: skipping is possible only when bit 128 came in from the caller and both
        // scope and index were unchanged; for example, changed = 128 gives dirty = 128|2|16 = 146.
        boolean shouldRender = (dirty & 0x93) != 146;
        int skipBit = dirty & 1;
        if (composer.shouldExecute(shouldRender, skipBit)) {
            // An index outside items throws IndexOutOfBoundsException from ArrayList.get.
            StatementRow item = (StatementRow) items.get(index);
            composer.startReplaceGroup(-48694031);
            long amountMinor = item.getAmountMinor();
            // Selection is keyed by list index, not by row id: an amount of 1500 at a selected
            // index becomes -1500 for display only, and the row object itself is not modified.
            if (((Set) this.selectedState.getValue()).contains(Integer.valueOf(index))) {
                amountMinor = -amountMinor;
            }

            DateTimeFormatter formatter = this.formatter;
            String filterText = this.filterText;
            androidx.compose.runtime.MutableState expandedState = this.expandedState;
            androidx.compose.runtime.MutableState selectedState = this.selectedState;
            Set selectedIds = this.selectedIds;
            CleanCardKt.CleanCard(null, 0L, 0L, 10, null,
                    m1.l_2.d(-990253821, new TransactionTypeCard(index, expandedState, selectedState, selectedIds, item,
                            formatter, amountMinor, filterText), composer),
                    composer, 199680, 23);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }

        return kotlin.Unit.INSTANCE;
    }

}
