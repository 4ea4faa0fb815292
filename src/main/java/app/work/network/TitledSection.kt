package app.work.network

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.language.Strings
import app.raltezo.ui.uncheckedCast

/**
 * A titled list section as lowered screens call it (CategorySectionItem: title, action, four slots left to their
 * defaults, body, composer, changed, defaults): the heading with an Add button running [onAction], then the body.
 */
fun TitledSection(
    title: String, onAction: () -> Unit, slot2: Any?, slot3: Any?, slot4: Any?, slot5: Any?, content: Any,
    composer: Composer, changed: Int, defaults: Int,
) {
    val section: @Composable () -> Unit = {
        Column {
            val add: @Composable () -> Unit = { TextButton(onClick = onAction) { Text(Strings.translate("Add")) } }
            SectionHeading(title, null, add, currentComposer, 0, 2)
            uncheckedCast<@Composable ColumnScope.() -> Unit>(content)(this)
        }
    }
    uncheckedCast<(Composer, Int) -> Unit>(section)(composer, 0)
}
