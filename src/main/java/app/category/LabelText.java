/*
 * Composable lambda that recomposes ForecastEntry.labelText with the captured text, suffix and
 * size. The captured flags are sent again with bit 0 forced on, and the int passed at call time is
 * not used.
 */
package app.category;

public final class LabelText implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final String suffix;
    public final float size;
    public final int changedFlags;

    public LabelText(String str, String str2, float f, int i) {
        this.text = str;
        this.suffix = str2;
        this.size = f;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Forcing bit 0 on makes sure the callee does not skip on the strength of stale flags.
        int flags = c1.s_2.F(this.changedFlags | 1);
        ForecastEntry.labelText(text, suffix, size, composer, flags);
        return eb.a0_2.a;
    }
}
