package app.ledger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.raltezo.ui.uncheckedCast

/** The delete confirmation whose button label the shared compose hub draws (app/ui2/ComposeBlock.kt kind 1). */
typealias ButtonSpec = app.category.PendingDelete

/**
 * A pill-shaped button (ComposeBlock kind 3's "Browse"): [text] in [contentColor] on [containerColor] (packed Colors);
 * mask bits 3 and 4 leave out [modifier] and [onClick].
 */
fun PillButton(
    text: String, containerColor: Long, contentColor: Long, modifier: Modifier?, onClick: (() -> Any?)?,
    composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int,
) {
    val click = if (defaults and 16 != 0) null else onClick
    val base = if (defaults and 8 != 0) Modifier else modifier ?: Modifier
    val pill: @Composable () -> Unit = {
        Surface(
            modifier = if (click != null) base.clickable { click() } else base,
            shape = RoundedCornerShape(50),
            color = Color(containerColor.toULong()),
        ) {
            Text(text, Modifier.padding(horizontal = 14.dp, vertical = 8.dp), color = Color(contentColor.toULong()),
                fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        }
    }
    uncheckedCast<(Composer, Int) -> Unit>(pill)(composer, 0)
}

/** The content ComposeBlock kind 5 puts in its card for [state] (kind 1): the state's count as a text. */
@Suppress("UNUSED_PARAMETER")
fun LambdaDispatcher(state: MutableIntState, kind: Int): (Composer, Int) -> Unit =
    uncheckedCast(@Composable { Text(state.intValue.toString()) })
