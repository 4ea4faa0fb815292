/*
 * Renders one of four composable pieces chosen by kind, and they all share the categories list and
 * the selectedCategory state. What those hold depends on kind: CategoryEntity items with a String?
 * id for the button label, String currency codes with a String value for the currency card and
 * chips, or a Boolean expanded flag for the show-all label. Kind 1 creates a new instance with
 * kind 2 as its FlowRow content, so the chips get the same list and state. The casts are
 * unchecked, so a list or state of the wrong type for the kind throws ClassCastException during
 * composition.
 */
package app.ledger.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.extra.CurrencyIcon
import app.language.Strings
import app.ledger.common.ChipLabel
import app.ledger.common.SelectValueAction
import app.ledger.model.CategoryEntity
import app.theme.AppTheme

/**
 * Shared composable content: 0 = category picker button label, 1 = currency card,
 * 2 = currency chips, other = "show all / show less" label.
 */
@OptIn(ExperimentalLayoutApi::class)
class CategoryPickerContent(
    private val categories: List<*>,
    private val selectedCategory: MutableState<*>,
    private val kind: Int,
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) {
        // The branch must match what the caller put into the untyped list and state, because
        // nothing checks this beyond the casts inside each branch.
        when (kind) {
            0 -> {
                // Categories are matched by id against the selected value; a null selection or no
                // match yields null, which falls back to the translated prompt. For example,
                // selection "c2" with categories c1 and c2 shows c2's name.
                val category =
                    categories.firstOrNull {
                        (it as CategoryEntity).id == selectedCategory.value as String?
                    } as CategoryEntity?
                val text = category?.name ?: Strings.translate("Choose category")
                Text(text = text)
            }

            1 -> {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(CurrencyIcon, null, Modifier.size(16.dp), tint = AppTheme.primary)
                    Text(
                        text = Strings.translate("SELECT CURRENCY"),
                        color = AppTheme.secondaryText,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
                Spacer(Modifier.height(6.dp))
                Text(
                    text = Strings.translate("Totals, budgets and reports are shown in this currency. Each account can use its own, and you can change this later in Settings."),
                    color = AppTheme.secondaryText,
                    fontSize = 12.sp,
                    lineHeight = 17.sp,
                )
                Spacer(Modifier.height(12.dp))
                // Kind 2 is passed as content so that the chip loop runs inside FlowRow and wraps
                // onto extra lines, with 8.dp gaps in both directions.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    content =
                        CategoryPickerContent(
                            categories,
                            selectedCategory,
                            2,
                        ),
                )
            }

            2 -> {
                for (item in categories) {
                    val code = item as String
                    // This is plain equality between the state value and the code, so exactly the
                    // chip equal to the value shows as selected, or none if nothing matches.
                    val isSelected = selectedCategory.value == code
                    val onClick =
                        remember(selectedCategory, code) {
                            SelectValueAction(code, selectedCategory, 12)
                        }
                    FilterChip(
                        selected = isSelected,
                        onClick = onClick,
                        label = ChipLabel(code, isSelected, 7),
                        colors =
                            FilterChipDefaults.filterChipColors(
                                selectedContainerColor = AppTheme.primaryContainer,
                                selectedLabelColor = AppTheme.primary,
                            ),
                    )
                }
            }

            else -> {
                // The value must be a Boolean here, and true means expanded. The collapsed label
                // counts every entry, so a list of 14 reads "Show all 14" after the %s
                // substitution.
                val label =
                    if (selectedCategory.value as Boolean) {
                        Strings.translate("Show less")
                    } else {
                        Strings.translate("Show all %s", categories.size)
                    }
                Text(text = label, fontSize = 13.sp)
            }
        }
    }
}
