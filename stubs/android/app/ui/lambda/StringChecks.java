package app.ui.lambda;

/** R8's name for Kotlin's Intrinsics.areEqual (app/ui/StateActionLambda.kt kind 4). */
public final class StringChecks {
    private StringChecks() {}

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
