/*
 * Returns a lazy-list item block that lays out a back arrow button, which calls onBack, and a
 * headline title in one vertically centred row. The kind argument plays no part in what is drawn.
 */
package app.ledger.common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.language.Strings

/** The settings list's top bar (kind 5): a back button running [onBack] and the "Settings" title. */
fun TopBarContent(kind: Int, onBack: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The description and the title both go through Strings.translate.
        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = Strings.translate("Back")) }
        Text(Strings.translate("Settings"), style = MaterialTheme.typography.headlineSmall)
    }
}
