/*
 * Static helpers that find the item index, or the grid row or column, just outside the visible
 * window of a measured lazy grid or list. Forward goes one past the item fb.l_2.A0 picks from the
 * visible items, and backward goes one before the item fb.l_2.s0 picks. The instance fields are
 * not read by these helpers.
 */
package app.lazy;

import java.util.List;

import androidx.compose.foundation.gestures.Orientation;

public final class LazyItemMath {
    public int count;
    public boolean flag;
    public int total;
    public float amount;
    public Object value;

    public static int adjacentIndex(androidx.compose.foundation.lazy.grid.LazyGridMeasureResult items, boolean forward) {
        // Adds or subtracts 1 with no clamping. The result can therefore be -1 going backward from
        // index 0, or equal to the item count going forward.
        if (forward) return ((androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem) fb.l_2.A0((List) items.getVisibleItemsInfo())).getIndex() + 1;
        return ((androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem) fb.l_2.s0((List) items.getVisibleItemsInfo())).getIndex() - 1;
    }

    public static int adjacentSpanIndex(androidx.compose.foundation.lazy.LazyListMeasureResult spans, boolean forward) {
        // Same rule for a lazy list. For example, a picked index of 9 gives 10 forward, and a
        // picked index of 4 gives 3 backward.
        if (forward) return ((androidx.compose.foundation.lazy.LazyListMeasuredItem) fb.l_2.A0((List) spans.getVisibleItemsInfo())).getIndex() + 1;
        return ((androidx.compose.foundation.lazy.LazyListMeasuredItem) fb.l_2.s0((List) spans.getVisibleItemsInfo())).getIndex() - 1;
    }

    public static int adjacentOffset(androidx.compose.foundation.lazy.grid.LazyGridMeasureResult items, boolean forward) {
        if (forward) {
            androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem last = (androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem) fb.l_2.A0((List) items.getVisibleItemsInfo());
            // A vertical grid counts rows and any other orientation counts columns. For example, a
            // picked item in row 7 of a vertical grid gives 8 forward.
            return (items.getOrientation() == Orientation.Vertical ? last.getRow() : last.getColumn()) + 1;
        }
        androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem first = (androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem) fb.l_2.s0((List) items.getVisibleItemsInfo());
        return (items.getOrientation() == Orientation.Vertical ? first.getRow() : first.getColumn()) - 1;
    }
}
