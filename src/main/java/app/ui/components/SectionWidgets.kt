/*
 * Holds small home-screen pieces: a titled section card that forwards to the ledger's SectionCard,
 * a rounded colour tag, and a paired-bar chart. The chart computes one maximum shared by all
 * groups, then draws a legend row, a canvas of bars and a row of labels. The canvas and the label
 * row both split the width into one equal slot per group, so each bar pair sits over its label.
 */
package app.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.category.BarGroup
import app.theme.AppTheme

/** A home section card with a title and no action (PeriodSummarySection). */
@Composable
fun SectionCard(title: String, content: @Composable () -> Unit) = app.ledger.components.SectionCard(title, null, null, content)

/** A small rounded tag: [text] in [textColor] on [color] (the holding card's asset label). */
@Composable
fun TagPill(text: String, color: Color, textColor: Color) {
    // Clip comes before background so the fill takes the rounded corners, and padding comes after
    // so only the text is inset.
    Box(Modifier.clip(RoundedCornerShape(6.dp)).background(color).padding(horizontal = 6.dp, vertical = 2.dp)) {
        Text(text, color = textColor, fontSize = 10.sp, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * Paired bars per group ([BarGroup.first] money in, [BarGroup.second] money out), scaled to the largest value, with
 * each group's label under it, a legend of [firstLabel]/[secondLabel] and the largest value in [format] above.
 */
@Composable
fun WeeklyBarChart(groups: List<BarGroup>, firstLabel: String, secondLabel: String, format: (Long) -> String, height: Int) {
    val inColor = AppTheme.income
    val outColor = AppTheme.expense
    // The largest in or out value across all groups, floored at 1 so the scaling below never
    // divides by zero; an empty list also gives 1. For example, groups (300, 500) and (200, 0)
    // give 500.
    val max = groups.maxOfOrNull { maxOf(it.first, it.second) }?.coerceAtLeast(1L) ?: 1L
    Column(Modifier.fillMaxWidth()) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(8.dp).background(inColor))
            Text(firstLabel, color = AppTheme.textMuted, fontSize = 11.sp)
            Box(Modifier.size(8.dp).background(outColor))
            Text(secondLabel, color = AppTheme.textMuted, fontSize = 11.sp)
            Text(format(max), Modifier.weight(1f), color = AppTheme.textMuted, fontSize = 11.sp, textAlign = TextAlign.End)
        }
        Canvas(Modifier.fillMaxWidth().height(height.dp).padding(top = 6.dp)) {
            if (groups.isEmpty()) return@Canvas
            // With width 400 and 4 groups, slot is 100 and bar is 25, so group 1's pair starts at
            // 100 + 50 − 25 = 125 and straddles its slot's centre.
            val slot = size.width / groups.size
            val bar = slot / 4f
            groups.forEachIndexed { index, group ->
                val left = index * slot + slot / 2f - bar
                listOf(group.first to inColor, group.second to outColor).forEachIndexed { k, (value, color) ->
                    val h = size.height * value.coerceAtLeast(0L) / max
                    drawRect(color, Offset(left + k * bar, size.height - h), Size(bar * 0.9f, h))
                }
            }
        }
        Row(Modifier.fillMaxWidth()) {
            groups.forEach { Text(it.label, Modifier.weight(1f), color = AppTheme.textMuted, fontSize = 10.sp, textAlign = TextAlign.Center) }
        }
    }
}
