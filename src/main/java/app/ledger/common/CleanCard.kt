package app.ledger.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** The app's plain card with [padding] dp inside, its content a one-argument composable (SummaryCardContent). */
@Composable
fun CleanCard(padding: Int, content: @Composable (Any?) -> Unit) {
    app.category.CleanCard(padding.dp) { content(this) }
}
