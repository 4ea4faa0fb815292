package app.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

/** Bridge: {@code ComposableLambda2.compose(key, block, composer)} is the runtime's rememberComposableLambda (as {@code m1.l_2.d}). */
public final class ComposableLambda2 {
    private ComposableLambda2() {}

    public static ComposableLambda compose(int key, Object block, Composer composer) {
        return m1.l_2.d(key, block, composer);
    }

    /** {@code create(key, block, composer)}: the same rememberComposableLambda (app/category/PeriodTabContent.java). */
    /** The same rememberComposableLambda (app/category/ContentLambda4.java). */
    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return m1.l_2.d(key, block, composer);
    }

    /** {@code remember(key, block, composer)}: the same rememberComposableLambda (app/category/TransactionEditSheet.kt). */
    public static ComposableLambda remember(int key, Object block, Composer composer) {
        return m1.l_2.d(key, block, composer);
    }

    public static ComposableLambda create(int key, Object block, Composer composer) {
        return m1.l_2.d(key, block, composer);
    }

    /** {@code lambda(key, block, composer)}: the same rememberComposableLambda (app/category/ComposeContentLambda.kt). */
    public static ComposableLambda lambda(int key, Object block, Composer composer) {
        return m1.l_2.d(key, block, composer);
    }
}
