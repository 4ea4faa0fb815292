package app.ui.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

/** Bridge: {@code rememberLambda(key, block, composer)} is the runtime's rememberComposableLambda (as {@code m1.l_2.d}), app/category/ContentLambda5.kt. */
public final class ComposableLambda2 {
    private ComposableLambda2() {}

    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return m1.l_2.d(key, block, composer);
    }
}
