/*
 * Calls MaterialTheme with a default mask of 0, so no argument takes its default.
 */
package app.layout.function;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

/** Bridge: R8's {@code a4_2.b(colorScheme, shapes, typography, content, composer, changed)} is material3's MaterialTheme. */
public final class a4_2 {
    private a4_2() {}

    public static void b(ColorScheme colorScheme, Shapes shapes, Typography typography, ComposableLambda content, Composer composer, int changed) {
        MaterialThemeKt.MaterialTheme(colorScheme, shapes, typography, (kotlin.jvm.functions.Function2) content, composer, changed, 0);
    }
}
