package y;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * R8's name of foundation's TapGestureDetectorKt: {@code d(scope, onLongPress, onPress, onTap, continuation, mask)} is
 * {@code detectTapGestures} with R8's always-defaulted onDoubleTap (mask bit 1) dropped, passed as its default, null.
 */
public final class g3_2 {
    public static Object d(PointerInputScope scope, Function1 onLongPress, Function3 onPress, Function1 onTap, Continuation continuation, int mask) {
        return TapGestureDetectorKt.detectTapGestures(scope, null, onLongPress, onPress, onTap, continuation);
    }
}
