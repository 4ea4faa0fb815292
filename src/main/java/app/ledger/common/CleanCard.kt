package app.ledger.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** The app's plain card with [padding] dp inside, its content a one-argument composable (SummaryCardContent). */
@Composable
fun CleanCard(padding: Int, content: @Composable (Any?) -> Unit) {
    // SummaryCardContent is a class of that type, reached through its composer-taking invoke (m1.composableBody).
    app.category.CleanCard(padding.dp) {
        app.raltezo.ui.uncheckedCast<(Any?, androidx.compose.runtime.Composer, Int) -> Any?>(m1.composableBody(content))(this, androidx.compose.runtime.currentComposer, 0)
    }
}
