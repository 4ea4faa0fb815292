/*
 * Renders one small label, chosen by variant, from a type string, a selected flag and display
 * text. Variant 0 is an icon-and-text row, 1 a single-line text item, 2 a smaller icon row, and
 * any other value a debt label. Selection picks the colour in every variant, while type picks the
 * icon in the row variants or the accent colour in the text variants.
 */
package app.category

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ForestGreen
import app.theme.IceRed
import app.theme.SteelGray
import app.theme.TextTertiary

class TransactionItemContent(
    private val type: String,
    private val selected: Boolean,
    private val text: String,
    private val variant: Int,
) : @Composable () -> Unit {

    /**
     * Takes the same values with selected and type in swapped order. Because the two parameter
     * lists differ in type, both constructors can exist together.
     */
    constructor(
        selected: Boolean,
        type: String,
        text: String,
        variant: Int,
    ) : this(type, selected, text, variant)

    @Composable
    override fun invoke() = when (variant) {
        0 -> CurrencyRow()
        1 -> CurrencyTextButton()
        2 -> LanguageRow()
        else -> DebtLabel()
    }

    @Composable
    private fun CurrencyRow() {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val icColor = if (selected) ForestGreen
            else SteelGray
            // Here the icon uses the text as its content description, unlike LanguageRow, which
            // leaves its icon undescribed.
            Icon(
                imageVector = categoryIcon(type),
                contentDescription = text,
                modifier = Modifier.size(14.dp),
                tint = icColor,
            )
            val tColor = if (selected) ForestGreen
            else SteelGray
            // Selection also makes the text semibold, while LanguageRow keeps the default weight.
            Text(
                text = text,
                color = tColor,
                fontSize = 11.sp,
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
            )
        }
    }

    @Composable
    private fun CurrencyTextButton() {
        val fontSize = 12.sp
        val fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal
        // Only a selected item is coloured by type: INCOME is green, EXPENSE red and any other
        // type gray. Unselected items use the tertiary text colour whatever their type.
        val color = if (selected) {
            when (type) {
                "INCOME" -> ForestGreen
                "EXPENSE" -> IceRed
                else -> SteelGray
            }
        } else {
            TextTertiary
        }
        // Long text is cut to one line with an ellipsis instead of wrapping.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

    @Composable
    private fun LanguageRow() {
        Row(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val icColor = if (selected) ForestGreen
            else SteelGray
            Icon(
                imageVector = categoryIcon(type),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = icColor,
            )
            val tColor = if (selected) ForestGreen
            else SteelGray
            Text(
                text = text,
                color = tColor,
                fontSize = 11.sp,
            )
        }
    }

    @Composable
    private fun DebtLabel() {
        val fontSize = 13.sp
        val fontWeight = FontWeight.Medium
        val color = if (selected) {
            // When selected, any type other than LENT is shown in red.
            if (type == "LENT") ForestGreen else IceRed
        } else {
            TextTertiary
        }
        Text(
            text = text,
            modifier = Modifier.padding(vertical = 8.dp).padding(horizontal = 12.dp),
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
        )
    }
}
