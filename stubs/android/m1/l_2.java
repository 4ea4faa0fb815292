package m1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Bridge for R8's shape of the Compose runtime's {@code rememberComposableLambda(key, tracked, block)}
 * (ComposableLambdaKt): R8 dropped the constant {@code tracked = true} and {@code changed = 0}. A block whose class
 * implements a @Composable function type is handed on as {@code m1.g_2} does ({@link G_2Kt#composableBody}).
 */
public final class l_2 {
    private l_2() {}

    public static ComposableLambda d(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, G_2Kt.composableBody(block), composer, 0);
    }
}
