package app.raltezo.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.language.Strings.localized
import app.raltezo.theme.secondaryTextColor
import app.theme.localColors

/**
 * The drawer header's sync line: local only without an account, a sign-in prompt when the account
 * has no token, the number of records waiting to go up, or synced.
 */
@Composable
fun SyncStatusBadge(isLoggedIn: Boolean, hasAccessToken: Boolean, pendingCount: Int) {
    val colors = localColors.current
    val (label, dotColor) = when {
        !isLoggedIn -> localized("Local only") to colors.outline
        !hasAccessToken -> localized("Sign in to sync") to colors.container
        pendingCount > 0 -> localized("%d waiting to sync", pendingCount) to colors.onSurface
        else -> localized("Synced") to colors.subtle
    }
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier.size(8.dp).clip(CircleShape).background(dotColor))
        Text(label, color = secondaryTextColor(), fontSize = 12.sp)
    }
}
