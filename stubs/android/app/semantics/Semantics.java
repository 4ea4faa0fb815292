/*
 * Forwards to Compose UI's Modifier.semantics, passing every argument through unchanged.
 */
package app.semantics;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.jvm.functions.Function1;

/** Bridge: {@code Semantics.semantics(modifier, mergeDescendants, properties)} is Compose UI's Modifier.semantics. */
public final class Semantics {
    private Semantics() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Modifier semantics(Modifier modifier, boolean mergeDescendants, Function1 properties) {
        return SemanticsModifierKt.semantics(modifier, mergeDescendants, properties);
    }
}
