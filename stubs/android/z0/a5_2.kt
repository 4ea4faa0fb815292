@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package z0

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.raltezo.ui.uncheckedCast

/**
 * Bridge for R8's names of material3's modal bottom sheet: `a` is `ModalBottomSheet(onDismissRequest, modifier,
 * sheetState, sheetMaxWidth, sheetGesturesEnabled, shape, containerColor, contentColor, tonalElevation, scrimColor,
 * dragHandle, contentWindowInsets, properties, content)` (JVM `ModalBottomSheet-YbuCTN8`, mangled; colours as packed
 * Longs; default mask bits at the real positions: those set keep material3's defaults), `f` is
 * `rememberModalBottomSheetState(skipPartiallyExpanded = true)` as R8 kept it (changed, composer, default mask). The
 * sheet state is typed Any here so that callers need no opt-in to material3's experimental SheetState.
 */
object a5_2 {
    @JvmStatic
    fun a(
        onDismiss: () -> Any?, modifier: Modifier?, sheetState: Any, sheetMaxWidth: Float, gesturesEnabled: Boolean,
        shape: Shape?, containerColor: Long, contentColor: Long, tonalElevation: Float, scrimColor: Long, dragHandle: Any?,
        contentWindowInsets: Any?, properties: Any?, content: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        val sheet: @Composable () -> Unit = {
            ModalBottomSheet(
                onDismissRequest = { onDismiss() },
                modifier = if (defaults and 2 != 0) Modifier else modifier ?: Modifier,
                sheetState = sheetState as SheetState,
                containerColor = Color(containerColor.toULong()),
                contentColor = Color(contentColor.toULong()),
                content = uncheckedCast<@Composable ColumnScope.() -> Unit>(content),
            )
        }
        // changed flags are not forwarded: 0 (= uncertain) makes the sheet compare every argument itself.
        uncheckedCast<(Composer, Int) -> Unit>(sheet).invoke(composer, 0)
    }

    @JvmStatic
    fun f(changed: Int, composer: Composer, defaults: Int): Any = ModalSheetStatics.rememberSheetState(composer)
}
