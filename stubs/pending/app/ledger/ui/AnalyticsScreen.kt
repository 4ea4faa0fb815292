// Build placeholder, not a stand-in for outside code: the app's own analytics screen
// (src/main/java/app/ledger/ui/AnalyticsScreen.kt) does not compile yet; its five tab bodies (BalanceTab ...
// ReportsTab), its header and theme helpers and several app.finance helpers are missing. tools/live-sources.sh
// puts this file in the build only while that path is listed in tools/not-compiling.txt, so the real
// analyticsContent replaces it as soon as it compiles. It has the real function's signature, which
// ScaffoldRouteLambda's "analytics" route calls, and shows only the screen's title.
package app.ledger.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.language.Strings
import app.ledger.actions.MainViewModel

@Composable
fun analyticsContent(
    vm: MainViewModel,
    onBack: (() -> Unit)?,
    onOpenSettings: () -> Unit,
) {
    Text(Strings.get("Analytics"))
}
