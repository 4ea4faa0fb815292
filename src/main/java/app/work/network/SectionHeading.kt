package app.work.network

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.raltezo.ui.uncheckedCast

/**
 * A list section's heading as lowered screens call it (title, modifier, trailing content, composer, changed,
 * defaults): the title in the theme's title style, with the trailing content at the end of the row.
 */
fun SectionHeading(title: String, modifier: Modifier?, trailing: (@Composable () -> Unit)?, composer: Composer, changed: Int, defaults: Int) {
    val content: @Composable () -> Unit = {
        Row(
            modifier = (if (defaults and 2 != 0) null else modifier) ?: Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(title, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
            if (defaults and 4 == 0) trailing?.invoke()
        }
    }
    uncheckedCast<(Composer, Int) -> Unit>(content)(composer, 0)
}
