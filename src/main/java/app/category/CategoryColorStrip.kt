@file:JvmName("CategoryCards")
@file:JvmMultifileClass

package app.category

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// CategoryCards composables whose first-commit restart lambda is DeferredAction (case 0), lowered.

/** A full-width strip in [color]; a tap runs [onClick] and hands [onResult] the colour tapped. */
fun show(color: Long, onResult: (Any?) -> Any?, onClick: () -> Any?, composer: Composer, changed: Int) =
    restartGroup(composer, 0x5a1d0301, DeferredAction(color, onResult, onClick, changed)) {
        Box(Modifier.fillMaxWidth().height(48.dp).background(Color(color.toULong())).clickable { onClick(); onResult(color) })
    }
