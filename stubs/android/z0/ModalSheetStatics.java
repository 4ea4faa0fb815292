package z0;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

/** material3's rememberModalBottomSheetState called with its compiled JVM signature (for {@link a5_2#f}): fully expanded only. */
final class ModalSheetStatics {
    private ModalSheetStatics() {}

    static SheetState rememberSheetState(Composer composer) {
        return ModalBottomSheetKt.rememberModalBottomSheetState(true, null, composer, 6, 2);
    }
}
