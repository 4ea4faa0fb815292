/*
 * Composable lambda that redraws ForecastEntry.textRow with the captured title and detail, passing
 * F(1) as change bits and the captured flags as the last argument.
 */
package app.category;

public final class TextRow implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final String title;
    public final String detail;
    public final int changedFlags;

    /**
     * The first int argument is ignored, and the remaining arguments are stored under different
     * names in a different order, so call sites must match this order exactly.
     */
    public TextRow(int i, int changedFlags, int mode, String title, String detail) {
        this.mode = mode;
        this.title = title;
        this.detail = detail;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer;
        switch (this.mode) {
            // Both branches make the same call, so the mode value does not change what is drawn.
            case 0:
                composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                ForecastEntry.textRow(title, detail, composer, c1.s_2.F(1), changedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                ForecastEntry.textRow(title, detail, composer, c1.s_2.F(1), changedFlags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
