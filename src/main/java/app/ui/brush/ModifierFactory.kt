package app.ui.brush

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.raltezo.theme.secondaryTextColor
import common.categoryIcon

/**
 * The planned payment card's pieces (PaymentCardContent3): [Card] is the category badge, the category's icon on
 * a circle of its colour [size] dp wide; [PaymentSchedule] the due line, [title] over a bar filled by the share
 * of the period from [fromEpochMs] to [toEpochMs] that has passed.
 */
object ModifierFactory {
    /** The window edges a dropdown menu falls back to (DropdownMenuPositionProvider). */
    @JvmField val windowStart: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
    @JvmField val windowEnd: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.End
    @Composable
    fun Card(iconKey: String, colorHex: String, size: Int) {
        val color = runCatching { Color(android.graphics.Color.parseColor(colorHex)) }.getOrDefault(Color.Gray)
        Box(Modifier.size(size.dp).background(color.copy(alpha = 0.15f), CircleShape), contentAlignment = Alignment.Center) {
            Icon(categoryIcon(iconKey), contentDescription = null, tint = color, modifier = Modifier.size((size / 2).dp))
        }
    }

    @Composable
    fun PaymentSchedule(title: String, fromEpochMs: Long, toEpochMs: Long) {
        val span = (toEpochMs - fromEpochMs).coerceAtLeast(1L)
        val passed = ((System.currentTimeMillis() - fromEpochMs).toFloat() / span).coerceIn(0f, 1f)
        Column {
            Text(title, color = secondaryTextColor(), fontSize = 11.sp)
            LinearProgressIndicator(progress = { passed }, modifier = Modifier.fillMaxWidth())
        }
    }

    /** The inlined Layout's materializeModifier. */
    @JvmStatic
    fun materialize(composer: androidx.compose.runtime.Composer, modifier: Modifier): Modifier = s1.a_2.c(composer, modifier)
}
