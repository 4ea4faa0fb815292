package app.category

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.finance.MonthlyHeatmapData
import app.finance.RollingHeatmapData
import app.language.Strings
import app.raltezo.ui.uncheckedCast
import app.theme.AppTheme

// The Card members app/ui/screens/ComposeContentLambda.kt calls as `CardType.X` (lowered: composer and changed last,
// then the default mask), each drawing what its name and arguments give.

private fun draw(composer: Composer, content: @Composable () -> Unit) = uncheckedCast<(Composer, Int) -> Unit>(content)(composer, 0)

/** The "All" chip's label of a filter chip row. */
val Card.allLabel: Function2<Composer, Int, Any?> get() = uncheckedCast(@Composable { Text(Strings.translate("All")) })

fun Card.ClickableCard(modifier: Modifier?, containerColor: Long, borderColor: Long, cornerRadius: Float, onClick: () -> Any?,
                       content: Any, composer: Composer, changed: Int, defaults: Int) =
    clickableCard(modifier, containerColor, borderColor, cornerRadius, onClick, content, composer, changed, defaults)

/**
 * A screen's title row: back arrow ([icon], described by [backLabel]) running [onBack], [title] with [subtitle] under
 * it, then [actions] (a RowScope content lambda). Default mask: bit 2 modifier, 4 icon, 5 back label, 6 actions.
 */
fun Card.ScreenHeader(title: String, onBack: () -> Any?, modifier: Modifier?, subtitle: String?, icon: ImageVector?, backLabel: String?,
                      actions: Any?, composer: Composer, changed: Int, defaults: Int) = draw(composer) {
    Row((if (defaults and 4 != 0) null else modifier) ?: Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            ScreenHeader(title, uncheckedCast<() -> Unit>(onBack), if (defaults and 16 != 0 || icon == null) Icons.AutoMirrored.Filled.ArrowBack else icon,
                if (defaults and 32 != 0) Strings.translate("Back") else backLabel)
            if (subtitle != null) Text(subtitle, Modifier.padding(start = 48.dp), color = AppTheme.textMuted, fontSize = 13.sp)
        }
        if (defaults and 64 == 0 && actions != null) uncheckedCast<@Composable RowScope.() -> Unit>(actions)(this)
    }
}

/** A notice: [title] and [actionLabel] (running [onAction]) over [content], on a card tinted [color]. Bit 1: no icon. */
fun Card.NoticeCard(title: String, icon: Any?, actionLabel: String, onAction: () -> Any?, color: Long, content: Any, composer: Composer,
                    changed: Int, defaults: Int) = draw(composer) {
    Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(Color(color.toULong())).padding(14.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (defaults and 2 == 0 && icon is ImageVector) Icon(icon, null)
            Text(title, Modifier.weight(1f), color = AppTheme.textPrimary, fontWeight = FontWeight.SemiBold)
            TextButton(onClick = uncheckedCast<() -> Unit>(onAction)) { Text(actionLabel) }
        }
        uncheckedCast<@Composable () -> Unit>(content)()
    }
}

/** A settings row that opens something: [icon], [title] (and [subtitle]), the current [value] at its end. */
fun Card.NavigationRow(icon: ImageVector, title: String, onClick: () -> Any?, subtitle: String?, value: String?, enabled: Boolean,
                       destructive: Boolean, composer: Composer, changed: Int, defaults: Int) = draw(composer) {
    Row(Modifier.fillMaxWidth().clickable(enabled = defaults and 32 != 0 || enabled, onClick = uncheckedCast<() -> Unit>(onClick)).padding(horizontal = 12.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null)
        Column(Modifier.weight(1f)) {
            Text(title, color = AppTheme.textPrimary, fontSize = 14.sp)
            if (defaults and 8 == 0 && subtitle != null) Text(subtitle, color = AppTheme.textMuted, fontSize = 12.sp)
        }
        if (value != null) Text(value, color = AppTheme.textMuted, fontSize = 13.sp)
    }
}

/** A settings switch row with its [icon]: a flip hands the new value to [onChange]. */
fun Card.SwitchRow(icon: ImageVector, title: String, checked: Boolean, onChange: Function1<*, *>, subtitle: String?, composer: Composer,
                   changed: Int, defaults: Int) = draw(composer) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp), horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null)
        Column(Modifier.weight(1f)) {
            Text(title, color = AppTheme.textPrimary, fontSize = 14.sp)
            if (subtitle != null) Text(subtitle, color = AppTheme.textMuted, fontSize = 12.sp)
        }
        Switch(checked = checked, onCheckedChange = { app.raltezo.ui.uncheckedCast<(Any?) -> Any?>(onChange)(it) })
    }
}

fun Card.RowDivider(composer: Composer, changed: Int) = draw(composer) { HorizontalDivider(Modifier.padding(horizontal = 12.dp)) }

/** A balance line over [points] in [color] (TrendChart); bit 3 of [defaults]: the default 160 dp height. */
fun Card.LineChart(points: List<*>, color: Long, modifier: Modifier?, height: Float, labeler: Function1<*, *>, composer: Composer,
                   changed: Int, defaults: Int) = draw(composer) {
    app.ledger.ui.components.TrendChart(points, Color(color.toULong()), if (defaults and 8 != 0) 160 else height.toInt())
}

/** The daily spending heatmap card (SpendingHeatmapContent): the month grid or the rolling weeks, a tapped day below. */
fun Card.Heatmap(monthly: MonthlyHeatmapData, rolling: RollingHeatmapData, currency: String, source: Any?, modifier: Modifier?,
                 composer: Composer, changed: Int) = draw(composer) {
    val viewMode = remember { mutableIntStateOf(0) }
    val selectedDay = remember { mutableLongStateOf(-1L) }
    val cells = if (viewMode.intValue == 0) monthly.dayCells else rolling.days
    val accent = AppTheme.accent()
    val palette = listOf(AppTheme.surfaceVariant(), accent.copy(alpha = 0.3f), accent.copy(alpha = 0.5f), accent.copy(alpha = 0.75f), accent)
    val content = SpendingHeatmapContent(
        monthly, cells.firstOrNull { it.epochDay == selectedDay.longValue }, rolling, currency, false,
        if (viewMode.intValue == 0) monthly.days else rolling.daysWithSpending, viewMode, AppTheme.textMuted.copy(alpha = 0.08f),
        palette, selectedDay, Color.White, if (viewMode.intValue == 0) monthly.peakDayMinor else rolling.maxCellMinor,
    )
    Column(modifier ?: Modifier.fillMaxWidth()) { content(this) }
}
