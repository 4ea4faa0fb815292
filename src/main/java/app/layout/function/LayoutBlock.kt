package app.layout.function

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.category.DeferredAction
import app.category.restartGroup

/** A block placed on screen; its first-commit restart lambda is DeferredAction (case 1). */
class LayoutBlock {
    /** A [size] dp box in [color] at [modifier] (lowered). */
    fun place(size: Int, modifier: Modifier, color: Long, composer: Composer, changed: Int) =
        restartGroup(composer, 0x5a1d0401, DeferredAction(this, size, modifier, color, changed)) {
            Box(modifier.size(size.dp).background(Color(color.toULong())))
        }
}
