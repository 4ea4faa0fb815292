package app.ledger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.budget.ReportSettings
import app.budget.formatPercent
import app.budget.legendRow
import app.category.PieChartSlice
import app.finance.BreakdownItem
import app.language.Strings
import app.raltezo.ui.uncheckedCast
import app.theme.AppTheme

// The content and state lambdas app/budget/ReportComponents.kt builds, written from what it passes them.

private fun draw(composer: Any?, body: @Composable () -> Unit): Any? {
    uncheckedCast<(Composer, Int) -> Unit>(body)(composer as Composer, 0)
    return Unit
}

/** The expandable list's toggle label: "Show less" when expanded, else "Show all (n)". */
class ExpandToggleLabel(val items: List<*>, val expanded: MutableState<*>, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = draw(composer) {
        Text(if (expanded.value == true) Strings.localized("Show less") else Strings.localized("Show all (%d)", items.size))
    }
}

/** The report list's plain item slot: the item as text. */
class ItemContentLambda(val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(item: Any?, composer: Any?, changed: Any?) = draw(composer) { Text(item.toString(), fontSize = 14.sp) }
}

/** The report's header and footer slots: a small gap. */
class SlotContentLambda(val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = draw(composer) { Spacer(Modifier.height(8.dp)) }
}

/** The report card's body: title in [titleColor], the subtitle and caption under it, then [content]. */
class ReportCardContent(
    val subtitle: String?, val titleColor: Long, val caption: String?, val content: sb.g_2?, val title: String?,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = draw(composer) {
        if (title != null) Text(title, color = Color(titleColor.toULong()), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        if (subtitle != null) Text(subtitle, color = AppTheme.textSecondary(), fontSize = 12.sp)
        if (caption != null) Text(caption, color = AppTheme.textSecondary(), fontSize = 12.sp)
        Spacer(Modifier.height(10.dp))
        content?.invoke(scope, currentComposer, 0)
    }
}

/**
 * The spending-by-category card's body: the mode chips (categories, subcategories, labels), a way back from a
 * parent's drill-down, and one legend row a slice with its amount and share; a parent category's row drills in.
 */
class SpendingBreakdownContent(
    val categoriesById: Map<*, *>, val slices: List<PieChartSlice>, val totalAmount: Long, val settings: ReportSettings,
    val source: c2.a_2, val items: List<BreakdownItem>, val mode: MutableIntState, val parentState: MutableState<Any?>,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = draw(composer) {
        Row {
            listOf("Categories", "Subcategories", "Labels").forEachIndexed { index, label ->
                FilterChip(mode.intValue == index, { mode.intValue = index; parentState.value = null },
                    { Text(Strings.localized(label)) }, Modifier.padding(end = 6.dp))
            }
        }
        if (parentState.value != null) TextButton({ parentState.value = null }) { Text(Strings.localized("Back")) }
        Text(Strings.localized("Total %s", settings.formatAmount(totalAmount)), fontSize = 13.sp)
        for (slice in slices) {
            val drill = mode.intValue == 0 && parentState.value == null
            Column(if (drill) Modifier.clickable { parentState.value = slice.id } else Modifier) {
                legendRow(slice.color.value.toLong(), slice.label, settings.formatAmount(slice.valueMinor),
                    formatPercent(slice.ratio * 100f), currentComposer, 0)
            }
        }
    }
}

/** The report widgets' remembered states: 15 an expanded flag, 16 the breakdown mode, 17 the selected parent. */
class StateFactoryLambda(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        16 -> mutableIntStateOf(0)
        17 -> mutableStateOf<String?>(null)
        else -> mutableStateOf(false)
    }
}
