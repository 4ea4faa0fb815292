package b0;

import androidx.compose.foundation.internal.InlineClassHelperKt;

/**
 * Bridge for R8's name of Compose foundation's InlineClassHelperKt: {@code d} is
 * throwIllegalStateExceptionForNullCheck (a checkNotNull that failed, "Required value was null."), {@code b}
 * throwIllegalStateException, {@code c} throwIllegalArgumentException (a failed requirePrecondition).
 */
public final class a_2 {
    private a_2() {
    }

    public static Void d(String message) {
        return InlineClassHelperKt.throwIllegalStateExceptionForNullCheck(message);
    }

    public static void b(String message) {
        InlineClassHelperKt.throwIllegalStateException(message);
    }

    public static void c(String message) {
        InlineClassHelperKt.throwIllegalArgumentException(message);
    }
}
