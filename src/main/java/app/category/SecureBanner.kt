/*
 * Draws the app-lock banner as a restart group. secureBanner opens the group, draws the row that
 * secureBannerBody builds, and registers SecureContentLambda with every argument so Compose can
 * redraw it. The file is part of the ForecastEntry multi-file facade. owner and vaultStore only
 * reach the restart lambda.
 */
@file:JvmName("ForecastEntry")
@file:JvmMultifileClass

package app.category

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.language.localize
import com.raltezo.app.security.VaultStore

// ForecastEntry members the budgets package calls, written from their restart lambdas (SecureContentLambda).

/** The app-lock banner: unlock ([onPrimary]) or not now ([onSecondary]). */
@Suppress("UNCHECKED_CAST")
internal fun secureBanner(
    owner: ComponentActivity, vaultStore: VaultStore, onPrimary: () -> Unit, onSecondary: () -> Unit,
    composer: Composer, changed: Int, defaults: Int,
) {
    val c = composer.startRestartGroup(1530147203)
    (secureBannerBody(onPrimary, onSecondary) as (Composer, Int) -> Unit)(c, 0)
    // A null result means the group has nothing to invalidate, so no restart lambda is registered.
    c.endRestartGroup()?.updateScope(SecureContentLambda(owner, vaultStore, onPrimary, onSecondary, changed, defaults) as (Composer, Int) -> Unit)
}

private fun secureBannerBody(onPrimary: () -> Unit, onSecondary: () -> Unit): @Composable () -> Unit = {
    Row(Modifier.fillMaxWidth().padding(12.dp)) {
        // The weight lets the title take the row's free width, which pushes both buttons to its
        // end.
        Text(localize("App lock"), Modifier.weight(1f).padding(top = 12.dp))
        TextButton(onClick = onSecondary) { Text(localize("Not now")) }
        TextButton(onClick = onPrimary) { Text(localize("Unlock")) }
    }
}
