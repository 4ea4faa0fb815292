@file:JvmName("ForecastEntry")
@file:JvmMultifileClass

package app.category

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.finance.Forecast
import app.language.Strings
import app.raltezo.ui.uncheckedCast
import app.theme.dangerColor
import app.theme.localColors
import app.theme.secondaryTextColor
import app.theme.textColor
import java.text.DateFormat
import java.util.Date

// ForecastEntry composables whose first-commit restart lambdas are the shared lambdas (DateRangeRenderer,
// FlagRenderer, DeferredCall, HeaderLambda, ItemCallback, ItemListLambda, ListCallback, ParamCall, SectionForm,
// TextContent2, TextRow, TitledRowRenderer, TitleContent), lowered: each takes the composer and its change flags.

private fun color(packed: Long) = Color(packed.toULong())

/** A TextUnit from its packed form (type in the high word: 1 sp, 2 em; else unspecified). */
private fun textUnit(packed: Long): TextUnit = when (packed ushr 32) {
    1L -> Float.fromBits(packed.toInt()).sp
    2L -> Float.fromBits(packed.toInt()).em
    else -> TextUnit.Unspecified
}

/** [title] with the dates from [startMillis] to [endMillis] in [color]. */
fun renderDateRange(title: String, startMillis: Long, endMillis: Long, modifier: Modifier, color: z1.t_2, composer: Composer, changed: Int, defaults: Int) =
    restartGroup(composer, 0x5a1d0001, DateRangeRenderer(title, startMillis, endMillis, modifier, color, changed, defaults)) {
        val format = DateFormat.getDateInstance(DateFormat.MEDIUM)
        Text("$title: ${format.format(Date(startMillis))} – ${format.format(Date(endMillis))}", modifier, color(color.a), fontSize = 12.sp)
    }

/** [count] as a small flag when [visible]; greyed when not [enabled]. */
fun renderFlag(visible: Boolean, enabled: Boolean, count: Int, composer: Composer, changed: Int) =
    restartGroup(composer, 0x5a1d0002, FlagRenderer(count, changed, visible, enabled)) {
        if (visible) Text(count.toString(), color = if (enabled) localColors.current.subtle else secondaryTextColor(), fontSize = 11.sp)
    }

/** A row showing [label] in [color]; tapping it runs [onClick], and [onLabel] is given the label. */
fun renderCard(color: Long, onLabel: (Any?) -> Any?, onClick: () -> Any?, label: String, composer: Composer, changed: Int, defaults: Int) =
    restartGroup(composer, 0x5a1d0003, DeferredCall(color, onLabel, onClick, label, changed, defaults)) {
        Text(label, Modifier.fillMaxWidth().clickable { onLabel(label); onClick() }.padding(12.dp), color(color))
    }

/** [title] (at [size] sp) and [subtitle] over the [entries], each handed to [onSelect] when tapped. */
fun showHeader(entries: ArrayList<*>, title: String, subtitle: String, onSelect: (Any?) -> Any?, modifier: Modifier, size: Float, composer: Composer, changed: Int, defaults: Int) =
    restartGroup(composer, 0x5a1d0004, HeaderLambda(entries, title, subtitle, onSelect, size, changed, defaults)) {
        Column(modifier) {
            Text(title, color = textColor(), fontSize = size.sp, fontWeight = FontWeight.SemiBold)
            Text(subtitle, color = secondaryTextColor(), fontSize = 12.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (entry in entries) Text(entry.toString(), Modifier.clickable { onSelect(entry) }.padding(4.dp), textColor())
            }
        }
    }

/**
 * The story card (IncomeEstimateContent) of story [index] of [items] over the forecast [item], full screen: a swipe turns
 * to the next or previous story, each story shown is handed to [onSelect] (marked seen), [selected] hides the amounts;
 * the close icon (and a swipe past the last story) runs [onDismiss].
 */
fun renderForecast(items: List<*>, index: Int, item: Forecast, selected: Boolean, onSelect: (Any?) -> Any?, onDismiss: () -> Any?, composer: Composer, changed: Int) =
    restartGroup(composer, 0x5a1d0005, ItemCallback(items, index, item, selected, onSelect, onDismiss, changed, 0)) {
        val page = remember { mutableIntStateOf(index) }
        val story = items.getOrNull(page.intValue) as? app.finance.Story
        val sharing = remember { mutableStateOf<Any?>(false) }
        val shareAmounts = remember { mutableStateOf<Any?>(false) }
        val context = LocalContext.current
        if (story != null) {
            LaunchedEffect(story) { onSelect(story) }
            val (start, end) = gradientColors(story.kind)
            Dialog({ onDismiss() }, DialogProperties(usePlatformDefaultWidth = false)) {
                IncomeEstimateContent(start, end, page.intValue, items, page, onDismiss, false, Color.White.value.toLong(), mutableFloatStateOf(1f), story,
                    item, Color.White.copy(alpha = 0.8f).value.toLong(), sharing, selected, shareAmounts, context).invoke(currentComposer, 0)
            }
        }
    }

/** The [items] side by side in [color] at [size] sp, each handed to [onSelect] when tapped. */
fun show(items: List<*>, color: Long, modifier: Modifier, size: Float, onSelect: (Any?) -> Any?, composer: Composer, changed: Int, defaults: Int) =
    restartGroup(composer, 0x5a1d0006, ItemListLambda(items, color, size, onSelect, changed, defaults)) {
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (item in items) Text(item.toString(), Modifier.clickable { onSelect(item) }, color(color), fontSize = size.sp)
        }
    }

/** The [items] one under another in [color], the list taking [weight] of the width; each tap hands its item to [onClick]. */
fun renderList(items: List<*>, color: Long, modifier: Modifier, weight: Float, onClick: (Any?) -> Any?, composer: Composer, changed: Int, defaults: Int) =
    restartGroup(composer, 0x5a1d0007, ListCallback(items, color, modifier, weight, onClick, changed, defaults)) {
        Column(modifier.fillMaxWidth(weight)) {
            for (item in items) Text(item.toString(), Modifier.fillMaxWidth().clickable { onClick(item) }.padding(8.dp), color(color))
        }
    }

/** [label] and its [text] on one row, the text in [color]. */
fun renderLabel(changed: Int, color: Long, composer: Composer, label: String, text: String, modifier: Modifier) =
    restartGroup(composer, 0x5a1d0008, ParamCall(changed, color, label, text, modifier)) {
        Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(label, color = secondaryTextColor(), fontSize = 12.sp)
            Text(text, color = color(color), fontSize = 12.sp)
        }
    }

/**
 * A titled form section: each of [items] with a check box (checked when in [selectedKeys], off when [disabledKeys]
 * holds it, [enabled] is false or [readOnly]); a tap hands the item to [onItemSelect] and [onValueChange], a tap on the
 * title runs [onItemClick]. [hint] or [errorText] under the list, then [content] and the [trailingAction] button.
 */
fun sectionForm(
    title: String, items: List<*>, hint: String?, selectedKeys: Set<*>, disabledKeys: Set<*>, enabled: Boolean, errorText: String?,
    readOnly: Boolean, onItemClick: () -> Any?, onItemSelect: (Any?) -> Any?, onValueChange: (Any?) -> Any?, content: Any,
    trailingAction: () -> Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = restartGroup(composer, 0x5a1d0009, SectionForm(title, items, hint, selectedKeys, disabledKeys, enabled, errorText, readOnly,
    onItemClick, onItemSelect, onValueChange, uncheckedCast(content), trailingAction, changed, changed1, defaults)) {
    Column(Modifier.fillMaxWidth()) {
        Text(title, Modifier.clickable { onItemClick() }, textColor(), fontWeight = FontWeight.SemiBold)
        for (item in items) {
            val on = enabled && !readOnly && item !in disabledKeys
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(item in selectedKeys, { onItemSelect(item); onValueChange(item) }, enabled = on)
                Text(item.toString(), color = textColor())
            }
        }
        if (errorText != null) Text(errorText, color = dangerColor(), fontSize = 12.sp)
        else if (hint != null) Text(hint, color = secondaryTextColor(), fontSize = 12.sp)
        uncheckedCast<(Composer, Int) -> Unit>(content)(currentComposer, 0)
        TextButton({ trailingAction() }) { Text(Strings.translate("Done")) }
    }
}

/** An amount: [title] in [color] and [fontWeight] on [background], spaced by [letterSpacing] (packed), in [style]. */
fun renderAmount(title: String, style: TextStyle?, color: Long, background: Long, modifier: Modifier, fontWeight: FontWeight?, letterSpacing: Long,
                 composer: Composer, changed: Int) =
    restartGroup(composer, 0x5a1d000a, TextContent2(title, style, color, background, modifier, fontWeight, letterSpacing, changed)) {
        Text(title, modifier.background(color(background)), color(color), fontWeight = fontWeight, letterSpacing = textUnit(letterSpacing),
            style = style ?: TextStyle.Default)
    }

/** [title] with its [detail] at the row's end. */
fun textRow(title: String, detail: String, composer: Composer, changed: Int, defaults: Int) =
    restartGroup(composer, 0x5a1d000b, TextRow(changed, defaults, 0, title, detail)) {
        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(title, color = textColor())
            Text(detail, color = secondaryTextColor())
        }
    }

/** [title] with [totalText] (in [totalColor], tapped to run [onTotalClick]) on one row, [content] under it. */
fun renderTitledRow(title: String, modifier: Modifier, totalText: String, onTotalClick: () -> Any?, totalColor: Long, content: Any,
                    composer: Composer, changed: Int, defaults: Int) =
    restartGroup(composer, 0x5a1d000c, TitledRowRenderer(title, modifier, totalText, onTotalClick, totalColor, uncheckedCast(content), changed, defaults)) {
        Column(modifier) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(title, Modifier.weight(1f), textColor(), fontWeight = FontWeight.SemiBold)
                TextButton({ onTotalClick() }) { Text(totalText, color = color(totalColor)) }
            }
            uncheckedCast<(Composer, Int) -> Unit>(content)(currentComposer, 0)
        }
    }

/** A title's icon, in the accent colour when [enabled]. */
fun titleIcon(imageVector: ImageVector, enabled: Boolean, composer: Composer, changed: Int) =
    restartGroup(composer, 0x5a1d000d, TitleContent(imageVector, enabled, changed)) {
        Icon(imageVector, null, tint = if (enabled) localColors.current.subtle else secondaryTextColor())
    }

/** A count badge (TitleContent's row): the shared [badge]. */
fun countBadge(text: String, background: Long, color: Long, modifier: Modifier?, shape: Any?, composer: Composer, changed: Int, defaults: Int) =
    badge(text, background, color, modifier, shape, composer, changed, defaults)
