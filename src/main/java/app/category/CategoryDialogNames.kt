package app.category

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.finance.Essentiality
import app.ui.ActionLambda2

/**
 * The category dialogs' names that lowered Kotlin calls (`CategoryDialogs.X`); a typealias, because the JVM name is
 * CategoryDialogs.kt's own file class.
 */
object CategoryDialogNames {
    /** One essentiality option row (lowered; DispatchLambda kind 4 redraws it): [label], tapped: [onSelect] with [group]'s key. */
    fun GroupRow(label: String, group: Essentiality, onSelect: (Any?) -> Unit, composer: Composer, changed: Int) =
        restartGroup(composer, 0x5a1d0702, app.layout.DispatchLambda(label, group, onSelect, 4)) {
            Row(Modifier.fillMaxWidth().clickable { ActionLambda2(10, onSelect, group).invoke() }.padding(vertical = 10.dp)) { Text(label) }
        }
}

typealias CategoryDialogs = CategoryDialogNames
