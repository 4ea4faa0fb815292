/*
 * A zero-by-zero measure result with no alignment lines and a placeChildren that does nothing. It
 * supplies the layout part of LazyDefaults.EMPTY_RESULT.
 */
package app.lazy;

import java.util.Map;

import androidx.compose.ui.layout.MeasureResult;

public final class EmptyLayoutResult implements MeasureResult {
    @Override
    public final Map getAlignmentLines() {
        return kotlin.collections.MapsKt.emptyMap();
    }

    @Override
    public final void placeChildren() {}

    @Override
    public final int getHeight() {
        return 0;
    }

    @Override
    public final int getWidth() {
        return 0;
    }
}
