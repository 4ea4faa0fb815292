package app.category

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.raltezo.ui.uncheckedCast

/**
 * [CleanCard] as the lowered safe-to-spend card calls it (BudgetSummaryCard): app.ui.card's CleanCard with the
 * same arguments, its content the card's ComposableLambda.
 */
fun CleanCard(
    modifier: Modifier?, color: Long, borderColor: Long, padding: Int, shape: Any?, content: Any,
    composer: Composer, changed: Int, defaults: Int,
) = app.ui.card.CleanCardKt.CleanCard(modifier, color, borderColor, padding, shape, uncheckedCast(content), composer, changed, defaults)

/**
 * A card's status line (BudgetSummaryCard's budget pace): [text] in [color], semibold, on a rounded [background]
 * pill. The modifier and icon slots (mask bits 3 and 4) are left out by its caller.
 */
fun CardTitle(text: String, color: Long, background: Long, modifier: Modifier?, icon: Any?, composer: Composer, changed: Int, defaults: Int) {
    val title: @Composable () -> Unit = {
        Text(
            text,
            modifier = (if (defaults and 8 != 0) Modifier else modifier ?: Modifier)
                .background(Color(background.toULong()), RoundedCornerShape(999.dp))
                .padding(horizontal = 10.dp, vertical = 4.dp),
            color = Color(color.toULong()),
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
    uncheckedCast<(Composer, Int) -> Unit>(title).invoke(composer, 0)
}
