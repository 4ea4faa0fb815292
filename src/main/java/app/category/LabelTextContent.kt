@file:JvmName("ForecastEntry")
@file:JvmMultifileClass

package app.category

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import app.theme.textColor

// ForecastEntry composables whose first-commit restart lambda is LabelText, lowered: each takes the
// composer and its change flags.

/** [text] followed by [suffix], at [size] sp. */
fun labelText(text: String, suffix: String, size: Float, composer: Composer, changed: Int) =
    restartGroup(composer, 0x5a1d0401, LabelText(text, suffix, size, changed)) {
        Text(text + suffix, color = textColor(), fontSize = size.sp)
    }
