package app.layout.function;

/** R8's `c7_2.a(key, composer)`: material3's module-internal `ShapeKeyTokens.value` (ShapesKt.getValue), the theme's shape for that key. */
public final class c7_2 {
    private c7_2() {}

    public static androidx.compose.ui.graphics.Shape a(Object key, androidx.compose.runtime.Composer composer) {
        return androidx.compose.material3.ShapesKt.getValue((androidx.compose.material3.tokens.ShapeKeyTokens) key, composer, 0);
    }
}
