package app.ledger.ui;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Set;

import components.Components;
import app.finance.StatementRow;

public final class ItemRowsContent implements sb.h_2 {
    public final ArrayList items;
    public final c1.g1_2 selectedState;
    public final c1.g1_2 expandedState;
    public final Set selectedIds;
    public final DateTimeFormatter formatter;
    public final String filterText;

    public ItemRowsContent(ArrayList items, c1.g1_2 selectedState, c1.g1_2 expandedState, Set selectedIds,
            DateTimeFormatter formatter, String filterText) {
        this.items = items;
        this.selectedState = selectedState;
        this.expandedState = expandedState;
        this.selectedIds = selectedIds;
        this.formatter = formatter;
        this.filterText = filterText;
    }

    /**
     * Lazy-list item callback. index selects the row in items, so it must be below items.size().
     */
    @Override
    public final Object d(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        e0.c_2 scope = (e0.c_2) scopeObj;
        int index = ((Number) indexObj).intValue();
        c1.m_2 composer = (c1.m_2) composerObj;
        int changed = ((Number) changedObj).intValue();
        int dirty;
        // When the caller has not settled the scope bits (changed & 6 is 0), they are derived
        // here: 4 if scope reports changed, 2 if not. Bits 0x30 are treated the same way for
        // index, with 32 or 16.
        if ((changed & 6) == 0) {
            dirty = (((c1.l0_2) composer).g(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 0x30) == 0) {
            dirty |= ((c1.l0_2) composer).e(index) ? 32 : 16;
        }

        // 0x93 masks bits 1, 2, 16 and 128. Rendering is skipped only when dirty & 0x93 equals 146
        // (2|16|128), meaning scope and index unchanged and the low bit clear.
        boolean shouldRender = (dirty & 0x93) != 146;
        int skipBit = dirty & 1;
        c1.l0_2 composerImpl = (c1.l0_2) composer;
        if (composerImpl.T(skipBit, shouldRender)) {
            StatementRow item = (StatementRow) items.get(index);
            composerImpl.b0(-48694031);
            long amountMinor = item.amountMinor;
            // selectedState holds boxed Integer indexes, so a selected row shows its amount
            // negated. For example, 1250 becomes -1250.
            if (((Set) this.selectedState.getValue()).contains(Integer.valueOf(index))) {
                amountMinor = -amountMinor;
            }

            DateTimeFormatter formatter = this.formatter;
            String filterText = this.filterText;
            c1.g1_2 expandedState = this.expandedState;
            c1.g1_2 selectedState = this.selectedState;
            Set selectedIds = this.selectedIds;
            Components.SurfaceCard(null, 0L, 0L, 10, null,
                    m1.l_2.d(-990253821, new ItemRowCardContent(index, expandedState, selectedState, selectedIds, item,
                            formatter, amountMinor, filterText), composer),
                    composer, 199680, 23);
            composerImpl.q(false);
        } else {
            composerImpl.W();
        }

        return eb.a0_2.a;
    }

}
