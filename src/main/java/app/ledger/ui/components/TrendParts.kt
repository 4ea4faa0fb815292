package app.ledger.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.category.LineChartDrawer
import app.finance.TrendPoint
import app.theme.AppTheme

/** A balance change in [color] on a soft fill of [fill] (the balance trend card's title row). */
@Composable
fun BalanceAmount(text: String, color: Color, fill: Color) {
    Box(Modifier.clip(RoundedCornerShape(8.dp)).background(fill.copy(alpha = 0.12f)).padding(horizontal = 8.dp, vertical = 2.dp)) {
        Text(text, color = color, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * The balance line over [points] ([TrendPoint]s) in [color], [height] dp tall, drawn by LineChartDrawer between the
 * lowest and highest balance with the last point marked; fewer than two points draw nothing.
 */
@Composable
fun TrendChart(points: List<*>, color: Color, height: Int) {
    val trend = points.filterIsInstance<TrendPoint>()
    if (trend.size < 2) return
    val marker = AppTheme.textMuted.value.toLong()
    val ring = AppTheme.surface.value.toLong()
    val guide = AppTheme.divider.value.toLong()
    val touched = remember { mutableIntStateOf(-1) }
    val drawer = LineChartDrawer(trend.maxOf { it.valueMinor }, trend.minOf { it.valueMinor }, trend, marker, color.value.toLong(),
        trend.lastIndex, ring, guide, touched)
    Canvas(Modifier.fillMaxWidth().height(height.dp)) { drawer(this) }
}
